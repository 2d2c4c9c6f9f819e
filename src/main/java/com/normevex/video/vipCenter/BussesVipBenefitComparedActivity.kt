/*
 * Shows a swipeable gallery of ten benefit images with a row of ten title tabs, and keeps the
 * selected tab and the image page in step both ways. Tapping a tab moves the banner and centres
 * that tab. Changing the page highlights and centres the matching tab. The starting position comes
 * from an intent extra. The help button asks the view model for an image URL, and each observed
 * URL opens a customer-service popup. That popup receives this activity as its WebViewClick, whose
 * doAction loads an image by URL and either sends it to a WeChat chat or saves it on the device.
 */
package com.normevex.video.vipCenter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.forEachIndexed
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import com.h5.normevex.base.MyBaseTitleActivity
import com.h5.normevex.webViewModule.WebViewClick
import com.normevex.video.R
import com.normevex.video.databinding.ActivityBussesVipBenefitComparedBinding
import com.normevex.video.dialog.CallCustomerServiceDialog
import com.normevex.video.vipCenter.viewModel.VipCenterBuyVipViewModel
import com.hjq.toast.ToastUtils
import com.brivolio.kotlinExt.bmpToByteArray
import com.brivolio.kotlinExt.saveToLocal
import com.brivolio.kotlinExt.setClick
import com.lxj.xpopup.XPopup
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener

class BussesVipBenefitComparedActivity :
    MyBaseTitleActivity<VipCenterBuyVipViewModel, ActivityBussesVipBenefitComparedBinding>(),
    WebViewClick {

    /**
     * Read once on first use, and defaults to 0, the first tab, when the caller sets no extra.
     */
    private val mStartIndex by lazy {
        intent.getIntExtra(EXTRA_START_INDEX, 0)
    }

    /**
     * Tab labels in display order. Entry i must match the i-th image in mContentImageList and the
     * i-th child of the title container, because all three are addressed by the same position.
     */
    private val mTitleStringList by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            "套餐对比", "海量模板", "专属logo尾页",
            "关联公众号", "小程序", "获客表单", "客片案例展示",
            "套餐展示", "视频MV品牌片头", "团队协作"
        )
    }

    /**
     * Drawable resource ids for the banner adapter, one per title, so the count of ten must stay
     * equal to the title count.
     */
    private val mContentImageList by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            R.drawable.busses_vip_benefit_compared_001,
            R.drawable.busses_vip_benefit_compared_002,
            R.drawable.busses_vip_benefit_compared_003,
            R.drawable.busses_vip_benefit_compared_004,
            R.drawable.busses_vip_benefit_compared_005,
            R.drawable.busses_vip_benefit_compared_006,
            R.drawable.busses_vip_benefit_compared_007,
            R.drawable.busses_vip_benefit_compared_008,
            R.drawable.busses_vip_benefit_compared_009,
            R.drawable.busses_vip_benefit_compared_010
        )
    }
    /**
     * Each new value emitted by mUrl opens a fresh popup built with this activity as the
     * WebViewClick argument.
     */
    override fun startObserver() {
        mViewModel.mUrl.observe(this){qrImgUrl->
            XPopup.Builder(mContext).asCustom(
                CallCustomerServiceDialog(mContext,this,qrImgUrl)
            ).show()
        }
    }

    override fun initData() {

    }

    override fun initView() {
        setTopBar()
        // Binds each child of the title container by its index. A child that is not a TextView
        // fails the cast, and more children than titles would overrun mTitleStringList.
        mViewBinding.cslBussesVipBenefitComparedTitle.forEachIndexed { index, view ->

            view as TextView
            view.text = mTitleStringList[index]
            view.setClick {
                // the looping banner's pages sit one after the real index
                mViewBinding.bannerBussessVipBenefit.currentItem = index + 1
                mViewBinding.cslBussesVipBenefitComparedTitle.selectPosition(index)
                // Centres the tapped tab on screen. For example, a 1080 px display and a tab at x
                // 900 with width 200 give centerX 1000 and a scroll target of 1000 - 540 = 460.
                // HorizontalScrollView clamps targets that fall past either end.
                val width = (mContext as AppCompatActivity).windowManager.defaultDisplay.width
                val centerX = it.x + it.width / 2
                mViewBinding.horizontalScrollView2.scrollTo((centerX - width / 2).toInt(), 0)
            }
        }

        //轮播图设置
        mViewBinding.bannerBussessVipBenefit.setAdapter(object :
            BannerImageAdapter<Int>(mContentImageList) {
            // Each page loads its drawable id into the holder's ImageView through Coil's shared
            // loader.
            override fun onBindView(holder: BannerImageHolder, data: Int, position: Int, size: Int) {
                val imageView = holder.imageView
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(data).target(imageView).build()
                )
            }
        }).addBannerLifecycleObserver(this)
        mViewBinding.bannerBussessVipBenefit.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps the tab row in step when the user swipes. The position is used directly as a
            // child index of the title container, and the same centring arithmetic as the click
            // handler applies.
            override fun onPageSelected(position: Int) {
                Logger.d("hahdhsdfsdfsdffdg")
                mViewBinding.cslBussesVipBenefitComparedTitle.selectPosition(position)
                val childAt = mViewBinding.cslBussesVipBenefitComparedTitle.getChildAt(position)
                val width = (mContext as AppCompatActivity).windowManager.defaultDisplay.width
                val centerX = childAt.x + childAt.width / 2
                mViewBinding.horizontalScrollView2.scrollTo((centerX - width / 2).toInt(), 0)

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        mViewBinding.bannerBussessVipBenefit.setBannerGalleryEffect(19, 10)

        // Initial selection gives the tab mStartIndex and the banner mStartIndex + 1, with no
        // animation. For example, an extra of 3 selects the fourth tab and banner item 4.
        mViewBinding.cslBussesVipBenefitComparedTitle.selectPosition(mStartIndex)
        mViewBinding.bannerBussessVipBenefit.setCurrentItem(mStartIndex + 1, false)
    }

    override fun initOnClick() {
        mViewBinding.ivBussesVipBenefitCallKefu.setClick {
          // Only requests the URL. The popup appears later, through the mUrl observer in
          // startObserver.
          mViewModel.getImageUrl()
        }
    }

    override fun initNeedRefreshData() {

    }


    /**
     * Type 1 shares the image at URL msg to a WeChat chat, and type 2 saves it locally. Any other
     * type does nothing.
     */
    override fun doAction(type: Int, msg: String?) {
        when(type){
            1->{
                val loader = Coil.imageLoader(mContext)
                val message = WXMediaMessage()
                // Hardware bitmaps are off so the result is a software Bitmap whose pixels can be
                // read into a byte array.
                val request = ImageRequest.Builder(mContext)
                        .data(msg)
                        .allowHardware(false) // Disable hardware bitmaps.
            .target(object : Target {
                override fun onStart(placeholder: Drawable?) {
                }

                override fun onError(error: Drawable?) {
                }

                override fun onSuccess(result: Drawable) {
                    // Expects Coil to deliver a BitmapDrawable, and any other drawable type throws
                    // ClassCastException here.
                    val bitmap: Bitmap = (result as BitmapDrawable).bitmap
                    val imgObj = WXImageObject(bitmap.bmpToByteArray())
                    message.mediaObject = imgObj

                    val req = SendMessageToWX.Req()
                    req.message = message

                    //发送到好友对话
                    req.scene = SendMessageToWX.Req.WXSceneSession

                    // The message is filled only once the image arrives. Because onError is empty,
                    // a failed load sends nothing and shows no feedback.
                    mWechatApi.sendReq(req)

                }
            }).build()
                    // The enqueue waits until the lifecycle reaches RESUMED, and the load then
                    // runs on Coil's own schedule.
                    lifecycleScope.launchWhenResumed {
                        loader.enqueue(request)
                    }
            }
            2->{
                val loader = Coil.imageLoader(mContext)
                val request = ImageRequest.Builder(mContext)
                        .data(msg)
                        .allowHardware(false) // Disable hardware bitmaps.
                        .target(object : Target {
                            override fun onStart(placeholder: Drawable?) {
                            }

                            override fun onError(error: Drawable?) {
                            }

                            override fun onSuccess(result: Drawable) {
                                val bitmap: Bitmap = (result as BitmapDrawable).bitmap
                                // Saves with the argument "normevex" and shows a success toast
                                // from the completion callback.
                                bitmap.saveToLocal(mContext,"normevex"){
                                    ToastUtils.show("保存成功")
                                }

                            }
                        }).build()
                    lifecycleScope.launchWhenResumed {
                        loader.enqueue(request)
                    }



            }
        }
    }

    companion object {
        /**
         * Intent key for the starting tab index that mStartIndex reads.
         */
        const val EXTRA_START_INDEX = "EXTRA_START_INDEX"
    }
}
