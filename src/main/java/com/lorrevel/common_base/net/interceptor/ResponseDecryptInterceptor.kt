/*
 * Decrypts successful responses whose URL contains none of the ServiceCreators.whiteList entries.
 * The whole body is buffered and read as text in its declared charset, or UTF-8 by default. The
 * text is passed to AESEncrypt.decrypt, and the trimmed result takes the place of the body under
 * the same media type. Whitelisted, unsuccessful and bodiless responses, and any whose decryption
 * throws, are returned as they came.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.lorrevel.common_base.net.interceptor

import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.pickers.util.LogUtils
import com.lorrevel.common_base.util.AESEncrypt
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * 解密的拦截器
 */
class ResponseDecryptInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The request is sent first, and only the response is checked against the whitelist.
        var response = chain.proceed(request)
        val url = request.url().toString()
        val whiteList = ServiceCreators.whiteList
        var isWhiteList = false
        for (s in whiteList) {
            if (url.contains(s)) {
                isWhiteList = true
                break
            }
        }
        //若不属于白名单的，到达此处则默认需要对 response 解密
        if (!isWhiteList) {
            //如果是成功的
            if (response.isSuccessful) {
                //按路径过滤（空字符串匹配所有路径）
                if (url.contains("")) {
                    val responseBody = response.body()
                    if (responseBody != null) {
                        try {
                            val source = responseBody.source()
                            // This loads the full body into the source's buffer. Reading a clone
                            // leaves those bytes in place, so if decryption fails, the original
                            // response can still be read downstream.
                            source.request(Long.MAX_VALUE) // Buffer the entire body.
                            val buffer = source.buffer()
                            val mediaType = responseBody.contentType()
                            var charset = Charset.forName("UTF-8")
                            if (mediaType != null) {
                                charset = mediaType.charset(charset)
                            }
                            val ks = buffer.clone().readString(charset)
                            // 对接口返回数据做解密处理
                            val decryptData = AESEncrypt.decrypt(ks)
                            LogUtils.debug("解密数据====》$decryptData")
                            val body = ResponseBody.create(mediaType, decryptData.trim())
                            //转换成response
                            response = response.newBuilder().body(body).build()
                        } catch (e: Exception) {
                            LogUtils.debug("解密异常====》$e")
                        }

                    } else {
                        LogUtils.debug("响应体为空")
                    }
                }
            }
        }
        return response
    }
}
