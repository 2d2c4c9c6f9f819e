/*
 * Shows a four-image onboarding banner behind a privacy dialog, tracking both through flags in the
 * default MMKV store. On first run a popup that cannot be cancelled is shown. When it closes, the
 * QQ SDK is marked as permitted and a Tencent instance is stored on the application, but only if
 * "SAVA_READ_PRIVACY" reads true by then. Tapping the bottom button writes "isReadPage", which
 * makes later launches jump straight to HomeMainActivity. A page listener restyles that button so
 * the last image shows an entry action and earlier images offer a skip.
 */
package com.normevex.video.star

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.hjq.shape.view.ShapeTextView
import com.normevex.video.MyAndroidViewModel
import com.normevex.video.MyApplication
import com.normevex.video.R
import com.normevex.video.dialog.ShowPrivacyDialog
import com.normevex.video.home.HomeMainActivity
import com.brivolio.kotlinExt.setClick
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import com.tencent.tauth.Tencent
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import com.zackratos.ultimatebarx.ultimatebarx.statusBar
import coil.Coil
import coil.request.ImageRequest
import org.koin.android.ext.android.inject

class ReadAgreementActivity : AppCompatActivity(R.layout.read_agreement_activity) {

    private val mMyAndroidViewModel : MyAndroidViewModel by inject()

    /**
     * The default MMKV instance is created on first access, and both persisted flags of this
     * screen are read and written through it.
     */
    private val mSaveData: MMKV by lazy {
        MMKV.defaultMMKV()
    }

    /** Banner 图片底部的跳转按钮*/
    private lateinit var mTextView:ShapeTextView

    /** 图片集合*/
    private val mPhotoList = listOf(
        R.drawable.banner_01,
        R.drawable.banner_02,
        R.drawable.banner_03,
        R.drawable.banner_04,
    )

    private lateinit var mDescText: TextView
    private lateinit var mBanner: Banner<Int,BannerImageAdapter<Int>>

    private var mDescListTop = listOf("6000万新人都在用","海量模板","操作简单","超清大屏播放")
    private var mDescListTip = listOf("无需剪辑 一键制作","爆款视频 每周更新","上传图片  修改文字  快速成片","品质大片  大屏LED播放")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBar {
            transparent()
            setLight(true)
        }

        /** 判断隐私协议是否已读*/
        if (!mSaveData.decodeBool("SAVA_READ_PRIVACY",false)) {

            //TODO -------------------------------------------------- 隐私政策弹窗
            XPopup.Builder(this@ReadAgreementActivity)
                .setPopupCallback(object : SimpleCallback() {
                    // Back press and outside touches are disabled, so this runs only when the
                    // dialog dismisses itself. The flag is read again so the QQ setup happens only
                    // if it became true while the dialog was open.
                    override fun onDismiss(popupView: BasePopupView?) {
                        if(mSaveData.decodeBool("SAVA_READ_PRIVACY",false)){
                            //TODO --------------------------------------------------------------------- 设置用户已经同意隐私政策
                            Tencent.setIsPermissionGranted(true)

                            //TODO 初始化个qq授权服务
                            initTencentShare()

                        }
                    }
                })
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(
                    ShowPrivacyDialog(this@ReadAgreementActivity)
                )
                .show()
        }

        /** 判断是否已经有读取过了*/
        if (mSaveData.decodeBool("isReadPage",false)){
            // CLEAR_TASK together with NEW_TASK drops this activity and everything below it, so
            // pressing back on the home screen leaves the app instead of returning to onboarding.
            startActivity(Intent(this,HomeMainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }

        mBanner = findViewById(R.id.banner_start)
        mTextView = findViewById(R.id.tv_start)
        mDescText = findViewById(R.id.tv_read_agreement_desc)

        /** 设置跳转点击*/
        mTextView.setClick {
            /** 记录本地数据，已经加载过了*/
            mSaveData.encode("isReadPage",true)
            // Because isReadPage is stored before navigating, later launches go straight to the
            // home screen, both here and from StartPagerActivity.
            startActivity(Intent(this@ReadAgreementActivity,HomeMainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }

        mBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Positions run from 0 to 3 over the four drawables in mPhotoList, so 3 is the
                // last image. There the button becomes solid #6AF1C8 with white text. Every other
                // page gets a white background and grey skip text. Each branch sets all three
                // properties, so swiping back restores the skip style.
                if(position == 3 ){
                    mTextView.getShapeDrawableBuilder().apply {
                        setSolidGradientColors(Color.parseColor("#6AF1C8"),Color.parseColor("#6AF1C8"))
                    }.intoBackground()
                    mTextView.text = "立即体验"
                    mTextView.setTextColor(Color.WHITE)
                } else {
                    mTextView.getShapeDrawableBuilder().apply {
                        setSolidGradientColors(Color.WHITE,Color.WHITE)
                    }.intoBackground()
                    mTextView.text = "跳过"
                    mTextView.setTextColor(Color.parseColor("#999999"))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

        })

        // Each item is a drawable resource id, which Coil takes as request data and loads
        // asynchronously into the holder's ImageView. addBannerLifecycleObserver ties the banner
        // to this activity's lifecycle.
        mBanner.setAdapter(object : BannerImageAdapter<Int>(mPhotoList) {
            override fun onBindView(holder: BannerImageHolder, data: Int, position: Int, size: Int) {
                val imageView = holder.imageView
                Coil.imageLoader(imageView.context).enqueue(
                    ImageRequest.Builder(imageView.context).data(data).target(imageView).build()
                )
                Logger.e("当前的位置:${position}")
            }
        }).addBannerLifecycleObserver(this)

    }

    /**
     * This is called from the dismiss callback once the privacy flag is confirmed. It creates the
     * Tencent API with the app id and file provider authority and keeps it on MyApplication.
     */
    private fun initTencentShare(){
        Tencent.setIsPermissionGranted(true)
        (application as MyApplication).mTencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", this@ReadAgreementActivity, "com.h5.normevex.fileprovider")
    }


}
