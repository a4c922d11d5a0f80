/*
 * Builds the screen for sending a red packet either to one user or to a group, and keeps a running
 * amount in tvTotalMoney that the confirm button hands to RedPacketViewModel.sendRedPackage. In
 * group mode, GroupInfoPresenter reports the member count back through onGroupInfoChanged, and a
 * type dialog calls chooseRedType to switch which input rows are visible. Text watchers then
 * recompute the amount from whichever inputs the current type uses. For an exclusive packet, the
 * recipient is picked in a member-selection activity whose result comes back in onActivityResult
 * and sets accountId.
 */
package com.lorrevel.module_message.ui.activity.redpacket

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.content.Intent
import android.view.View
import com.lorrevel.common_base.base.BaseTextWatcher
import com.lorrevel.common_base.base.NumberTextWatcher
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.DialogUtil
import com.lorrevel.module_message.R
import com.lorrevel.module_message.databinding.ActivitySendRedPackageBinding
import com.lorrevel.module_message.viewmodel.redpackage.RedPacketViewModel
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupMemberInfo
import com.tencent.qcloud.tuikit.tuigroup.presenter.GroupInfoPresenter
import com.tencent.qcloud.tuikit.tuigroup.ui.interfaces.IGroupMemberLayout
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

/**
 * Hilt supplies the Hilt_SendRedPackActivity base and fills the injected viewModel field before
 * the activity uses it.
 */
@AndroidEntryPoint
class SendRedPackActivity : Hilt_SendRedPackActivity<ActivitySendRedPackageBinding, RedPacketViewModel>(), IGroupMemberLayout {

    @Inject
    protected override lateinit var viewModel: RedPacketViewModel
    /**
     * Read lazily from the launching intent; when the extra is missing the screen runs in
     * one-to-one mode.
     */
    private val isGroup by lazy { intent.getBooleanExtra("is_group", false) }

    /**
     * In group mode this holds the group ID, which is passed to loadGroupInfo and as "group_id".
     * Otherwise it is the receiving user. It is an empty string when the extra is absent.
     */
    private val toUserId by lazy { intent.getStringExtra("to_user_id") ?: "" }
    /**
     * Receiver account for exclusive packets, filled either from the "account_id" extra or from
     * the member picker; it is sent instead of toUserId only when redType is 4.
     */
    private var accountId = ""

    /**
     * Stays 0 until onGroupInfoChanged runs and is sent as it stands, so confirming before the
     * group info arrives sends 0.
     */
    private var memberCount = 0

    // 1: one-to-one, 2: lucky draw, 3: normal, 4: exclusive
    private var redType = 1

    /**
     * No title bar object is supplied; the toolbar inside layoutTop is styled by hand at the start
     * of initView.
     */
    override fun getTitleBar(): Nothing? {
        return null
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.liveData) { }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.layoutTop.rlToolbar.setBackgroundColor(Color.parseColor("#F84B4B"))
        binding.layoutTop.tvTitle.setTextColor(Color.WHITE)
        binding.layoutTop.ivLeft.setImageResource(R.drawable.icon_arrow_left_white)
        if (isGroup) {
            binding.layoutTop.tvTitle.text = "红包"
            val groupInfoPresenter = GroupInfoPresenter(this)
            // The activity itself is passed as the layout, so loaded group info arrives through
            // onGroupInfoChanged.
            groupInfoPresenter.loadGroupInfo(toUserId)
            binding.tvRedType.visibility = View.VISIBLE
            binding.tvGroupMemberNum.visibility = View.VISIBLE
            binding.tvRedType.setOnClickListener {
                // A new dialog is built on each tap, and every type option dismisses it before
                // switching type.
                val dialog = DialogUtil.showGravityDialog(this, R.layout.dialog_choose_red_type)
                dialog.findViewById<View>(R.id.tv_spell_luck).setOnClickListener {
                    dialog.dismiss()
                    chooseRedType(2)
                }
                dialog.findViewById<View>(R.id.tv_common).setOnClickListener {
                    dialog.dismiss()
                    chooseRedType(3)
                }
                dialog.findViewById<View>(R.id.tv_exclusive).setOnClickListener {
                    dialog.dismiss()
                    chooseRedType(4)
                }
                dialog.findViewById<View>(R.id.tv_cancel).setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }
            // Recomputes the amount whenever both the single amount and the count are filled. The
            // redType is not checked here because llSingle is only visible for type 3.
            binding.etSingle.addTextChangedListener(object : BaseTextWatcher() {
                override fun afterTextChanged(p0: Editable) {
                    if (binding.etSingle.text.isNotEmpty() && binding.etRedNum.text.isNotEmpty()) {
                        binding.tvTotalMoney.text = singleTotal()
                    }
                }
            })
            // Opens the member picker for this group, limited to one choice and excluding the
            // logged-in user; request code 1016 is matched in onActivityResult.
            binding.llRecipient.setOnClickListener {
                val param = Bundle()
                param.putString("group_id", toUserId)
                param.putBoolean("isSelectMode", true)
                param.putInt("limit", 1)
                val itemFilter = ArrayList<String>()
                itemFilter.add(V2TIMManager.getInstance().loginUser)
                param.putStringArrayList("itemFilter", itemFilter)
                param.putString("title", "选择收款方")
                TUICore.startActivity(this, "GroupMemberActivity", param, 1016)
            }

            // In a lucky-draw packet the typed total is itself the amount, so it is copied
            // unchanged.
            binding.etTotal.addTextChangedListener(object : NumberTextWatcher(binding.etTotal) {
                override fun afterTextChanged(p0: Editable) {
                    binding.tvTotalMoney.text = binding.etTotal.text
                }
            })

            // Type 2 is skipped because its amount comes from etTotal, not from count times single
            // amount; for example, single 1.50 and count 3 give 4.50 only for type 3.
            binding.etRedNum.addTextChangedListener(object : BaseTextWatcher() {
                override fun afterTextChanged(p0: Editable) {
                    if (redType != 2 &&
                        binding.etSingle.text.isNotEmpty() && binding.etRedNum.text.isNotEmpty()
                    ) {
                        binding.tvTotalMoney.text = singleTotal()
                    }
                }
            })

            binding.etExclusive.addTextChangedListener(object : NumberTextWatcher(binding.etExclusive) {
                override fun afterTextChanged(p0: Editable) {
                    binding.tvTotalMoney.text = binding.etExclusive.text
                }
            })

            // A launch with type 4 preselects an exclusive packet whose receiver is already known,
            // skipping the picker; every other launch defaults to lucky draw.
            if (intent.getIntExtra("type", 0) == 4) {
                chooseRedType(4)
                accountId = intent.getStringExtra("account_id") ?: ""
                binding.tvRecipient.text = intent.getStringExtra("recipient_name") ?: ""
            } else {
                chooseRedType(2)
            }
        } else {
            // One-to-one mode hides the count and total rows, and the single amount alone becomes
            // the amount.
            binding.layoutTop.tvTitle.text = "发红包"
            binding.llRedNum.visibility = View.GONE
            binding.llTotal.visibility = View.GONE
            binding.tvSingleTitle.text = "金额"
            binding.etSingle.addTextChangedListener(object : BaseTextWatcher() {
                override fun afterTextChanged(p0: Editable) {
                    if (binding.etSingle.text.isNotEmpty()) {
                        binding.tvTotalMoney.text = p0.toString()
                    }
                }
            })
        }

        // Added in both modes, after the mode-specific watcher on the same field.
        binding.etSingle.addTextChangedListener(NumberTextWatcher(binding.etSingle))

        // The amount sent is the displayed tvTotalMoney text, not a fresh calculation. The type is
        // forced to 1 outside groups, and the receiver becomes accountId only for exclusive
        // packets.
        binding.tvConfirm.setOnClickListener {
            viewModel.sendRedPackage(
                this,
                memberCount,
                if (isGroup) redType else 1,
                binding.tvTotalMoney.text.toString(),
                getNumber(),
                binding.etWord.text.toString(),
                if (redType == 4) accountId else toUserId,
                toUserId
            )
        }
    }

    /**
     * Count is the typed etRedNum for lucky-draw and normal packets, and "1" for exclusive and
     * one-to-one packets.
     */
    private fun getNumber(): String {
        return if (isGroup && (redType == 2 || redType == 3)) {
            binding.etRedNum.text.toString()
        } else {
            "1"
        }
    }

    /**
     * Records the type, shows only the rows that type needs, and resets tvTotalMoney from that
     * type's inputs so no stale amount from the previous type remains. For example, switching from
     * lucky draw with total 10 to normal with an empty single amount shows 0.00. Type 4 copies
     * etExclusive even when it is empty. Any other value only updates redType.
     */
    @SuppressLint("SetTextI18n")
    private fun chooseRedType(type: Int) {
        redType = type
        when (type) {
            3 -> {

                binding.tvRedType.text = "普通红包"
                binding.llSingle.visibility = View.VISIBLE
                binding.tvGroupMemberNum.visibility = View.VISIBLE
                binding.llRedNum.visibility = View.VISIBLE
                binding.llTotal.visibility = View.GONE
                binding.llExclusive.visibility = View.GONE
                binding.llRecipient.visibility = View.GONE

                if (binding.etSingle.text.isNotEmpty() && binding.etRedNum.text.isNotEmpty()) {
                    binding.tvTotalMoney.text = singleTotal()
                } else {
                    binding.tvTotalMoney.text = "0.00"
                }

            }

            2 -> {
                binding.tvRedType.text = "拼手气红包"

                binding.llSingle.visibility = View.GONE
                binding.tvGroupMemberNum.visibility = View.VISIBLE
                binding.llRedNum.visibility = View.VISIBLE
                binding.llTotal.visibility = View.VISIBLE
                binding.llExclusive.visibility = View.GONE
                binding.llRecipient.visibility = View.GONE
                if (TextUtils.isEmpty(binding.etTotal.text.toString())) {
                    binding.tvTotalMoney.text = "0.00"
                } else {
                    binding.tvTotalMoney.text = binding.etTotal.text
                }
            }

            4 -> {
                binding.tvRedType.text = "专属红包"

                binding.llSingle.visibility = View.GONE
                binding.tvGroupMemberNum.visibility = View.GONE
                binding.llRedNum.visibility = View.GONE
                binding.llTotal.visibility = View.GONE
                binding.llExclusive.visibility = View.VISIBLE
                binding.llRecipient.visibility = View.VISIBLE
                binding.tvTotalMoney.text = binding.etExclusive.text
            }
        }
    }

    /**
     * Stores the member count that is later passed to sendRedPackage and shows it in
     * tvGroupMemberNum.
     */
    @SuppressLint("SetTextI18n")
    override fun onGroupInfoChanged(dataSource: GroupInfo) {
        memberCount = dataSource.memberCount.toInt()
        binding.tvGroupMemberNum.text = "本群共有" + dataSource.memberCount + "人"
    }

    /**
     * Required by IGroupMemberLayout; modifications are not reflected on this screen.
     */
    override fun onGroupInfoModified(value: Any?, type: Int) {
    }

    override fun setParentLayout(parent: Any?) {

    }

    /**
     * Inflated from layoutInflater for the base class to set as content.
     */
    override fun getViewBinding(): ActivitySendRedPackageBinding {
        return ActivitySendRedPackageBinding.inflate(layoutInflater)
    }

    /** Single amount times count, as the two-decimal money amount that is shown and sent. */
    private fun singleTotal(): String =
        BigDecimal(binding.etSingle.text.toString())
            .multiply(BigDecimal(binding.etRedNum.text.toString().toInt()))
            .setScale(2, RoundingMode.HALF_UP).toPlainString()

    /**
     * Only request 1016 with RESULT_OK is handled, so a cancelled picker leaves accountId and the
     * shown receiver as they were. The result intent is expected to carry a GroupMemberInfo under
     * "memberInfo".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                1016 -> {
                    val info = data!!.getSerializableExtra("memberInfo") as GroupMemberInfo
                    accountId = info.account
                    binding.tvRecipient.text = info.nickName
                }
            }
        }
    }
}
