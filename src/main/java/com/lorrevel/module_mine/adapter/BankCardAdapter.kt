/*
 * Binds one bank-card row per map from the list this adapter is given, showing the bank name, the
 * card type, a masked number and a bank icon. It also wires a delete button to the shared
 * RechargeViewModel. Each item is a map of string fields read by key, so convert handles a missing
 * key field by field.
 */
package com.lorrevel.module_mine.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrevel.module_mine.R
import com.lorrevel.module_mine.viewmodel.wallet.RechargeViewModel
import java.util.TreeMap

class BankCardAdapter(val viewModel: RechargeViewModel):
    BaseQuickAdapter<TreeMap<String,String>, BaseViewHolder>(R.layout.item_bank_card, null), LoadMoreModule {
    /**
     * Reads cardType, cardNo and bankName from the map. A cardType of "1" shows the debit-card
     * text, and any other value, or none, shows the credit-card text. cardNo must be present and
     * at least four characters long, or the substring call throws; for example "6222001234567890"
     * becomes "**** **** **** 7890".
     */
    override fun convert(holder: BaseViewHolder, item: TreeMap<String, String>) {
        val bank = item["bankName"] ?: ""
        holder.setText(R.id.tv_bank_name,bank)
            .setText(R.id.tv_card_type, if (item["cardType"] == "1") "借记卡" else "信用卡")
            .setText(R.id.tv_card_code, "**** **** **** ${item["cardNo"]!!.substring(item["cardNo"]!!.length - 4)}")

        // Keyword checks run in order and the first match wins, so a name containing both 中国 and
        // 邮政 gets icon_bank_zg. A name that matches none of the keywords falls through to
        // icon_bank_o.
        if (bank.contains("农业")) {
            holder.setImageResource(R.id.iv_type, R.drawable.icon_bank_ny)
        } else if (bank.contains("建设")) {
            holder.setImageResource(R.id.iv_type, R.drawable.icon_bank_js)
        } else if (bank.contains("工商")) {
            holder.setImageResource(R.id.iv_type, R.drawable.icon_bank_gs)
        } else if (bank.contains("中国")) {
            holder.setImageResource(R.id.iv_type, R.drawable.icon_bank_zg)
        } else if (bank.contains("邮政")) {
            holder.setImageResource(R.id.iv_type, R.drawable.icon_bank_yz)
        } else if (bank.contains("交通")) {
            holder.setImageResource(R.id.iv_type, R.drawable.icon_bank_jt)
        } else if (bank.contains("浦发")) {
            holder.setImageResource(R.id.iv_type, R.drawable.icon_bank_pf)
        } else if (bank.contains("民生")) {
            holder.setImageResource(R.id.iv_type, R.drawable.icon_bank_ms)
        } else if (bank.contains("光大")) {
            holder.setImageResource(R.id.iv_type, R.drawable.icon_bank_gd)
        } else if (bank.contains("招商")) {
            holder.setImageResource(R.id.iv_type, R.drawable.icon_bank_zs)
        } else {
            holder.setImageResource(R.id.iv_type, R.drawable.icon_bank_o)
        }

        // Deletion is left to the view model, which receives the adapter's context and the row's
        // id.
        holder.getView<View>(R.id.iv_delete).setOnClickListener {
            viewModel.deleteBankCard(context, item["id"] ?: "")
        }
    }
}
