/*
 * A paged, pull-to-refresh bill list built on a base class that supplies page, size, getData and
 * setRefreshLoad. getData loads with no type filter. The filter popup resets page to 1 and reloads
 * with an array of bill type codes. Every result goes through one observer, which replaces the
 * list on page 1 and appends on later pages. The search box filters only the items already loaded.
 * Tapping the count label opens the view model's time picker.
 */
package com.lorrevel.module_mine.ui.activity.bill

import android.graphics.Color
import android.text.TextUtils
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrevel.common_base.base.BaseViewModel
import com.lorrevel.common_base.bean.BillItem
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.pickers.util.DateDeal
import com.lorrevel.common_base.util.AppUtil
import com.lorrevel.module_mine.adapter.BillItemAdapter
import com.lorrevel.module_mine.databinding.ActivityBillListBinding
import com.lorrevel.module_mine.viewmodel.bill.BillListViewModel
import com.lorrevel.module_mine.widget.FilterPopupWindow
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 描述：账单列表
 */
@AndroidEntryPoint
class BillListActivity : Hilt_BillListActivity<ActivityBillListBinding, BillListViewModel, BillItem>() {

    @Inject
    override lateinit var viewModel: BillListViewModel

    override var adapter: BaseQuickAdapter<BillItem, *> = BillItemAdapter()

    override fun getViewBinding(): ActivityBillListBinding {
        return ActivityBillListBinding.inflate(layoutInflater)
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.refreshView
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.rv
    }

    override fun isObserveLoading(): Boolean {
        return false
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Set before any result arrives, because the count label below starts with it.
        viewModel.time = DateDeal.formatDate(DateDeal.YYYY_MM_dd)
        viewModel.liveData.observe(this) {
            // Page 1 replaces the list, so a refresh or a new filter drops the old items.
            if (page == 1) {
                adapter.setList(it.records)
            } else {
                adapter.addData(it.records)
            }
            // Counts every loaded item, not just this page. After pages of 20 and 7, it reads
            // "共有27条数据".
            binding.tvNum.text = viewModel.time + "  共有" + adapter.data.size + "条数据"
            // A page with fewer than 20 records is treated as the last. For example, 7 gives true
            // and 20 gives false.
            setRefreshLoad(it.records.size < 20)
        }
    }

    override fun getData() {
        viewModel.getBillList(page, size, null)
    }

    override fun initView() {
        super.initView()
        binding.layoutTop.tvTitle.text = "我的账单"
        binding.layoutTop.tvRight.text = "筛选"
        binding.layoutTop.tvRight.setTextColor(Color.parseColor("#333333"))

        val activity = this
        binding.layoutTop.tvRight.setOnClickListener {
            // Dims the window to half opacity while the popup is open. The dismiss listener
            // restores it to 1.
            changeBackground(0.5f)
            mFilterPopupWindow = FilterPopupWindow(activity) { pos ->
                page = 1
                // Each popup position maps to type codes. Some codes are shared: 5 is in both 红包
                // and 退款, and 9 is in both 转账 and 退款.
                when (pos) {
                    0 -> {
                        //全部
                        viewModel.getBillList(page, size, arrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12))
                        binding.layoutTop.tvRight.text = "全部"
                    }
                    1 -> {
                        //提现
                        viewModel.getBillList(page, size, arrayOf(2))
                        binding.layoutTop.tvRight.text = "提现"
                    }
                    2 -> {
                        //充值
                        viewModel.getBillList(page, size, arrayOf(1))
                        binding.layoutTop.tvRight.text = "充值"
                    }
                    3 -> {
                        //购物
                        viewModel.getBillList(page, size, arrayOf(12))
                        binding.layoutTop.tvRight.text = "购物"
                    }
                    4 -> {
                        //红包
                        viewModel.getBillList(page, size, arrayOf(3, 4, 5))
                        binding.layoutTop.tvRight.text = "红包"
                    }
                    5 -> {
                        //转账
                        viewModel.getBillList(page, size, arrayOf(7, 8, 9))
                        binding.layoutTop.tvRight.text = "转账"
                    }
                    6 -> {
                        //退款
                        viewModel.getBillList(page, size, arrayOf(5, 9, 10))
                        binding.layoutTop.tvRight.text = "退款"
                    }
                }
                mFilterPopupWindow?.dismiss()
            }
            mFilterPopupWindow?.setOnDismissListener { changeBackground(1f) }
            // Measures the content with unspecified size before showing the popup.
            mFilterPopupWindow?.contentView?.measure(0, 0)
            // Places the popup 25dp to the left and 8dp below the tapped title button.
            mFilterPopupWindow?.showAsDropDown(it, -AppUtil.dp2px(25f), AppUtil.dp2px(8f))
        }

        binding.tvSearch.setOnClickListener {
            val key = binding.etSearch.text.toString()
            // An empty keyword leaves the list unchanged.
            if (TextUtils.isEmpty(key)) {
                return@setOnClickListener
            }
            // Matches only what is already in the adapter, case-sensitively. Because the result
            // replaces the adapter data, a second search narrows the first. Hidden items return
            // only on a reload.
            val list = arrayListOf<BillItem>()
            adapter.data.forEach { billDetail ->
                if (billDetail.billDescribe.contains(key)) {
                    list.add(billDetail)
                }
            }
            adapter.setList(list)
        }

        binding.tvNum.setOnClickListener {
            viewModel.showTime(activity)
        }
        binding.rv.adapter = adapter
    }

    /**
     * Changes the alpha of the whole window. The dim flag is added again on every call, including
     * when restoring to 1.
     */
    private fun changeBackground(alpha: Float) {
        val lp = window.attributes
        lp?.alpha = alpha
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.attributes = lp
    }

    /**
     * Replaced by a new popup on each tap of the filter button.
     */
    private var mFilterPopupWindow: FilterPopupWindow? = null
}
