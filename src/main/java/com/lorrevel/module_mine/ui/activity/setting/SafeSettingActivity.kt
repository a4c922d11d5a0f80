/*
 * Shows a security settings screen with four switches and a link to a blacklist page. Three
 * switches are seeded from the cached login record, where a stored 0 shows as on, and their
 * changes go to the view model's setSafeInfo with code "1", "2" or "3". The fourth switch shows
 * the IM user's allowType, read through an async profile lookup and written back with setSelfInfo.
 * The activity itself is the listener for all four switches, and onCheckedChanged tells them apart
 * by view id.
 */
package com.lorrevel.module_mine.ui.activity.setting

import android.content.ComponentName
import android.content.Intent
import android.widget.CompoundButton

import com.lorrevel.common_base.constants.Constants
import com.lorrevel.module_mine.R
import com.lorrevel.module_mine.databinding.ActivitySafeSettingBinding
import com.lorrevel.module_mine.viewmodel.MineViewModel
import com.hjq.toast.ToastUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class SafeSettingActivity : Hilt_SafeSettingActivity<ActivitySafeSettingBinding, MineViewModel>(),
    CompoundButton.OnCheckedChangeListener {

    override fun getViewBinding(): ActivitySafeSettingBinding =
        ActivitySafeSettingBinding.inflate(layoutInflater)

    @Inject
    override lateinit var viewModel: MineViewModel


    override fun initView() {
        binding.layoutTop.tvTitle.text = "安全设置"
        binding.tvBlackList.setOnClickListener {
            val intent = Intent()
            // The target activity is named by a class-name string, so if that class is absent, the
            // failure only appears when startActivity runs.
            intent.component = ComponentName(
                this,
                "com.tencent.qcloud.tuikit.tuicontact.ui.pages.BlackListActivity"
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        // Without a cached login record, the switches keep their layout defaults and no IM lookup
        // runs, but their listeners are still attached below.
        if (Constants.sLoginbean != null) {
            binding.swPhone.isChecked = Constants.sLoginbean!!.agreeMobileSearch == 0
            binding.swId.isChecked = Constants.sLoginbean!!.agreeUidSearch == 0
            binding.swAddGroup.isChecked = Constants.sLoginbean!!.agreeDirectGroup == 0
            V2TIMManager.getInstance().getUsersInfo(listOf(Constants.sLoginbean!!.imNam),
                object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                    override fun onSuccess(p0: List<V2TIMUserFullInfo>) {
                        // An allowType of 1 shows as checked. The listener is attached only after
                        // this seeding, so setting the initial value sends no update back.
                        binding.swAuth.isChecked = p0[0].allowType == 1
                        binding.swAuth.setOnCheckedChangeListener(this@SafeSettingActivity)
                    }

                    // If the lookup fails, swAuth stays unseeded and never gets a listener.
                    override fun onError(p0: Int, p1: String?) {
                    }
                })
        }
        // These listeners are attached after isChecked is seeded above, so seeding triggers no
        // setSafeInfo calls.
        binding.swPhone.setOnCheckedChangeListener(this)
        binding.swId.setOnCheckedChangeListener(this)
        binding.swAddGroup.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.sw_phone -> {
                viewModel.setSafeInfo("1", isChecked)
            }
            R.id.sw_id -> {
                viewModel.setSafeInfo("2", isChecked)
            }
            R.id.sw_auth -> {
                val info = V2TIMUserFullInfo()
                // Uses the same mapping as the seeding in initView: checked is 1, unchecked is 0.
                info.setAllowType(if (isChecked) 1 else 0);
                V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
                    override fun onSuccess() {

                    }

                    override fun onError(errorCode: Int, errorInfo: String) {
                        // Reverts the switch with its listener detached, so the revert does not
                        // start another setSelfInfo. For example, a failed switch-on flips back to
                        // off and then shows the error toast.
                        binding.swAuth.setOnCheckedChangeListener(null)
                        binding.swAuth.isChecked = !isChecked
                        binding.swAuth.setOnCheckedChangeListener(this@SafeSettingActivity)
                        ToastUtils.show("Error code = $errorCode, desc = " + ErrorMessageConverter.convertIMError(errorCode, errorInfo))
                    }

                })
            }
            R.id.sw_add_group -> {
                viewModel.setSafeInfo("3", isChecked)
            }
        }
    }
}
