/*
 * Shows a centred popup where the user picks one of two exchange directions and sends the choice
 * to the server. onCreate adds two selectable text rows to the layout's linear container, with the
 * first row selected and mType set to "1". Clicking a row swaps the selection and sets mType to
 * "1" or "!1". The confirm button checks the matching balance string, adTime for "1" and mvTime
 * otherwise, then sends mType through mApiServer in the lifecycleScope passed in by the caller.
 */
package com.normevex.video.dialog

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.get
import androidx.lifecycle.LifecycleCoroutineScope
import com.hjq.toast.ToastUtils
import com.normevex.video.R
import com.normevex.video.databinding.DialogExchangeJuanBinding
import com.normevex.video.http.ApiServer
import com.brivolio.kotlinExt.getDp
import com.brivolio.kotlinExt.getResDrawable
import com.brivolio.kotlinExt.setClick
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class ExchangeJuanDialog(
  context: Context,
  var adTime: String,
  var mvTime: String,
  var lifecycleScope: LifecycleCoroutineScope,
) :
  CenterPopupView(context),KoinComponent {
  override fun getImplLayoutId(): Int {
    return  R.layout.dialog_exchange_juan
  }
  /**
   * Resolved from Koin when the dialog is built, so an ApiServer definition must exist before this
   * dialog is created.
   */
  val mApiServer: ApiServer = get()
  /**
   * Empty until onCreate runs; after that it holds "1" for the first row or "!1" for the second,
   * and exChangeJuan receives it unchanged.
   */
  private var mType=""
  private val mContentStringList by lazy(LazyThreadSafetyMode.NONE) {
     listOf("请柬券兑换为视频券","视频券兑换为请柬券")
  }
  private val viewBind by lazy(LazyThreadSafetyMode.NONE) {
    // The binding reads popupImplView, so viewBind should only be used from onCreate onward.
    DialogExchangeJuanBinding.bind(popupImplView)
  }

  override fun onCreate() {
    super.onCreate()
    val  tv= TextView(context).apply {
      text=mContentStringList[0]
      setTextColor(Color.parseColor("#666666"))
      setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
      compoundDrawablePadding = 8f.getDp().toInt()
      setCompoundDrawables(context.getResDrawable(R.drawable.exchange_juan_select),null,null,null)
      isSelected =true
      setClick {
        // The selection only switches once both rows are in the container; index 0 is tv and index
        // 1 is tvMv because of the add order below.
        if(viewBind.llDialogExchangeJuan.childCount==2){
          viewBind.llDialogExchangeJuan[1].isSelected =false
          viewBind.llDialogExchangeJuan[0].isSelected =true
          mType ="1"
        }
      }
    }
    // Matches the initial isSelected on tv, so submitting without a click exchanges in the first
    // direction.
    mType ="1"
    viewBind.llDialogExchangeJuan.addView(tv)
    val  tvMv= TextView(context).apply {
      text=mContentStringList[1]
      setTextColor(Color.parseColor("#666666"))
      compoundDrawablePadding = 8f.getDp().toInt()
      setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
      setCompoundDrawables(context.getResDrawable(R.drawable.exchange_juan_select),null,null,null)
      setClick {
        if(viewBind.llDialogExchangeJuan.childCount==2){
          viewBind.llDialogExchangeJuan[0].isSelected =false
          viewBind.llDialogExchangeJuan[1].isSelected =true
          mType ="!1"
        }
      }
    }

    // tv was just added, so the count here is 1 and tvMv always gets the 18dp top margin between
    // the rows.
    if(viewBind.llDialogExchangeJuan.childCount==1){
      val layoutParams =LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        setMargins(0,18f.getDp().toInt(),0,0)
      }
      tvMv.layoutParams = layoutParams
    }
    viewBind.llDialogExchangeJuan.addView(tvMv)
   viewBind.tvDialogTipCancel.setClick {
      dismiss()
    }
      viewBind.tvDialogExchangeJuan.setClick {
        if(mType=="1"){
          // Only the exact string "0" stops the request; any other value, including an empty
          // string, goes through.
          if(adTime=="0"){
            ToastUtils.show("暂无请柬劵")
            return@setClick
          }
        }else{
          if(mvTime=="0"){
            ToastUtils.show("暂无视频劵")
            return@setClick
          }
        }
        // The request runs on IO, and the dialog is closed on Main whether or not the code is 0.
        // A failed request is shown to the user.
        lifecycleScope.launch(Dispatchers.IO){
          try {
            val response = mApiServer.exChangeJuan(mType)
            // A nonzero code shows no toast, but the dialog is still dismissed below.
            if(response.code==0){
              ToastUtils.show("转换成功")
            }
          } catch (e: Exception) {
            ToastUtils.show("网络请求失败：${e.message}")
          }
          withContext(Dispatchers.Main){
            dismiss()
          }
        }
      }

  }
}
