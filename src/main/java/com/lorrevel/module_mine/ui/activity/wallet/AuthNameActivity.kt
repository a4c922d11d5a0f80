/*
 * Real-name verification screen that chooses between a read-only view and a submission form from
 * the cached login bean's authState. An authState other than "nothing" disables both fields and
 * hands them to getAuthInfo to fill. Otherwise the submit button sends the typed name and card
 * text to authName. Any emission on liveData returns RESULT_OK with the launching intent and
 * closes, so a caller that started this screen for a result can react.
 */
package com.lorrevel.module_mine.ui.activity.wallet

import android.app.Activity
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.ext.observe
import com.lorrevel.module_mine.databinding.ActivityAuthNameBinding
import com.lorrevel.module_mine.viewmodel.MineViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AuthNameActivity : Hilt_AuthNameActivity<ActivityAuthNameBinding,MineViewModel>() {

    /**
     * Set only in initView and only when a login bean is cached; with no bean it stays false, so
     * submit goes to authName.
     */
    private var isAuth: Boolean = false

    @Inject
    override lateinit var viewModel:MineViewModel

    private var authState:String = ""

    override fun getViewBinding() = ActivityAuthNameBinding.inflate(layoutInflater)

    override fun observeViewModel() {
        super.observeViewModel()
        // The value itself is ignored; any emission counts as completion.
        observe(this,viewModel.liveData){
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }

    override fun initView() {
        binding.layoutTop.tvTitle.text = "实名认证"

        val sLoginbean = Constants.sLoginbean
        if(sLoginbean != null){
            authState = sLoginbean.authState
            isAuth = sLoginbean.authState != "nothing"
            if (isAuth){
                binding.etName.isEnabled = false
                binding.etCart.isEnabled = false
                binding.tvSubmit.text = "已实名认证"

                viewModel.getAuthInfo(binding.etName,binding.etCart)
            }
        }

        binding.tvSubmit.setOnClickListener {
            // Already-verified users just close the screen, and everyone else submits.
            if (isAuth && authState != "nothing") finish()
            else viewModel.authName(this,binding.etName.text.toString(),binding.etCart.text.toString())
        }
    }


}
