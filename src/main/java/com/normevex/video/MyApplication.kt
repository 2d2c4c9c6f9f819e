/*
 * Sets up process-wide services at launch: Koin injection, the WeChat and Tencent SDK handles, the
 * IJK video player, MMKV storage, logging, the toast and dialog libraries, and the Coil image
 * loader. onCreate starts Koin first. It then fills in the handles that Koin's definitions hand
 * out, and initializes MMKV before anything reads from it. The companion fields and the LiveData
 * properties hold state that any screen can read or change for the life of the process.
 */
package com.normevex.video

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.hjq.toast.ToastUtils
import com.kongzue.dialogx.DialogX
import com.normevex.video.bean.UserInfo
import com.normevex.video.di.dataModules
import com.normevex.video.di.netWorkModule
import com.normevex.video.di.sendToVideoServer
import com.normevex.video.di.wechatApi
import com.normevex.video.home.bean.VideoSearchConditionBody
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mmkv.MMKV
import com.tencent.tauth.Tencent
import okhttp3.OkHttpClient
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.GlobalContext
import org.koin.core.logger.Level
import org.koin.dsl.module

class MyApplication : Application(),ImageLoaderFactory {

    lateinit var mWechatApi: IWXAPI

    lateinit var mTencentApi: Tencent

    /**
     * Resolved from Koin on first access, so it can only be read after startKoin in onCreate.
     */
    private val api: wechatApi by inject<wechatApi>()

    companion object {
        // Companion fields are mutable, unsynchronized and shared by the whole process.
        var loginViewIsStarted = false //登录页面是否已经启动
        var mTemplateUserInfo: UserInfo? = null
        var mVideoSearchKeyBean: VideoSearchConditionBody = VideoSearchConditionBody()
        var mDefaultMusicId:String = ""
        var mDownProgressResult:UnPeekLiveData<Float> = UnPeekLiveData.Builder<Float>().create()
    }

    var mUserInfo: MutableLiveData<UserInfo?> = MutableLiveData()

    /**
     * Built directly by the factory rather than through a ViewModelStore, so this lazy delegate
     * holds the only instance and it lives as long as the application.
     */
    internal val mApplicationViewModel: MyAndroidViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(this@MyApplication)
            .create(MyAndroidViewModel::class.java)
    }

    /**
     * Lazy, so the first access in onCreate comes after initMMKV; defaultMMKV needs MMKV to be
     * initialized.
     */
    private val mSaveData: MMKV by lazy {
        MMKV.defaultMMKV()
    }

    //微信module
    private val mWechatModule = module {
        // Each single lambda runs only when first resolved. Resolving mWechatApi before onCreate
        // assigns it, or mTencentApi before initTencentShare has run, throws because those
        // lateinit fields are still unset.
        single { wechatApi(this@MyApplication, "YOUR_WECHAT_APP_ID") }
        single { mWechatApi }
        single { mUserInfo }
        single { mTencentApi }
        single { mApplicationViewModel }
    }

    override fun onCreate() {
        super.onCreate()
        //如果要自己注入，需要给该函数配置一些东西
        GlobalContext.startKoin {
            //关闭 Koin 日志
            androidLogger(Level.NONE)
            androidContext(this@MyApplication)
            modules(netWorkModule, mWechatModule, dataModules)
        }
        // regToWx goes through the injected api, so this line must follow startKoin.
        mWechatApi = api.regToWx()

        PlayerFactory.setPlayManager(IjkPlayerManager::class.java)
        //ijk 日志等级：静默
        IjkPlayerManager.setLogLevel(8)
        // MMKV must be initialized before initUserInfo and before the read of mSaveData below.
        initMMKV()
        initLogger()
        initDialog()
        initUserInfo()
        // Tencent sharing is set up only when the stored privacy flag is true, and the flag
        // defaults to false; otherwise mTencentApi stays unassigned until initTencentShare is
        // called.
        if (mSaveData.decodeBool("SAVA_READ_PRIVACY", false)) initTencentShare() //初始化
    }

    /**
     *  初始化 腾讯分享
     */
    fun initTencentShare() {
        Tencent.setIsPermissionGranted(true)
        mTencentApi = Tencent.createInstance("YOUR_TENCENT_APP_ID", this, "com.normevex.video.fileprovider")
    }

    private fun initDialog() {
        // 初始化吐司工具类
        ToastUtils.init(this)
        DialogX.init(this)
    }

    private fun initLogger() {
        val formatStrategy = PrettyFormatStrategy.newBuilder()
            .tag("normevex")
            .build()
        // isLoggable always returns false, so every Logger call routed through this adapter is
        // dropped.
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })
    }

    private fun initUserInfo() {
        // decodeParcelable returns the null default when nothing is stored under the key, which
        // leaves mUserInfo null.
        this.mUserInfo.value = MMKV.defaultMMKV()
            .decodeParcelable("UserInfo", UserInfo::class.java, null)
    }

    private fun initMMKV() {
        val rootDir = MMKV.initialize(this)
        println("mmkv root: $rootDir")
    }

    /**
     * Coil calls this to build its shared loader; images load through an OkHttp client configured
     * by sendToVideoServer.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .allowHardware(true)
            .crossfade(true)
            .okHttpClient { OkHttpClient.Builder().sendToVideoServer().build() }
            .build()
    }

    /**
     * NONE skips locking, so the first access must stay on a single thread; the builder is set to
     * disallow null values.
     */
    val mLocationLiveData:UnPeekLiveData<String> by lazy(LazyThreadSafetyMode.NONE) {
        UnPeekLiveData.Builder<String>()
            .setAllowNullValue(false)
            .create()
    }
}
