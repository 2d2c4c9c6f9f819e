/*
 * Gives fragments built on MyBaseFragment the same title bar wiring once their view exists. It
 * first tries the TitleBar with id comm_top_bar. If that fails, it walks the inflated layout and
 * attaches a listener to the TitleBar it finds there. Left, title and right clicks are forwarded
 * to three open hooks: the left one goes back by default, and the title and right ones are empty.
 */
package com.h5.normevex.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.normevex.video.R
import com.normevex.video.base.MyBaseFragment
import com.normevex.video.base.MyBaseViewModel

abstract class MyBaseTitleFragment<VM : MyBaseViewModel, VB : ViewBinding> : MyBaseFragment<VM, VB>() {


    /**
     * This runs after the view is created, so mViewBinding.root is the inflated layout that gets
     * searched.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findViewById returns null when the id is absent; the listener call below then throws,
        // which sends control to the catch block.
        val topBar = mViewBinding.root.findViewById<TitleBar>(R.id.comm_top_bar)
        try {
            // Each callback only forwards to its open hook, so a subclass overrides the hooks
            // rather than this listener.
            topBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar) {
                    setTitleLeftClick()
                }

                override fun onTitleClick(titleBar: TitleBar) {
                    setTitleClick()
                }

                override fun onRightClick(titleBar: TitleBar) {
                    setTitleRightClick()
                }
            })
        }catch (e: Exception){
            // 布局中没有 comm_top_bar 时，遍历布局查找 TitleBar
            findTitleBar(mViewBinding.root as ViewGroup)
        }
    }

    /**
     * The search is depth-first: children are checked in index order, and a nested ViewGroup is
     * searched fully before its later siblings.
     */
    private fun findTitleBar(viewGroup: ViewGroup) {
        // 获取ViewGroup中子View的数量

        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)

            // 如果找到一个控件是TitleBar，就给它设置点击监听
            if (child is TitleBar) {
                // This listener forwards to the same three hooks as the one attached through
                // comm_top_bar, so clicks behave the same whichever path finds the bar.
                child.setOnTitleBarListener(object : OnTitleBarListener {
                    override fun onLeftClick(titleBar: TitleBar) {
                        setTitleLeftClick()
                    }

                    override fun onTitleClick(titleBar: TitleBar) {
                        setTitleClick()
                    }

                    override fun onRightClick(titleBar: TitleBar) {
                        setTitleRightClick()
                    }
                })
                // 找到TitleBar，注册点击事件监听器
                return
            } else if (child is ViewGroup) {
                // 如果子View是另一个ViewGroup，则递归调用
                findTitleBar(child)
            }
        }
    }

    /**
     * This default back action casts mContext to AppCompatActivity, so the fragment's context must
     * be that type when the left side is tapped.
     */
    open fun setTitleLeftClick() {
        (mContext as AppCompatActivity).onBackPressed()
    }

    /**
     * Does nothing by default; override it to handle taps on the title text.
     */
    open fun setTitleClick() {

    }

    /**
     * Does nothing by default; override it to handle taps on the bar's right side.
     */
    open fun setTitleRightClick() {

    }

}
