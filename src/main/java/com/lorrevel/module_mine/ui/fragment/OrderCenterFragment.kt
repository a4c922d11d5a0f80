/*
 * Shows a list of order items in a RecyclerView, with the view model's live data observed through
 * the base fragment's observe helper. The binding is created in onCreateView and read in initView,
 * so initView must run after the view is inflated.
 */
package com.lorrevel.module_mine.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrevel.common_base.base.BaseFragment
import com.lorrevel.common_base.ext.observe
import com.lorrevel.module_mine.adapter.OrderItemAdapter
import com.lorrevel.module_mine.databinding.FragmentOrderCenterBinding
import com.lorrevel.module_mine.viewmodel.OrderCenterChildViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OrderCenterFragment : Hilt_OrderCenterFragment<OrderCenterChildViewModel>() {
    @Inject
    override lateinit var viewModel: OrderCenterChildViewModel

    private val adapter by lazy { OrderItemAdapter() }
    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOrderCenterBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrderCenterBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * 观察viewModel中的数据变化。
     */
    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.liveData) {

        }
    }

    /**
     * 在这里去注册View中用到的方法和进行一些View的值的初始化工作。
     */
    override fun initView() {
        var i: Int = 0
        // The body runs before the check, so i takes the values 1 through 11 and eleven "1"
        // entries are added before the adapter is attached.
        do {
            i += 1
            adapter.data.add("1")
        } while (i <= 10)
        binding.rv.adapter = adapter
    }

}
