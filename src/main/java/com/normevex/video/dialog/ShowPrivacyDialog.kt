/*
 * Centered consent popup showing a fixed notice in which the two 《…》 titles become tappable links
 * that open pages in WebViewActivity. Declining ends the process. Accepting dismisses the popup
 * and stores true under SAVA_READ_PRIVACY in the default MMKV store, so the answer persists across
 * launches.
 */
package com.normevex.video.dialog

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.normevex.video.R
import com.normevex.video.webViewModule.WebViewActivity
import com.brivolio.kotlinExt.setClick
import com.brivolio.kotlinExt.toClickSpan
import com.lxj.xpopup.core.CenterPopupView
import com.tencent.mmkv.MMKV
import kotlin.system.exitProcess

/**
 * Description：隐私政策弹窗
 */
class ShowPrivacyDialog(context: Context):CenterPopupView(context) {

    // 隐私政策文本
    private val mPrivacyTextString: String =
        "\n    为了更好的向您提供服务，请您务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于:我们需要收集您的设备标识、操作日志等信息用于分析、优化应用性能。\n    \n    点击同意即代表您已阅读并同意《服务协议》和《隐私政策》,如果您不同意用户协议和隐私政策的内容,我们暂时无法为您提供服务\n"
    /**
     * Character offsets of every 《 and 》 in the notice, in order. The notice holds two bracketed
     * titles, so the list gets the four entries the span code below indexes.
     */
    private val mStringIndex = ArrayList<Int>()

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_privacy
    }

    override fun onCreate() {
        super.onCreate()
        val mPrivacyText = findViewById<TextView>(R.id.tv_dialog_privacy)
        val mCancel = findViewById<TextView>(R.id.dialog_privacy_cancel)
        val mEnsure = findViewById<TextView>(R.id.dialog_privacy_ensure)

        // exitProcess(0) terminates the app instead of just closing the popup, so cancelling does
        // not leave the app running behind it.
        mCancel.setClick { exitProcess(0) }

        mEnsure.setClick {
            dismiss()
            MMKV.defaultMMKV().encode("SAVA_READ_PRIVACY",true) //标记用户已阅读过隐私
        }

        // i advances once per character, so each stored value is the index of the mark itself. For
        // example, 《 at 10 and 》 at 15 give the range 10..16, where the +1 reaches past the
        // closing mark. Entries 0–1 bracket the first title and entries 2–3 the second.
        var i = 0
        for (c in mPrivacyTextString) { if (c == '《'||c == '》') { mStringIndex.add(i) }; i++ }
        mPrivacyText.text = mPrivacyTextString.toClickSpan(mStringIndex[0]..mStringIndex[1]+1,
                fontColor = Color.parseColor("#0E4CB3")) {
                    context.startActivity(WebViewActivity.newInstance(this@ShowPrivacyDialog.context,"https://app.video-maker.example/h5app/setting/boot_xy_v.jsp","用户协议"))
        }.toClickSpan(mStringIndex[2]..mStringIndex[3]+1,fontColor = Color.parseColor("#0E4CB3")) {
            context.startActivity(WebViewActivity.newInstance(this@ShowPrivacyDialog.context,"https://app.video-maker.example/h5app/setting/boot_ys_v.jsp","隐私协议"))
        }
        // Without LinkMovementMethod the clickable spans would not receive taps.
        mPrivacyText.movementMethod = LinkMovementMethod.getInstance()
    }
}
