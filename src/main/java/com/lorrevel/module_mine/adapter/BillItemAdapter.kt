/*
 * Turns each BillItem into a wallet ledger row. A numeric type code picks the title, sign, icon
 * and optional description. The row then shows the amount, the balance after the change and the
 * time, and opens the bill detail route when tapped. The when block only sets local values, and
 * all view binding happens after it in one chain.
 */
package com.lorrevel.module_mine.adapter

import android.graphics.Color
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lorrevel.common_base.bean.BillItem
import com.lorrevel.module_mine.R

class BillItemAdapter:
    BaseQuickAdapter<BillItem, BaseViewHolder>(R.layout.item_bill, null), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BillItem) {
        // These defaults match the withdrawal case, so an unknown type code keeps the withdrawal
        // icon, title and minus sign.
        var imgId = R.drawable.icon_bill_with_draw
        var desc = ""  //转账给XX 收到XX的红包等
        var type = "提现"   // 提现，转账等
        var operation = "-" //加减符号
        // Codes 1, 3, 5, 8 and 9 are incoming (plus), and codes 2, 4, 6 and 7 are outgoing
        // (minus). Only codes 3, 7, 8 and 9 build a description from operationName, each with its
        // own placeholder when that name is null.
        when(item.type){
            1 -> {
                type = "充值"
                operation = "+"
                imgId = R.drawable.icon_bill_recharge
            }
            2 -> {
                type = "提现"
                operation = "-"
                imgId = R.drawable.icon_bill_with_draw
            }
            3 -> {
                type = "收到的红包"
                operation = "+"
                desc = "收到${item.operationName ?: "xxx"}的红包"
                imgId = R.drawable.icon_bill_red_package
            }
            4 -> {
                type = "发出的红包"
                operation = "-"
                imgId = R.drawable.icon_bill_red_package
            }
            5 -> {
                type = "红包退款"
                operation = "+"
                imgId = R.drawable.icon_bill_red_package
            }
            6 -> {
                type = "开通VIP"
                operation = "-"
                imgId = R.drawable.icon_bill_recharge
            }
            7 -> {
                type = "转账"
                operation = "-"
                desc = "转账给${item.operationName ?: "暂无名字"}"
                imgId = R.drawable.icon_bill_transfer
            }
            8 -> {
                type = "收到的转账"
                operation = "+"
                desc = "收到${item.operationName ?: "暂无名字"}的转账"
                imgId = R.drawable.icon_bill_transfer
            }
            9 -> {
                type = "转账退款"
                operation = "+"
                desc = "${item.operationName ?: "暂无名字"}的转账退款"
                imgId = R.drawable.icon_bill_transfer
            }
            else -> {
                // Code 2 leaves the description empty, but unknown codes also show 提现 as the
                // description.
                desc = "提现"
            }
        }


        // For code 1 with money 50, the amount reads ￥+50 in #F84B4B; for code 2 it reads ￥50 in
        // #C51712. createTime is split on spaces and only the piece after the first space is
        // shown, so a value like "<day> 12:30:00" shows "12:30:00". A createTime with no space
        // throws.
        holder.setText(R.id.tv_type,type)
            .setText(R.id.tv_desc,desc)
            // only the plus sign is shown before the amount
            .setText(R.id.tv_money, "￥${if (operation == "+") operation else ""}${item.money}")
            .setText(R.id.tv_after_money, "余额：${item.affterMoney}")
            .setText(R.id.tv_time, item.createTime.split(" ")[1])
            .setTextColor(R.id.tv_money, if (operation == "+") Color.parseColor("#F84B4B") else Color.parseColor("#C51712"))
            .setImageResource(R.id.iv_type,imgId)
            .itemView.setOnClickListener {
                // The detail screen receives bid and the full, unsplit createTime as string
                // extras.
                ARouter.getInstance().build("/module_mine/bill_detail")
                    .withString("bid",item.bid)
                    .withString("createTime",item.createTime)
                    .navigation()
        }
    }


}
