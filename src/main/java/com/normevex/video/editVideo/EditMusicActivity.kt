/*
 * Category tabs built in onCreate each ask EditMusicViewModel for a music list. Its LiveData
 * answer stops any preview and refills the Adapter. A row tap goes through playMusic or stopMusic,
 * which share one MediaPlayer and the rows' isPlay flags. playMusic also sets mChooseId, the id
 * the Adapter highlights and the "use" button saves. The save answer arrives on mSaveResultData
 * and closes the screen. The player is reset before each new source and released only in
 * onDestroy.
 */
package com.normevex.video.editVideo

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.h5.normevex.createVideo.editVideo.bean.getSystemMusicBean
import com.h5.normevex.createVideo.editVideo.viewModel.EditMusicViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.ToastUtils
import com.normevex.video.MyApplication
import com.normevex.video.R
import com.brivolio.kotlinExt.getResColor
import com.brivolio.kotlinExt.setClick

/**
 * 选择音乐: the system music by category; a tap plays the preview and picks the song, "use this"
 * saves it for the video and leaves its id in MyApplication.mDefaultMusicId for the editor.
 */
class EditMusicActivity : AppCompatActivity(R.layout.video_music_choose) {

    private val mViewModel: EditMusicViewModel by viewModels()
    private val mAdapter by lazy { Adapter() }
    /**
     * The prepared listener starts playback, so prepareAsync in playMusic begins playing once the
     * source is ready, without blocking the main thread.
     */
    private val mPlayer = MediaPlayer().apply { setOnPreparedListener { it.start() } }
    /**
     * Passed to saveMusic as the videos to set; an absent extra gives an empty string.
     */
    private val mMoviesIds by lazy { intent.getStringExtra("MOVIES_IDS") ?: "" }
    /**
     * Starts as the incoming default_music_id, so the Adapter colours the current song from the
     * first list. It stays set when playback stops, and an empty value blocks saving.
     */
    private var mChooseId = ""

    // Titles known to EditMusicViewModel.translateText
    private val mStyleList = listOf("全部", "婚礼", "儿童", "生日", "节日", "毕业", "晚会")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mChooseId = intent.getStringExtra("default_music_id") ?: ""
        if (intent.getBooleanExtra("default_music", false)) {
            findViewById<TextView>(R.id.tv_video_choose_music_name).text = "默认音乐"
        }
        findViewById<TitleBar>(R.id.comm_top_bar).setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) = finish()
            override fun onTitleClick(titleBar: TitleBar) {}
            override fun onRightClick(titleBar: TitleBar) {}
        })
        findViewById<RecyclerView>(R.id.rv_video_choice_music).apply {
            layoutManager = LinearLayoutManager(this@EditMusicActivity)
            adapter = mAdapter
        }
        val styleLayout = findViewById<LinearLayout>(R.id.ll_video_music_choose_style)
        // Each tab recolours every child of styleLayout to the plain colour, gives itself the
        // highlight colour and loads its own category.
        mStyleList.forEach { title ->
            styleLayout.addView(TextView(this).apply {
                text = title
                setPadding(30, 20, 30, 20)
                setClick {
                    styleLayout.children.forEach { (it as TextView).setTextColor(Color.parseColor("#606266")) }
                    setTextColor(Color.parseColor("#03D8CE"))
                    mViewModel.getSystemMusic(title)
                }
            })
        }
        // Runs the first tab's click handler at once, so the screen opens on "全部", highlighted and
        // loading.
        styleLayout.getChildAt(0).performClick()

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // Tapping the playing row stops it; any other row plays and becomes the choice, even
            // while another is playing.
            if (item.isPlay) stopMusic() else playMusic(item)
        }
        findViewById<View>(R.id.iv_video_choose_music_stop_music).setClick { stopMusic() }
        findViewById<View>(R.id.tv_music_choose_use_this).setClick {
            if (mChooseId.isEmpty()) {
                ToastUtils.show("请先选择音乐")
            } else {
                mViewModel.saveMusic(mMoviesIds, mChooseId)
            }
        }

        mViewModel.mSystemMusicData.observe(this) {
            // Clears playback and the old rows' flags before they are replaced, so no sound keeps
            // playing for a song that is no longer listed.
            stopMusic()
            mAdapter.setNewInstance(it.mRows.toMutableList())
        }
        mViewModel.mSaveResultData.observe(this) {
            // The saved id is left here for the editor, which passes it back as default_music_id
            // next time.
            MyApplication.mDefaultMusicId = it
            ToastUtils.show("设置成功")
            finish()
        }
    }

    private fun playMusic(item: getSystemMusicBean.Row) {
        // Only one row carries isPlay at a time, so only that row shows the stop icon.
        mAdapter.data.forEach { it.isPlay = false }
        item.isPlay = true
        mChooseId = item.mId
        findViewById<TextView>(R.id.tv_video_choose_music_name).text = item.mMusicName
        // reset brings the player back to idle from any state; setDataSource can't be called on a
        // player that is already prepared or playing.
        mPlayer.reset()
        mPlayer.setDataSource(item.mListenUrl)
        mPlayer.prepareAsync()
        // Redraws every row, so both the play icons and the chosen-name colour follow the change.
        mAdapter.notifyDataSetChanged()
    }

    private fun stopMusic() {
        // Stops the sound but leaves mChooseId, so a stopped song can still be saved.
        mPlayer.reset()
        mAdapter.data.forEach { it.isPlay = false }
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlayer.release()
    }

    /**
     * Inner so convert can read mChooseId. The name colour follows the chosen id and the icon
     * follows isPlay, and the two differ after a stop.
     */
    inner class Adapter :
        BaseQuickAdapter<getSystemMusicBean.Row, BaseViewHolder>(R.layout.item_video_choose_music) {
        override fun convert(holder: BaseViewHolder, item: getSystemMusicBean.Row) {
            holder.setText(R.id.tv_item_video_choose_song_name, item.mMusicName)
                .setText(R.id.tv_item_video_choose_song_auth, item.mMusicAuthor)
                .setTextColor(
                    R.id.tv_item_video_choose_song_name,
                    if (item.mId == mChooseId) Color.parseColor("#03D8CE") else getResColor(R.color.video_music_unPlay)
                )
                .setImageResource(
                    R.id.iv_item_video_choose_song_play_status,
                    if (item.isPlay) R.drawable.video_choose_music_status_stop_ic else R.drawable.video_choose_music_unplay_ic
                )
        }
    }
}
