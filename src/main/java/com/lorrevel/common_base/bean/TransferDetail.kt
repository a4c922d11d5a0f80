package com.lorrevel.common_base.bean

import java.io.Serializable

/**
 * 转账模型
 * */
data class TransferDetail(
    val tpid:String?,//转账唯一主键id
    val uid:String?,//用户id
    val toUid:String,//转给用户的id
    val money:String?,//转账金额
    var status:Int,
    val remarks:String?,//转账备注
    val createTime:String?,//创建时间
    val blackTime:String?,//拉黑时间
    val acceptTime:String?//接收时间
):Serializable
