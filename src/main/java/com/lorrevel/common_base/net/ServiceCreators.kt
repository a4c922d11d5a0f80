/*
 * Builds the app's single OkHttpClient and Retrofit instance and hands out HttpApiService proxies
 * from them. Requests pass CacheInterceptor, BasicParamsInterceptor, ResponseDecryptInterceptor
 * and logging in that order, and responses return through them in reverse. Decryption therefore
 * runs before the cache and parameter interceptors see a reply. Cookies persist in
 * SharedPreferences and responses may be stored in a disk cache. Several fields read
 * BaseApplication.getContext() during object initialization, so the first access must come after
 * the application context is set.
 */
package com.lorrevel.common_base.net

import com.lorrevel.common_base.BaseApplication
import com.lorrevel.common_base.R
import com.lorrevel.common_base.net.interceptor.BasicParamsInterceptor
import com.lorrevel.common_base.net.interceptor.CacheInterceptor
import com.lorrevel.common_base.net.interceptor.ResponseDecryptInterceptor
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.net.Proxy
import java.util.concurrent.TimeUnit

object ServiceCreators {


    /**
     * Ten endpoint paths with a leading slash, built by index. Indices 0 to 8 hit the explicit
     * branches and index 9 falls to else. Several match HttpApiService paths, such as those of
     * androidDeviceMark and uploadFile.
     */
    val whiteList = Array(10) {
        when (it) {
            0 -> "/user/captcha"
            1 -> "/config/iosDeviceMark"
            2 -> "/config/androidDeviceMark"
            3 -> "/file/up/file"
            4 -> "/pageUrlConfig/selectAll2"
            5 -> "/userShopOrder/userPay"
            6 -> "/config/msgHomePage"
            7 -> "/config/registerSwitch"
            8 -> "/config/bankAgreement"
            else -> "/group/getGroupVerificationState"
        }
    }

    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes, a product that fits in an Int before toLong.
     */
    private const val MAX_CACHE_SIZE = (50 * 1024 * 1024).toLong()

    private val cacheFile = File(BaseApplication.getContext().cacheDir, "httpCache")

    private val cache = Cache(cacheFile, MAX_CACHE_SIZE)

    //利用SharePreferences保存Cookies
    private val cookieJar = PersistentCookieJar(
        SetCookieCache(),
        SharedPrefsCookiePersistor(BaseApplication.getContext())
    )

    //创建Okhttpclient
    val httpClient: OkHttpClient by lazy {
        // Although declared lazy, this runs during object initialization, because builder below
        // reads httpClient immediately. With level NONE the logging interceptor stays in the chain
        // but writes nothing.
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(CacheInterceptor())
            .addInterceptor(BasicParamsInterceptor())
            .addInterceptor(ResponseDecryptInterceptor())
            .addInterceptor(loggingInterceptor)
            .proxy(Proxy.NO_PROXY)
            .cookieJar(cookieJar)
            .cache(cache)
            .build()
    }


    //创建Builder
    private val builder = Retrofit.Builder()
        .baseUrl(BaseApplication.getContext().getString(R.string.base_url))
        .client(httpClient)
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .registerTypeAdapterFactory(
                        GsonTypeAdapterFactory()
                    )
                    .create()
            )
        )


    //创建Retrofit
    private val retrofit = builder.build()


    //动态代理生成实例
    @get:JvmName("service")
    val service: HttpApiService by lazy {
        // The proxy is built once. Lazy's default synchronized mode makes concurrent first reads
        // share one instance.
        retrofit.create(HttpApiService::class.java)
    }

    /**
     * The property getter is renamed to service on the JVM so that it does not clash with this
     * function's getService signature. Both return the same proxy.
     */
    fun getService() = service

    /**
     * Each call makes a new, uncached proxy for any interface, sharing this client, base URL and
     * Gson converter.
     */
    fun <T> create(serviceClass: Class<T>): T = retrofit.create(serviceClass)
}
