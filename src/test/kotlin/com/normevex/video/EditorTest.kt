/*
 * Each test signs in as a new phone number and builds a video through the app's ApiServer. It then
 * opens EditVideoActivity as the works list does and drives it by tapping views. Each test checks
 * both what the screen shows and what serverData or status read back from the server. page finds
 * the photo and text tabs' fragments, which exist only once ViewPager2 has created them, so most
 * checks wait with waitUntil. Export tests cover the free count, paid status and coupons, ending
 * either with the editor closing or with a refusal on screen.
 */
package com.normevex.video

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.h5.normevex.createVideo.editVideo.bean.getSystemMusicBean
import com.h5.normevex.createVideo.editVideo.bean.getVideoEditInformation
import com.hjq.bar.TitleBar
import com.normevex.video.editVideo.EditMusicActivity
import com.normevex.video.editVideo.EditVideoActivity
import com.normevex.video.editVideo.EditVideoFragment
import com.normevex.video.vipCenter.VideoVipCenterActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL

/**
 * Native graphics let Bitmap.compress write real PNGs and let BitmapFactory read back real sizes
 * in the photo test.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorTest : SignInTest() {
    /**
     * ViewPager2's fragment adapter tags each page "f" plus its id; the result is null until that
     * page has been created.
     */
    private fun EditVideoActivity.page(i: Int) = supportFragmentManager.findFragmentByTag("f$i") as EditVideoFragment?

    private fun EditVideoActivity.photos() = rows<getVideoEditInformation.Photo.Row>(page(0)!!.mViewBinding.rvEditVideo)

    private fun EditVideoActivity.texts() = rows<getVideoEditInformation.Text.Row>(page(1)!!.mViewBinding.rvEditVideo)

    /** A new user's video of [tpl], through the app's ApiServer: its photos [filled], [exports] free exports rendered. */
    private fun video(phone: String, tpl: String, filled: Boolean = false, exports: Int = 0): String {
        // Signs in first, so the new video belongs to this phone's user.
        signIn(phone)
        return runBlocking {
            // The new video's ids come back as a JSON string.
            val ids = api().createMVVideo(tpl).data!!.jsonPrimitive.content
            if (filled) api().getVideoInformation(ids).data!!.mPhoto.mRows.forEach {
                // Each photo slot gets eight bytes as a JPEG upload.
                api().uploadMvPhoto(ids, it.mPhotoId, ByteArray(8).toRequestBody("image/jpeg".toMediaType()))
            }
            // Five exports use up a new video's free exports, which the export dialog reports as 5
            // remaining.
            repeat(exports) { api().startExportMv(ids, "1"); repeat(4) { api().getAllMyList(0) } }
            ids
        }
    }

    /** The video opened from its works-list row, as that list opens it. */
    private fun open(ids: String): ActivityController<EditVideoActivity> {
        val row = runBlocking { api().getAllMyList(0) }.data!!.mRows.first { it.mMovieIdS == ids }
        return start(EditVideoActivity::class.java, Intent(app, EditVideoActivity::class.java).apply {
            putExtra("EDIT_VIDEO_IDS", row.mMovieIdS)
            // The works list's count of free exports left: 5 for a new video, 4 after one export.
            putExtra("EDIT_VIDEO_LOST_COUNT", row.mMRenderRelease)
            putExtra("EDIT_VIDEO_TITLE", row.mCustomerName)
            putExtra("EDIT_VIDEO_IS_PAY", row.mIsPay == 1)
        })
    }

    private fun editor(phone: String, tpl: String) = open(video(phone, tpl)).get()

    @Test
    fun videoOpensWithItsPhotosTextsAndSnapshots() {
        val editor = editor("13800000001", "t01")
        assertEquals("时光信笺·婚礼预告", editor.findViewById<TitleBar>(R.id.comm_top_bar).title.toString())
        // t01 has 24 photo slots; the count is read only once page 0 exists.
        waitUntil { editor.page(0)?.let { editor.photos().size } == 24 }
        assertEquals("封面", editor.photos()[0].mPhotoTag)
        // Six snapshots head the photo page; the text page has three.
        assertEquals(6, editor.page(0)!!.mViewBinding.bannerEditVideo.realCount)
        editor.viewWithText("文字")!!.tap()
        waitUntil { editor.page(1)?.let { editor.texts().map { it.mText } } == listOf("王小明&李小红", "2024年10月1日", "幸福大酒店") }
        assertEquals(3, editor.page(1)!!.mViewBinding.bannerEditVideo.realCount)
    }

    @Test
    fun videoWithoutPhotosOpensOnTheTextTab() {
        val editor = editor("13800000002", "t05")
        // t05 has no photo slots, so the editor switches to the text tab by itself.
        waitUntil { editor.findViewById<ViewPager2>(R.id.vp2_edit_video_information).currentItem == 1 && editor.page(1) != null && editor.texts().size == 4 }
    }

    /** Puts [count] square PNG photos into the device's pictures folder, where the picker takes them from. */
    private fun photosOnDevice(count: Int) {
        // The public pictures folder may not exist yet on a new device, so it is created first.
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        // Each photo is a 400×400 bitmap compressed at full quality.
        repeat(count) { i ->
            val png = ByteArrayOutputStream().also { Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            File(dir, "photo$i.png").writeBytes(png.toByteArray())
        }
    }

    private fun serverData(ids: String) = runBlocking { api().getVideoInformation(ids) }.data!!

    /**
     * Downloads an uploaded photo and returns its decoded width and height.
     */
    private fun size(url: String) = URL(url).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.let { it.width to it.height }

    @Test
    fun emptySlotTakesARunOfPhotosCroppedToEachSlotAndAFilledSlotOne() {
        photosOnDevice(3)
        val editor = editor("13800000003", "t01")
        waitUntil { editor.page(0)?.let { editor.photos().size } == 24 }
        val grid = editor.page(0)!!.mViewBinding.rvEditVideo
        // Tapping the empty first slot lets the picker fill it and the next two slots with the
        // three photos.
        tapRow(grid, 0)
        grid.findViewHolderForAdapterPosition(3)!!.itemView.performClick() // at once, while the photos upload
        // A slot tap made while uploads are running is refused with this toast.
        assertEquals("请等待上传完成再选择", toast())
        waitUntil { editor.photos().take(3).all { it.mOssUrl.isNotEmpty() && !it.isupload } }
        val links = editor.photos().take(4).map { it.mOssUrl }
        assertEquals(links, serverData(editor.mMoviesIds).mPhoto.mRows.take(4).map { it.mOssUrl })
        // The fourth slot stays empty, because three photos fill only three slots.
        assertEquals("", links[3])
        // Each crop keeps one full side of the 400×400 source: the cover comes back 400×225, and
        // slots two and three come back 320×400.
        assertEquals(listOf(400 to 225, 320 to 400, 320 to 400), links.take(3).map { size(it) })

        tapRow(grid, 1)
        // A filled slot takes a single photo and replaces only its own link.
        waitUntil { editor.photos()[1].mOssUrl != links[1] && !editor.photos()[1].isupload }
        assertEquals(listOf(links[0], editor.photos()[1].mOssUrl, links[2], ""), serverData(editor.mMoviesIds).mPhoto.mRows.take(4).map { it.mOssUrl })
    }

    @Test
    fun noPhotoPickedUploadsNothing() {
        val editor = editor("13800000004", "t01")
        waitUntil { editor.page(0)?.let { editor.photos().size } == 24 }
        tapRow(editor.page(0)!!.mViewBinding.rvEditVideo, 0)
        // With no photos on the device the picker returns nothing and the editor shows this toast;
        // the bottom bar stays visible.
        assertEquals("取消上传", toast())
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.ll_bottom_select_container).visibility)
    }

    @Test
    fun editedTextIsKeptByServerAndShownWithinTheSlotLength() {
        val editor = editor("13800000005", "t01")
        editor.viewWithText("文字")!!.tap()
        waitUntil { editor.page(1)?.let { editor.texts().size } == 3 }
        tapRow(editor.page(1)!!.mViewBinding.rvEditVideo, 0)
        // Tapping a text row opens an input that already has focus.
        val input = editor.window.decorView.findFocus() as EditText
        assertEquals("王小明&李小红", input.text.toString())
        input.setText("新郎张大伟与新娘陈美丽的婚礼") // 14 characters into a 12-character slot
        assertEquals("新郎张大伟与新娘陈美丽的", input.text.toString())
        editor.viewWithText("确定")!!.tap()
        waitUntil { editor.texts()[0].mText == "新郎张大伟与新娘陈美丽的" }
        assertEquals("新郎张大伟与新娘陈美丽的", serverData(editor.mMoviesIds).mText.mRows[0].mText)
        // The new text is shown on screen as well as stored on the server.
        assertNotNull(editor.viewWithText("新郎张大伟与新娘陈美丽的"))
    }

    @Test
    fun previewPlaysServersLinkPausesMutesSeeksAndCloses() {
        val editor = editor("13800000006", "t01")
        waitUntil { editor.page(0)?.let { editor.photos().size } == 24 }
        editor.viewWithText("预览")!!.tap()
        val player = GSYVideoManager.instance()
        // The preview plays the server's preview link for this video.
        assertEquals(serverData(editor.mMoviesIds).mPreviewLink, player.playUrl)
        assertTrue(player.isPlaying)
        // The stop button toggles between pause and play.
        editor.findViewById<View>(R.id.iv_edit_video_preview_stop).tap()
        assertFalse(player.isPlaying)
        editor.findViewById<View>(R.id.iv_edit_video_preview_stop).tap()
        assertTrue(player.isPlaying)
        editor.findViewById<View>(R.id.iv_edit_video_preview_sound).tap()
        // Mute is set both on the manager and on its Ijk player manager.
        assertTrue(player.isNeedMute && (player.curPlayerManager as IjkPlayerManager).isNeedMute)
        editor.findViewById<View>(R.id.iv_edit_video_preview_sound).tap()
        assertFalse(player.isNeedMute)
        editor.findViewById<SeekBar>(R.id.progress_edit_video_preview).let { bar ->
            // the stand-in player decodes nothing and so knows no length: 40% of it is 0
            shadowOf(bar).onSeekBarChangeListener.apply { onStartTrackingTouch(bar); bar.progress = 40; onProgressChanged(bar, 40, true); onStopTrackingTouch(bar) }
        }
        assertEquals("00:00/00:00", editor.findViewById<TextView>(R.id.tv_edit_video_preview_progress).text.toString())
        // Closing removes the preview dialog and clears the play url.
        editor.findViewById<View>(R.id.iv_edit_video_preview_close).tap()
        assertNull(editor.viewWithText("模板预览"))
        assertNull(player.playUrl)
    }

    @Test
    fun previewAndMusicWaitForTheVideosInformation() {
        signIn("13800000013")
        val editor = start(EditVideoActivity::class.java, Intent(app, EditVideoActivity::class.java).putExtra("EDIT_VIDEO_IDS", "mv0")).get() // no such video: no information comes
        editor.viewWithText("预览")!!.tap()
        editor.viewWithText("音乐")!!.tap()
        // Neither tap does anything while the information is missing: no preview dialog opens and
        // no music screen starts.
        assertNull(editor.viewWithText("模板预览"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun chosenMusicIsSavedAndTheEditorUsesIt() {
        // Robolectric's MediaPlayer needs media info for each data source; this gives every source
        // an empty MediaInfo, so previews can prepare.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val ids = video("13800000007", "t01")
        val controller = open(ids)
        val editor = controller.get()
        waitUntil { editor.page(0)?.let { editor.photos().size } == 24 }
        editor.viewWithText("音乐")!!.tap()
        // Pausing and stopping the editor lets it be restarted later, as when the user returns
        // from the music screen.
        controller.pause().stop()
        val music = next<EditMusicActivity>(editor)
        val list = music.findViewById<RecyclerView>(R.id.rv_video_choice_music)
        // The 13 songs under "全部", loaded because the first tab opens itself.
        waitUntil { rows<getSystemMusicBean.Row>(list).size == 13 }
        music.viewWithText("婚礼")!!.tap()
        // The wedding tab lists three songs.
        waitUntil { rows<getSystemMusicBean.Row>(list).map { it.mMusicName } == listOf("Marry You", "小幸运", "Canon") }
        tapRow(list, 1)
        // The second row plays, and its name becomes the chosen song.
        assertTrue(rows<getSystemMusicBean.Row>(list)[1].isPlay)
        assertEquals("小幸运", music.findViewById<TextView>(R.id.tv_video_choose_music_name).text.toString())
        music.viewWithText("使用")!!.tap()
        waitUntil { music.isFinishing }
        // The server now names the saved song for this video.
        assertEquals("小幸运", serverData(ids).mMusicName)

        controller.restart().resume()
        editor.viewWithText("音乐")!!.tap()
        // The editor hands the saved id back as the music screen's default.
        assertEquals("m02", shadowOf(app).nextStartedActivity.getStringExtra("default_music_id"))
    }

    /**
     * The video's works-list row, as the server now reports it.
     */
    private fun status(ids: String) = runBlocking { api().getAllMyList(0) }.data!!.mRows.first { it.mMovieIdS == ids }

    @Test
    fun freeExportIsConfirmedThenRendersAndTheEditorCloses() {
        val ids = video("13800000008", "t20", filled = true)
        val editor = open(ids).get()
        editor.viewWithText("导出")!!.tap()
        assertNotNull(editor.viewWithText("确认导出视频？"))
        // A new video has 5 free standard exports.
        assertTrue(editor.findViewById<TextView>(R.id.tv_dialog_video_ensure_tips_content).text.startsWith("标清免费导出次数剩余5次"))
        editor.viewWithText("确定")!!.tap()
        waitUntil { editor.isFinishing }
        // After one free export the row reads status 1, with 4 free exports left.
        assertEquals(1 to 4, status(ids).let { it.mVideoStatus to it.mMRenderRelease })
    }

    @Test
    fun paidVideoAsksBeforeHd() {
        val ids = video("13800000009", "t20", filled = true)
        runBlocking { api().getWeChatKey("", dataManage().userInfoData.value!!.mToken, "payappv5") }
        // markPaid marks this user as paid on the server.
        server.markPaid("13800000009")
        val editor = open(ids).get()
        editor.viewWithText("导出")!!.tap()
        // The chaoqing button asks for confirmation before the HD export.
        editor.findViewById<View>(R.id.iv_dialog_export_chaoqing).tap()
        assertNotNull(editor.viewWithText("确认导出超清？"))
        editor.viewWithText("确认")!!.tap()
        waitUntil { editor.isFinishing }
        // An HD export leaves status 3, against 1 for a standard one.
        assertEquals(3, status(ids).mVideoStatus)
    }

    @Test
    fun withNoFreeExportsACouponIsSpentOrBuyingOffered() {
        val ids = video("13800000010", "t20", filled = true, exports = 5)
        runBlocking { api().exChangeJuan("!1") } // the only video coupon becomes an invitation coupon
        val editor = open(ids).get()
        editor.viewWithText("导出")!!.tap()
        // With all free exports spent and the video coupon exchanged away, the dialog offers only
        // buying.
        waitUntil { editor.viewWithText("标清免费导出次数已用完\n如需导出请购买视频劵") != null }
        editor.viewWithText("购买视频")!!.tap()
        assertEquals(VideoVipCenterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        runBlocking { api().exChangeJuan("1") } // and back
        editor.viewWithText("导出")!!.tap()
        // With the coupon back, the dialog offers to use it and counts both coupon kinds.
        waitUntil { editor.viewWithText("确认使用视频券导出视频？\n剩余视频券1张，请柬券1张") != null }
        editor.viewWithText("确认")!!.tap()
        waitUntil { editor.isFinishing }
        // The coupon export renders (status 1) and marks the video as paid.
        assertEquals(1 to 1, status(ids).let { it.mVideoStatus to it.mIsPay })
        // The user's mRMAdTime reads "0" after the coupon is spent.
        assertEquals("0", runBlocking { api().refreshUserInfo() }.data!!.mRMAdTime)
    }

    @Test
    fun serverRefusalsAreShown() {
        val empty = editor("13800000011", "t20")
        empty.viewWithText("导出")!!.tap()
        empty.viewWithText("确定")!!.tap()
        // A video with empty photo slots is refused by the server with this toast, and the editor
        // stays open.
        waitUntil { toast() == "请上传完所有图片后再导出视频" }
        assertFalse(empty.isFinishing)

        val ids = video("13800000012", "t20", filled = true, exports = 4)
        // Four exports leave one free, so this editor opens showing one free export.
        val stale = open(ids).get() // opened with one free export left, which is then spent elsewhere
        runBlocking { api().startExportMv(ids, "1"); repeat(4) { api().getAllMyList(0) } }
        stale.viewWithText("导出")!!.tap()
        stale.viewWithText("确定")!!.tap()
        // The server refuses the stale free export with this message and offers buying instead.
        waitUntil { stale.viewWithText("视频创建已达上限") != null }
        stale.viewWithText("购买视频")!!.tap()
        assertEquals(VideoVipCenterActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
