/*
 * Shows a paged list of members who left a group, where the group comes from the "group_id" intent
 * extra. getData asks the view model for the current page. observeViewModel takes each page, a
 * list of string maps, and puts it into the adapter. ManagerAdapter binds each map's name, leave
 * time and avatar into one row.
 */
package com.lorrevel.module_message.ui.activity

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrevel.common_base.ext.observe
import com.lorrevel.module_message.databinding.ActivityLookLeaveBinding
import com.lorrevel.module_message.viewmodel.LookLeaveViewModel
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tuikit.tuigroup.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.TreeMap
import javax.inject.Inject

/**
 * 查看退群
 */
@AndroidEntryPoint
class LookLeaveActivity:Hilt_LookLeaveActivity<ActivityLookLeaveBinding, LookLeaveViewModel, TreeMap<String, String>>() {

    @Inject
    override lateinit var viewModel: LookLeaveViewModel
    /**
     * Read lazily on first use. getData asserts it is non-null, so opening the screen without
     * "group_id" throws.
     */
    private val groupId: String? by lazy { intent.getStringExtra("group_id") }

    override var adapter: BaseQuickAdapter<TreeMap<String, String>, *> = ManagerAdapter()

    inner class ManagerAdapter: BaseQuickAdapter<TreeMap<String, String>, BaseViewHolder>(R.layout.item_leave_member),LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: TreeMap<String, String>) {
            // The leave time comes from createTime: each "T" becomes a space and everything from
            // the first dot on is dropped. A map without createTime throws here.
            holder.setText(R.id.group_manage_name,item["userName"])
                .setText(R.id.tv_time,"退群时间："+item["createTime"]!!.replace("T"," ").split(".").get(0))

            GlideEngine.loadUserIcon(holder.getView<ImageView>(R.id.group_manager_face),item["userHeadUrl"])
        }
    }
    override fun getViewBinding(): ActivityLookLeaveBinding {
        return ActivityLookLeaveBinding.inflate(layoutInflater)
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
        observe(viewModel.liveData){
            // Page 1 replaces the whole list, so a refresh never stacks duplicate rows; later
            // pages append.
            if (page==1){
                adapter.setList(it)
            }else{
                adapter.addData(it)
            }
            // Passes true for a short page, such as 7 rows, and false for a full page of 20.
            setRefreshLoad(it.size<20)
        }
    }

    override fun getData() {
        viewModel.selectRetreatGroup(groupId!!,page)
    }

    override fun initView() {
        super.initView()
        binding.layoutTop.tvTitle.text="退群成员"
        binding.rv.adapter = adapter
    }
}
