/*
 * Builds the home screen: a row of five tab labels over a ViewPager whose pages come from the
 * mFragmentList factories, with tab taps and page swipes kept in step. The top bar has two looks,
 * a transparent bar with white labels and a white bar with grey labels. The first page picks one
 * by the alpha last passed to setTopAlph, and every other page forces the white look. The customer
 * service icon asks the view model for an image URL, shows a dialog for it, and the dialog's
 * choice comes back through doAction. That handler loads the image with Coil and either shares it
 * to a WeChat chat or saves it to the device.
 */
package com.normevex.video.home

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import coil.request.ImageRequest
import coil.target.Target
import com.h5.normevex.webViewModule.WebViewClick
import com.normevex.customView.textView.ClickChangeStyleTextView
import com.normevex.video.MyApplication
import com.normevex.video.base.MyBaseFragment
import com.normevex.video.databinding.HomeContentMainFragmentBinding
import com.normevex.video.dialog.CallCustomerServiceDialog
import com.normevex.video.home.bean.VideoSearchConditionBody
import com.normevex.video.home.viewModel.HomeContentViewModel
import com.normevex.video.home.viewModel.VideoHomeRecommendViewModel
import com.normevex.video.search.SearchResultActivity
import com.hjq.toast.ToastUtils
import com.brivolio.kotlinExt.bmpToByteArray
import com.brivolio.kotlinExt.saveToLocal
import com.brivolio.kotlinExt.setClick
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly

/**
 * The fragment implements WebViewClick so it can hand itself to CallCustomerServiceDialog as the
 * receiver of that dialog's actions.
 */
class HomeContentMainFragment() : MyBaseFragment<HomeContentViewModel, HomeContentMainFragmentBinding>(), WebViewClick {

    //主tab
    private val mFragmentList: List<() -> MyBaseFragment<VideoHomeRecommendViewModel, out ViewBinding>> by lazy(LazyThreadSafetyMode.NONE) {
        // Order matters. Index i here makes the page for tab child i in
        // llHomeRecommendTopStyleChoice.
        listOf(
            { HomeRecommendFragment() },//推荐
            { HomeOtherStyleFragment.newInstance(true, null) },
            { HomeOtherStyleFragment.newInstance(false, "宝宝视频") },//宝宝视频
            { HomeOtherStyleFragment.newInstance(false, "毕业回忆") },//毕业回忆
            { HomeOtherStyleFragment.newInstance(false, "升学庆功") }//升学庆功
        )
    }

    /**
     * Holds the last alpha given to setTopAlph. onPageSelected reuses it to restore the first
     * page's bar look after the user returns from another tab.
     */
    var mNowAlph = 0

    override fun initView() {

        mViewBinding.llStyleContainer.addStatusBarTopPadding()

        setTopAlph(0)

        // Only the visible page is resumed. getItem builds a new page each time it is asked, as
        // the adapter requires.
        mViewBinding.vpHomeContentMain.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = mFragmentList.size

            override fun getItem(position: Int): Fragment = mFragmentList[position]()

        }

        mViewBinding.vpHomeContentMain.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Only the first page has a bar look that varies, so it is rebuilt from the stored
                // alpha rather than reset.
                if (position == 0) {
                    setTopAlph(mNowAlph)
                } else {
                    // Every other page gets a white status bar with dark icons, grey labels and a
                    // white container, whatever the stored alpha is.
                    statusBarOnly {
                        fitWindow = false
                        color = Color.WHITE
                        light = true
                    }
                    changeTopColor(false)
                    mViewBinding.llStyleContainer.setBackgroundColor(Color.WHITE)
                }
                // Keeps the highlighted tab in step when the page changes by swiping as well as by
                // tapping.
                mViewBinding.llHomeRecommendTopStyleChoice.selectPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })


    }


    /**
     * 100 is the switch point. For example, setTopAlph(60) gives a transparent status bar and
     * container with white labels, while setTopAlph(100) or setTopAlph(150) gives a white bar,
     * light status mode and grey labels. The value is stored even when another page is showing.
     */
    fun setTopAlph(alph: Int) {
        mNowAlph = alph
        Log.e("HomeDebug", "setTopAlph:$alph ")
        statusBarOnly {
            fitWindow = false
            color = if (alph < 100) Color.TRANSPARENT else Color.WHITE
            light = alph >= 100
        }
        mViewBinding.llStyleContainer.setBackgroundColor(if (alph < 100) {
            changeTopColor(true)
            Color.TRANSPARENT
        } else {
            changeTopColor(false)
            Color.WHITE
        })
    }

    /**
     * isBlack 指是不是黑色主题内容为白色
     * @param isBlack
     */
    private fun changeTopColor(isBlack: Boolean) {
        // When true, every label, the divider, the "all" entry and the service icon are tinted
        // white for a transparent bar. When false, they get the grey and highlight colours for a
        // white bar.
        if (isBlack) {
            mViewBinding.llHomeRecommendTopStyleChoice.forEach {
                (it as ClickChangeStyleTextView).apply {
                    mNormalColor = Color.parseColor("#FFFFFF")
                    mClickColor = Color.parseColor("#FFFFFF")

                    mBottomLine?.setTint(Color.parseColor("#FFFFFF"))
                    // Reassigning isSelect to its own value runs its setter again after the
                    // colours change, so the label can redraw with the new values.
                    isSelect = isSelect
                }

            }

            mViewBinding.view5.setBackgroundColor(Color.WHITE)
            mViewBinding.tvHomeMainTopAll.compoundDrawablesRelative[0].setTint(Color.WHITE)
            mViewBinding.tvHomeMainTopAll.setTextColor(Color.WHITE)
            mViewBinding.ivContentMainCallCustomer.drawable.setTint(Color.WHITE)

        } else {
            mViewBinding.llHomeRecommendTopStyleChoice.forEach {
                (it as ClickChangeStyleTextView).apply {
                    mNormalColor = Color.parseColor("#606266")
                    mClickColor = Color.parseColor("#03D8CE")
                    mBottomLine?.setTint(Color.parseColor("#03D8CE"))
                    isSelect = isSelect
                }
            }

            mViewBinding.view5.setBackgroundColor(Color.parseColor("#FFC0C4CC"))
            mViewBinding.tvHomeMainTopAll.compoundDrawablesRelative[0].setTint(Color.parseColor("#606266"))
            mViewBinding.tvHomeMainTopAll.setTextColor(Color.parseColor("#606266"))
            mViewBinding.ivContentMainCallCustomer.drawable.setTint(Color.parseColor("#606266"))

        }

    }

    override fun initData() {

    }

    override fun startObserver() {
        super.startObserver()
        // Each new URL from getImageUrl opens a fresh dialog that receives this fragment as its
        // callback.
        mViewModel.mUrl.observe(this) {
            val dialog = CallCustomerServiceDialog(mContext, this, it)
            XPopup.Builder(mContext).asCustom(dialog).show()
        }
    }

    override fun initNeedRefreshData() {

    }

    override fun initOnClick() {
        mViewBinding.tvHomeMainTopAll.setClick {
            // Clears any earlier search by putting a new, empty condition body in the shared
            // application field before the results screen opens.
            MyApplication.mVideoSearchKeyBean = VideoSearchConditionBody()
            mContext.startActivity(Intent(mContext, SearchResultActivity::class.java))
        }
        // Tab child i opens page i, which relies on the order noted in mFragmentList.
        // setCurrentItem also fires onPageSelected, which applies the bar styling.
        mViewBinding.llHomeRecommendTopStyleChoice.forEachIndexed { i, child ->
            child.setClick {
                mViewBinding.llHomeRecommendTopStyleChoice.selectPosition(i)
                mViewBinding.vpHomeContentMain.setCurrentItem(i)
            }
        }

        mViewBinding.ivContentMainCallCustomer.setClick {
            // The result arrives asynchronously through mUrl, observed in startObserver.
            mViewModel.getImageUrl()

        }

    }

    /**
     * msg is the image source to load. Type codes other than SHARE_WECHAT and SAVE_LOCAL do
     * nothing.
     */
    override fun doAction(type: Int, msg: String?) {
        if (type == CallCustomerServiceDialog.SHARE_WECHAT) {
            val imageLoader = coil.Coil.imageLoader(mContext)

            val weChatMsg = WXMediaMessage()

            // Turning off hardware bitmaps lets Coil hand back a bitmap whose pixels can be read,
            // which the byte conversion and the save both need.
            val request = ImageRequest.Builder(mContext).data(msg)
                .allowHardware(false)
                .target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        // The result is cast straight to BitmapDrawable, and its bitmap's bytes
                        // become the WeChat image payload.
                        val imgObj = WXImageObject((result as BitmapDrawable).bitmap.bmpToByteArray())
                        weChatMsg.mediaObject = imgObj
                        val req = SendMessageToWX.Req().apply {
                            message = weChatMsg
                            // WXSceneSession sends the image to a chat rather than to another
                            // share target.
                            scene = SendMessageToWX.Req.WXSceneSession
                        }
                        mWechatApi.sendReq(req)
                    }

                    // A failed load ends here with no message shown to the user.
                    override fun onError(error: Drawable?) {

                    }

                    override fun onStart(placeholder: Drawable?) {
                    }
                }).build()
            // The request is queued only once the fragment is resumed, so a dialog choice made
            // while paused waits until the fragment resumes.
            lifecycleScope.launchWhenResumed {
                imageLoader.enqueue(request)
            }

        } else if (type == CallCustomerServiceDialog.SAVE_LOCAL) {
            val imageLoader = coil.Coil.imageLoader(mContext)
            val request = ImageRequest.Builder(mContext).data(msg)
                .allowHardware(false)
                .target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        (result as BitmapDrawable).bitmap.saveToLocal(mContext, "photostudio") {
                            ToastUtils.show("保存成功")
                        }
                    }

                    override fun onError(error: Drawable?) {

                    }

                    override fun onStart(placeholder: Drawable?) {
                    }
                }).build()
            lifecycleScope.launchWhenResumed {
                imageLoader.enqueue(request)
            }

        }

    }
}
