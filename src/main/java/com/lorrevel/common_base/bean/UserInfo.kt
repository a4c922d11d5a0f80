/*
 * Holds one user's profile, account balances and setting flags as a Kotlin data class, so
 * equality, hashing, copy and destructuring all come from the constructor fields.
 */
package com.lorrevel.common_base.bean

/**
 * Only sex, birthday, region, autograph, deviceId and account accept null, and only the three
 * agree flags have defaults (0). Every field is a var, so changing one after storing the object in
 * a hash set or map changes its hash.
 */
data class UserInfo (
    var uid: String,
    var tel: String,
    var nam: String,
    var imNam: String,
    var userIgnore: String,
    var sex: Int?,
    var birthday: String?,// 生日
    var region: String?,// 地区
    var newMessageNotice: Int,
    var wasTelFind: Int,
    var wasAddCheck: Int,
    var createTime: String,
    var loginTime: String,
    var wasLock: Int,
    var moneyval: Double,
    var headUrl: String,// 头像
    var userSig: String,
    var coinLockval: Int,
    var isCustomer: Boolean,
    var authState: String,
    var freezeMoney: Double,
    var isShop: Int,
    var headLetter: String,
    var autograph: String?,
    var deviceId: String?,
    var money: Double,
    var coinLock: Int,
    var account: String?,
    var agreeUidSearch: Int = 0,
    var agreeDirectGroup: Int = 0,
    var agreeMobileSearch: Int = 0
)
