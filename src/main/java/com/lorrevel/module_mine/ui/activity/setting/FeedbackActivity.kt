/*
 * Runs a feedback form with a text box, up to three image slots and, for non-default types, an
 * order-code field. Tapping an image slot records its index in currentIndex and asks the view
 * model to pick a picture. The picked result comes back through onActivityResult, which shows the
 * image in that slot and uploads it with the same index. Submit sends the type, content and order
 * code to the view model.
 */
package com.lorrevel.module_mine.ui.activity.setting

import android.content.Intent
import android.text.Editable
import android.view.View

import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.ImageLoader
import com.lorrevel.module_mine.R
import com.lorrevel.module_mine.databinding.ActivityFeedBackBinding
import com.lorrevel.module_mine.viewmodel.FeedbackViewModel
import com.google.android.material.internal.TextWatcherAdapter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity<ActivityFeedBackBinding, FeedbackViewModel>(),
    View.OnClickListener {

    /**
     * Defaults to 1 when the extra is absent. A value of 1 shows the general title, and any other
     * value also reveals the order-code label and input.
     */
    private val type: Int by lazy { intent.getIntExtra("type", 1) }
    /**
     * Shared between onClick and onActivityResult: it is set before the picker opens so that the
     * result lands in the slot that was tapped.
     */
    private var currentIndex: Int = 1

    override fun getViewBinding(): ActivityFeedBackBinding =
        ActivityFeedBackBinding.inflate(layoutInflater)

    @Inject
    override lateinit var viewModel: FeedbackViewModel

    override fun initView() {
        if (type == 1)
            binding.layoutTop.tvTitle.text = "意见反馈"
        else {
            binding.layoutTop.tvTitle.text = "商城反馈"
            binding.tvOrderCode.visibility = View.VISIBLE
            binding.etOrderCode.visibility = View.VISIBLE
        }
        binding.iv1.setOnClickListener(this)
        binding.iv2.setOnClickListener(this)
        binding.iv3.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
        binding.etContent.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                // Recomputed after every edit, so 12 typed characters read "12/800字".
                binding.tvNum.text = "${s.length}/800字"
            }
        })

    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.liveData) {

        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_1 -> {
                currentIndex = 1
                viewModel.choosePic(this)
            }
            R.id.iv_2 -> {
                currentIndex = 2
                viewModel.choosePic(this)
            }
            R.id.iv_3 -> {
                currentIndex = 3
                viewModel.choosePic(this)
            }
            R.id.tv_submit -> {
                viewModel.submit(
                    type,
                    binding.etContent.text.toString(),
                    binding.etOrderCode.text.toString()
                )
            }
        }
    }

    // Shows the picked image in the current slot and reveals the next slot
    private fun loadImg(url: String) {
        ImageLoader.load(
            this, url, when (currentIndex) {
                1 -> {
                    binding.iv2.visibility = View.VISIBLE
                    binding.iv1
                }
                2 -> {
                    binding.iv3.visibility = View.VISIBLE
                    binding.iv2
                }
                else -> binding.iv3
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // For request code 34, the first entry of a string list is used; for 17, a single
            // string is used. Both show the image before yielding its path. Other codes, or null
            // data, yield null, so no upload happens.
            val listResult = when (requestCode) {
                34 -> {
                    data?.run {
                        getStringArrayListExtra("result")!![0]!!.also { loadImg(it) }
                    }

                }
                17 -> {
                    data?.run {
                        getStringExtra("result")!!.also { loadImg(it) }
                    }

                }
                else -> null
            }
            // The upload reuses currentIndex, matching the slot that loadImg just filled.
            listResult?.run { viewModel.uploadFile(this, currentIndex) }
        }
    }
}
