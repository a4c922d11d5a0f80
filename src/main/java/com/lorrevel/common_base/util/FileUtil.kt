/*
 * Writes bitmaps into the public Pictures directory and asks the media scanner to index them, and
 * measures or empties the app's internal and external cache directories. Both save functions write
 * through writeBitmap, and both cache functions get their directories from cacheDirs.
 */
package com.lorrevel.common_base.util

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

object FileUtil {

    //相册图片路径
    fun getImgFilePath(name: String): String =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name).absolutePath

    /**
     * Builds a file-scheme Uri straight from the path.
     */
    fun toUri(context: Context, path: String): Uri = Uri.fromFile(File(path))

    /**
     * 保存图片到相册目录，返回文件路径
     * @param scan 是否通知媒体库
     */
    fun saveImageToGallery2(context: Context, bitmap: Bitmap, scan: Boolean): String {
        // The file is named after the current time in ms, e.g. 1700000000000.jpg.
        val path = getImgFilePath("${System.currentTimeMillis()}.jpg")
        // JPEG at quality 100, the quality writeBitmap uses for every format.
        writeBitmap(bitmap, path, Bitmap.CompressFormat.JPEG)
        if (scan) MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
        return path
    }

    fun addBitmapToAlbum(context: Context, bitmap: Bitmap, displayName: String, format: Bitmap.CompressFormat) {
        val path = getImgFilePath(displayName)
        writeBitmap(bitmap, path, format)
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }

    private fun writeBitmap(bitmap: Bitmap, path: String, format: Bitmap.CompressFormat) {
        val file = File(path)
        // Creates the Pictures directory if it is missing; FileOutputStream overwrites an existing
        // file of the same name.
        file.parentFile?.mkdirs()
        // use closes the stream even if compress throws.
        FileOutputStream(file).use { bitmap.compress(format, 100, it) }
    }

    /**
     * 缓存大小（内部与外部缓存目录）
     */
    fun getCacheFileSize(context: Context): String {
        // Sums the lengths of all files under both cache dirs; listOfNotNull drops a missing
        // external cache dir.
        val size = cacheDirs(context).sumOf { dirSize(it) }
        val kb = size / 1024.0
        // Under 1 KB shows bytes, under 1 MB shows KB, otherwise MB, with two decimals in the
        // default locale: 1536 bytes gives 1.50KB.
        return when {
            kb < 1 -> "${size}B"
            kb < 1024 -> String.format("%.2fKB", kb)
            else -> String.format("%.2fMB", kb / 1024)
        }
    }

    fun clearAllCache(context: Context) {
        // Deletes everything inside each cache dir but keeps the dirs themselves; listFiles
        // returns null for an unreadable dir, which is skipped.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    private fun dirSize(file: File): Long = file.walkTopDown().filter { it.isFile }.sumOf { it.length() }
}
