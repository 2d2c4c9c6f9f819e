/*
 * Gives activities built on MyBaseActivity a shared title bar. After the base onCreate runs, it
 * looks up a TitleBar by one of two ids and sends the bar's left, title and right clicks to three
 * open hooks. The left hook goes back by default, and the other two do nothing until a subclass
 * overrides them. A subclass can also set mTitleText to replace the bar's title.
 */
package com.h5.normevex.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.normevex.video.R
import com.normevex.video.base.MyBaseActivity
import com.normevex.video.base.MyBaseViewModel

abstract class MyBaseTitleActivity<VM : MyBaseViewModel, VB : ViewBinding> : MyBaseActivity<VM, VB>() {

    /**
     * Subclasses override this with a non-blank value to set the bar's title; a blank value leaves
     * whatever title the bar already shows.
     */
    open var mTitleText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // This call has to come first, because mViewBinding is read right below.
        super.onCreate(savedInstanceState)

        // comm_top_bar is tried first; bar_comm_recycle_title is looked up only when the first
        // lookup returns null.
        val topBar = mViewBinding.root.findViewById<TitleBar>(R.id.comm_top_bar) ?:
        mViewBinding.root.findViewById<TitleBar>(R.id.bar_comm_recycle_title)
        // Each callback only forwards to its matching open hook, so subclasses change click
        // behaviour by overriding the hooks, not this listener.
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
        // isNotBlank skips both an empty string and one made only of whitespace, such as "  ", so
        // the layout's title stays in those cases.
        if (mTitleText.isNotBlank()) {
            topBar.title = mTitleText
        }
    }

    private fun findTitleBar(viewGroup: ViewGroup) {
        // 获取ViewGroup中子View的数量

        for (i in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)

            // 如果找到一个控件是TitleBar，就给它设置点击监听
            if (child is TitleBar) {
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
     * This default back action casts mContext to AppCompatActivity, so the context must be that
     * type when the left side is tapped.
     */
    open fun setTitleLeftClick() {
        (mContext as AppCompatActivity).onBackPressed()
    }

    /**
     * Does nothing by default; override it to react to taps on the title text.
     */
    open fun setTitleClick() {

    }

    /**
     * Does nothing by default; override it to react to taps on the bar's right side.
     */
    open fun setTitleRightClick() {

    }

}
