/*
 * Builds a report about chatId and sends it through ReportViewModel. The chosen reason comes back
 * through the view model's live data and is shown in tvType. Up to three pictures are picked one
 * at a time: imageIndex remembers which slot was tapped, so onActivityResult shows and uploads the
 * result for that slot. Submitting sends the reason text on screen, the agreement toggle and the
 * entered content.
 */
package com.lorrevel.module_message.ui.activity

import android.content.Intent
import android.text.Editable
import android.widget.ImageView
import com.lorrevel.common_base.base.BaseTextWatcher
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.ImageLoader
import com.lorrevel.module_message.databinding.ActivityReportBinding
import com.lorrevel.module_message.viewmodel.ReportViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 举报：chatId 为举报对象，reportType "2" 举报群组，否则举报用户
 */
@AndroidEntryPoint
class ReportActivity : Hilt_ReportActivity<ActivityReportBinding, ReportViewModel>() {
    @Inject
    override lateinit var viewModel: ReportViewModel
    /**
     * When an extra is missing, chatId falls back to an empty string and reportType to "1".
     */
    private val chatId: String by lazy { intent.getStringExtra("chatId") ?: "" }
    private val reportType: String by lazy { intent.getStringExtra("reportType") ?: "1" }
    /**
     * The slot tapped last, from 0 to 2, read when the picker's result comes back.
     */
    private var imageIndex = 0

    override fun getViewBinding(): ActivityReportBinding {
        return ActivityReportBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.liveData) {
            // Only emissions whose option is "1" carry the reason text; all other entries are
            // ignored here.
            if (it["option"] == "1") {
                binding.tvType.text = it["data"]
            }
        }
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text = "举报"
        // If no reason is ever chosen, this placeholder text is what submit receives as the type.
        binding.tvType.text = "请选择"
        viewModel.getReportType()
        binding.llType.setOnClickListener { viewModel.chooseType(this) }
        listOf(binding.iv1, binding.iv2, binding.iv3).forEachIndexed { index, imageView ->
            imageView.setOnClickListener {
                imageIndex = index
                viewModel.choosePic(this)
            }
        }
        binding.etContent.addTextChangedListener(object : BaseTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over 200; for example, 37 characters give "37/200", and
                // a null Editable counts as 0.
                binding.tvNum.text = "${s?.length ?: 0}/200"
            }
        })
        // The agreement is kept only in the view's selected state, and submit reads it from there.
        binding.tvAgree.setOnClickListener { binding.tvAgree.isSelected = !binding.tvAgree.isSelected }
        binding.tvSubmit.setOnClickListener {
            viewModel.submit(
                reportType, chatId, binding.tvType.text.toString(),
                binding.tvAgree.isSelected, binding.etContent.text.toString()
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK || data == null) return
        // Request 17 returns one path under "result", and request 34 returns a list whose first
        // entry is used. Any other request code, a missing path or an empty list ends here.
        val path = when (requestCode) {
            17 -> data.getStringExtra("result")
            34 -> data.getStringArrayListExtra("result")?.firstOrNull()
            else -> null
        } ?: return
        // The same imageIndex picks both the view to fill and the position passed to the upload,
        // so the preview and the upload stay in the same slot.
        val imageView: ImageView = listOf(binding.iv1, binding.iv2, binding.iv3)[imageIndex]
        ImageLoader.load(this, path, imageView)
        viewModel.uploadFile(path, imageIndex)
    }
}
