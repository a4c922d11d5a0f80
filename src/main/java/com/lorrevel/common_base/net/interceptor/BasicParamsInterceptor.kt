/*
 * Adds a token header to every request that passes through, taking the value from the string
 * stored under "TOKEN" in Prefs when that string is not empty, then sends the rebuilt request on
 * down the chain.
 */
package com.lorrevel.common_base.net.interceptor

import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.common_base.ext.logD
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.util.StringUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

/**
 * 统一对网络请求相关的配置
 * 如token等
 */
class BasicParamsInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        val url = request.url.toString()
        val whiteList = ServiceCreators.whiteList
        var isWhiteList = false
        for (s in whiteList) {
            if (url.contains(s)) {
                isWhiteList = true
                break
            }
        }
        // The header is added, not set, so a request that already has a token header leaves with
        // two of them.
        if (StringUtil.isNotEmpty(Prefs.getString("TOKEN"))) {
            builder.addHeader("token", Prefs.getString("TOKEN"))
        }
        return chain.proceed(builder.build())
    }

    /**
     * 打印请求参数
     *
     * @param body
     */
    private fun printParams(body: RequestBody) {
        val requestBuffer = Buffer()
        try {
            body.writeTo(requestBuffer)
            // charset(UTF_8) falls back to UTF-8 when the content type has no charset parameter,
            // so the log line is skipped only when the body has no content type at all.
            val charset = body.contentType()?.charset(Charsets.UTF_8)
            if (charset != null) {
                logD("请求参数：" + " | " + requestBuffer.readString(charset))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
