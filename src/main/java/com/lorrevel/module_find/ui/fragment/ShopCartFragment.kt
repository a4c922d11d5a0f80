/*
 * Shows a shopping cart screen that inflates the find layout, titles its toolbar from the
 * shop_cart string, and registers an observer on the view model's live data. The view model is
 * injected by Hilt into the field that the base fragment expects.
 */
package com.lorrevel.module_find.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorrevel.common_base.base.BaseFragment
import com.lorrevel.common_base.ext.observe
import com.lorrevel.module_find.R
import com.lorrevel.module_find.databinding.FragmentFindBinding
import com.lorrevel.module_find.viewmodel.ShopCartViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ShopCartFragment : Hilt_ShopCartFragment<ShopCartViewModel>() {

    private lateinit var binding: FragmentFindBinding

    @Inject
    override lateinit var viewModel: ShopCartViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is held in a lateinit field, so initView reads toolbar views from it and
        // must run only after this assignment or the access throws.
        binding = FragmentFindBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(this, viewModel.liveData) {
        }
    }

    override fun initView() {
        setToolbar(
            binding.layoutTop.rlToolbar,
            binding.layoutTop.tvTitle,
            getString(R.string.shop_cart)
        )
    }

    override fun lazyLoad() {}
}
