/*
 * Runs the account-cancellation screen. It fills a container with bullet rows listing what
 * cancellation removes, and once a logged-in user is known the ensure button opens a confirmation
 * dialog. Dialog callbacks ask the view model to send an SMS code or to cancel the account, and
 * LiveData observers react to the results. A send result starts a 60-count countdown on the
 * dialog's send button. A URL result opens a customer-service dialog that can share or save an
 * image. A change result clears the stored user and returns to the home screen.
 */
package com.normevex.video.setting

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import coil.Coil
import coil.request.ImageRequest

import com.h5.normevex.webViewModule.WebViewClick
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.toast.ToastUtils
import com.normevex.span.DotSpan
import com.normevex.video.MyAndroidViewModel
import com.normevex.video.R
import com.normevex.video.base.MyBaseFragment
import com.normevex.video.bean.UserInfo
import com.normevex.video.databinding.SettingCancellationAccountFragmentBinding
import com.normevex.video.dialog.CallCustomerServiceDialog
import com.normevex.video.dialog.CancellationAccountDialog
import com.normevex.video.home.HomeMainActivity
import com.normevex.video.setting.viewModel.SettingCancellationAccountViewModel
import com.brivolio.kotlinExt.bmpToByteArray
import com.brivolio.kotlinExt.getDp
import com.brivolio.kotlinExt.getResDrawable
import com.brivolio.kotlinExt.saveToLocal
import com.brivolio.kotlinExt.setClick
import com.brivolio.kotlinExt.toColorSpan
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingCancellationAccountFragment :
    MyBaseFragment<SettingCancellationAccountViewModel, SettingCancellationAccountFragmentBinding>(),
    WebViewClick,
    CancellationAccountDialog.dialogClick {

    private val myAndroidViewModel: MyAndroidViewModel by viewModels()
    /**
     * Assigned only when the ensure button is clicked for a logged-in user. The mSendResult
     * observer reads this field, so it relies on the dialog having been opened first.
     */
    lateinit var mCancellationAccountDialog: CancellationAccountDialog
    /**
     * Each entry starts with two spaces. The first space is covered by the dot span, and the
     * second separates the dot from the text.
     */
    private val mCancellationStringList =
        listOf("  用户身份、资料、会员权益等", "  该账户下所有作品、素材、音乐、弹幕留言、宾客回执、访客足迹等", "  该账户下所有作品包含的礼物信息", "  由于喜乐汇账号通用性，注销后喜乐汇旗下其余平台项目将一并删除")

    override fun initData() {

    }

    override fun initView() {
        mViewBinding.barCancellationAccount.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                (mContext as AppCompatActivity).onBackPressed()
            }

            override fun onTitleClick(titleBar: TitleBar?) {

            }

            override fun onRightClick(titleBar: TitleBar?) {

            }
        })

        // 41 dp converted to pixels once and reused as the left and right margin of every bullet
        // row.
        val dp41 = 41f.getDp().toInt()
        // Index 7 is where "联系在线客服" begins, so the colour marks the contact part of the tip.
        mViewBinding.tvSettingCancellationTips.text =
            "注销遇到问题？联系在线客服".toColorSpan(7..13, Color.parseColor("#8FACFF"))
        // Rows go in list order at position index + 3, so entry 0 lands at 3 and entry 3 at 6.
        mCancellationStringList.forEachIndexed { index, s ->
            val spannableString = SpannableString(s)
            val resDrawable =
                mContext.getResDrawable(R.drawable.cicle_dot)
            // A Drawable's bounds are empty until set; this gives the dot its natural width and
            // height.
            resDrawable!!.setBounds(
                0,
                0,
                resDrawable.intrinsicWidth,
                resDrawable.intrinsicHeight
            )
            val imageSpan = DotSpan(resDrawable)
            // The span covers only character 0, the first leading space.
            spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            val textView = TextView(mContext).apply {
                text = spannableString
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).also {
                    it.setMargins(dp41, 0, dp41, 8f.getDp().toInt())
                }
                setTextColor(Color.parseColor("#666666"))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
            }
            // Inserted after the container's first three fixed children
            mViewBinding.llCancellationAccountContainer.addView(textView, index + 3)
        }
    }

    override fun initNeedRefreshData() {

    }

    override fun initOnClick() {
        // Tapping the tip asks the view model for an image URL; the mUrl observer then shows the
        // customer-service dialog.
        mViewBinding.tvSettingCancellationTips.setClick {
            mViewModel.getImageUrl()
        }
    }

    override fun startObserver() {
        super.startObserver()
        // The button is disabled before the 60 count starts, and the end callback re-enables it,
        // so no second code can be requested meanwhile.
        mViewModel.mSendResult.observe(this) {
            mCancellationAccountDialog.getSendTextView().isEnabled = false
            myAndroidViewModel.startCountdownTime(60, mCancellationAccountDialog.getSendTextView(), "重新获取验证码") {
                mCancellationAccountDialog.getSendTextView().isEnabled = true
            }
        }
        // Passes this fragment as the WebViewClick listener, so the dialog's share and save
        // choices arrive in doAction with the URL.
        mViewModel.mUrl.observe(this) {
            XPopup.Builder(mContext)
                .asCustom(CallCustomerServiceDialog(mContext, this, it))
                .show()
        }

        mViewModel.mChangeResult.observe(this) {
            ToastUtils.show("注销成功")
            // Runs only while the fragment is resumed. The stored user is cleared before the 1500
            // ms pause, then HomeMainActivity starts with CLEAR_TOP, which removes activities
            // above an existing home instance.
            lifecycleScope.launchWhenResumed {
                mDataManage.putUserInfo(null)
                delay(1500)
                mContext.startActivity(Intent(mContext, HomeMainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                })
            }

        }
    }

    /**
     * The ensure click is bound only here, so the dialog always receives this user's account and
     * this fragment as its dialogClick.
     */
    override fun userLoginAction(user: UserInfo) {
        super.userLoginAction(user)
        mViewBinding.tvCancellationAccountTip.text = "注销" + user.mAccount + "所绑定的账号"
        mViewBinding.tvSettingCancellationEnsure.setClick {
            mCancellationAccountDialog =
                CancellationAccountDialog(
                    mContext,
                    user.mAccount, this
                )
            XPopup.Builder(mContext).asCustom(mCancellationAccountDialog).show()
        }
    }

    /**
     * Replaces the ensure handler with an empty one, so the button does nothing after logout.
     */
    override fun userLoginOut() {
        super.userLoginOut()
        mViewBinding.tvSettingCancellationEnsure.setClick {

        }
    }

    // type 1: share the image to WeChat, type 2: save the image locally
    override fun doAction(type: Int, msg: String?) {
        // Both branches load msg as an image URL with hardware bitmaps disabled, so the result can
        // be cast to BitmapDrawable and its pixels read. The share branch sends the bytes to a
        // WeChat chat session.
        if (type == CallCustomerServiceDialog.SHARE_WECHAT) {
            val loader = Coil.imageLoader(mContext)
            val wxMediaMessage = WXMediaMessage()
            val request = ImageRequest.Builder(mContext)
                .allowHardware(false)
                .data(msg)
                .target(
                    onStart = {

                    },
                    onSuccess = { result: Drawable ->
                        val bitmap = (result as BitmapDrawable).bitmap
                        wxMediaMessage.mediaObject = WXImageObject(bitmap.bmpToByteArray())
                        val req = SendMessageToWX.Req()
                        req.message = wxMediaMessage
                        req.scene = SendMessageToWX.Req.WXSceneSession
                        mWechatApi.sendReq(req)
                    },
                    onError = {

                    }
                ).build()
            // enqueue does not wait for the image; the result arrives later in the target's
            // onSuccess.
            lifecycleScope.launch {
                loader.enqueue(request)
            }
        } else if (type == CallCustomerServiceDialog.SAVE_LOCAL) {
            val loader = Coil.imageLoader(mContext)
            val request = ImageRequest.Builder(mContext)
                .allowHardware(false)
                .data(msg)
                .target(
                    onStart = {

                    },
                    onSuccess = { result: Drawable ->
                        val bitmap = (result as BitmapDrawable).bitmap
                        bitmap.saveToLocal(mContext, "xilehui") {
                            // Shown from saveToLocal's completion callback, after the bitmap has
                            // been written under "xilehui".
                            ToastUtils.show("保存成功")
                        }
                    },
                    onError = {

                    }
                ).build()
            lifecycleScope.launch {
                loader.enqueue(request)
            }
        }
    }

    /**
     * Type 1 means the dialog asks for an SMS code; any other type is a submission carrying the
     * entered code.
     */
    override fun onClickEvent(type: Int, code: String?) {
        if (type == 1) {
            mViewModel.sendDestroySMS()
        } else {
            // Only a 6-character code is sent: "123456" calls cancellationUser, while "12345",
            // null or empty shows the error toast.
            if (!code.isNullOrEmpty() && code.length == 6) {
                mViewModel.cancellationUser(code)
            } else {
                ToastUtils.show("请输入正确的验证码")
            }
        }
    }
}
