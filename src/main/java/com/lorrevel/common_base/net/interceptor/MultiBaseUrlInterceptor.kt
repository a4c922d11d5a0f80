/*
 * Sends a request to another server when it has a "baseUrl" header. The scheme, host and port are
 * parsed from the header and put in place of those in the original URL, while the path and query
 * stay as they were. A request without the header, or with an empty one, is sent unchanged.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.lorrevel.common_base.net.interceptor

import android.text.TextUtils
import com.lorrevel.common_base.ext.logD
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 切换baseUrl的拦截器
 */
class MultiBaseUrlInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalUrl = request.url()
        val builder = request.newBuilder()

        //获取头信息中的 baseUrl
        val headers = request.headers().get("baseUrl")

        logD("originalUrl=$originalUrl")
        logD("baseUrl=$headers")

        val response: Response
        //只有当 Headers 中存在 baseUrl 时, 才替换请求地址
        if (!TextUtils.isEmpty(headers)) {
            //用 baseUrl 的 scheme、host、port 替换原来 url 中的对应部分, 得到最终的 HttpUrl
            val alibabaUrl: HttpUrl? = headers?.let { HttpUrl.parse(it) }
            val httpUrl = originalUrl.newBuilder()
                .scheme(alibabaUrl?.scheme()!!)
                .host(alibabaUrl.host())
                .port(alibabaUrl.port())
                .build()
            // The builder comes from the original request, so the "baseUrl" header is still on the
            // rerouted request.
            val newHttpUrl = builder.url(httpUrl).build()
            logD("newHttpUrl=" + newHttpUrl.url())
            response = chain.proceed(newHttpUrl)
        } else {
            //如果没有 baseUrl, 就不处理, 以原来最初的内容即可
            response = chain.proceed(request)
        }
        return response
    }
}
