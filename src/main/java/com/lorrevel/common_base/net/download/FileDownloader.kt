/*
 * Downloads one URL to a file path on the IO dispatcher, streaming the response body to disk and
 * reporting start, progress, finish or error to an optional listener. The chained create, setPath
 * and setListener calls store the settings in this singleton's fields, so they must come before
 * start, and every download shares these fields and the byte counters. start resets the counter,
 * write copies the body in 4096-byte chunks while advancing it, and notifyProgress turns it into a
 * percentage. Failures go to the listener and come back as a failed Result instead of being
 * thrown.
 */
package com.lorrevel.common_base.net.download

import com.lorrevel.common_base.ext.logE
import com.lorrevel.common_base.net.ServiceCreators
import com.lorrevel.common_base.net.download.api.DownloadApiService
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Description: 文件下载的帮助类
 */
object FileDownloader {
    /**
     * 文件下载的url
     */
    private var url: String = ""

    /**
     * 文件的存储路径
     */
    private var path: String = ""

    /**
     * 进度监听的回调
     */
    private var listener: DownloadListener? = null

    private val service: DownloadApiService =
        ServiceCreators.create(DownloadApiService::class.java)

    /**
     * 文件的内容的大小
     */
    private var contentLength: Long = 0

    /**
     * 已下载的文件大小
     */
    private var downloadLength: Long = 0

    /**
     * 创建下载的FileDownload
     * @param url 下载地址
     */
    fun create(url: String): FileDownloader {
        this.url = url
        return this
    }

    /**
     * 文件存储路径
     * @param path 文件的保存路径
     */
    fun setPath(path: String): FileDownloader {
        this.path = path
        return this
    }

    /**
     * 下载连接信息的监听
     */
    fun setListener(listener: DownloadListener): FileDownloader {
        this.listener = listener
        return this
    }

    suspend fun start() = withContext(Dispatchers.IO) {
        return@withContext try {
            listener?.onStart()
            val responseBody = service.downloadFile(url)
            contentLength = responseBody.contentLength()
            // Reset so a second download through this singleton starts its percentage from zero.
            downloadLength = 0
            val inputStream = responseBody.byteStream()
            val file = File(path)
            write(inputStream, file)
            listener?.onFinish(path,url)
            Result.success(Unit)
        } catch (throwable: Throwable) {
            listener?.onError(throwable.message)
            logE("download file fail, it's reason is ${throwable.message}", throwable.message, throwable)
            Result.failure(throwable)
        }
    }


    private fun write(inputStream: InputStream, file: File) {
        var os: FileOutputStream? = null
        try {
            val buf = ByteArray(4096)
            var length = 0
            os = FileOutputStream(file, false)
            // read returns -1 at end of stream, and only the bytes actually read are written each
            // pass.
            length = inputStream.read(buf)
            while (length != -1) {
                os.write(buf, 0, length)
                downloadLength += length.toLong()
                // For example, 2048 of 8192 bytes gives (2048 / 8192f) * 100 = 25.
                notifyProgress()
                length = inputStream.read(buf)
            }
            os.flush()
        } catch (e: IOException) {
            // Rethrown with only the message, so the catch in start reports it to the listener.
            throw IOException(e.message)
        } finally {
            // Both streams are closed whatever the outcome, and close errors are only printed.
            try {
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            try {
                os?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * 回调下载的实时进度
     */
    private fun notifyProgress() {
        //计算下载进度的percent 用于UI展示
        val percent: Int = ((downloadLength / contentLength.toFloat()) * 100f).toInt()
        // The second argument is the total size in bytes, not the amount downloaded so far.
        listener?.onProgress(percent, contentLength.toFloat())
    }
}
