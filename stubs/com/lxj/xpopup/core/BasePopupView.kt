// Stand-in for XPopup's popup views (not served): a dimmed full-window layer added to the activity's decor view
package com.lxj.xpopup.core

import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lxj.xpopup.XPopup

open class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {
    internal var builder = XPopup.Builder(context)
    private val registry = LifecycleRegistry(this)
    val popupContentView = FrameLayout(context)
    lateinit var popupImplView: View
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (builder.onBack) dismiss()
        }
    }

    @get:JvmName("isShowing")
    val isShow: Boolean get() = parent != null

    fun isShow() = isShow

    override fun getLifecycle(): Lifecycle = registry

    protected open fun getImplLayoutId() = 0
    protected open fun getPopupWidth() = 0
    protected open fun getPopupHeight() = 0
    protected open fun getMaxWidth() = 0
    protected open fun getMaxHeight() = 0
    protected open fun onCreate() {}
    protected open fun beforeDismiss() {}
    protected open fun onDismiss() {}

    internal open fun createImplView(): View =
        LayoutInflater.from(context).inflate(getImplLayoutId(), popupContentView, false)

    internal open fun contentGravity() = Gravity.CENTER

    private fun activity(): ComponentActivity {
        var c = context
        while (c !is ComponentActivity) c = (c as ContextWrapper).baseContext
        return c
    }

    /**
     * A maximum size becomes the popup's size when no fixed size is given, whereas XPopup only
     * uses it to cap the measured size.
     */
    private fun size(popup: Int, max: Int, own: Int) = if (popup > 0) popup else if (max > 0) max else own

    open fun show(): BasePopupView {
        if (isShow) return this
        val activity = activity()
        if (!::popupImplView.isInitialized) {
            popupImplView = createImplView()
            popupContentView.addView(popupImplView)
            popupContentView.isClickable = true
            val fill = if (this is BottomPopupView) LayoutParams.MATCH_PARENT else LayoutParams.WRAP_CONTENT
            addView(popupContentView, LayoutParams(
                size(getPopupWidth(), getMaxWidth(), fill),
                size(getPopupHeight(), getMaxHeight(), LayoutParams.WRAP_CONTENT),
                contentGravity()
            ))
            setOnClickListener { if (builder.onOutside) dismiss() }
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) registry.currentState = Lifecycle.State.DESTROYED
            })
            registry.currentState = Lifecycle.State.CREATED
            onCreate()
            builder.callback?.onCreated(this)
        }
        setBackgroundColor(builder.shadow)
        (activity.window.decorView as ViewGroup).addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        activity.onBackPressedDispatcher.addCallback(backCallback)
        if (this is LifecycleObserver) activity.lifecycle.addObserver(this)
        // The popup appears at once with no entry animation, unlike XPopup, which animates it in.
        registry.currentState = Lifecycle.State.RESUMED
        return this
    }

    fun dismiss() {
        if (!isShow) return
        beforeDismiss()
        builder.callback?.beforeDismiss(this)
        (parent as ViewGroup).removeView(this)
        backCallback.remove()
        if (this is LifecycleObserver) activity().lifecycle.removeObserver(this)
        if (registry.currentState != Lifecycle.State.DESTROYED) registry.currentState = Lifecycle.State.CREATED
        // the library runs these after its dismiss animation, on a later pass of the main looper
        Handler(Looper.getMainLooper()).post {
            onDismiss()
            builder.callback?.onDismiss(this)
        }
    }
}

open class CenterPopupView(context: Context) : BasePopupView(context)

open class BottomPopupView(context: Context) : BasePopupView(context) {
    override fun contentGravity() = Gravity.BOTTOM
}
