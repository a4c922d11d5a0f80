/*
 * Collects an account appeal through three groups of selectable views: friend-count range, balance
 * range and a yes/no card answer. Each tap writes a string into a view model field right away and
 * keeps its group exclusively selected. The submit button then sends only the card, mail and
 * content text to accountExplain, relying on the stored choices. An image returned through
 * onActivityResult is previewed in the add button and passed to uploadFile.
 */
package com.lorrevel.module_login.ui

import android.content.Intent
import android.text.Editable
import android.view.View
import com.lorrevel.common_base.base.BaseActivity
import com.lorrevel.common_base.util.ImageLoader
import com.lorrevel.module_login.R
import com.lorrevel.module_login.databinding.ActivityAccountAppealBinding
import com.lorrevel.module_login.viewmodel.AccountAppealViewModel
import com.google.android.material.internal.TextWatcherAdapter

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class AccountAppealActivity : Hilt_AccountAppealActivity<ActivityAccountAppealBinding, AccountAppealViewModel>(),
    View.OnClickListener {

    @Inject
    override lateinit var viewModel: AccountAppealViewModel

    override fun getViewBinding(): ActivityAccountAppealBinding =
        ActivityAccountAppealBinding.inflate(layoutInflater)

    override fun initView() {
        binding.layoutTop.tvTitle.visibility = View.VISIBLE
        binding.layoutTop.tvTitle.text = "账号申诉"
        binding.ivAdd.setOnClickListener(this) //上传图片
        binding.rbFriend0.setOnClickListener(this)
        binding.rbFriend10.setOnClickListener(this)
        binding.rbFriend100.setOnClickListener(this)
        binding.rbFriend101.setOnClickListener(this)
        binding.rbMoney0.setOnClickListener(this)
        binding.rbMoney10.setOnClickListener(this)
        binding.rbMoney100.setOnClickListener(this)
        binding.rbMoney101.setOnClickListener(this)
        binding.rbYes.setOnClickListener(this)
        binding.rbNo.setOnClickListener(this)
        binding.btn.setOnClickListener(this)
        // The counter updates after every edit, so 25 typed characters show 25/800字.
        binding.etContent.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                binding.tvNum.text = s.length.toString() + "/800字"
            }
        })

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_add -> viewModel.chooseAvatar(this)
            // Friend and balance views share the same range labels, and only the label string
            // reaches the view model, not the view id.
            R.id.rb_friend_0 -> changeFriendView(view, "0")
            R.id.rb_friend_10 -> changeFriendView(view, "1-10")
            R.id.rb_friend_100 -> changeFriendView(view, "11-100")
            R.id.rb_friend_101 -> changeFriendView(view, "100以上")
            R.id.rb_money_0 -> changeMoneyView(view, "0")
            R.id.rb_money_10 -> changeMoneyView(view, "1-10")
            R.id.rb_money_100 -> changeMoneyView(view, "11-100")
            R.id.rb_money_101 -> changeMoneyView(view, "100以上")
            R.id.rb_yes, R.id.rb_no -> {
                // The card answer is stored as "1" for yes and "0" for no, then both views are
                // cleared and only the tapped one is selected.
                viewModel.isBindCard = if (view.id == R.id.rb_yes) "1" else "0"
                binding.rbYes.isSelected = false
                binding.rbNo.isSelected = false
                view.isSelected = true
            }
            // Only the three text fields are read at click time; ranges and the card answer come
            // from the view model, so any choice never made keeps the view model's starting value.
            R.id.btn -> viewModel.accountExplain(
                binding.etCard.text.toString(),
                binding.etMail.text.toString(),
                binding.etContent.text.toString()
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, and avatar stays null unless one of the two
        // request codes yields a path.
        if (resultCode == RESULT_OK) {
            var avatar: String? = null
            when (requestCode) {
                // This request code returns a single path under the result extra.
                17 -> if (data != null) {
                    avatar = data.getStringExtra("result")
                    ImageLoader.load(this, avatar!!, binding.ivAdd)
                }
                // This request code returns a list, and only its first entry is previewed and
                // uploaded.
                34 -> if (data != null) {
                    val photos = data.getStringArrayListExtra("result")
                    avatar = photos!![0]
                    ImageLoader.load(this, photos[0], binding.ivAdd)
                }
            }
            // The upload runs once per accepted result, after the preview starts loading.
            avatar?.let { viewModel.uploadFile(it) }
        }
    }

    /**
     * Records the friend-count label as friendNum, then clears all four friend views before
     * selecting the tapped one.
     */
    private fun changeFriendView(view: View, money: String) {
        viewModel.friendNum = money
        binding.rbFriend0.isSelected = false
        binding.rbFriend10.isSelected = false
        binding.rbFriend100.isSelected = false
        binding.rbFriend101.isSelected = false
        view.isSelected = true
    }

    /**
     * Records the balance label as accountBalance, using the same clear-then-select pattern over
     * the four balance views.
     */
    private fun changeMoneyView(view: View, money: String) {
        viewModel.accountBalance = money
        binding.rbMoney0.isSelected = false
        binding.rbMoney10.isSelected = false
        binding.rbMoney100.isSelected = false
        binding.rbMoney101.isSelected = false
        view.isSelected = true
    }

}
