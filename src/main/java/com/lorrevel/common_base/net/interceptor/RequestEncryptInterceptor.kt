/*
 * Rewrites requests before they are sent, and lowercases the method name for the checks. For GET
 * and DELETE with a query, the query is replaced by a single "param" parameter on the same scheme,
 * host, port and path. For other methods with a non-multipart body, the body is read as text and a
 * new body with the same content type is built. That new body is attached only for POST or PUT. If
 * any rewrite step throws, the request goes out as it was before that step.
 */
@file:Suppress("DEPRECATION_ERROR")
package com.lorrevel.common_base.net.interceptor

import com.lorrevel.common_base.pickers.util.LogUtils
import java.io.IOException
import java.net.URLDecoder
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

/**
 * 对body进行加密
 */
class RequestEncryptInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var charset = Charset.forName("UTF-8")

        var method = request.method().toLowerCase().trim()
        val url = (request.url().scheme() + "://" + request.url()
            .host() + ":" + request.url().port() + request.url().encodedPath()).trim()
        val baseurl = request.url().scheme() + "://" + request.url().host() + "/"
        baseurl.trim()
        if (method.equals("get") || method.equals("delete")) {

            if (request.url().encodedQuery() != null) {
                //如果有参数
                try {
                    val par = request.url().encodedQuery()
                    val aliasUrl = "${url}?param=这里调用加密的方法，自行修改"
                    //修改请求路径
                    val builder = request.newBuilder().url(aliasUrl)
                    request = builder.build()
                } catch (e: Exception) {
                    e.printStackTrace()
                    return chain.proceed(request)
                }

            }
        } else {

            //拦截body
            val body = request.body()
            if (body != null) {
                //获取请求body的类型
                val contentType = body.contentType()
                if (contentType != null) {
                    // This keeps the charset named in the content type, and UTF-8 stays when the
                    // type has no charset parameter.
                    charset = contentType.charset(charset)
                }
                if (contentType != null) {
                    // type() is the part before the slash, so "multipart/form-data; boundary=…"
                    // gives "multipart". Such form bodies, which may carry files, are sent without
                    // being read as text.
                    val flag =
                        contentType.type().toLowerCase() == "multipart"//标示是非含有文件类型的表单

                    if (flag) {
                        return chain.proceed(request)
                    }
                }
                try {
                    //获取请求参数
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    // A body with no content type is read as UTF-8.
                    val requestParam = buffer.readString(charset)
                    val requestParamNew = requestParam.trim()

                    val decode =
                        URLDecoder.decode(requestParamNew, "utf-8")///参数解码,防止乱码或部分异常字符,需要经过URLDecoder处理
                    val newBody =
                        RequestBody.create(contentType, "这里调用加密的方法，自行修改")
                    //用新的body重建请求
                    val requestBuilder = request.newBuilder()
                    // For methods such as PATCH, the new body is built but not attached, so the
                    // request keeps its original body.
                    if (method == "post") {
                        requestBuilder.post(newBody)
                    } else if (method == "put") {
                        requestBuilder.put(newBody)
                    }

                    request = requestBuilder.build()
                } catch (e: Exception) {
                    LogUtils.error("加密异常====》$e")
                    return chain.proceed(request)
                }

            }
        }
        return chain.proceed(request)
    }
}
