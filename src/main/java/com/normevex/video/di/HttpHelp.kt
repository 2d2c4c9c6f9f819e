/*
 * Builds the app's Retrofit API client on OkHttp, with kotlinx JSON conversion. Requests pass
 * through interceptors in the order they were added. The first records a pay type and adds device
 * and token headers. Logging follows, then a wrapper that reports download progress to an app-wide
 * LiveData. Last comes an optional host redirect. Koin supplies the user info and the view model
 * that the interceptors read and write.
 */
package com.normevex.video.di

import androidx.lifecycle.MutableLiveData
import com.normevex.video.IDownloadListener
import com.normevex.video.MyAndroidViewModel
import com.normevex.video.MyApplication
import com.normevex.video.bean.UserInfo
import com.normevex.video.http.ApiServer
import com.normevex.video.http.ProgressResponseBody
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.orhanobut.logger.Logger
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import retrofit2.Retrofit

/**
 * 网络初始化入口
 */
class HttpHelp: KoinComponent {

    /**
     * Resolved once from Koin at construction, but its value is read on every request, so a token
     * set later applies to later calls.
     */
    val mUserInfo: MutableLiveData<UserInfo> = get()
    private val mMyAndroidViewModel: MyAndroidViewModel by inject()

    companion object{
        // Extra JSON fields are ignored instead of failing decoding; null properties are still
        // written out.
        @ExperimentalSerializationApi
        val json: Json = Json {
            useAlternativeNames = false
            ignoreUnknownKeys = true
            explicitNulls = true
            isLenient = true
        }
    }

    @ExperimentalSerializationApi
    fun getRetrofit(): ApiServer {

        val contentType = "application/json".toMediaType()

        val okhttpClient = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            // Only a request with an app query parameter changes the pay type; otherwise the
            // previous value stays.
            mMyAndroidViewModel.mPayType = request.url.queryParameter("app") ?: mMyAndroidViewModel.mPayType
            val builder = request.newBuilder().addHeader("device","Android")
            if (request.url.toString().contains("/api")){
                // With no user info or no token, the Authorization header is still sent, with an
                // empty value.
                return@addInterceptor chain.proceed(builder.addHeader("Authorization", mUserInfo.value?.mToken ?: "").build())
            }else{
                return@addInterceptor chain.proceed(builder.build())
            }
        }.addInterceptor(HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
            // Bodies are logged, but the token header value is hidden from the log.
            redactHeader("Authorization")
        }).addInterceptor { chain ->
            // 每次请求单独计数，每 20 次进度回调上报一次
            var count = 0
            // Only responses from the resource host get progress reporting; all other requests
            // pass straight through at the end.
            if(chain.request().url.toString().contains("res.videoshop.example")){
                val response = chain.proceed(chain.request())
                val progressResponseBody = ProgressResponseBody(response.body!!).apply {
                    mDownListener = object : IDownloadListener{
                        override fun onProgress(progress: Float) {
                            // count starts at 0 and is checked before it is incremented, so the
                            // first report comes on the 21st callback. After the reset it comes
                            // every 19th.
                            if(count == 20){
                                MyApplication.mDownProgressResult.postValue(progress)
                                count = 0
                            }
                            // Any callback above 0.99 posts a full 1, so the final value is
                            // reported even between sampled callbacks.
                            if(progress > 0.99f){
                                MyApplication.mDownProgressResult.postValue(1f)
                            }
                            count++
                            Logger.d("当前的下载进度为：$progress")
                        }

                        override fun onStart() {

                        }

                        override fun onFinish() {

                        }

                        override fun onFailure() {

                        }

                    }
                }
                // Progress callbacks fire only as the caller reads this wrapped body.
                return@addInterceptor response.newBuilder().body(progressResponseBody).build()
            }
            chain.proceed(chain.request())
        }
        // Added after the other interceptors, so header, pay-type and download checks all see the
        // original URL before the host is replaced.
        okhttpClient.sendToVideoServer()
        return Retrofit.Builder()
            .baseUrl("https://app.videoshop.example/h5app/")
            .addConverterFactory(json.asConverterFactory(contentType))
            .client(okhttpClient.build())
            .build()
            .create(ApiServer::class.java)
    }

}

/** -Dvideo.server=http://host:port sends every request of this client there (the server's stand-in), keeping path and query; unset, nothing changes. */
fun OkHttpClient.Builder.sendToVideoServer(): OkHttpClient.Builder = apply {
    // A value that is not a valid URL makes toHttpUrl throw while the client is being built.
    System.getProperty("video.server")?.toHttpUrl()?.let { server ->
        addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }
    }
}
