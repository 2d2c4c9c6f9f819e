/*
 * Shows a bottom popup with a grid of actions for one video and reports the tapped action's label
 * through callback. The action list is built at construction and adjusted by isHighVideo in
 * onCreate. addItem then inflates a cell only for each enabled entry, and each cell calls callback
 * and then dismisses.
 */
package com.normevex.video.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import com.normevex.video.R
import com.normevex.video.bean.ImageAndTextBean
import com.normevex.video.databinding.ItemEditBookBinding
import com.brivolio.kotlinExt.setClick
import com.lxj.xpopup.core.BottomPopupView

class VideoListMoreDialog(
    context: Context,
    var canDownload: Boolean,
    var titleString: String,
    var isHighVideo: Boolean,
    /**
     * str：编辑 、下载、等功能
     */
    var callback: (str: String) -> Unit
) : BottomPopupView(context) {

    /**
     * Order matters here: onCreate reaches the second entry by index, and cells enter the grid in
     * this order. The first and last entries are enabled only when canDownload is true.
     */
    private val mResourcesList = listOf(
        ImageAndTextBean(
            R.drawable.video_dialog_more_download_ic,
            "下载超清",
            canDownload
        ),
        ImageAndTextBean(
            R.drawable.video_dialog_more_edit_ic,
            "编辑",
            true
        ),
        ImageAndTextBean(
            R.drawable.video_dialog_more_copy_make_number_ic,
            "序列码",
            true
        ),
        ImageAndTextBean(
            R.drawable.video_dialog_more_delete_ic,
            "删除",
            true
        ),
        ImageAndTextBean(
            R.drawable.video_dialog_more_share_ic,
            "分享",
            canDownload
        )
    )


    override fun onCreate() {
        super.onCreate()
        // This clears the 编辑 entry for high videos. It must run before the loop below, because
        // disabled entries get no cell.
        if (isHighVideo) {
            mResourcesList[1].isEnable = false
        }
        val container =
            findViewById<GridLayout>(R.id.gl_dialog_edit_video_container)
        mResourcesList.forEach {
            if (it.isEnable) {
                addItem(it, container)
            }
        }
        // The close icon only dismisses, so callback is not called.
        findViewById<View>(R.id.iv_dialog_edit_video_close).setClick {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_dialog_edit_video_title).text = titleString
    }

    /**
     * Inflates one cell, queues a Coil load of the drawable resource into its icon, and sets its
     * label.
     */
    private fun addItem(data: ImageAndTextBean, viewGroup: ViewGroup) {
        val item = ItemEditBookBinding.inflate(LayoutInflater.from(context))
        val imageView = item.ivEditBook
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context).data(data.mDrawableInt).target(imageView).build()
        )
        item.tvEditBook.text = data.title
        // The undefined row lets GridLayout place cells in sequence, and the column weight of 1
        // lets the columns share spare width.
        val gridLayoutRule = GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED),
            GridLayout.spec(GridLayout.UNDEFINED, 1f)
        )
        gridLayoutRule.setGravity(Gravity.NO_GRAVITY)
        item.root.layoutParams = gridLayoutRule
        // These margins are set on the params object already attached to the cell, so they still
        // apply when the cell is added below. The values are raw pixels.
        gridLayoutRule.bottomMargin = 19
        gridLayoutRule.marginEnd = 50
        item.root.setClick {
            // The cell root must be a ViewGroup whose child at index 1 is the title TextView. The
            // callback receives the displayed text, e.g. "分享".
            val str = ((it as ViewGroup).getChildAt(1) as TextView).text
            callback(str.toString())
            dismiss()
        }
        viewGroup.addView(item.root)
    }

    override fun getImplLayoutId(): Int =
        R.layout.video_list_setting_more
}
