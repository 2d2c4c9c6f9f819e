/*
 * Shows a bottom popup for editing video share settings that are all kept in the caller's mutable
 * query map: a switch for contact details, a phone number, a date and location flags. onCreate
 * fills the views from the map, then wires the clicks and starts listening for location updates
 * from the application, which write coordinates into the same map. The back and save buttons both
 * post the map through ApiServer. On success the popup opens a VideoShareDialog with that same map
 * instance and then dismisses itself, so every edit made here carries forward.
 */
package com.normevex.video.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleCoroutineScope
import com.h5.normevex.createVideo.editVideo.bean.getVideoSharebean
import com.h5.normevex.webViewModule.bean.getLocationBean
import com.hjq.toast.ToastUtils
import com.normevex.video.MyApplication
import com.normevex.video.R
import com.normevex.video.databinding.DialogMyVideoShareSettingBinding
import com.normevex.video.http.ApiServer
import com.brivolio.kotlinExt.appendUnderlineSpan
import com.brivolio.kotlinExt.conversionTimeLong
import com.brivolio.kotlinExt.setClick
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.orhanobut.logger.Logger
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class VideoShareSettingDialog(
    context: Context,
    var movieIds: String,  var hostScope:LifecycleCoroutineScope,var bean: getVideoSharebean, var mQueryMap: MutableMap<String, String>
):BottomPopupView(context), KoinComponent {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_my_video_share_setting
    }
    /**
     * Lazy because popupImplView exists only after the layout from getImplLayoutId is inflated, so
     * the first access must happen in onCreate or later.
     */
    private val mViewBinding by lazy {
        DialogMyVideoShareSettingBinding.bind(popupImplView)
    }
    /**
     * Resolved from Koin when the popup is constructed, not when it is first used.
     */
    val mApiServer: ApiServer = get()

    override fun onCreate() {
        super.onCreate()
        // The listener is set before isChecked is assigned below, so a stored "1" fires it and
        // shows the container. If the stored state already matches the switch, the listener does
        // not fire and the container keeps its layout visibility.
        mViewBinding.switchVideoShareSetEnableInformation.setOnCheckedChangeListener { buttonView, isChecked ->
            mViewBinding.llVideoShareSetInputInformationContainer.visibility = if (isChecked) View.VISIBLE else View.INVISIBLE
            mQueryMap["tr_buttons_use"] = if (isChecked) "1" else "0"
        }
        mViewBinding.switchVideoShareSetEnableInformation.isChecked = mQueryMap["tr_buttons_use"] == "1"
        mViewBinding.etVideoShareSettingPhoneNumber.setText(mQueryMap["m_phone"])
        // Only the exact value "0" counts as not located. A missing key gives null, which shows
        // the located text.
        mViewBinding.tvDialogVideoShareSettingAddress.text = if(mQueryMap["bmapln"] == "0") "未定位" else "已定位"
        initDataText()
        initClick()
        startObserver()
    }

    private fun initDataText() {
        mViewBinding.tvDialogVideoShareSettingDate.text = "时间:\t"
        // A missing year, month or day key appends an empty underlined span instead of failing.
        mViewBinding.tvDialogVideoShareSettingDate.appendUnderlineSpan(mQueryMap["year"]?:"")
        mViewBinding.tvDialogVideoShareSettingDate.append("年")
        mViewBinding.tvDialogVideoShareSettingDate.appendUnderlineSpan(mQueryMap["month"]?:"")
        mViewBinding.tvDialogVideoShareSettingDate.append("月")
        mViewBinding.tvDialogVideoShareSettingDate.appendUnderlineSpan(mQueryMap["day"]?:"")
        mViewBinding.tvDialogVideoShareSettingDate.append("日")
    }

    /**
     * Requires the context to be an AppCompatActivity whose application is MyApplication.
     * Observing with the popup as owner ties the subscription to the popup's lifecycle.
     */
    fun startObserver(){
        ((context as AppCompatActivity).application as MyApplication).mLocationLiveData.observe(this) {
            Logger.d("收到消息了")
            val bean = Json.decodeFromString<getLocationBean>(it)
            mQueryMap["bmapln"] = bean.mBmapln
            mQueryMap["bmapla"] = bean.mBmapla
            mQueryMap["mcode_type"] = bean.mMcodeType
            mViewBinding.tvDialogVideoShareSettingAddress.text = "已定位"
        }
    }

    private fun initClick() {
        mViewBinding.tvDialogVideoShareSettingDate.setClick {
            CardDatePickerDialog.builder(context)
                .setTitle("SET MAX DATE")
                .setDisplayType(0, 1, 2) // 年、月、日
                .showBackNow(false)
                .showDateLabel(false)
                .setLabelText("年","月","日")
                .setOnChoose {
                    // The chosen time is formatted as "yyyy-MM-dd" and split on "-", so index 0 is
                    // the year, index 1 the month and index 2 the day. The same three parts drive
                    // both the label and the map.
                    conversionTimeLong(it, "yyyy-MM-dd").split("-").let { mList ->
                        mViewBinding.tvDialogVideoShareSettingDate.text = "时间:\t"
                        mViewBinding.tvDialogVideoShareSettingDate.appendUnderlineSpan(mList[0])
                        mViewBinding.tvDialogVideoShareSettingDate.append("年")
                        mViewBinding.tvDialogVideoShareSettingDate.appendUnderlineSpan(mList[1])
                        mViewBinding.tvDialogVideoShareSettingDate.append("月")
                        mViewBinding.tvDialogVideoShareSettingDate.appendUnderlineSpan(mList[2])
                        mViewBinding.tvDialogVideoShareSettingDate.append("日")

                        mQueryMap["year"] = mList[0]
                        mQueryMap["month"] = mList[1]
                        mQueryMap["day"] = mList[2]
                    }

                }
                .build().show()
        }
        mViewBinding.tvDialogVideoShareSettingAddress.setClick {
        }

        // Going back also saves, so leaving the popup this way still posts the map.
        mViewBinding.tvDialogShareSettingBack.setClick {
            saveMessage()
        }
        mViewBinding.tvDialogVideoShareSettingSaveSetting.setClick {
            saveMessage()
        }
    }

    private fun saveMessage() {
        // The phone number is read only here, so typing alone never updates the map.
        mQueryMap.put("m_phone",mViewBinding.etVideoShareSettingPhoneNumber.text.toString())
        // If saveVideoShareInfo throws, the failure is shown and the toast, the follow-up dialog
        // and dismiss() are all skipped. The block waits until the lifecycle is resumed before it runs.
        hostScope.launchWhenResumed {
            try {
                mApiServer.saveVideoShareInfo(mQueryMap)
            } catch (e: Exception) {
                ToastUtils.show("网络请求失败：${e.message}")
                return@launchWhenResumed
            }
            ToastUtils.show("保存成功")
            // The next dialog receives this same map and scope, so it sees every value written
            // above.
            XPopup.Builder(context).asCustom(VideoShareDialog(context,movieIds,bean,hostScope,mQueryMap)).show()
            dismiss()
        }

    }

}
