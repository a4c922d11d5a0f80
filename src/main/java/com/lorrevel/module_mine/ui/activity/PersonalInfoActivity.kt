/*
 * Shows the logged-in user's profile, read once from Constants.sLoginbean in initView, and lets
 * the user edit it unless the screen was opened with isFromChat. Rows open pickers in
 * PersonalInfoViewModel or other screens. Their results land either directly in the text views or
 * in onActivityResult, where image results are also passed to uploadFile. Save sends the current
 * label texts to updateUserInfo. The Int values from viewModel.liveData then either refresh the
 * sex label or, on 3, close the screen with RESULT_OK.
 */
package com.lorrevel.module_mine.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.ImageLoader
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.module_mine.R
import com.lorrevel.module_mine.databinding.ActivityPersonalInfoBinding
import com.lorrevel.module_mine.viewmodel.PersonalInfoViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * @description: 个人信息
 * @FileName: PersonalInfoActivity
 */
@AndroidEntryPoint
class PersonalInfoActivity :
    Hilt_PersonalInfoActivity<ActivityPersonalInfoBinding, PersonalInfoViewModel>(),
    View.OnClickListener {
    @Inject
    override lateinit var viewModel: PersonalInfoViewModel

    /**
     * 是否是从聊天页面过来的
     */
    private val isFromChat: Boolean by lazy {
        // Read lazily from the launching intent; a missing extra means editable mode.
        intent.getBooleanExtra("isFromChat", false)
    }

    override fun getViewBinding(): ActivityPersonalInfoBinding = ActivityPersonalInfoBinding.inflate(
        layoutInflater
    )

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.liveData) {
            // The emitted Int has two meanings: 3 signals a successful update, and any other value
            // is a sex code, where 1 shows 男 and everything else, including 2, shows 女.
            if (it == 3) {
                //修改成功
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                binding.tvSex.text =
                    if (it == 1) {
                        "男"
                    } else {
                        "女"
                    }
            }
        }
    }


    override fun initView() {
        binding.layoutTop.tvTitle.text = "个人信息"
        // In chat mode the save button keeps its layout visibility and gets no listener.
        if (!isFromChat) {
            binding.tvSave.visibility = View.VISIBLE
            binding.tvSave.setOnClickListener(this)
        }

        binding.llAvatar.setOnClickListener(this)
        binding.llNick.setOnClickListener(this)
        binding.llBirth.setOnClickListener(this)
        binding.llCode.setOnClickListener(this)
        binding.llSex.setOnClickListener(this)
        binding.llArea.setOnClickListener(this)


        Constants.sLoginbean?.let {
            ImageLoader.load(this, it.headUrl, binding.ciAvatar)
            binding.tvNick.text = it.nam
            binding.tvAccount.text = it.uid
            binding.tvMobile.text = it.tel
            binding.tvBirth.text = it.birthday
            // Here codes other than 1 and 2 show 未知, unlike the liveData branch, which never shows
            // it.
            binding.tvSex.text = when (it.sex) {
                1 -> "男"
                2 -> "女"
                else -> "未知"
            }
            binding.tvArea.text = it.region
        }
    }

    override fun onClick(v: View) {
        // Rows still have listeners in chat mode, but every tap is ignored, so the screen becomes
        // read-only.
        if (isFromChat) return
        when (v.id) {
            // The sex argument is the displayed text, such as 男, not the numeric code.
            R.id.tv_save -> viewModel.updateUserInfo(
                binding.tvNick.text.toString(),
                binding.tvSex.text.toString(),
                binding.tvBirth.text.toString(),
                binding.tvArea.text.toString()
            )

            R.id.ll_avatar -> viewModel.chooseAvatar(this)
            R.id.ll_nick -> {
                PageJumpUtil.startActivity(
                    "/module_mine/change_name",
                    activity = this,
                    requestCode = 51
                )
            }

            // The picker is handed tvBirth itself, whose text is what save later sends.
            R.id.ll_birth -> viewModel.onYearMonthDayPicker(this, binding.tvBirth)
            R.id.ll_phone -> {}
            R.id.ll_sex -> viewModel.chooseSex(this)

            R.id.ll_code -> PageJumpUtil.startQrCodeActivity()
            R.id.ll_area -> viewModel.onAddressPicker(this, binding.tvArea)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            var path: String? = null
            when (requestCode) {
                // Request 51 is the nickname screen started above; only the label changes, and
                // path stays null, so nothing is uploaded.
                51 -> binding.tvNick.text = data!!.getStringExtra("result")
                // 返回图片路径列表，取第一张
                34 -> if (data != null) {
                    val selectList: List<String> =
                        data.getStringArrayListExtra("result")!!
                    // Only the first path of the returned list is shown and uploaded.
                    path = selectList[0]
                    ImageLoader.load(this, selectList[0], binding.ciAvatar)
                }

                // 返回单张图片路径
                17 -> if (data != null) {
                    path = data.getStringExtra("result")!!
                    ImageLoader.load(this, path, binding.ciAvatar)
                }
            }
            // A path is set only by image results 34 and 17 that carried data.
            if (path != null) {
                viewModel.uploadFile(path)
            }
        }
    }
}
