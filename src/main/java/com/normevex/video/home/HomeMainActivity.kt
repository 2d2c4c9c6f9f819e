/*
 * Hosts three main pages in a ViewPager2 driven by a custom bottom bar, keeping the pager item and
 * the bar selection in step. Tabs past the first open only when user info is present. The shared
 * sNeedToVideoList flag, read in onNewIntent and onResume, decides whether returning lands on the
 * video list or home. Startup also sets up the X5 web core and pre-fetches the phone-number login
 * page.
 */
package com.normevex.video.home

import android.content.Intent
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.hjq.toast.ToastUtils
import com.normevex.video.base.MyBaseActivity
import com.normevex.video.base.MyBaseFragment
import com.normevex.video.base.MyBaseViewModel
import com.normevex.video.databinding.ActivityHomeMainBinding
import com.normevex.video.manage.ChoiceJump
import com.brivolio.kotlinExt.setClick
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.orhanobut.logger.Logger
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.tencent.smtt.sdk.QbSdk
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import kotlin.LazyThreadSafetyMode

class HomeMainActivity : MyBaseActivity<MyBaseViewModel, ActivityHomeMainBinding>() {
    
    /**
     * Built on first use from initPhoneNumber; success tokens are ignored and only failures
     * produce a message.
     */
    private val mPhoneHelp: PhoneNumberAuthHelper by lazy {
        PhoneNumberAuthHelper.getInstance(this, object : TokenResultListener {
            override fun onTokenSuccess(p0: String?) {

            }

            override fun onTokenFailed(p0: String) {
                ToastUtils.debugShow("预取号失败")
            }
        })
    }

    /**
     * These make the pages that createFragment hands out, a new one each time, so their order must
     * match the bottom-bar children: 0 home, 1 video list, 2 user center.
     */
    private val mFragmentList: List<() -> MyBaseFragment<out MyBaseViewModel, out ViewBinding>> by lazy(LazyThreadSafetyMode.NONE) {
        listOf(::HomeContentMainFragment, ::MyVideoListFragment, ::UserInfoCenterFragment)
    }


    override fun initOnClick() {

    }

    override fun onResume() {
        super.onResume()
        // The flag is consumed once: after switching to index 1 it is cleared, so later resumes
        // keep the user's tab.
        if (mMyAndroidViewModel.sNeedToVideoList) {
            setNowPager(1)
            mMyAndroidViewModel.sNeedToVideoList = false
        }
    }

    override fun initNeedRefreshData() {

    }

    override fun initView() {
        setTopBar()
        mViewBinding.apply {
            vp2HomeMainActivity.offscreenPageLimit = 1
            // Every tab except the first requires a logged-in user
            cllHomeBottomBar.children.iterator().forEach {
                it.setClick { i ->
                    val index = cllHomeBottomBar.indexOfChild(i)
                    if (index == 0) {
                        vp2HomeMainActivity.currentItem = index
                        cllHomeBottomBar.selectPosition(index)
                    } else {
                        // With null user info the tab stays put and ChoiceJump is built from
                        // mContext instead.
                        mDataManage.userInfoData.value?.let {
                            cllHomeBottomBar.selectPosition(index)
                            vp2HomeMainActivity.currentItem = index
                        } ?: ChoiceJump(mContext)
                    }
                }
            }
            // Swiping is off so pages change only through the bar or setNowPager, which keeps the
            // login check from being bypassed.
            vp2HomeMainActivity.isUserInputEnabled = false
            vp2HomeMainActivity.adapter = object : FragmentStateAdapter(this@HomeMainActivity) {
                override fun getItemCount(): Int = mFragmentList.size

                // FragmentStateAdapter may call this again after a page is destroyed, so each call
                // builds a fresh fragment.
                override fun createFragment(position: Int): Fragment = mFragmentList[position]()
            }

        }
    }

    override fun initData() {
        initX5()
        initPhoneNumber()
    }

    private fun initPhoneNumber() {
        mPhoneHelp.setAuthSDKInfo("YOUR_AUTH_SDK_INFO")
        // Runs only when no user info is loaded, passing 6000 as the timeout; results are only
        // logged.
        if (mDataManage.userInfoData.value == null) mPhoneHelp.accelerateLoginPage(
            6000,
            object : PreLoginResultListener {
                override fun onTokenSuccess(p0: String?) {
                    Logger.d("预取号成功")
                }

                override fun onTokenFailed(p0: String?, p1: String?) {
                    Logger.d("预取号失败$p1")
                }

            })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Normally returns to home; with the flag set, onResume, which follows, switches to index
        // 1 instead.
        if (!mMyAndroidViewModel.sNeedToVideoList) setNowPager(0)
    }

    override fun setTopBar() {
        statusBarOnly { transparent() }
    }

    private fun initX5() {
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.initX5Environment(this, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
            }

            override fun onViewInitFinished(p0: Boolean) {
            }
        })
    }

    /**
     * Only alpha changes, so a hidden bar keeps its layout space and still takes touches.
     */
    fun showAndHideBottomBar(isShow: Boolean) {
        if (isShow) {
            startShowAnimation()
        } else {
            startHideAnimation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }

    private fun startHideAnimation() {
        mViewBinding.apply {
            cllHomeBottomBar.animate().alpha(0f).setDuration(300).setListener(null)
        }
    }

    private fun startShowAnimation() {
        mViewBinding.apply {
            cllHomeBottomBar.animate().alpha(1f).setDuration(200).setListener(null)
        }
    }

    /**
     * Moves pager and bar together with no login check, so callers must pass an index from 0 to 2.
     */
    fun setNowPager(position: Int) {
        mViewBinding.apply {
            vp2HomeMainActivity.currentItem = position
            cllHomeBottomBar.selectPosition(position)
        }
    }

}
