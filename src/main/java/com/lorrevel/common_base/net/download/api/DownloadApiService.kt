/*
 * Declares a Retrofit endpoint that fetches a file from a full URL and hands back the raw body as
 * it streams in.
 */
package com.lorrevel.common_base.net.download.api

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Description: 下载Http 请求
 */
interface DownloadApiService {
    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody
}
