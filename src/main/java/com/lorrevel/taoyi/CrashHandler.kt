/*
 * Sets itself as the process-wide default handler for uncaught exceptions and turns each crash
 * into a text report before the process exits. When a thread dies, the throwable's stack trace is
 * rendered to a string and a toast is shown from a new thread. The handler then gathers version
 * data and the public fields of Build into mInfo, writes them with the trace to a file in the
 * app's cache or files directory, waits two seconds and exits. init must be called on the shared
 * instance first.
 */
package com.lorrevel.taoyi

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.lorrevel.common_base.BaseApplication
import com.lorrevel.common_base.pickers.util.DateDeal
import com.lorrevel.common_base.util.AppUtil
import com.lorrevel.common_base.net.ServiceCreators
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Arrays
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CrashHandler private constructor():Thread.UncaughtExceptionHandler{
    /**
     * Filled by collectErrorInfo and written one key=value line per entry by saveErrorInfo; a
     * repeated key overwrites its value, and HashMap keeps no fixed line order.
     */
    private val mInfo = HashMap<String, String>()

    //系统默认的UncaughtException处理类
    private var mDefaultHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * Set in uncaughtException just before saveErrorInfo, which builds the output path from it.
     */
    private var fileName: String? = null
    /**
     * Stays empty until saveErrorInfo joins the crash directory and fileName.
     */
    private var filePath = ""

    //程序的Context对象
    private var mContext: Context? = null

    companion object {
        //CrashHandler实例
        private  var mInstance: CrashHandler? = null

        /**
         * The outer check skips the lock once the instance exists; the inner check stops two
         * threads that both passed the first check from creating two instances.
         */
        val instance:CrashHandler
            get() {
                if (mInstance == null) {
                    synchronized(CrashHandler::class.java) {
                        if (mInstance == null) {
                            mInstance = CrashHandler()
                        }
                    }
                }
                return mInstance!!
            }


        private const val TAG = "CrashHandler"

    }


    /**
     * 初始化
     *
     * @param context
     */
    fun init(context: Context?) {
        mContext = context
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // From here on every uncaught throwable on any thread is routed to uncaughtException.
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        val error = getStackTraceInfo(ex)
        Log.e("stackTraceInfo", "$error")
        // A Toast needs a thread with a Looper, so a new thread prepares and runs one while the
        // crashing thread goes on to write the report.
        object : Thread() {
            override fun run() {
                Looper.prepare()
                Toast.makeText(mContext, "很抱歉,程序出现异常,即将退出." + ex.message, Toast.LENGTH_LONG).show()
                Looper.loop()
            }
        }.start()
        //随机字母作为文件名后缀
        var randomChar = CharArray(6)
        val chars =
            charArrayOf( 'a', 's', 'd', 'f', 'g', 'h', 'j', 'k', 'l', 'q', 'w', 'e', 'r', 't', 'y', 'u', 'i', 'o', 'p', 'z', 'x', 'c', 'v', 'b', 'n', 'm')
        for (i in randomChar.indices) {
            // Math.random() lies in [0,1), so the index is 0 to 25 and always within chars; for
            // example 0.5 gives 13, which is 't'.
            val char = chars[(Math.random() * 26).toInt()]
            randomChar[i] = char
        }

        // Arrays.toString formats the letters as "[a, b, c, d, e, f]", so the name contains
        // brackets, commas and spaces; the random part tells apart crashes with the same version
        // and time.
        fileName = "crash-" + AppUtil.appVersionName+ "-" + DateDeal.currentTime.toString() + Arrays.toString(randomChar) + ".txt"
        // mInfo must be filled first so its lines come before the trace in the file.
        collectErrorInfo()
        saveErrorInfo(error)
        try {
            // Gives the toast thread time to show its message before the process ends.
            Thread.sleep(2000)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
        System.exit(0)
        //干掉当前的程序
        System.exit(1)
    }

    /**
     * 获取错误的信息
     *
     * @param throwable
     * @return
     */
    private fun getStackTraceInfo(throwable: Throwable): String {
        // printStackTrace writes the trace, including causes, into the StringWriter; if printing
        // throws, an empty string is returned, and the finally block closes the writer on both
        // paths.
        val writer = StringWriter()
        var pw: PrintWriter? = null
        return try {
            pw = PrintWriter(writer)
            throwable.printStackTrace(pw)
            writer.toString()
        } catch (e: Exception) {
            ""
        } finally {
            pw?.close()
        }
    }

    //上传错误信息
    private fun update() {

        var file: File = File(filePath)
        // 创建 RequestBody，用于封装请求输出流
        //通过MediaType定义的方法申明内容类型即mimeType
        var requestFile: RequestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        //拼接multipart/form-data的formData
        val body = MultipartBody.Part.createFormData("sys", file.name, requestFile)
        runBlocking {
            var serviceUpdate = ServiceCreators.service
            serviceUpdate.uploadFile(body)
        }

    }

    private fun collectErrorInfo() {
        try {
            mInfo["versionName"] = AppUtil.appVersionName
            mInfo["versionCode"] = AppUtil.appVersionCode.toString() + ""
            // Build's fields are static, so they are read with a null receiver; each field name
            // becomes a key in mInfo.
            val fields = Build::class.java.fields

            for (field in fields) {

                field.isAccessible = true
                try {
                    // A failure on one field is logged and the loop continues with the rest.
                    mInfo[field.name] = field[null].toString()
                } catch (e: IllegalAccessException) {
                    Log.e(TAG, "an error occured when collect crash info", e)
                }

            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "an error occured when collect package info", e)
        }

    }

    /**
     * 保存错误信息到文件中
     *
     * @param crash
     */
    private fun saveErrorInfo(crash: String) {
        val sb = StringBuffer()
        for (s in mInfo.keys) {
            sb.append("$s=" + mInfo[s] + "\n")
        }
        sb.append(crash)


        /**
         * 获取app的缓存目录
         */
        val crashPath = getDiskCrashDir(BaseApplication.getContext(), "taoyiwucrash")
        // The result of mkdirs is not checked; if the directory is still missing, opening the file
        // fails and is caught below.
        if (!crashPath.exists()) {
            crashPath.mkdirs()
        }
        filePath = "$crashPath/$fileName"

        var fos: FileOutputStream? = null
        try {
            // Opening creates the file or truncates an existing one; the bytes use the platform
            // default charset.
            fos = FileOutputStream(filePath)
            fos!!.write(sb.toString().toByteArray())
        } catch (e: FileNotFoundException) {
            Log.e(TAG, "an error occured due to file not found", e)
        } catch (e: IOException) {
            Log.e(TAG, "an error occured while writing file...", e)
        } finally {
            // The stream is closed even when the write threw, and a failed close is only logged.
            try {
                if (fos != null) {
                    fos!!.close()
                }

            } catch (e: IOException) {
                Log.e(TAG, "an error occured when close file", e)
            }

        }

    }

    private fun getDiskCrashDir(context: Context, dirNames: String): File {

        var cachePath: String? = null
        // External cache storage is preferred; when it is unavailable, the internal files
        // directory is used instead. The returned directory is not created here.
        if (context.externalCacheDir != null)
            cachePath = context.externalCacheDir!!.path
        else
            cachePath = context.filesDir.path
        /**
         * context.getExternalCacheDir() 对应的手机目录： /mnt/sdcard/Android/data/包名/cache
         * 此目录下的所有文件会在应用卸载时自动删除，但如果需要存放大量数据可以选择 【context.getFilesDir()】对应的存储目录
         *  context.getFilesDir()  /data/user/0/包名/files
         **/
        return File(cachePath + File.separator + dirNames)
    }


}
