/*
 * Base activity for paged lists. Subclasses supply the swipe layout, recycler view, adapter and
 * getData. page counts from 1, is reset on pull-to-refresh and is increased on load-more before
 * each getData call. setRefreshLoad ends a load by stopping the spinner and telling the adapter
 * whether more pages remain.
 */
package com.lorrevel.common_base.base

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorrevel.common_base.R

abstract class BaseListActivity<IB, T : ViewBinding, VM : BaseViewModel<*>> : BaseActivity<T, VM>() {

    open lateinit var adapter: BaseQuickAdapter<IB, *>

    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout?
    abstract fun getRecyclerView(): RecyclerView
    abstract fun getData()
    /**
     * Page size; nothing in this class reads it.
     */
    var size = 20
    var page = 1
    override fun loadFailed() {
        if (getSwipeRefreshLayout()!=null){
            getSwipeRefreshLayout()!!.isRefreshing=false
        }
    }
    override fun initView() {
        if (getSwipeRefreshLayout()!=null){
            getSwipeRefreshLayout()!!.setOnRefreshListener {
                page = 1
                getData()
            }
            // The spinner shows during the first load and is cleared by setRefreshLoad or
            // loadFailed.
            getSwipeRefreshLayout()!!.isRefreshing = true
            getData()
        } else {
            getData()
        }
        // adapter must be initialized before initView runs.
        getRecyclerView().adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)
        adapter.loadMoreModule.setOnLoadMoreListener {
            page++
            getData()
        }
    }

    /**
     * Does nothing when there is no swipe layout.
     */
    fun refreshData(){
        if (getSwipeRefreshLayout()!=null){
            getSwipeRefreshLayout()!!.isRefreshing=false
            page=1
            getData()
        }
    }

    fun setRefreshLoad(isEnd: Boolean) {
        if (getSwipeRefreshLayout() != null) {
            getSwipeRefreshLayout()!!.isRefreshing = false
        }
        if (isEnd) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
    }
}
