/*
 * Activity on MyBaseActivity with MyBaseViewModel and the TestEditVideoBinding layout; its four
 * overridden setup hooks add no behaviour of their own.
 */
package com.normevex.video.editVideo

import com.normevex.video.base.MyBaseActivity
import com.normevex.video.base.MyBaseViewModel
import com.normevex.video.databinding.TestEditVideoBinding

class newEditVideoActivity : MyBaseActivity<MyBaseViewModel, TestEditVideoBinding>() {
    override fun initOnClick() {

    }

    override fun initNeedRefreshData() {

    }

    override fun initView() {

    }

    override fun initData() {

    }
}
