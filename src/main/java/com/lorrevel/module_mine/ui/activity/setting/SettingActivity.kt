/*
 * Runs the settings screen, where each row either opens a route, asks for confirmation in a
 * dialog, or stores a toggle. initView binds every clickable row to this activity and fills the
 * two switches from storage, and onClick dispatches on the view id. The do-not-disturb switch
 * writes to the "APP_SETTING" shared preferences file and also pushes a msgAlert flag into the IM
 * user profile, while the encrypt switch is stored only through Prefs. Clearing chat history and
 * logging out are only posted as LiveDataBus events for their listeners to carry out, and account
 * cancellation hands a verification code to the view model.
 */
package com.lorrevel.module_mine.ui.activity.setting

import android.view.View
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.dialog.AccountCancellationDialog
import com.lorrevel.common_base.dialog.VerifyCodeDialog
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.bus.LiveDataBus
import com.lorrevel.common_base.util.DialogUtil
import com.lorrevel.common_base.util.FileUtil
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.module_mine.R
import com.lorrevel.module_mine.databinding.ActivitySettingBinding
import com.lorrevel.module_mine.viewmodel.SettingViewModel
import com.hjq.toast.ToastUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tuicore.TUIConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity<ActivitySettingBinding, SettingViewModel>(),
    View.OnClickListener {

    /**
     * Hilt fills this field during injection, and reading it before then throws because it is
     * lateinit.
     */
    @Inject
    override lateinit var viewModel: SettingViewModel

    override fun getViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The observer is registered with an empty body, so values from liveData arrive but change
        // nothing on screen.
        observe(viewModel.liveData) {

        }
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text = "设置"
        binding.tvChangePw.setOnClickListener(this)
        binding.tvSafe.setOnClickListener(this)
        binding.rlClear.setOnClickListener(this)
        // The cache size is read only once here, and after a clear it is set to "0MB" rather than
        // measured again.
        binding.tvCacheSize.text = FileUtil.getCacheFileSize(this)
        binding.tvClearRecord.setOnClickListener(this)
        binding.tvAccountCancellation.setOnClickListener(this)
        binding.tvAccountSwitch.setOnClickListener(this)
        binding.tvLogout.setOnClickListener(this)

        // Both switches are set before their listeners are attached, so filling them in does not
        // write back to storage or call the IM server.
        binding.swMessage.isChecked =
            TUIConfig.getAppContext().getSharedPreferences("APP_SETTING", MODE_PRIVATE)
                .getBoolean("message_no_disturbing", false)
        binding.swEncrypt.isChecked = Prefs.getBoolean("message_encrypt")

        binding.swMessage.setOnCheckedChangeListener { button, b ->
            TUIConfig.getAppContext().getSharedPreferences("APP_SETTING", MODE_PRIVATE).edit()
                .putBoolean("message_no_disturbing", b).apply()

            // For example, turning the switch on stores true locally and sends "0" to the server.
            val str = if (b) "0" else "1" //1消息提示，0不提示
            val info = V2TIMUserFullInfo()
            val map: MutableMap<String, ByteArray> = HashMap()
            // The custom field takes raw bytes, so the one-character string is sent as its UTF-8
            // bytes.
            map["msgAlert"] = str.toByteArray()
            info.customInfo = map
            // Both callbacks are empty, so a failed call is not reported and the local preference
            // keeps the value already written.
            V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
                override fun onSuccess() {}
                override fun onError(code: Int, desc: String) {}
            })
        }
        binding.swEncrypt.setOnCheckedChangeListener { buttonView, isChecked ->
            Prefs.putBoolean("message_encrypt", isChecked)
        }
    }

    /**
     * Any id not matched below falls through and does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_change_pw -> PageJumpUtil.startActivity("/module_mine/change_pw")
            R.id.tv_safe -> PageJumpUtil.startActivity("/module_mine/safe_setting")
            R.id.rl_clear -> {
                DialogUtil.showCommonDialog(
                    this, "", "是否清除缓存",
                    dialogOnClick = object : DialogUtil.DialogOnClick {
                        override fun confirm() {
                            FileUtil.clearAllCache(this@SettingActivity)
                            ToastUtils.show("清理成功")
                            binding.tvCacheSize.text = "0MB"
                        }

                        override fun cancel() {

                        }

                    })

            }
            R.id.tv_clear_record -> {
                //清楚聊天记录
                DialogUtil.showCommonDialog(
                    this, "", "是否清除聊天记录",
                    dialogOnClick = object : DialogUtil.DialogOnClick {
                        override fun confirm() {
                            // The empty string only signals listeners on this key, and the toast
                            // shows at once whatever they then do.
                            LiveDataBus.get().with("clear_chat_history").value = ""
                            ToastUtils.show("清理成功")
                        }

                        override fun cancel() {

                        }

                    })
            }
            R.id.tv_account_cancellation -> {
                // Cancelling the account takes two dialogs: this confirmation first, then the
                // verification-code dialog opened from its positive button.
                val dialog = AccountCancellationDialog(this, "")
                dialog.setOnClickBottomListener(object :
                    AccountCancellationDialog.OnClickBottomListener {
                    override fun onPositiveClick() {
                        DialogUtil.showVerifyCodeDialog(
                            this@SettingActivity,
                            Constants.sLoginbean!!.tel, 3,
                            listener = object : VerifyCodeDialog.OnClickBottomListener {
                                override fun onPositiveClick(verifyCode: String) {
                                    viewModel.accountCancel(verifyCode)
                                }

                                override fun onNegativeClick() {

                                }
                            }
                        )
                    }

                    override fun onNegativeClick() {

                    }
                })
                dialog.show()
            }
            R.id.tv_account_switch -> PageJumpUtil.startActivity("/module_mine/change_account")
            R.id.tv_logout -> {
                DialogUtil.showCommonDialog(
                    this, "", "是否退出登录",
                    dialogOnClick = object : DialogUtil.DialogOnClick {
                        override fun confirm() {
                            // The flag is written before LOG_OUT is posted, so it is already
                            // stored when observers of that key run.
                            Prefs.putBoolean("session_hint", true)
                            LiveDataBus.get().with("LOG_OUT").value = ""
                        }

                        override fun cancel() {

                        }

                    })
            }
        }
    }
}
