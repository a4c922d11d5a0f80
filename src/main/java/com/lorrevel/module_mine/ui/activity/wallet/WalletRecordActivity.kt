/*
 * Record screen that attaches a WalletRecordAdapter to the rvRecord RecyclerView. The adapter's
 * list is filled in initView before the adapter is attached.
 */
package com.lorrevel.module_mine.ui.activity.wallet

import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.ext.observe
import com.lorrevel.module_mine.adapter.WalletRecordAdapter
import com.lorrevel.module_mine.databinding.ActivityWalletRecordBinding
import com.lorrevel.module_mine.viewmodel.wallet.WalletRecordViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WalletRecordActivity : Hilt_WalletRecordActivity<ActivityWalletRecordBinding, WalletRecordViewModel>() {
    @Inject
    override lateinit var viewModel: WalletRecordViewModel

    /**
     * Lazy, so the same instance is filled and then attached within initView.
     */
    private val adapter by lazy { WalletRecordAdapter() }

    override fun getViewBinding() = ActivityWalletRecordBinding.inflate(layoutInflater)

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.liveData) {

        }
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text = "\u8bb0\u5f55"
        // The range 0..10 is inclusive, so eleven identical "1" entries are added. They are added
        // before the adapter is attached below, so no change notification is needed.
        for (i in 0..10) {
            adapter.data.add("1")
        }
        binding.rvRecord.adapter = adapter
    }
}
