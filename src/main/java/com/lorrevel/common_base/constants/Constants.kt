/*
 * Holds app-wide mutable state that any code can read: the logged-in user, the shop addresses and
 * the verification-code countdown length.
 */
package com.lorrevel.common_base.constants

import com.lorrevel.common_base.BaseApplication
import com.lorrevel.common_base.R
import com.lorrevel.common_base.bean.UserInfo

object Constants {
    //当前登录用户
    var sLoginbean: UserInfo? = null

    //商城地址（游客用默认首页，登录后由系统配置下发）
    var BASE_SHOP_HOME: String = BaseApplication.getContext().getString(R.string.shop_home_url)
    /**
     * Takes the part of the home address before the first "#"; if there is no "#", it is the whole
     * string.
     */
    var BASE_SHOP_URL: String = BASE_SHOP_HOME.split("#")[0]
    var SHOP_SHOP_CART: String = ""
    var SHOP_ORDER_CENTER: String = ""

    //验证码倒计时（毫秒）
    const val SEND_CODE_TIME = 120 * 1000L
}
