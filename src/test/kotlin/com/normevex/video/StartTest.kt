/*
 * Checks the first launch, which goes from the splash to the agreement pager and then home,
 * storing consent in MMKV on the way. The QQ share from a template's preview shows that the
 * consent also set up QQ sharing in the same process. A second launch in the same session has to
 * reach home without passing the pager.
 */
package com.normevex.video

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.normevex.video.home.HomeMainActivity
import com.normevex.video.star.ReadAgreementActivity
import com.normevex.video.star.StartPagerActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class StartTest : AppTest() {
    /**
     * Also checks that the manifest's launcher is StartPagerActivity.
     */
    private fun launch(): StartPagerActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(StartPagerActivity::class.java.name, intent.component!!.className)
        return start(StartPagerActivity::class.java, intent).get()
    }

    @Test
    fun firstStartShowsPagerAndPrivacyThenHome() {
        val splash = launch()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null } // the splash waits 3 s
        val pager = next<ReadAgreementActivity>(splash)
        // the privacy dialog asks first; agreeing stores the consent
        pager.viewWithText("同意")!!.performClick()
        // The dialog has closed once its agree button is gone.
        waitUntil { pager.viewWithText("同意") == null }
        assertTrue(MMKV.defaultMMKV().decodeBool("SAVA_READ_PRIVACY", false))
        pager.findViewById<View>(R.id.tv_start).performClick()
        val home = next<HomeMainActivity>(pager)
        // the consent set up QQ sharing in this session: a template's QQ share reaches the QQ SDK
        waitUntil { home.findViewById<RecyclerView>(R.id.rv_fragment_home_main)?.adapter?.itemCount == 8 }
        (home.findViewById<RecyclerView>(R.id.rv_fragment_home_main).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<RecyclerView>(R.id.rv_item_video_home_recommend)).getChildAt(0).performClick()
        // The template tap opens the preview over home.
        waitUntil { home.findViewById<View>(R.id.iv_dialog_video_preview_share) != null }
        home.findViewById<View>(R.id.iv_dialog_video_preview_share).tap()
        home.viewWithText("QQ")!!.tap()
        assertEquals("分享失败：未安装QQ，无法分享", ShadowToast.getTextOfLatestToast())

        // a second start goes straight home, not to the pager
        shadowOf(app).clearNextStartedActivities()
        // Consent is already stored in MMKV, so this launch takes the other path.
        val again = launch()
        waitUntil { shadowOf(again).peekNextStartedActivity() != null }
        // Every started intent is drained into class names, so the check below sees all of them.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component!!.className }.toList()
        // The list is the failure message, showing what was started instead.
        assertTrue(started.toString(), HomeMainActivity::class.java.name in started && ReadAgreementActivity::class.java.name !in started)
    }
}
