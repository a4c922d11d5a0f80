/*
 * Shows one red packet's details, identified by the "rid" intent extra. initView attaches the list
 * adapter and asks the view model to load the details, and observeViewModel turns each result into
 * the header, status line and receiver list. A callback held in the companion object fires when a
 * type-4 packet reports nowNum of zero, and onDestroy clears it.
 */
package com.lorrevel.module_message.ui.activity.redpacket

import android.view.View

import androidx.core.content.ContextCompat

import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.ImageLoader
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.StatusBarUtil
import com.lorrevel.module_message.R
import com.lorrevel.module_message.adapter.RedPackageDetailAdapter
import com.lorrevel.module_message.databinding.ActivityRedPackageCommonDetailBinding
import com.lorrevel.module_message.viewmodel.redpackage.RedPacketViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class RedPackageCommonDetailActivity : Hilt_RedPackageCommonDetailActivity<ActivityRedPackageCommonDetailBinding, RedPacketViewModel>() {
    @Inject
    protected override lateinit var viewModel: RedPacketViewModel
    private val adapter by lazy {
        RedPackageDetailAdapter()
    }

    /**
     * Read once on first use; a missing extra gives null, and then no load is requested.
     */
    private val rid by lazy {
        intent.getStringExtra("rid")
    }

    companion object {
        /**
         * Held statically, so it outlives any single instance until some instance's onDestroy sets
         * it to null.
         */
        var callback: Callback? = null
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.liveData) {
            it.let {
                ImageLoader.load(this, it.headUrl, binding.ciAvatar)
                binding.tvName.text = it.userName + "的红包"
                binding.tvRemark.text = it.redDescribe
                // Fires on every emission that matches, so repeated results with nowNum 0 invoke
                // the callback more than once.
                if (it.type==4 && 0==it.nowNum){
                    callback?.callback()
                }
                // For type 1, an empty record list means unclaimed: the amount is shown large with
                // a waiting message. For type 2, the packet counts as fully claimed only when the
                // record count equals num. For example, num 3 with 2 records shows the amount and
                // the remaining nowMoney.
                val statusStr=when (it.type) {
                    1 -> {
                        if (it.redRecordVo.isEmpty()) {
                            binding.tvMoney.visibility = View.VISIBLE
                            binding.tvMoney.text = it.money
                            binding.tvYuan.text = "元"
                            "红包金额" + it.money + "元，等待对方领取"
                        } else {
                            //领取完
                            "1个红包共" + it.money + "元"
                        }
                    }
                    2 -> {
                        if (it.num == it.redRecordVo.size) {
                            (it.num).toString() + "个红包共" + it.money + "元,已领取完!"
                        } else {
                            binding.tvMoney.visibility = View.VISIBLE
                            binding.tvMoney.text = it.money
                            binding.tvYuan.text = "元"
                            let { data ->
                                val nowNum = (it.num).toString()
                                // A nowMoney of "1.5" becomes "1.50". A value that is not numeric
                                // makes toFloat throw.
                                val nowMoney = String.format("%.2f", it.nowMoney.toFloat())
                                nowNum + "个红包共" + it.money + "元,还剩" + nowMoney + "元"
                            }
                        }
                    }
                    else -> {
                        (it.num).toString() + "个红包共" + it.money + "元"
                    }
                }
                binding.tvStatus.text = statusStr
                // The adapter's contents are replaced by this result's records, so the list always
                // mirrors the latest load.
                adapter.setList(it.redRecordVo)
            }
        }
    }

    override fun getViewBinding(): ActivityRedPackageCommonDetailBinding {
        return ActivityRedPackageCommonDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        StatusBarUtil.setStatusBarMode(this, false, false, R.color.color_e2614c)
        binding.layoutTop.ivLeft.setImageResource(R.drawable.icon_back_white)
        binding.layoutTop.tvRight.text = "红包记录"
        binding.layoutTop.rlToolbar.setBackgroundResource(android.R.color.transparent)
        binding.layoutTop.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.layoutTop.tvRight.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.layoutTop.tvRight.setOnClickListener {
            PageJumpUtil.startActivity("/module_message/red_package_record")
        }
        // The adapter is attached before the load is requested, so the first result has a list to
        // fill.
        binding.rv.adapter = adapter
        rid?.let {
            viewModel.getRedPackageDetail(it)
        }
    }

    /**
     * The static callback is dropped before the superclass tears down.
     */
    override fun onDestroy() {
        callback=null
        super.onDestroy()
    }

    interface Callback{
        fun callback()
    }
}
