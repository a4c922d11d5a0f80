/*
 * Shows the logged-in user's profile card (avatar, name, ID, verification label and balance) on
 * the "mine" screen and sends taps on its rows to other screens. The user record lives in the
 * shared Constants.sLoginbean. initView rebuilds it from the "login_info" preference, and
 * setUserInfo copies it into the views. The view-model's liveData, the activity-result callback
 * and the resume and visibility hooks then redraw the whole card or just the balance. Taps arrive
 * at onClick, which picks a route by view id; the profile and verification screens are launched
 * through startActivityLaunch so that an OK result redraws the card.
 */
package com.lorrevel.module_mine.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.lorrevel.common_base.base.BaseFragment
import com.lorrevel.common_base.bean.UserInfo
import com.lorrevel.common_base.constants.Constants
import com.lorrevel.common_base.ext.Prefs
import com.lorrevel.common_base.ext.observe
import com.lorrevel.common_base.util.ImageLoader
import com.lorrevel.common_base.util.PageJumpUtil
import com.lorrevel.common_base.util.StringUtil
import com.lorrevel.module_mine.R
import com.lorrevel.module_mine.databinding.FragmentMineBinding
import com.lorrevel.module_mine.viewmodel.MineViewModel
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuicore.TUIConstants
import com.tencent.qcloud.tuicore.TUICore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<MineViewModel>(), View.OnClickListener {
    private lateinit var binding: FragmentMineBinding

    //是否进入过钱包页面
    private var isLookWallet = false
    //启动页面返回
    private lateinit var startActivityLaunch: ActivityResultLauncher<Intent>
    /**
     * Hilt supplies the view model the base fragment declares; lazyLoad asks it for user data and
     * observeViewModel listens for the answer.
     */
    @Inject
    override lateinit var viewModel: MineViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The launcher is registered in onCreate because the Activity Result API only allows
        // registration before the fragment is started; registering in a click handler would throw.
        super.onCreate(savedInstanceState)
        //启动页面返回
        startActivityLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result, such as RESULT_CANCELED after pressing back, leaves the card as it
            // was.
            if(it.resultCode == AppCompatActivity.RESULT_OK) {
                //修改用户信息
                setUserInfo()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentMineBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun observeViewModel() {
        super.observeViewModel()
        // The emitted value is not read; each emission only triggers setUserInfo, which redraws
        // from Constants.sLoginbean. The card therefore changes only as far as that shared record
        // has changed.
        observe(viewModel.liveData) {
            setUserInfo()
        }
    }

    override fun onResume() {
        super.onResume()
        //刷新钱包
        if (isLookWallet) {
            // The flag is cleared first, so only the first resume after visiting the wallet
            // rereads the balance.
            isLookWallet = false
            // With "is_show_money" false the balance text is left as setUserInfo wrote it.
            val isShowMoney = Prefs.getBoolean("is_show_money")
            if (isShowMoney) {
                Constants.sLoginbean?.run {
                    // This writes money.toString() with no "¥" prefix, unlike setUserInfo.
                    binding.tvMoney.text = money.toString()
                }
            }
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The fetch is started here, once the base fragment decides to load; the reply comes back
        // through liveData.
        viewModel.getUserInfo()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This runs when the fragment is shown again inside a hide/show container. It refreshes
        // only the balance, formatted by StringUtil.getFloatNoMoreThanTwoDigits, and only when a
        // user record exists and "is_show_money" is true.
        if (!isHidden){
            //刷新余额
            Constants.sLoginbean?.run {
                val isShowMoney =Prefs.getBoolean("is_show_money")
                if (isShowMoney){
                    binding.tvMoney.text = StringUtil.getFloatNoMoreThanTwoDigits(money)
                }
            }
        }

        }

    /**
     * This replaces Constants.sLoginbean with the stored login JSON. Every later handler in this
     * class reads the record parsed here.
     */
    override fun initView() {
        //初始化用户头像信息
        Constants.sLoginbean = Gson().fromJson(Prefs.getString("login_info"), UserInfo::class.java)
        setUserInfo()
        // All listed views share this fragment as their listener, so onClick tells them apart by
        // id.
        binding.ivAvatar.setOnClickListener(this)
        binding.tvName.setOnClickListener(this)
        binding.tvId.setOnClickListener(this)
        binding.tvAuth.setOnClickListener(this)
        //二维码
        binding.ivCode.setOnClickListener(this)
        binding.rlMoney.setOnClickListener(this)
        binding.rlCard.setOnClickListener(this)
        binding.ivBill.setOnClickListener(this)
        binding.llAll.setOnClickListener(this)
        binding.llDfk.setOnClickListener(this)
        binding.llDsh.setOnClickListener(this)
        binding.llYwc.setOnClickListener(this)
        binding.ivBill.setOnClickListener(this)
        binding.llMineInfo.setOnClickListener(this)
        binding.llAddress.setOnClickListener(this)
        binding.llAboutUs.setOnClickListener(this)
        binding.llOnlineCustomer.setOnClickListener(this)
        binding.llAuthName.setOnClickListener(this)
        binding.llFeedBack.setOnClickListener(this)
        binding.llShopFeedBack.setOnClickListener(this)
        binding.llStatementCenter.setOnClickListener(this)
        binding.llHelpCenter.setOnClickListener(this)
        binding.llMineSetting.setOnClickListener(this)
        binding.llMineShopping.setOnClickListener(this)
    }

    /**
     * 设置用户信息
     */
    @SuppressLint("SetTextI18n")
    private fun setUserInfo() {
        // Nothing is drawn while the shared record is null.
        Constants.sLoginbean?.run {
            ImageLoader.load(this@MineFragment, headUrl, binding.ivAvatar)
            binding.tvName.text = nam
            binding.tvId.text = "ID: $uid"
            // Any authState other than "nothing", including null, shows the verified label.
            binding.tvAuth.text = if (authState == "nothing") "未实名" else "已实名"
            binding.tvMoney.text = "¥$money"
        }
    }
    override fun onClick(v: View) {
        when (v.id) {
            // The avatar, name and ID all open the same screen. The ARouter path is turned into an
            // activity class by LogisticsCenter.completion, so the screen can be started through
            // startActivityLaunch rather than ARouter navigation, and its OK result redraws the
            // card.
            R.id.iv_avatar,R.id.tv_name,R.id.tv_id->{
                val bundle=ARouter.getInstance().build("/module_mine/personal_info")
                LogisticsCenter.completion(bundle)
                val intent = Intent(context,bundle.destination)
                startActivityLaunch.launch(intent)
            }

            R.id.tv_auth->{
                val bundle=ARouter.getInstance().build("/module_mine/auth_name")
                LogisticsCenter.completion(bundle)
                val intent = Intent(context,bundle.destination)
                startActivityLaunch.launch(intent)
            }
            R.id.iv_code->{
              PageJumpUtil.startQrCodeActivity()
            }
            R.id.rl_money->{
                //钱包
                isLookWallet = true
                PageJumpUtil.startActivity("/module_mine/wallet")
            }
            R.id.rl_card->{
                //我的银行卡
                PageJumpUtil.startActivity("/module_mine/back_card")
            }
            // All four order rows open the same web page; getOrderUrl adds the state filter for
            // the tapped row.
            R.id.ll_all,R.id.ll_dsh,R.id.ll_dfk,R.id.ll_ywc->{
                //订单中心
                PageJumpUtil.startActivity("/module_message/web",
                    mapOf("title" to "订单中心","url" to getOrderUrl(v.id)))
            }
            R.id.iv_bill->{
                //账单
                PageJumpUtil.startActivity("/module_mine/bill_list")
            }
            R.id.ll_auth_name->{
                PageJumpUtil.startActivity("/module_mine/auth_name")
            }
            // This asserts that sLoginbean is non-null, so a missing record throws; the cart row
            // below simply does nothing in that case.
            R.id.ll_address->{
                //收货地址
                PageJumpUtil.startActivity("/module_message/web",
                    mapOf("title" to "收货地址",
                        "url" to Constants.BASE_SHOP_URL+"#/consignee?userId=${Constants.sLoginbean!!.uid}"))
            }
            R.id.ll_about_us->{
                //关于我们
                PageJumpUtil.startActivity("/module_mine/about_us")
            }
            R.id.ll_online_customer->{
                //在线客服号
                val bundle=Bundle()
                // This opens a one-to-one TUI chat with the fixed service account
                // TUIConstants.CUSTOM_SERVER_INFO, using a fixed title and an empty avatar URL.
                bundle.putInt("chatType",V2TIMConversation.V2TIM_C2C)
                bundle.putString("chatId",TUIConstants.CUSTOM_SERVER_INFO)
                bundle.putString("chatName","在线客服号")
                bundle.putString("faceUrl","")
                TUICore.startActivity("C2CChatActivity",bundle)
            }
            R.id.ll_feed_back->{
                //问题反馈
                PageJumpUtil.startActivity("/module_mine/feed_back")
            }
            R.id.ll_shop_feed_back->{
                //商城售后
                PageJumpUtil.startActivity("/module_mine/feed_back", mapOf("type" to 2))
            }
            R.id.ll_help_center->{
                //帮助中心
                PageJumpUtil.startActivity("/module_mine/help_center")
            }
            R.id.ll_mine_setting->{
                //设置
               PageJumpUtil.startActivity("/module_mine/setting")
            }
            R.id.ll_mine_shopping->{
                //购物车
                Constants.sLoginbean?.let {
                    PageJumpUtil.startActivity("/module_message/web",
                        mapOf("title" to "购物车","url" to Constants.SHOP_SHOP_CART+"?userId=${it.uid}"))
                }

            }
        }
    }

    /**
     * The URL is built from SHOP_ORDER_CENTER and the user id, then a state filter is appended.
     * For example, ll_dfk with uid 42 gives SHOP_ORDER_CENTER + "?userId=42&orderState=1". No row
     * produces state 3, and any other id returns the URL with no orderState.
     */
    private fun getOrderUrl(viewId: Int):String{
       var url = Constants.SHOP_ORDER_CENTER+"?userId=${Constants.sLoginbean!!.uid}"
        when(viewId){
            R.id.ll_all-> {
                url += "&orderState=0"
            }
            R.id.ll_dfk-> {
                url += "&orderState=1"
            }
            R.id.ll_dsh-> {
                url += "&orderState=2"
            }
            R.id.ll_ywc-> {
                url += "&orderState=4"
            }
        }
        return url
    }
}
