/*
 * Lists group join audit records. initView attaches the adapter and asks NewFriendViewModel to
 * select the records, and the liveData observer registered in observeViewModel hands each result
 * to the adapter.
 */
package com.lorrevel.module_message.ui.activity

import com.lorrevel.common_base.ext.observe
import com.lorrevel.module_message.R
import com.lorrevel.module_message.adapter.GroupApplyAdapter
import com.lorrevel.module_message.databinding.ActivityNewFriendBinding
import com.lorrevel.module_message.viewmodel.NewFriendViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class GroupApplyActivity : Hilt_GroupApplyActivity<ActivityNewFriendBinding, NewFriendViewModel>() {
    @Inject
    override lateinit var viewModel: NewFriendViewModel
    /**
     * Lazy, so the adapter is built only on first use, after Hilt has injected the viewModel it
     * receives.
     */
    private val adapter: GroupApplyAdapter by lazy { GroupApplyAdapter(viewModel) }

    override fun getViewBinding(): ActivityNewFriendBinding {
        return ActivityNewFriendBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.liveData) {
            // The empty layout is set again on every emission, so an empty result shows it instead
            // of a blank list.
            adapter.setEmptyView(R.layout.layout_empty)
            adapter.setList(it)
        }
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text = "入群审核记录"
        binding.rv.setHasFixedSize(true)
        binding.rv.adapter = adapter
        viewModel.selectGroupAuditRecord()
    }
}
