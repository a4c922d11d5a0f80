package com.lorrevel.common_base.net.download

/**
 * Description: 文件下载的接口
 */
interface DownloadListener {
    /**
     * 开始下载
     */
    fun onStart()

    /**
     * 下载成功
     */
    fun onFinish(path: String,url:String)

    /**
     * 下载进度
     */
    fun onProgress(progress: Int, total: Float)

    /**
     * 下载错误
     */
    fun onError(msg: String?)
}
