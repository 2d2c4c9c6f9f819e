/*
 * Shows a popup of advanced-search filters with one section per key of mutableMap, each section a
 * four-column grid of option chips. The adapters are filled with the same bean objects stored in
 * mutableMap, so chip taps flip isSelect on those beans directly. Reset rewrites the same beans,
 * and confirm reads them. Confirm turns the selected beans into fresh result beans, hands them to
 * callback when there is at least one, and closes the popup.
 */
package com.normevex.video.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.normevex.video.R
import com.normevex.video.databinding.DialogVideoSearchConditionBinding
import com.normevex.video.databinding.ItemVideoHomeRecommondBinding
import com.normevex.video.search.bean.VideoAdvancedSearchBean
import com.brivolio.kotlinExt.getDp
import com.brivolio.kotlinExt.getScreenWidth
import com.brivolio.kotlinExt.setClick
import com.lxj.xpopup.impl.PartShadowPopupView

class VideoSearchConditionDialog(
    context: Context,
    var mutableMap: MutableMap<String, MutableList<VideoAdvancedSearchBean>>,
    var callback: (MutableList<VideoAdvancedSearchBean>) -> Unit
) : PartShadowPopupView(context) {

    private val bind: DialogVideoSearchConditionBinding by lazy {
        DialogVideoSearchConditionBinding.bind(popupImplView)
    }

    /**
     * Callback receives this same list object, which is cleared again on the next reset or
     * confirm.
     */
    private val mResultList = arrayListOf<VideoAdvancedSearchBean>()

    /**
     * This is 80% of the screen width, e.g. 1080 px gives 864.
     */
    override fun getPopupWidth(): Int {
        return (context.getScreenWidth() * 0.8).toInt()
    }

    /**
     * Moves the content 80dp down, builds every section, and only then wires the reset and confirm
     * buttons.
     */
    override fun onCreate() {
        super.onCreate()
        (popupContentView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            80f.getDp().toInt()

        bind.tvDialogVideoSearchConditionBack.setClick {
            dismiss()
        }

        // Sections follow the map's iteration order. The key becomes the section title and its
        // list becomes the chips.
        mutableMap.forEach { (key, value) ->
            val itemView = ItemVideoHomeRecommondBinding.inflate(LayoutInflater.from(context))
            itemView.root.setBackgroundColor(Color.WHITE)
            itemView.tvItemItemVideoHomeRecommendTitle.text = key
            itemView.tvItemItemVideoHomeRecommendMore.visibility = View.GONE

            // Wrap content lets each section grow with its rows of chips instead of keeping the
            // item layout's height.
            itemView.rvItemVideoHomeRecommend.layoutParams.height =
                RecyclerView.LayoutParams.WRAP_CONTENT


            val adapter = Adapter()
            itemView.rvItemVideoHomeRecommend.apply {
                this.adapter = adapter
                this.layoutManager = StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL)
            }
            // Keeps at most one chip selected per section by clearing the others first and then
            // toggling the tapped chip, so tapping the selected chip leaves none selected. The
            // "isSelect" payload sends each refresh to the partial convert.
            adapter.setOnItemClickListener { _, _, position ->
                adapter.data.forEachIndexed { index, videoAdvancedSearchBean ->
                    if (videoAdvancedSearchBean.isSelect && index != position) {
                        videoAdvancedSearchBean.isSelect = false
                        adapter.notifyItemChanged(index, "isSelect")
                    }
                }
                adapter.getItem(position).let { it.isSelect = !it.isSelect }
                adapter.notifyItemChanged(position, "isSelect")
            }
            // The adapter holds the same bean objects as mutableMap, so selections made here are
            // what getConditionResult later reads.
            adapter.addData(value)
            bind.llDialogVideoSearchCondition.addView(itemView.root)
        }
        initClick()
    }

    private fun initClick() {
        // Selects only the "全部" option of each section and clears every other option, so a section
        // without "全部" ends with nothing selected. Reset neither calls callback nor dismisses.
        bind.tvDialogVideoSearchConditionReset.setClick {
            mutableMap.forEach {
                it.value.forEach { option ->
                    option.isSelect = option.mConditionKey == "全部"
                }
            }
            // Each child of the container must be a LinearLayout section. Its RecyclerView
            // children are fully rebound because the beans changed without the adapters being
            // told.
            bind.llDialogVideoSearchCondition.let { container ->
                for (i in 0 until container.childCount) {
                    (container.getChildAt(i) as LinearLayout).let { section ->
                        for (j in 0 until section.childCount) {

                            section.getChildAt(j).let { child ->
                                if (child is RecyclerView) {
                                    child.adapter!!.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }
            mResultList.clear()
        }
        bind.tvDialogVideoSearchConditionEnsure.setClick {
            getConditionResult()
        }
    }

    /**
     * Builds new beans instead of passing on the map's beans. A selected "全部" is replaced by a key
     * tied to its section title; in a section not listed below, the new bean keeps its default
     * key. Other selected options copy their key. Example: "全部" selected in "时长" plus option "A"
     * in another section gives [全部02, A].
     */
    private fun getConditionResult() {
        mResultList.clear()
        mutableMap.forEach { map ->
            map.value.forEach { option ->
                if (option.isSelect) {
                    val searchBean = VideoAdvancedSearchBean()
                    if (option.mConditionKey == "全部") {
                        when (map.key) {
                            "场景类型" -> {
                                searchBean.mConditionKey = "全部01"
                            }
                            "时长" -> {
                                searchBean.mConditionKey = "全部02"
                            }
                            "照片数量" -> {
                                searchBean.mConditionKey = "全部03"
                            }
                            "板式" -> {
                                searchBean.mConditionKey = "全部04"
                            }
                            "按推荐筛选" -> {
                                searchBean.mConditionKey = "全部05"
                            }
                        }
                    } else {
                        searchBean.mConditionKey = option.mConditionKey
                    }
                    searchBean.isSelect = true
                    mResultList.add(searchBean)
                }
            }
        }
        // Callback is skipped when nothing is selected, but the popup closes either way.
        if (mResultList.isNotEmpty()) {
            callback.invoke(mResultList)
        }
        dismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_video_search_condition

    /**
     * Binds one option chip. The full bind sets text, size and selection style, while the payload
     * bind only restyles.
     */
    class Adapter :
        BaseQuickAdapter<VideoAdvancedSearchBean, BaseViewHolder>(R.layout.item_dialog_gl_template) {
        override fun convert(holder: BaseViewHolder, item: VideoAdvancedSearchBean) {
            holder.setText(R.id.tv_item_dialog_template_title, item.mConditionKey)
            val itemView = holder.getView<ShapeTextView>(R.id.tv_item_dialog_template_title)

            // Gives every chip a fixed 65dp width and a 15 px bottom gap.
            with(itemView.layoutParams as RecyclerView.LayoutParams) {
                setMargins(0, 0, 0, 15)
                width = 65f.getDp().toInt()
            }

            // Selected and unselected chips differ only in fill and text color; the radius is the
            // same.
            if (item.isSelect) {
                itemView.shapeDrawableBuilder.setRadius(15f.getDp())
                itemView.shapeDrawableBuilder.setSolidColor(Color.parseColor("#4FC8D6"))
                itemView.shapeDrawableBuilder.intoBackground()
                itemView.setTextColor(Color.WHITE)
            } else {
                itemView.shapeDrawableBuilder.setRadius(15f.getDp())
                itemView.shapeDrawableBuilder.setSolidColor(Color.parseColor("#F8F8F8"))
                itemView.shapeDrawableBuilder.intoBackground()
                itemView.setTextColor(Color.parseColor("#999999"))
            }
        }

        /**
         * Non-empty payloads come from the selection taps, and that path only restyles, leaving
         * text and layout params as first bound. An empty payload list falls back to the full
         * bind.
         */
        override fun convert(holder: BaseViewHolder, item: VideoAdvancedSearchBean, payloads: List<Any>) {
            if (payloads.isEmpty()) {
                convert(holder, item)
            } else {
                super.convert(holder, item, payloads)
                val itemView = holder.getView<ShapeTextView>(R.id.tv_item_dialog_template_title)
                if (item.isSelect) {
                    itemView.shapeDrawableBuilder.setRadius(15f.getDp())
                    itemView.shapeDrawableBuilder.setSolidColor(Color.parseColor("#4FC8D6"))
                    itemView.shapeDrawableBuilder.intoBackground()
                    itemView.setTextColor(Color.WHITE)
                } else {
                    itemView.shapeDrawableBuilder.setRadius(15f.getDp())
                    itemView.shapeDrawableBuilder.setSolidColor(Color.parseColor("#F8F8F8"))
                    itemView.shapeDrawableBuilder.intoBackground()
                    itemView.setTextColor(Color.parseColor("#999999"))
                }
            }
        }
    }
}
