// Stand-in for com.last_coffee.liubaselib (not served): an activity that inflates the ViewBinding and gets the ViewModel its type arguments name, then runs the init hooks.
package com.last_coffee.liubaselib.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VM : BaseViewModel, T : ViewBinding> : AppCompatActivity() {

    lateinit var mContext: Context
    lateinit var mViewModel: VM
    lateinit var mViewBinding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        mViewBinding = inflateBinding(layoutInflater, null)
        setContentView(mViewBinding.root)
        mViewModel = ViewModelProvider(this).get(typeArgument(BaseViewModel::class.java))
        initView()
        initOnClick()
        initData()
        startObserver()
    }

    override fun onResume() {
        super.onResume()
        initNeedRefreshData()
    }

    abstract fun initView()
    abstract fun initOnClick()
    abstract fun initData()
    abstract fun initNeedRefreshData()
    open fun startObserver() {}
    open fun setTopBar() {}
    abstract fun showLoadingDialog(message: String)
    abstract fun hideLoadingDialog()
    abstract fun getLoadingDialogText(): String?
}

/** The first type argument, up the superclass chain, that is a subclass of [base]. */
@Suppress("UNCHECKED_CAST")
internal fun <C> Any.typeArgument(base: Class<*>): Class<C> {
    var cls: Class<*> = javaClass
    while (true) {
        val found = (cls.genericSuperclass as? ParameterizedType)?.actualTypeArguments
            ?.firstOrNull { it is Class<*> && base.isAssignableFrom(it) }
        if (found != null) return found as Class<C>
        cls = cls.superclass
    }
}

@Suppress("UNCHECKED_CAST")
internal fun <B : ViewBinding> Any.inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): B =
    typeArgument<B>(ViewBinding::class.java)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, parent, false) as B
