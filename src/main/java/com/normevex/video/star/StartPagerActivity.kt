/*
 * Splash screen that waits three seconds and then routes by the "isReadPage" MMKV flag, to
 * HomeMainActivity when onboarding was completed and to ReadAgreementActivity otherwise.
 */
package com.normevex.video.star

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.normevex.video.MyAndroidViewModel
import com.normevex.video.R
import com.normevex.video.home.HomeMainActivity
import com.tencent.mmkv.MMKV
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import kotlinx.coroutines.delay
import org.koin.android.ext.android.inject

/**
 *  @Description : 起始页
 */
class StartPagerActivity : AppCompatActivity(R.layout.start_pager_agreement_activity) {

    private val mSaveData: MMKV by lazy {
        MMKV.defaultMMKV()!!
    }
    private val mMyAndroidViewModel : MyAndroidViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        statusBarOnly {
            transparent()
            setLight(true)
        }

        // launchWhenResumed holds the coroutine while the activity is not resumed, so navigation
        // does not fire while it sits in the background. The flag is read before the 3000 ms
        // delay.
        lifecycleScope.launchWhenResumed {
            val mReadPage = mSaveData.decodeBool("isReadPage",false)
            /** 设置延时跳转页面 如果已阅读直接跳转到主页 否则跳转到欢迎页*/
            delay(3000)

            if (mReadPage){
                startActivity(Intent(this@StartPagerActivity,HomeMainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                })
            } else {
                // finish() removes the splash so that pressing back on the onboarding screen exits
                // instead of returning here. The home branch gets the same effect by clearing the
                // task.
                finish()
                startActivity(Intent(this@StartPagerActivity,ReadAgreementActivity::class.java))
            }
        }

    }


}
