/*
 * Lets the user type a nickname and returns it to the caller as the result extra with RESULT_OK,
 * using the toolbar's right text as the confirm button. The shown code does no view model work.
 */
package com.lorrevel.module_mine.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.util.StringUtil
import com.lorrevel.module_mine.R
import com.lorrevel.module_mine.databinding.ActivityChangeNameBinding
import com.hjq.toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChangeNameActivity : Hilt_ChangeNameActivity<ActivityChangeNameBinding,BaseViewModel<Any>>() {
    override fun isObserveLoading(): Boolean {
        return false
    }
    override fun getViewBinding() = ActivityChangeNameBinding.inflate(layoutInflater)

    override fun initView() {
        binding.layoutTop.tvTitle.text = "昵称"
        binding.layoutTop.tvRight.text = "确定"
        binding.layoutTop.tvRight.setTextColor(Color.WHITE)
        binding.layoutTop.tvRight.setBackgroundResource(R.drawable.bg_round_2ebe3d_13)
        binding.layoutTop.tvRight.setOnClickListener {
            val name = binding.etName.text.toString()
            // A blank or whitespace-only entry only shows a toast and keeps the screen open.
            if (StringUtil.isEmpty(name.trim())){
                ToastUtils.show("请输入昵称")
                return@setOnClickListener
            }
            val intent = Intent()
            // The untrimmed text is returned, so surrounding spaces reach the caller; for example,
            // " Amy " comes back with its spaces.
            intent.putExtra("result",binding.etName.text.toString())
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }
}
