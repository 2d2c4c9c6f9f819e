/*
 * Declares the Retrofit endpoints the app calls for SMS, password, token and WeChat login, account
 * upkeep, template search, video creation, editing, export, recycle bin, sharing, orders, uploads
 * and downloads. Every call except getWeChatKey and downloadVideo returns a BaseRepose envelope,
 * whose code, data and message the caller must inspect. Most arguments go into the URL query, even
 * on POST. The @FormUrlEncoded calls send only their @Field text in the body. The two multipart
 * uploads embed quotes in the part name, so Retrofit writes a Content-Disposition with name
 * uploadFile and the fixed filename test.jpg.
 */
package com.normevex.video.http

import com.h5.normevex.createVideo.VIPCenter.bean.getVideoRecycleBinBean
import com.h5.normevex.createVideo.VIPCenter.bean.getVideoRemoveAdBean
import com.h5.normevex.createVideo.editVideo.bean.getSystemMusicBean
import com.h5.normevex.createVideo.editVideo.bean.getVideoEditInformation
import com.h5.normevex.createVideo.editVideo.bean.getVideoSharebean
import com.h5.normevex.invitationCard.userInfo.bean.OrderQueryBean
import com.normevex.video.bean.UserInfo
import com.normevex.video.bean.WeChatPayBean
import com.normevex.video.home.bean.getMyVideoListBean
import com.normevex.video.home.bean.getVideoMuBanBean
import com.normevex.video.home.bean.getVideoRecommendBean
import com.normevex.video.home.bean.getVideoSearchResultBean

import kotlinx.serialization.json.JsonElement

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiServer {
    /**
     * 发送 登录手机号
     */
    @POST("login/sendsms_login")
    suspend fun sendSmsVerificationCode(
        @Query("account") phoneNumber: String
    ): BaseRepose<String?>

    /**
     * 校验 登录手机+验证码
     */
    @POST("login/login_by_smscode")
    suspend fun loginBySmsCode(
        @Query("account") phoneNumber: String,
        @Query("code") code: String,
        @Query("videoLogin") videoLogin: String = "vlogin"
    ): BaseRepose<UserInfo>


    /**
     * Trades the code argument for a UserInfo in the same envelope as the SMS and password logins.
     * Unlike loginBySmsCode it is a GET, so code and videoLogin travel only in the URL query.
     * Callers normally omit videoLogin and get the same default as the other login calls.
     */
    @GET("login/login_by_wechat")
    suspend fun wechatLogin(
        @Query("code") code: String,
        @Query("videoLogin") videoLogin: String = "vlogin"
    ): BaseRepose<UserInfo>

    /**
     * First step of the phone-binding flow. wechatLoginBindPhone must then be called with the same
     * account, the SMS code the user received and the unionid. Its data is an untyped, nullable
     * JsonElement, so callers should rely on code and message rather than on the payload.
     */
    @POST("login/sendsms_bindwechat")
    suspend fun sendSmsCodeBindWeChat(
        @Query("account") phoneNumber: String
    ): BaseRepose<JsonElement?>

    /**
     * 校验 绑定手机+微信UnionID+验证码
     */
    @GET("login/login_by_bindwechat_smscode")
    suspend fun wechatLoginBindPhone(
        @Query("account") phoneNumber: String,
        @Query("code")  code: String,
        @Query("unionid") unionid: String,
        @Query("videoLogin") videoLogin: String = "vlogin"
    ):BaseRepose<UserInfo>

    /**
     * 微信绑定
     */
    @POST("api/h5/user/bindWeChat")
    suspend fun bindWeChat(@Query("code")code:String): BaseRepose<UserInfo>

    /**
     * 微信解绑
     */
    @POST("api/h5/user/unBindWeChat")
    suspend fun unBindWeChat( ):BaseRepose<String>

    /**
     * 登录之久 请求个人信息
     */
    @POST("api/h5/user/getUserInfo")
    suspend fun refreshUserInfo():BaseRepose<UserInfo>

    /**;
     * 发送数据到服务器进行上传
     * 这里我们声明为普通的POST请求
     */
    @POST("login/loginByGetMobile")
    suspend fun sendLoginTokenToServer(@Query("login_token") login_token :String):BaseRepose<UserInfo> ;


    /**;
     * 发送数据到服务器进行上传
     * 这里我们声明为普通的POST请求
     */
    @POST("login/login_by_phone")
    suspend fun loginByAccount(@Query("account") phoneNumber :String,@Query("password") password :String,@Query("videoLogin") videoLogin: String = "vlogin"):BaseRepose<UserInfo> ;


    /**;
     * 拉取首页推荐视频数据
     */
    @POST("pass/index_data_mv")
    suspend fun getVideoRecommendData(

    ):BaseRepose<getVideoRecommendBean>


    /**;
     * 获取收藏的视频模板
     */
    @GET("api/h5/user/get_collect_mv")
    suspend fun getCollectionMv(

    ):BaseRepose<getVideoMuBanBean>


    /*    4. 接口统一处理：搜索视频
     *    type：视频类型  movie_length：视频时长  photo_number：照片数量
     *
     *   */
    @FormUrlEncoded
    @POST("pass/get_muban_mv")
    suspend fun searchVideoList(
        @Field("search_text") searchkey: String,
        @Query("type") type: String,
        @Query("movie_length") length: String,
        @Query("photo_number") photoNumber: String,
        @Query("is_recommend") recommend: String,
        @Query("page") pager: Int,
        @Query("rows") pageSize: Int = 20,
        @Query("is_sb") isSb:String = "",
    ): BaseRepose<getVideoSearchResultBean>

    /*    5. 接口统一处理：创建视频
     *    movie_id_s：视频id
     *
     *   */
    @POST("api/v/mv/createMV")
    suspend fun createMVVideo(
        @Query("movie_id_s") videoIds: String,
    ): BaseRepose<JsonElement?>

    /*    5. 接口统一处理：创建视频2
 *    movie_id_s：视频id
 *
 *   */
    @POST("api/v/mv/createMV2")
    suspend fun newCreateMVVideo(
        @Query("movie_id_s") videoIds: String,
    ): BaseRepose<JsonElement?>

    /*    5. 接口统一处理：获取所有视频
 *
 *
 *   */
    @POST("api/v/mv/getMvList")
    suspend fun getAllMyList(
        @Query("status") videoStatus: Int
    ): BaseRepose<getMyVideoListBean>

    /**
     * deleteVideo
     */
    @POST("api/v/mv/deleteMV")
    suspend fun deleteVideo(@Query("movie_id_s") videoIds: String, @Query("forceDelete") alwaysDelete:String = "0"): BaseRepose<JsonElement?>


    /**
     * startExportMv
     */
    @POST("api/v/mv/exportMV")
    suspend fun startExportMv(@Query("movie_id_s") videoIds: String, @Query("to_status") exportType: String, @Query("pay_to_render") payType:String  = "0"): BaseRepose<JsonElement?>

    /**
     * collectionVideo
     */
    @POST("api/v/mv/collectMV")
    suspend fun collectionVideoPreview(@Query("movie_id_s") videoIds: String): BaseRepose<JsonElement?>

    /**
     * unCollectionVideo
     */
    @POST("api/v/mv/uncollectMV")
    suspend fun unCollectionVideoPreview(@Query("movie_id_s") videoIds: String): BaseRepose<JsonElement?>

    /**
     * 获取客服图片地址
     */
    @GET("pass/get_customer_services_card")
    suspend fun getKeFuImageUrl(): BaseRepose<String?>


    /**
     * code is the SMS code that sendSMSToDestroyAccount requests.
     */
    @POST("api/h5/user/destory_account")
    suspend fun cancellationUser(@Query("code") code: String ): BaseRepose<JsonElement?>

    /**
     * 发送注销账号验证码
     */
    @POST("api/h5/user/sendsms_destory_account")
    suspend fun sendSMSToDestroyAccount(): BaseRepose<JsonElement?>

    /**
     * getVideoIsCollection
     */
    @POST("api/v/mv/getIscollectedMV")
    suspend fun getVideoIsCollection(@Query("movie_id_s") videoIds: String): BaseRepose<JsonElement?>


    /**
     * setUserPassword
     */
    @POST("api/h5/user/changepwd")
    suspend fun changeUserPassword(@Query("pwd") password: String): BaseRepose<JsonElement?>


    /**
     * exChangeJuan
     */
    @POST("api/h5/user/exChangeTimes")
    suspend fun exChangeJuan(@Query("type") type: String): BaseRepose<JsonElement?>


    /**
     * The absolute URL makes Retrofit ignore the base URL for this call only. The result is a
     * plain WeChatPayBean, not a BaseRepose, so no code/message envelope is checked here. The
     * token is passed explicitly as a query parameter together with show_id_s. app and videoLogin
     * fall back to their defaults when omitted.
     */
    @GET("https://h5.weddingapp.example/payhlh/zcl/app/appPay/apppaynew")
    suspend fun getWeChatKey(@Query("show_id_s") ids: String, @Query("token") token: String, @Query("app") app:String = "payadn", @Query("videoLogin") videoLogin: String= "vlogin"):WeChatPayBean

    /**
     * 获取订单记录
     */
    @POST("api/h5/user/list_trade")
    suspend fun getOrderHistoryList():BaseRepose<OrderQueryBean>


    /**
     * 获取视频编辑信息
     */
    @POST("api/v/mv/getEditMvDataNew")
    suspend fun getVideoInformation(@Query("movie_id_s") videoIds: String,@Query("fixTxtP") fix: Int = 1):BaseRepose<getVideoEditInformation>


    /**
     * 保存视频标题
     */
    @FormUrlEncoded
    @POST("api/v/mv/saveMvCustomerName")
    suspend fun saveVideoTitle(@Query("movie_id_s") videoIds: String,@Field("customer_name") newText:String):BaseRepose<JsonElement?>


    /**
     * 保存视频文字
     */
    @FormUrlEncoded
    @POST("api/v/mv/saveText")
    suspend fun saveVideoText(@Query("movie_id_s") videoIds: String,@Query("id")textId:String, @Field("new_text")newText:String):BaseRepose<JsonElement?>



    /**
     * 保存选择的音乐
     */
    @POST("api/v/mv/setMusic")
    suspend fun saveChooseMusic(@Query("movie_id_s") videoIds: String,@Query("music_id") musicId:String):BaseRepose<JsonElement?>


    /**
     * saveVideoPhotoToServer
     */
    @Multipart
    @POST("api/v/mv/uploadImg")
    suspend fun uploadMvPhoto(@Query("movie_id_s") ids: String,@Query("photo_id")photoId:String, @Part("uploadFile\"; filename=\"test.jpg\"") part: RequestBody):BaseRepose<JsonElement?>


    /**
     * 获取所有音乐
     */
    @GET("api/v/mv/getSysMvMusic")
    suspend fun getSystemMusicData(@Query("type") musicType: String):BaseRepose<getSystemMusicBean>


    /**
     * 获取分享信息
     */
    @GET("api/v/share/getShareInfo")
    suspend fun getVideoShareInfo(@Query("movie_id_s") videoIds: String):BaseRepose<getVideoSharebean>

    /**
     * 保存分享结果
     */
    @POST("api/v/share/saveShareInfo")
    suspend fun saveVideoShareInfo( @QueryMap map: Map<String, String>  ):BaseRepose<JsonElement?>



    /**
     * 获取去广告次数使用记录
     */
    @POST("api/h5/user/get_mv_adtimes_used_record")
    suspend fun getVideoOrderHistoryList():BaseRepose<getVideoRemoveAdBean>


    /**
     * 获取回收站视频列表
     */
    @POST("api/v/mv/getDeleteMV")
    suspend fun getVideoDeleteBinList():BaseRepose<getVideoRecycleBinBean>


    /**
     * 从回收站恢复视频
     */
    @POST("api/v/mv/rollBackdeleteMV")
    suspend fun restoreVideoWithRecycle(@Query("movie_id_s") ids: String):BaseRepose<JsonElement?>


    @Streaming //大文件时要加不然会OOM
    @GET
    suspend fun downloadVideo(@Url downUrl: String): Response<ResponseBody>

    /**
     * 通知网页端生成
     */
    @POST("api/h5/show/pshow")
    suspend fun notificationWebCreate(@Query("show_id_s") ids: String): BaseRepose<JsonElement?>


    /**
     * 上传分享图片
     */
    @Multipart
    @POST("api/h5/show/uploadShareImg")
    suspend fun uploadImageToServer(@Query("show_id_s") ids: String,@Part("uploadFile\"; filename=\"test.jpg\"") part: RequestBody):BaseRepose<JsonElement?>

    /**
     * 更新标题和描述
     */
    @FormUrlEncoded
    @POST("api/h5/show/updateTitleAndDesc")
    suspend fun updateTitleAndContent(@Field("s_title") title: String, @Field("s_contant")content:String,@Query("show_id_s") ids: String,):BaseRepose<JsonElement?>
}
