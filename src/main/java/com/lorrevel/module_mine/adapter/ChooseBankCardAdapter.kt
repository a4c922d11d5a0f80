/*
 * Backs a card-picker dialog for withdrawal. A map with a type key is the add-new-card entry, and
 * every other map is an existing card that can be marked chosen. The selection lives in the maps
 * themselves as an isChoose flag of "1" or "0". The chosen map is also kept in selectData for the
 * caller to read.
 */
package com.lorrevel.module_mine.adapter

import android.app.Dialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrevel.module_mine.R
import com.lorrevel.module_mine.viewmodel.wallet.RechargeViewModel
import java.util.TreeMap

class ChooseBankCardAdapter(val viewModel: RechargeViewModel, val dialog: Dialog): BaseQuickAdapter<TreeMap<String, String>, BaseViewHolder>(R.layout.item_choose_bank_card, null), LoadMoreModule {
    /**
     * Null until a card row is tapped; after that it is the same map instance that holds isChoose
     * "1".
     */
    var selectData: TreeMap<String, String>? = null
    override fun convert(holder: BaseViewHolder, item: TreeMap<String, String>) {
        if (item["type"] != null) {
            holder.setImageResource(R.id.iv_type, R.drawable.icon_bank)
                .setText(R.id.tv_bank_name, "使用新卡提现")
                .setImageResource(R.id.iv_choose, R.drawable.icon_arrow_right)
        } else {
            val bank = item["bankName"] ?: ""
            // The label joins the bank name, the card-type text and the last four card digits in
            // brackets; for example a debit card ending 7890 gets 借记卡[7890] after the name. cardNo
            // must be at least four characters long. Unselected rows use a transparent color
            // resource in place of the check icon.
            holder.setText(R.id.tv_bank_name,bank + (if (item["cardType"] == "1") "借记卡" else "信用卡") + "[" + item["cardNo"]!!.substring(item["cardNo"]!!.length - 4) + "]")
                .setImageResource(R.id.iv_choose, if (item["isChoose"] == "1") R.drawable.icon_bank_choose else R.color.transparent)

            // Uses the same first-match keyword order as the card list, ending at icon_bank_o.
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
        }

        holder.itemView.setOnClickListener {
            // The add entry closes the dialog before asking the view model to start adding a card.
            if (item["type"] != null) {
                dialog.dismiss()
                viewModel.addBankCard(context)
            } else {
                // Clearing every flag first keeps at most one row marked, so tapping the second of
                // three cards leaves the flags at 0, 1, 0. A full refresh is needed because the
                // previously selected row also changes.
                for (map in this.data) {
                    map["isChoose"] = "0"
                }
                // layoutPosition indexes data directly, so a row's position must equal its index
                // in data.
                selectData = this.data[holder.layoutPosition]
                selectData!!["isChoose"] = "1"
                notifyDataSetChanged()
            }
        }
    }
}
