/*
 * Exposes native operations to page script in a WebView through methods marked
 * @JavascriptInterface. Most methods only pass the page's string argument to the WebViewClick
 * callback, tagged with one of the integer action codes in the companion object, so the host
 * decides what each action does. A few methods answer directly. The token, account and user info
 * come from the shared MutableLiveData<UserInfo> resolved from Koin, while the version and OS are
 * read locally. Image cropping opens the gallery picker and cropper, then delivers its result
 * later through the same callback rather than as a return value.
 */
package com.h5.normevex.webViewModule

import android.content.Context
import android.content.pm.PackageInfo
import android.webkit.JavascriptInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.h5.normevex.loadEngine.MyCropEngine
import com.h5.normevex.webViewModule.bean.CropImageBean
import com.hjq.toast.ToastUtils
import com.normevex.video.bean.UserInfo
import com.normevex.video.loadEngine.GlideEngine
import com.normevex.video.manage.DataManage
import com.brivolio.kotlinExt.fileToBase64
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.orhanobut.logger.Logger
import com.yalantis.ucrop.UCrop
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * The context must be an AppCompatActivity, because cutAndUploadImg and logout both cast it and
 * would throw ClassCastException otherwise.
 */
class WebViewInterface(
    var context: Context, var callback: WebViewClick
) : KoinComponent {
    /**
     * Resolved once when the object is built, but its value is read on every call, so each answer
     * reflects whichever user is stored at that moment.
     */
    val mUserInfo: MutableLiveData<UserInfo> = get()
    val mDataManage: DataManage by inject()
    /**
     * The receiver of doAction tells actions apart only by these numbers, which are not
     * contiguous, so a changed value must change on both sides.
     */
    companion object{
        const val OPEN_WEB = 1
        const val UPLOAD_IMAGE = 2
        const val CLOSE_WEB_VIEW = 3
        const val SHARE_WECHAT = 4
        const val TO_VIP = 5
        const val TO_LOGIN = 6
        const val LOGIN_OUT = 7
        const val WECHAT_PAY = 8
        const val TO_MY_BOOK = 9
        const val NEW_SHARE_TO_WECHAT = 16
        const val GET_LOCATION = 18
        const val JUMP_UPLOAD_PICTURE = 20
        const val SHOW_MAJOR_EDIT = 19
        const val SHOW_CUSTOMERCENTER = 17
    }
    @JavascriptInterface
    fun chooseImg(json: String) : String{
        println("JS调用成功我这边的方法了:" + json)
        // 这里就是模拟传了本地资源过来
        return "data:image/jpg;base64,/9j/4AAQSkZJRgABAQAAAQABAAD/2wBDAAYEBQYFBAYGBQYHBwYIChAKCgkJChQODwwQFxQYGBcUFhYaHSUfGhsjHBYWICwgIyYnKSopGR8tMC0oMCUoKSj/2wBDAQcHBwoIChMKChMoGhYaKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCgoKCj/wgARCAGRA4QDAREAAhEBAxEB/8QAHQABAAIDAQEBAQAAAAAAAAAAAAYHBAUIAwECCf/EABsBAQACAwEBAAAAAAAAAAAAAAACBAEDBQYH/9oADAMBAAIQAxAAAAC+NPeAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAGFnXX2zlaS/8xxpavyzooXt7OhXujt7GVIADqXnfXgAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAANTnVVd35xstHrKw3+XmGzj7DZQwWzRQvRLVe9UPuW0lTA6l5314AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAACqN/mcC/wDNY3q7eLC/td/nNRr6WUjGI786VMfhnVQv5cq+bmv1LzvrwAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAp/dwtex+Oh8v+Gojc28qesja08Ln7zWxsTAGFGxgYsdg0fpwAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAHxioLvzyAY2yCz5bLzpHknFtXVz5V9pKnHNdv8MgBJ1LzPrwAAAH1jGzHIxIyAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAARo2/8y/G/gfQYmN0Z19OY7eMIvq6u62c6O67eLjdk51AdS8768AAAI5LRA+T0vB0p91PPShsAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA8kaB6XyXP2c0aSF7Exuk2zlgR7X1djo7+o38DHqey/NrxAHUvO+vAAAAxVvOvfrX6PZdLyk+nqAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAh+dNddT434Eb19PbzpbWVXxT9kMbGzcUfpVyaO/oM69FKtWe3z5nJbegK/qAAAAKuoXvun0W26nkJ1nAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAFY7OREel8s08LkgnzwK+qe1323kTmr7S3tPbMgAAAAAAVrq2x3m+1x73mLzs8v6yAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAKx28eKWPM+aPnmPrjbmQvSLT27N19P6yAAAAAAAB8Yr6E9Zuo/nGPplpYKLKTR3TPG4yY8EfxnGiR8sv0DGYxGAABtcZlON4A8cwrLNf4ZJZcbYAGrzrrqVb6Z2M7dsxGfNEeZ8PzjGSWBiwSAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAH5Rr3bx70zr0xymz2Kx8KET9cbPyz9ItmMi+a9KNeg3Tj1XCmLHwqFm6mM88j1McxznzE7Yh1IxKsBqUbvlTkxSTOljbyEh+sStGF6s5Vbp2cvZlEM6MsFj0B+gepULNn6utJsbwAAAAAAAAAAAAAAAAAAAAAAAAAAAAABB5V53s5MuKEZlrFnFflSmWdFHqc74zP/AI96LS+t6mi9p4qUZjLjghLcYf0IzGsCzzklmm8T2TN94t2LLngepYgIUasAoRmydfRjMq0/lW2ZWxFmbFAPh9Pyc0JdkautvMbQAAAAAAAAAAAAAAAAAAAAAAAAAAAAABVqVzVvO0lKMc1stGsfo4/ZxMbs3OvrFD3KM4dmz/8P6SAezjtvQ+UtYgLMBTmDF3IQ0mJz4euN21hf92eY58/8AkEnzDttAcJM6/Gz9H3LZYna8d2xnRuc3Jy4WmWgc+FAM2sdWMR45Mja6j19QAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAeOYwbZxrwzDUHB45jBtnGvDMNQcH"
    }

    @JavascriptInterface
    fun openWebView(msg: String) {
        callback.doAction(OPEN_WEB, msg)
    }

    @JavascriptInterface
    fun getUserToken(msg: String):String{
        Logger.e("JS调用信息：用户信息")
        // Yields an empty string when no user is stored, unlike getUserInfo and getTel, which
        // yield the text 未登录.
        return mUserInfo.value?.mToken?:""
    }
    @JavascriptInterface
    fun getUserInfo(msg: String): String {
        return mUserInfo.value?.toString()?:"未登录"
    }
    @JavascriptInterface
    fun cutAndUploadImg(json: String) {
        // Malformed json throws here before any picker opens. mWidth and mHeight serve as both the
        // ratio and the size cap, so 300 and 200 give a 3:2 frame with output at most 300×200.
        val data = Json.decodeFromString<CropImageBean>(json)
        println("JS调用裁剪成功我这边的方法了:" + json)
        println("解析的结果，$data")
        //实例化裁剪参数
        val options =  UCrop.Options().apply {
            //设置底部布局控件是否隐藏
            setHideBottomControls(false)
            //设置是否可伸缩裁剪框
            setFreeStyleCropEnabled(false)
            //设置是否显示裁剪框
            setShowCropFrame(true)
            //设置裁剪后的图片大小
            withMaxResultSize(data.mWidth, data.mHeight)
            //设置裁剪框宽高比,裁剪后的图片与之一致
            withAspectRatio(data.mWidth, data.mHeight)
            //设置裁剪框拖动是否有动画，中心区域拖动是否平滑过渡
            isCropDragSmoothToCenter(true)
        }

        //选择图片配置
        PictureSelector.create(context as AppCompatActivity)
            .openGallery(SelectMimeType.ofImage())//仅选择图片
            .setImageSpanCount(3)//每行显示个数
            .isPreviewImage(false)//是否可预览图片
            .isDisplayCamera(false)//是否显示拍照按钮
            .isDirectReturnSingle(true)//单选
            .setSelectionMode(SelectModeConfig.SINGLE)//单选
            .setCropEngine(MyCropEngine(context, options))//裁剪配置
            .setImageEngine(GlideEngine.createGlideEngine())//设置加载图片功能
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Nothing is sent back to the page on cancel, so the page receives no UPLOAD_IMAGE
                // action for this request.
                override fun onCancel() {
                    ToastUtils.show("取消上传")
                }

                // Single selection with direct return means only the first entry is read. The
                // payload is the Base64 text, a hyphen, then mId, for example "…-7" when mId is 7.
                override fun onResult(list: java.util.ArrayList<LocalMedia>) {
                    if (list[0].isCut){
                        Logger.e("裁剪后的地址为:${list[0].cutPath}")
                        // When an image is marked as cut but has no cut path, the branch sends
                        // nothing, so the page gets no reply.
                        if (list[0].cutPath != null) {
                            //从本地读取图片
                            //返回JS
                            callback.doAction(UPLOAD_IMAGE, list[0].cutPath.fileToBase64() + "-${data.mId}")
                        }
                    }else{
                        //未裁剪
                        //返回JS
                        callback.doAction(UPLOAD_IMAGE, list[0].originalPath.fileToBase64() + "-${data.mId}")
                    }
                }
            })
    }

    @JavascriptInterface
    fun logout(msg: String){
        // The page calls from its bridge thread; the user's live data is set on the main thread.
        (context as AppCompatActivity).runOnUiThread {
            // User info is cleared before LOGIN_OUT is dispatched, so whatever the callback does
            // already sees no logged-in user.
            mDataManage.putUserInfo(null)
            callback.doAction(LOGIN_OUT, null)
        }
        // Runs at once on the bridge thread and does not wait for the posted block above, so the
        // toast can appear before the user info is cleared.
        ToastUtils.show("已经退出账号")
    }

    @JavascriptInterface
    fun getVersion(msg: String): String {
        // Flag 0 asks for the base package record only, which is enough to read versionName.
        val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return packageInfo.versionName
    }

    @JavascriptInterface
    fun closeWebView(url: String){
        Logger.e("我被调用了:$url")
        callback.doAction(CLOSE_WEB_VIEW, null)
    }
    /**
     * This overload takes two arguments. The page's call selects between the versions, and only
     * this one forwards msg with CLOSE_WEB_VIEW; the other forwards null.
     */
    @JavascriptInterface
    fun closeWebView(url: String, msg: String){
        Logger.e("我被调用了修改,$url,$msg")
        callback.doAction(CLOSE_WEB_VIEW, msg)
    }
    @JavascriptInterface
    fun shareToWeiXin(json: String) {
        callback.doAction(SHARE_WECHAT, json)
    }
    @JavascriptInterface
    fun toVip(json: String){
        callback.doAction(TO_VIP, json)
    }
    @JavascriptInterface
    fun getTel(msg: String): String{
        // Returns the stored account text, or 未登录 when no user is set.
        return mUserInfo.value?.mAccount ?: "未登录"
    }
    @JavascriptInterface
    fun toNativeLogin(msg: String){
        callback.doAction(TO_LOGIN, msg)
    }
    @JavascriptInterface
    fun nativeWeiXinPay(msg: String){
        callback.doAction(WECHAT_PAY, msg)
    }
    @JavascriptInterface
    fun nativeShare(msg: String){
        callback.doAction(NEW_SHARE_TO_WECHAT, msg)
    }
    @JavascriptInterface
    fun showCustomerServiceAlertView(msg: String){
        callback.doAction(SHOW_CUSTOMERCENTER, msg)
    }
    @JavascriptInterface
    fun nativeH5Music(msg: String){
        Logger.e("我被音乐调用了:$msg")
        // Dispatches JUMP_UPLOAD_PICTURE with the page's message, so the host handles this call
        // under that code.
        callback.doAction(JUMP_UPLOAD_PICTURE, msg)
    }
    @JavascriptInterface
    fun seniorEdit(msg: String){
        callback.doAction(SHOW_MAJOR_EDIT, msg)
    }
    @JavascriptInterface
    fun getDeviceOS(msg: String): String{
        // Constant answer, independent of msg, that the page can use to pick native calls for this
        // platform.
        return "android"
    }
    @JavascriptInterface
    fun saveLocation(msg: String){
        // The page supplies the location text, which is forwarded under GET_LOCATION; no location
        // is read on the native side here.
        callback.doAction(GET_LOCATION, msg)
    }
}
