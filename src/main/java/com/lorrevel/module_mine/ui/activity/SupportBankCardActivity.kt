/*
 * Shows the list of supported banks. The view model's list is pushed into a RecyclerView adapter
 * each time it is emitted. The observer is attached first, and only then is the load started with
 * supportBankCard.
 */
package com.lorrevel.module_mine.ui.activity

import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.ext.observe
import com.lorrevel.module_mine.adapter.SupportBankCardAdapter
import com.lorrevel.module_mine.databinding.ActivityRecyclerBinding
import com.lorrevel.module_mine.viewmodel.AddBankCardViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SupportBankCardActivity : Hilt_SupportBankCardActivity<ActivityRecyclerBinding, AddBankCardViewModel>() {

    @Inject
    override lateinit var viewModel: AddBankCardViewModel

    /**
     * Built on first access, so initView and the observer use the same adapter instance.
     */
    private val adapter by lazy {
        SupportBankCardAdapter()
    }

    override fun getViewBinding(): ActivityRecyclerBinding {
        return ActivityRecyclerBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.liveData.observe(this) {
            adapter.setList(it)
        }
        // The observer above is already registered when this request starts.
        viewModel.supportBankCard()
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text = "支持银行"
        // Tells RecyclerView that content changes never change its own size, so it does not need
        // to re-measure itself when the list is replaced.
        binding.rv.setHasFixedSize(true)
        binding.rv.adapter = adapter
    }
}
