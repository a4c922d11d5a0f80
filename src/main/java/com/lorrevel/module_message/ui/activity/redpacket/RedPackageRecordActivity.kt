/*
 * Shows a paged list of red packet records for one of two search types, chosen by the two tabs
 * tvSend and tvReceived. getData and the tab listeners both call viewModel.getRedList with the
 * current page, size and searchType. The liveData observer then either replaces or extends the
 * adapter contents, updates the count label and reports whether more pages may follow. A tab click
 * resets page to 1, so the next result replaces the list instead of being appended.
 */
package com.lorrevel.module_message.ui.activity.redpacket

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrevel.common_base.bean.RedItem
import com.lorrevel.common_base.ext.observe
import com.lorrevel.module_message.adapter.RedPackageRecordAdapter
import com.lorrevel.module_message.databinding.ActivityRedPackageRecordBinding
import com.lorrevel.module_message.viewmodel.redpackage.RedPackageRecordViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RedPackageRecordActivity :
    Hilt_RedPackageRecordActivity<ActivityRedPackageRecordBinding, RedPackageRecordViewModel, RedItem>() {

    @Inject
    override lateinit var viewModel: RedPackageRecordViewModel
    override var adapter: BaseQuickAdapter<RedItem, *> = RedPackageRecordAdapter()


    // "4" = sent red packets, "3" = received red packets
    private var searchType = "4"

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout = binding.refreshView

    override fun getRecyclerView(): RecyclerView = binding.rv

    override fun getViewBinding(): ActivityRedPackageRecordBinding =
        ActivityRedPackageRecordBinding.inflate(layoutInflater)

    /**
     * Reads page and searchType at call time, so after a tab switch any later load fetches the
     * newly selected type.
     */
    override fun getData() {
        viewModel.getRedList(page, size, searchType)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.liveData) {
            // Page 1 replaces the whole list, which clears the other tab's rows after a switch;
            // any later page is appended.
            if (page == 1) {
                adapter.setList(it.records)
            } else {
                adapter.addData(it.records)
            }
            // The wording follows tvSend's selection rather than searchType; for example, a total
            // of 7 with tvSend selected gives "发出红包7个".
            binding.tvNum.text =
                "${if (binding.tvSend.isSelected) "发出" else "收到"}红包${it.total}个"
            // A page with fewer than 20 records passes true; for example, 12 records give true and
            // exactly 20 give false.
            setRefreshLoad(it.records.size < 20)
        }
    }

    override fun initView() {
        super.initView()
        binding.layoutTop.tvTitle.text = "红包记录"
        binding.tvSend.isSelected = true
        // Each tab sets both selection flags, so only one tab is selected at a time.
        binding.tvSend.setOnClickListener {
            binding.tvSend.isSelected = true
            binding.tvReceived.isSelected = false
            searchType = "4"
            page = 1
            viewModel.getRedList(page, size, searchType)
        }
        binding.tvReceived.setOnClickListener {
            binding.tvSend.isSelected = false
            binding.tvReceived.isSelected = true
            searchType = "3"
            page = 1
            viewModel.getRedList(page, size, searchType)
        }

        binding.ivFilter.setOnClickListener {
            // Passes the current searchType so the time picker applies to the active tab.
            viewModel.showTime(this, searchType)
        }
        binding.rv.adapter = adapter

    }

}
