/*
 * A non-cancelable dialog that asks the user for an SMS verification code sent to the given phone
 * number, with a prompt chosen by type. Tapping the code label sends an AES-encrypted request on
 * an IO coroutine. A 200 response starts a 120-second countdown on the main thread, which blocks
 * repeat sends until it ends. The bottom buttons report back through OnClickBottomListener, and
 * dismiss cancels both the pending request and the countdown.
 */
package com.lorrevel.common_base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.lorrevel.common_base.R
import com.lorrevel.common_base.util.AESEncrypt
import com.lorrevel.common_base.util.StringUtil
import com.lorrevel.common_base.net.ServiceCreators
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject

class VerifyCodeDialog(
    context: Context,
    val phone: String,
    val type: Int,
    val isDismiss: Boolean,
    private val onClickBottomListener: OnClickBottomListener
) : Dialog(context, R.style.CustomDialog) {
    /**
     * Holds the send-code request so that dismiss can cancel it if it is still in flight.
     */
    private var job: Job? = null
    private var positiveBn: Button? = null
    private var negativeBn: Button? = null
    private lateinit var tvCode: TextView
    /**
     * Non-null while a countdown is running; the code label's click handler uses this to refuse
     * new sends, and onFinish resets it to null.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var etCode: EditText
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_verify_code_dialog)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
        initEvent()
    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_phone).text = "手机号 : ${StringUtil.formatPhoneNumber(phone)}"
        // Type 1 and any unlisted value show the same new-device prompt.
        when (type) {
            1 -> {
                findViewById<TextView>(R.id.tv_message).text =
                    "检测到您正在登录一台新的设备，请输入验证码进行验证"
            }
            2 -> findViewById<TextView>(R.id.tv_message).text =
                "钱包操作需要输入验证码"
            3 -> findViewById<TextView>(R.id.tv_message).text =
                "注销账号需要输入验证码"
            else -> {
                findViewById<TextView>(R.id.tv_message).text =
                    "检测到您正在登录一台新的设备，请输入验证码进行验证"
            }
        }
        etCode = findViewById(R.id.et_code)
        tvCode = findViewById(R.id.tv_code)
        tvCode.setOnClickListener {
//            获取验证码
            if (countDownTimer != null) return@setOnClickListener
            job = CoroutineScope(Dispatchers.IO).launch {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.apply {
                        put("tel", phone)
                        // The server receives type 4 only when type is 4; every other value is
                        // sent as 1. For example, type 3 (account deletion) is sent as 1.
                        put("type",if (type == 4) type else 1)
                    }
                    val requestJson = jsonObject.toString()
                    // The plain JSON is encrypted, and the ciphertext becomes the value of
                    // requestData in an outer JSON body.
                    val encodeToString = AESEncrypt.encrypt(requestJson)
                    val result = ServiceCreators.service?.sendSms(
                        RequestBody.create(
                            "application/json; charset=utf-8".toMediaTypeOrNull(),
                            JSONObject().put(
                                "requestData",
                                encodeToString
                            )
                                .toString()
                        )
                    )
                    if (result?.code == 200) {
                        // countDown changes views, so it runs on the main dispatcher.
                        withContext(Dispatchers.Main) {
                            countDown()
                        }
                    } else {
                        // A null result (no service or no body) or any non-200 code shows the
                        // message and starts no countdown, so the user can tap again.
                        ToastUtils.show(result?.msg)
                    }
                } catch (e: Exception) {
                    // request failures are ignored
                }
            }
        }
        negativeBn = findViewById(R.id.negative)
        positiveBn = findViewById(R.id.positive)
    }

    override fun dismiss() {
        job?.cancel()
        countDownTimer?.cancel()
        super.dismiss()
    }

    fun countDown(){
        // Posting with zero delay queues the timer's creation and start on the view's UI thread.
        negativeBn?.postDelayed({
            countDownTimer = object : CountDownTimer(120 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so 119500 ms left shows as 119 seconds.
                    tvCode.text = "剩余" + (millisUntilFinished / 1000) + "秒"
                }
                override fun onFinish() {
                    tvCode.text = "获取验证码"
                    // Clearing the field re-enables sending from the code label.
                    countDownTimer = null
                }
            }.start()
        },0)
    }
    private fun initEvent() {
        negativeBn?.setOnClickListener {
            // The timer is stopped before the listener runs, and the dialog is dismissed
            // afterwards.
            countDownTimer?.cancel()
            countDownTimer = null
            onClickBottomListener.onNegativeClick()
            dismiss()
        }
        positiveBn?.setOnClickListener {
            val code = etCode.text.toString()
            // Empty input shows a toast, and the listener is not called.
            if (StringUtil.isEmpty(code)){
                ToastUtils.show("请输入验证码")
                return@setOnClickListener
            }
            // When isDismiss is false, the dialog stays open with any countdown still running, and
            // the caller must dismiss it; otherwise it closes before onPositiveClick receives the
            // code.
            if (isDismiss) {
                countDownTimer?.cancel()
                countDownTimer = null
                dismiss()
            }
            onClickBottomListener.onPositiveClick(code)
        }
    }

    interface OnClickBottomListener {
        /**
         * 是否取消
         */
        fun onNegativeClick()

        /**
         * 是否确定
         */
        fun onPositiveClick(code:String)
    }
}
