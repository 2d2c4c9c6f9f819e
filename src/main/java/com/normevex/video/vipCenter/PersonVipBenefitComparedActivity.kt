/*
 * Shows one benefit-comparison image below the base title bar and tints a text view's background
 * by image index. The data, refresh, observer and click hooks are left empty.
 */
package com.normevex.video.vipCenter

import android.graphics.Color
import coil.load
import com.h5.normevex.base.MyBaseTitleActivity
import com.normevex.video.R
import com.normevex.video.base.MyBaseViewModel
import com.normevex.video.databinding.ActivityPersonVipBenefitComparesBinding

class PersonVipBenefitComparedActivity :
    MyBaseTitleActivity<MyBaseViewModel, ActivityPersonVipBenefitComparesBinding>() {

    companion object {
        const val EXTRA_START_INDEX = "EXTRA_START_INDEX"
    }

    /**
     * Drawables looked up by position in changeComparedImage. It currently holds one entry.
     */
    private val mComparesList = listOf(R.drawable.person_video_vip_benefit_compared_ic)


    override fun initView() {
        setTopBar()
        changeComparedImage(0)

    }

    /**
     * Loads the drawable at index with Coil and rebuilds the text view's shape background: white
     * for index 1, otherwise a light grey. index must be a valid position in mComparesList or the
     * lookup throws.
     */
    private fun changeComparedImage(index: Int) {
        mViewBinding.ivPersonVipBenefitComparesContent.load(mComparesList[index])
        with(mViewBinding.tvVipCenterBussesVip) {
            shapeDrawableBuilder.apply {
                this.solidColor = if (index == 1) Color.WHITE else Color.parseColor("#FAF7F7")
            }.intoBackground()
        }
    }

    override fun initData() {
    }

    override fun initNeedRefreshData() {
    }

    override fun startObserver() {
    }

    override fun initOnClick() {
    }

}
