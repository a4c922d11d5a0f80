/*
 * Shows the user's bank cards from the recharge view model and reloads them whenever anything is
 * posted on the refresh_bank_card bus channel. The activity itself is the bus observer, registered
 * forever in initView and removed in onDestroy. The toolbar's right icon hands off to the view
 * model to add a card.
 */
package com.lorrevel.module_mine.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.bus.LiveDataBus
import com.lorrevel.common_base.ext.observe
import com.lorrevel.module_mine.R
import com.lorrevel.module_mine.adapter.BankCardAdapter
import com.lorrevel.module_mine.databinding.ActivityBankCardBinding
import com.lorrevel.module_mine.viewmodel.wallet.RechargeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BankCardActivity : Hilt_BankCardActivity<ActivityBankCardBinding,RechargeViewModel>(),View.OnClickListener,Observer<Any> {
    /**
     * Lazy, so the injected view model is already set when the adapter receives it.
     */
    private val adapter by lazy { BankCardAdapter(viewModel) }
    @Inject
    protected override lateinit var viewModel: RechargeViewModel

    override fun getViewBinding() = ActivityBankCardBinding.inflate(layoutInflater)
    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.liveData) {
            // The empty layout is attached once, on the first result, so an empty list shows it
            // instead of a blank area.
            if (!adapter.hasEmptyView()) adapter.setEmptyView(R.layout.layout_empty)
            adapter.setList(it)
        }
    }

    override fun initView() {
        LiveDataBus.get().with("refresh_bank_card").observeForever(this)
        binding.layoutTop.tvTitle.text="银行卡"
        binding.layoutTop.ivRight.visibility=View.VISIBLE
        binding.layoutTop.ivRight.setImageResource(R.drawable.icon_new_add)
        binding.layoutTop.ivRight.setOnClickListener(this@BankCardActivity)
        binding.rvBankCard.adapter=adapter
        viewModel.bankCardList()

    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.iv_right->{
                viewModel.addBankCard(this@BankCardActivity)
            }
        }
    }

    /**
     * The posted value is ignored; any post just triggers a fresh list request.
     */
    override fun onChanged(t: Any?) {
        viewModel.bankCardList()
    }

    override fun onDestroy() {
        // An observeForever registration is not tied to the lifecycle, so without this removal the
        // destroyed activity would keep receiving posts.
        LiveDataBus.get().with("refresh_bank_card").removeObserver(this)
        super.onDestroy()
    }
}
