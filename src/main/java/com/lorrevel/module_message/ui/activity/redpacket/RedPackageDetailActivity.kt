/*
 * Shows the details of one red packet, identified by the "rid" intent extra. initView sets up the
 * toolbar, builds a header view inside the RecyclerView adapter and asks the view model for the
 * detail. When the detail arrives, observeViewModel fills the header fields and a status line that
 * depends on the packet type. For every type except 1, when there are claim records, it asks the
 * Tencent IM group manager for member names, stores them in the shared companion map, and only
 * then hands the records to the adapter.
 */
package com.lorrevel.module_message.ui.activity.redpacket

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorrevel.common_base.bean.RedDetail
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.ImageLoader
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.StatusBarUtil
import com.lorrevel.module_message.R
import com.lorrevel.module_message.adapter.RedPackageDetailAdapter
import com.lorrevel.module_message.databinding.ActivityRedPackageDetailBinding
import com.lorrevel.module_message.viewmodel.redpackage.RedPacketViewModel
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParsePosition
import java.text.SimpleDateFormat
import javax.inject.Inject

@AndroidEntryPoint
class RedPackageDetailActivity
    : Hilt_RedPackageDetailActivity<ActivityRedPackageDetailBinding,RedPacketViewModel>() {
    @Inject
    override lateinit var viewModel: RedPacketViewModel
    private val adapter by lazy { RedPackageDetailAdapter() }
    // Null when the extra is absent, in which case no detail request is made.
    private val rid by lazy {
        intent.getStringExtra("rid")
    }

    private lateinit var ciAvatar: ImageView
    private lateinit var tvName: TextView
    private lateinit var tvRemark: TextView
    private lateinit var tvMoney: TextView
    private lateinit var tvStatus: TextView

    companion object{
        /**
         * Shared by all instances of the activity. It is filled by getGroupMembersInfo, keyed by
         * IM user ID, and cleared both before each lookup and on destroy.
         */
        val memberNameMap : MutableMap<String, String> = mutableMapOf();
    }

    override fun getViewBinding(): ActivityRedPackageDetailBinding {
        return ActivityRedPackageDetailBinding.inflate(layoutInflater)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel){
            // The header views read here are the ones assigned in initView; a null detail leaves
            // the header untouched.
            this@RedPackageDetailActivity.observe(liveData){
                if(it!=null){
                    //load avatar
                    ImageLoader.load(this@RedPackageDetailActivity,it.headUrl,ciAvatar)
                    tvName.text = "${it.userName}的红包"
                    tvRemark.text = it.redDescribe
                    var statusText = ""
                    // For types 2 to 4, the money line shows only the logged-in user's own share,
                    // and only if a record with a matching uid exists. For these types the adapter
                    // list is set only by the asynchronous member lookup, so with no records the
                    // list is left as it was.
                    if (it.type != 1){
                        //find the value for self
                        if (it.redRecordVo.isNotEmpty()){
                            for (record in it.redRecordVo){
                                if (V2TIMManager.getInstance().loginUser == record.uid){
                                    tvMoney.visibility = View.VISIBLE
                                    tvMoney.text =  "¥${record.money}"
                                    break
                                }
                            }
                            getGroupMembersInfo(it.toGroupId,it.redRecordVo)
                        }
                    }
                    // A type outside 1 to 4 matches no branch, so the status text set below stays
                    // empty.
                    when(it.type){
                        1->{
                            //单聊
                            tvMoney.visibility = View.VISIBLE
                            tvMoney.text =  "¥${it.money}"
                            if (it.redRecordVo.isEmpty()){
                                statusText = "红包金额${it.money}元，等待对方领取"
                            }else{
                                statusText = "1个红包共${it.money}元"
                            }
                            adapter.setList(it.redRecordVo)
                        }
                        // When every packet is claimed, the status includes the time from creation
                        // to the overtime field, formatted by getTime.
                        2->{
                            //拼手气群

                            statusText = if (it.num == it.redRecordVo.size){
                                "已领取${it.num}/${it.num}个，共${it.money}元，"+getTime(it.createTime,it.overtime)+"领取完。"
                            }else{
                                // Only the sender sees the amount claimed so far, computed as
                                // money minus nowMoney to two decimals; for example, money 10 and
                                // nowMoney 3.5 give "6.50/10".
                                if (V2TIMManager.getInstance().loginUser == it.uid.toString()){
                                    "已领取${it.redRecordVo.size}/${it.num}个，共${String.format("%.2f",it.money.toDouble()-it.nowMoney.toDouble())}/${it.money}元"
                                }else{
                                    "已领取${it.redRecordVo.size}/${it.num}个，共${it.money}元"
                                }
                            }
                        }
                        // Unlike type 2, the partial-claim text with the claimed amount is shown
                        // to every viewer, not just the sender.
                        3->{
                            //普通群

                            statusText = if (it.num == it.redRecordVo.size){
                                "${it.num}个红包共${it.money}元"
                            }else{
                                "已领取${it.redRecordVo.size}/${it.num}个，共${String.format("%.2f",it.money.toDouble()-it.nowMoney.toDouble())}/${it.money}元"
                            }
                        }
                        // The money line shows the full amount whether or not it has been claimed.
                        4->{
                            //专属

                            tvMoney.visibility = View.VISIBLE
                            tvMoney.text =  "¥${it.money}"

                            statusText = if (it.num == it.redRecordVo.size){
                                "${it.num}个红包共${it.money}元"
                            }else{
                                "${it.num}个红包共${it.money}元,待对方领取。"
                            }
                        }
                    }

                    tvStatus.text = statusText
                }
            }
        }
    }

    override fun initView() {
        // Sets the status bar to the same colour as the toolbar background set on the next line.
        StatusBarUtil.setStatusBarMode(this,false,false,R.color.color_e2614c)
        binding.layoutTop.rlToolbar.setBackgroundResource(R.color.color_e2614c)
        binding.layoutTop.ivLeft.setImageResource(R.drawable.icon_back_white)
        binding.layoutTop.tvTitle.text = "领取详情"
        // The right-hand label is filled only when the page was not opened from the red packet
        // list. The click listener below is attached in either case.
        if (!intent.getBooleanExtra("isFromRedList",false)){
            binding.layoutTop.tvRight.text = "红包记录"
        }
        binding.layoutTop.tvTitle.setTextColor(ContextCompat.getColor(this,R.color.white))
        binding.layoutTop.tvRight.setTextColor(ContextCompat.getColor(this,R.color.white))


        binding.rv.adapter = adapter
        // Inflated against the RecyclerView for layout params but not attached to it; the adapter
        // shows it as a header above the records.
        val header = layoutInflater.inflate(R.layout.item_red_header,binding.rv,false)
        ciAvatar = header.findViewById(R.id.ci_avatar)
        tvName = header.findViewById(R.id.tv_name)
        tvRemark = header.findViewById(R.id.tv_remark)
        tvMoney = header.findViewById(R.id.tv_money)
        tvStatus = header.findViewById(R.id.tv_status)
        adapter.addHeaderView(header)
        binding.layoutTop.tvRight.setOnClickListener {
            PageJumpUtil.startActivity("/module_message/red_package_record")
        }

        // The result comes back through liveData, which is handled in observeViewModel.
        rid?.let {
            viewModel.getRedPackageDetail(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared map so names from this packet's group do not outlive the page.
        memberNameMap.clear()
    }

    // A record with a null uid is requested as an empty ID. For each returned member, the friend
    // remark is stored if set, otherwise the group name card, and members with neither are
    // skipped. Both the success and error callbacks set the adapter list, so the records appear
    // even when the name lookup fails.
    private fun getGroupMembersInfo(groupId: String, memberList:List<RedDetail>){
        memberNameMap.clear()
        val memberIds = mutableListOf<String>()
        memberList.forEach {
            memberIds.add(it.uid?:"")
        }
        V2TIMManager.getGroupManager()
            .getGroupMembersInfo(groupId, memberIds, object : V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
                override fun onSuccess(memberInfos: List<V2TIMGroupMemberFullInfo>?) {
                    if (memberInfos!=null){
                        memberInfos.forEach {
                            if (!TextUtils.isEmpty(it.friendRemark)){
                                memberNameMap[it.userID] = it.friendRemark
                            }else if (!TextUtils.isEmpty(it.nameCard)){
                                memberNameMap[it.userID] = it.nameCard
                            }
                        }
                    }
                    adapter.setList(memberList)
                }

                override fun onError(code: Int, desc: String?) {
                    adapter.setList(memberList)
                }
            })
    }

    // Parses both times with the "yyyy-MM-dd HH:mm:ss" pattern and formats the whole-second
    // difference, leaving out zero minute or second parts. For example, 3725 s gives 1 hour, a
    // remainder of 125 s, 2 minutes and 5 seconds, so "1时2分5秒"; 45 s gives "45秒".
    private fun getTime(CreateTime: String,EndTime: String):String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val CreateTime = sdf.parse(CreateTime, ParsePosition(0))

        val EndTime = sdf.parse(EndTime, ParsePosition(0))

        val diff = EndTime.time - CreateTime.time
        val diffSecond = diff / 1000
        if (diffSecond < 60) {
            return "$diffSecond" + "秒"
        } else {
            val diffHour = diffSecond / (60 * 60)
            val diffHourPro = diffSecond % (60 * 60)

            val diffMinute = diffHourPro / 60
            // Taking the total modulo 60 gives the same seconds as taking the hour remainder
            // modulo 60, because an hour is a whole number of minutes.
            val diffSecondPro = diffSecond % 60
            if (diffHour <= 0) {
                return if (diffSecondPro <= 0) {
                    "$diffMinute" + "分"
                } else {
                    "$diffMinute" + "分" + "$diffSecondPro" + "秒"
                }
            } else {
                if (diffMinute <= 0){
                    return if (diffSecondPro <= 0) {
                        "$diffHour" + "时"
                    } else {
                        "$diffHour" + "时" + "$diffSecondPro" + "秒"
                    }
                } else if (diffSecondPro <= 0) {
                    return "$diffHour" + "时" + "$diffMinute" + "分"
                } else {
                    return "$diffHour" + "时" + "$diffMinute" + "分" + "$diffSecondPro" + "秒"
                }
            }
        }
    }
}
