/*
 * When the device reports no network, this makes the request be answered only from the OkHttp
 * cache, then sends it down the chain and returns the response it gets back.
 */
package com.lorrevel.common_base.net.interceptor

import com.lorrevel.common_base.BaseApplication
import com.lorrevel.common_base.util.NetWorkUtil
import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 带网络缓存的拦截器(无网络时)
 */
class CacheInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Under FORCE_CACHE, OkHttp does not use the network; if nothing usable is cached, it
        // gives back a 504 response instead.
        if (!NetWorkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            request = request.newBuilder()
                .cacheControl(CacheControl.FORCE_CACHE)
                .build()
        }
        val originalResponse = chain.proceed(request)
        if (NetWorkUtil.isNetworkAvailable(BaseApplication.getContext())) {
            // 60 * 3 is 180 seconds.
            val maxTime = 60 * 3
            originalResponse.newBuilder()
                .header("Cache-Control", "public, max-age=$maxTime")
                .removeHeader("Retrofit")
                .build()
        } else {
            // 4 周
            val maxStale: Int = 60 * 60 * 24 * 28
            originalResponse.newBuilder()
                .header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
                .removeHeader("nyn")
                .build()
        }
        return originalResponse
    }


}
