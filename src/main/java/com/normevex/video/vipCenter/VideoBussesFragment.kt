/*
 * Builds the business VIP page from three parts: a row of nine benefit images that each open a
 * comparison screen, a lazily set up sample video, and a row of price options where one is
 * selected at a time. Tapping buy asks the view model for an image URL. When mUrl emits, a
 * customer service dialog opens with this fragment as its WebViewClick callback. The dialog's
 * choices return through doAction, which loads the image with Coil as a software bitmap. It then
 * either sends the image to a WeChat chat or saves it locally. The video is paused in onStop and
 * released in onDestroy.
 */
package com.normevex.video.vipCenter

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.forEachIndexed
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.load
import coil.request.ImageRequest
import coil.target.Target
import com.h5.normevex.webViewModule.WebViewClick
import com.hjq.toast.ToastUtils
import com.normevex.video.R
import com.normevex.video.base.MyBaseFragment
import com.normevex.video.databinding.CommFragmentBussesVipContentBinding
import com.normevex.video.dialog.CallCustomerServiceDialog
import com.normevex.video.dialog.EditVideoPreviewDialog
import com.normevex.video.vipCenter.viewModel.VipCenterBuyVipViewModel
import com.normevex.video.webViewModule.WebViewActivity
import com.brivolio.kotlinExt.bmpToByteArray
import com.brivolio.kotlinExt.getDp
import com.brivolio.kotlinExt.saveToLocal
import com.brivolio.kotlinExt.setClick
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage

class VideoBussesFragment :
    MyBaseFragment<VipCenterBuyVipViewModel, CommFragmentBussesVipContentBinding>(),
    WebViewClick {


    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this list must only be read from one
     * thread, here initView on the main thread.
     */
    private val mBussesBenefitList by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            R.drawable.vip_center_bussess_benfit_001,
            R.drawable.vip_center_bussess_benfit_002,
            R.drawable.vip_center_bussess_benfit_003,
            R.drawable.vip_center_bussess_benfit_004,
            R.drawable.vip_center_bussess_benfit_005,
            R.drawable.vip_center_bussess_benfit_006,
            R.drawable.vip_center_bussess_benfit_007,
            R.drawable.vip_center_bussess_benfit_008,
            R.drawable.vip_center_bussess_benfit_009,
        )
    }


    override fun initView() {
        // Each drawable gets its own ImageView, fixed at 125 dp wide with wrap_content height.
        // adjustViewBounds lets the height follow the image's aspect ratio.
        mBussesBenefitList.forEach { imgId ->
            val imageView = ImageView(mContext)
            val layoutParams = LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.width = 125f.getDp().toInt()
            imageView.layoutParams = layoutParams
            imageView.adjustViewBounds = true
            imageView.load(imgId)

            imageView.setClick {
                mContext.startActivity(
                    Intent(
                        mContext,
                        BussesVipBenefitComparedActivity::class.java
                    ).apply {
                        // The extra is the view's position in the container plus one, read at
                        // click time. If the container held no children before these, the first
                        // image sends 1 and the ninth sends 9.
                        putExtra(
                            BussesVipBenefitComparedActivity.EXTRA_START_INDEX,
                            mViewBinding.llPersonVipContentPrivilege01.indexOfChild(imageView) + 1
                        )
                    })
            }

            ///添加到view上
            mViewBinding.llPersonVipContentPrivilege01.addView(imageView)
        }

        mViewBinding.videoBussesVipContent.setUpLazy(
            "https://cloud.video.taobao.com//play/u/1000000000000/p/1/e/6/t/1/100000000000.mp4",
            false,
            null,
            null,
            "商家视频作品案例"
        )

        // Selects the first price option before listeners are attached, so the page opens with
        // option 0 marked.
        changePrice(0)
        // Each child of the price container selects itself by its own index when tapped.
        mViewBinding.llBussesVipContentType.forEachIndexed { i, view ->
            view.setClick {
                changePrice(i)
            }
        }

    }

    override fun onStop() {
        super.onStop()
        // Playback pauses whenever the fragment stops, but the player is kept until onDestroy
        // releases it.
        mViewBinding.videoBussesVipContent.onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.videoBussesVipContent.release()
    }

    /**
     * Maps an option index to an action. Indexes 0 to 2 each open a different page in
     * WebViewActivity with an empty second argument. Index 3 shows the sample video in a preview
     * dialog. Any other index does nothing.
     */
    private fun distributionClick(index: Int) {
        when (index) {
            0 -> mContext.startActivity(
                WebViewActivity.newInstance(
                    mContext,
                    "https://s.weddingsite.example/html/ReK7Kdv11Q",
                    ""
                )
            )
            1 ->
                mContext.startActivity(
                    WebViewActivity.newInstance(
                        mContext,
                        "https://www.weddingsite.example/mo1/homeapp.jsp",
                        ""
                    )
                )
            2 ->
                mContext.startActivity(
                    WebViewActivity.newInstance(
                        mContext,
                        "https://s.weddingsite.example/wenjuan/29B3D0486CF5FB1168",
                        ""
                    )
                )
            3 -> {
                XPopup.Builder(mContext)
                    .asCustom(
                        EditVideoPreviewDialog(
                            mContext,
                            "https://cloud.video.taobao.com//play/u/1000000000000/p/1/e/6/t/1/100000000000.mp4",
                            "商家视频作品案例"
                        )
                    ).show()
            }
        }

    }

    /**
     * Sets isSelected on exactly the child at originIndex and clears it on every other child. An
     * index outside the range leaves none selected.
     */
    private fun changePrice(originIndex: Int) {
        mViewBinding.llBussesVipContentType.forEachIndexed { i, view ->
            view.isSelected = i == originIndex
        }
    }


    override fun startObserver() {
        super.startObserver()
        // Every emission opens a new dialog, so repeated buy taps can stack dialogs. The fragment
        // is passed as the callback, so the dialog's actions arrive in doAction.
        mViewModel.mUrl.observe(this) {
            XPopup.Builder(mContext)
                .asCustom(CallCustomerServiceDialog(mContext, this, it))
                .show()
        }
    }

    override fun initOnClick() {
        // The buy button only requests the URL. The dialog itself opens from the mUrl observer in
        // startObserver.
        mViewBinding.ivBussesVipCenterBuy.setClick {
            mViewModel.getImageUrl()
        }
    }

    override fun initData() {
    }

    override fun initNeedRefreshData() {
    }

    /**
     * type picks sharing or saving, and in both cases msg is used as the image source. Any other
     * type is ignored.
     */
    override fun doAction(type: Int, msg: String?) {
        when (type) {
            CallCustomerServiceDialog.SHARE_WECHAT -> {
                val loader = Coil.imageLoader(mContext)
                val wxMediaMessage = WXMediaMessage()
                // allowHardware(false) keeps the result in software memory. A hardware bitmap
                // cannot have its pixels read for compression or saving.
                val request = ImageRequest.Builder(mContext)
                    .data(msg)
                    .allowHardware(false)
                    .target(object : Target {
                        override fun onStart(placeholder: Drawable?) {
                            super.onStart(placeholder)
                        }

                        override fun onSuccess(result: Drawable) {
                            // The cast throws if Coil delivers anything other than a
                            // BitmapDrawable.
                            val bitmap = (result as BitmapDrawable).bitmap
                            val wxImageObject =
                                WXImageObject(bitmap.bmpToByteArray())
                            // The message is built before the request starts and only receives its
                            // image here, once the load succeeds.
                            wxMediaMessage.mediaObject = wxImageObject

                            val req = SendMessageToWX.Req()
                            req.message = wxMediaMessage
                            // WXSceneSession targets a single chat rather than the timeline or
                            // favorites.
                            req.scene = SendMessageToWX.Req.WXSceneSession
                            mWechatApi.sendReq(req)
                        }

                        override fun onError(error: Drawable?) {
                            ToastUtils.show("分享失败：图片加载失败")
                        }
                    })
                    .build()
                // launchWhenResumed suspends until the fragment is at least RESUMED, so the load
                // is enqueued only while the fragment is in the foreground. The Target callbacks
                // run later, when loading finishes.
                lifecycleScope.launchWhenResumed {
                    loader.enqueue(request)
                }
            }
            CallCustomerServiceDialog.SAVE_LOCAL -> {
                val loader = Coil.imageLoader(mContext)
                val request = ImageRequest.Builder(mContext)
                    .data(msg)
                    .allowHardware(false)
                    .target(object : Target {
                        override fun onStart(placeholder: Drawable?) {
                            super.onStart(placeholder)
                        }

                        override fun onSuccess(result: Drawable) {
                            val bitmap = (result as BitmapDrawable).bitmap
                            // The success toast is shown from the completion lambda passed to
                            // saveToLocal, not right after the call.
                            bitmap.saveToLocal(mContext, "weddingsite") {
                                ToastUtils.show("保存成功")
                            }
                        }

                        // On load failure a toast reports it and nothing is written.
                        override fun onError(error: Drawable?) {
                            ToastUtils.show("保存失败：图片加载失败")
                        }
                    })
                    .build()
                lifecycleScope.launchWhenResumed {
                    loader.enqueue(request)
                }
            }
        }
    }
}
