/*
 * Shows the user's transaction records as a vertical list under a white status bar. initData
 * requests getOrderList, and each mOrderQueryList emission replaces the whole list. An empty
 * result shows the comm_empty layout. Each row shows its creation time, its mAppSymbol and its fee
 * as a price.
 */
package com.normevex.video.vipCenter

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.h5.normevex.base.MyBaseTitleActivity
import com.h5.normevex.invitationCard.userInfo.bean.OrderQueryBean
import com.normevex.video.R
import com.normevex.video.databinding.CommRecycleViewBinding
import com.normevex.video.vipCenter.viewModel.UserInfoOrderQueryViewModel
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly

import java.math.RoundingMode

/**
 *  @Description: 交易查询
 *
 */
class VideoUserInfoOrderQueryActivity : MyBaseTitleActivity<UserInfoOrderQueryViewModel, CommRecycleViewBinding>() {
    private val mAdapter by lazy { Adapter() }
    override fun startObserver() {
        mViewModel.mOrderQueryList.observe(this) {
            mAdapter.setNewInstance(it.mRows.toMutableList())
        }
    }

    override fun initView() {
        // Only the status bar is styled: white background, light mode, and the window fitted to
        // it.
        statusBarOnly {
            fitWindow = true
            light = true
            color = Color.WHITE
        }
        mViewBinding.barCommRecycleTitle.setTitle("交易查询")
        mViewBinding.rvComm.adapter = mAdapter
        mViewBinding.rvComm.layoutManager = LinearLayoutManager(mContext)
        mAdapter.setEmptyView(R.layout.comm_empty)
    }

    override fun initNeedRefreshData() {
    }

    override fun initData() {
        mViewModel.getOrderList()
    }

    override fun initOnClick() {
    }

    class Adapter : BaseQuickAdapter<OrderQueryBean.Row, BaseViewHolder>(R.layout.item_query_order) {
        override fun convert(holder: BaseViewHolder, item: OrderQueryBean.Row) {
            // The price is mFee times 0.01 in BigDecimal, built from the string "0.01" so no
            // binary float error enters. It is then cut to two decimals with RoundingMode.DOWN, so
            // 1999 gives ¥19.99 and 1999.9 also gives ¥19.99.
            holder
                .setText(R.id.tv_item_query_time, "时间:${item.mDateCreate}")
                .setText(R.id.tv_item_query_title, item.mAppSymbol)
                .setText(R.id.tv_item_query_price, "¥${item.mFee.toBigDecimal().multiply(0.01f.toString().toBigDecimal()).setScale(2, RoundingMode.DOWN)}")
        }

    }
}
