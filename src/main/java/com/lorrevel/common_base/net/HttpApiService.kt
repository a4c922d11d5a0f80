/*
 * Declares the backend API as a Retrofit service. Each suspend function maps one endpoint path,
 * relative to the base URL set in ServiceCreators, onto a typed HttpResult that the Gson converter
 * fills from the response body. Most calls are POSTs whose caller builds the whole RequestBody, so
 * field names and encoding are fixed at the call sites, not here. The exceptions are the bodiless
 * verify, hasPayPass, getReportType and wallet, the gid query parameter of
 * getGroupVerificationState and the multipart uploadFile. Loosely shaped replies come back as
 * TreeMap, so their keys iterate in sorted order.
 */
package com.lorrevel.common_base.net

import com.lorrevel.common_base.bean.BillDetail
import com.lorrevel.common_base.bean.BillDetailBean
import com.lorrevel.common_base.bean.GroupApplyBean
import com.lorrevel.common_base.bean.HttpResult
import com.lorrevel.common_base.bean.ProhibitBean
import com.lorrevel.common_base.bean.RedListDetail
import com.lorrevel.common_base.bean.RedPacketDetail
import com.lorrevel.common_base.bean.RegisterBean
import com.lorrevel.common_base.bean.TransferDetail
import com.lorrevel.common_base.bean.UserInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import java.util.TreeMap

/**
 * Retrofit turns this interface into a dynamic proxy, and ServiceCreators.service holds the shared
 * instance built on its client and converter. Every method is suspend and returns the body type
 * directly. The request therefore runs on OkHttp's dispatcher rather than the caller's thread, and
 * the caller resumes with the converted body. A non-2xx status throws HttpException and a
 * connection or read failure throws IOException. Callers must catch both before they can look at
 * HttpResult, because no result object is produced in those cases.
 */
interface HttpApiService {

    //_______________________________________________________________________ 基础配置 start
    //查询获取系统配置
    @POST("pageUrlConfig/selectAll2")
    suspend fun getSystemConfig(@Body body: RequestBody): HttpResult<List<TreeMap<String, String?>>?>


    //验证 token 是否过期
    @GET("v1/verify")
    suspend fun verify(): HttpResult<RegisterBean?>


    //申诉反馈|意见反馈
    @POST("opetion/add")
    suspend fun feedback(@Body body: RequestBody): HttpResult<Any>


    /**
     * Returns the auth details as a sorted String-to-String map, and the whole map may be null.
     * Unlike updateVersion below, the value type is declared non-null. Gson fills the map by
     * reflection and does not enforce Kotlin nullability, so a JSON null value can still reach
     * callers as null at runtime.
     */
    @POST("user/current/auth")
    suspend fun getAuthInfo(@Body body: RequestBody): HttpResult<TreeMap<String, String>?>

    /**
     * Posts the caller's version query to app/version/find. The reply is a sorted map whose values
     * are declared nullable, so readers must handle a key that has no value as well as a null map.
     */
    @POST("app/version/find")
    suspend fun updateVersion(@Body body: RequestBody): HttpResult<TreeMap<String, String?>?>

    //上报安卓设备标识
    @POST("config/androidDeviceMark")
    suspend fun androidDeviceMark(@Body body: RequestBody): HttpResult<Int?>

    //银行卡协议
    @POST("config/bankAgreement")
    suspend fun bankAgreement(@Body body: RequestBody): HttpResult<String?>

    //_______________________________________________________________________ 基础配置 end;
    //_______________________________________________________________________用户操作相关; start
    //获取开关
    @POST("config/registerSwitch")
    suspend fun registerSwitch(@Body body: RequestBody): HttpResult<Int?>

    //发送短信验证码
    @POST("user/find/sms/check")
    suspend fun sendSms(@Body body: RequestBody): HttpResult<Any?>

    //登录
    @POST("user/login")
    suspend fun login(@Body body: RequestBody): HttpResult<String?>

    //注册
    @POST("user/register")
    suspend fun register(@Body body: RequestBody): HttpResult<Any?>

    //用户信息
    @POST("user/current/login")
    suspend fun getUserInfo(@Body body: RequestBody): HttpResult<UserInfo?>

    //修改用户信息
    @POST("user/update")
    suspend fun updateUserInfo(@Body body: RequestBody): HttpResult<UserInfo?>

    //修改登录密码
    @POST("user/update/login/Pass")
    suspend fun changePw(@Body body: RequestBody): HttpResult<Any?>

    //设置安全信息
    @POST("user/set/user/agreeUidOrMobileSearch")
    suspend fun setSafeInfo(@Body body: RequestBody): HttpResult<Any?>

    //找回登录密码
    @POST("user/retrieve/pass")
    suspend fun findPw(@Body body: RequestBody): HttpResult<Any?>


    //注销
    @POST("user/cancellationUser")
    suspend fun accountCancel(@Body body: RequestBody): HttpResult<TreeMap<String, String>?>

    //通过tel查找好友
    @POST("user/findImnam/by/tel/account")
    suspend fun findFriend(@Body body: RequestBody): HttpResult<TreeMap<String, String>?>

    //是否已设置支付密码
    @POST("user/has/pay/pass")
    suspend fun hasPayPass(): HttpResult<String?>


    // 支持银行卡列表
    @POST("payment/supportBankCard")
    suspend fun supportBankCard(@Body body: RequestBody): HttpResult<List<TreeMap<String, String?>>?>

    // 用户设置
    @POST("user/setCoinLock")
    suspend fun setCoinLock(@Body body: RequestBody): HttpResult<Any?>
    //_______________________________________________________________________用户操作相关; end

    /**账户说明
     *
     * @param body RequestBody
     * @return HttpResult<TreeMap<String, String>>
     */
    @POST("accountExplain/add")
    suspend fun accountExplain(@Body body: RequestBody): HttpResult<TreeMap<String, String>?>

    /**实名认证
     *
     * @param body RequestBody
     * @return HttpResult<UserInfo>
     */
    @POST("payment/authentication")
    suspend fun authName(@Body body: RequestBody): HttpResult<UserInfo?>


    /**绑定银行卡
     *
     * @param body RequestBody
     * @return HttpResult<TreeMap<String, String>>
     */
    @POST("payApi/bindingCard")
    suspend fun bindingCard(@Body body: RequestBody): HttpResult<TreeMap<String, String>?>


    /**
     * Removing a bound card replies with a UserInfo, the same type authName returns, rather than
     * the map that bindingCard gives back. The response therefore carries a full user record, not
     * card fields.
     */
    @POST("payApi/deleteCard")
    suspend fun deleteCard(@Body body: RequestBody): HttpResult<UserInfo?>

    /**转账接口
     *
     * @param body RequestBody
     * @return HttpResult<String>
     */
    @POST("transfer/pay/start")
    suspend fun transfer(@Body body: RequestBody): HttpResult<String?>

    /**领取转账接口
     *
     * @param body RequestBody
     * @return HttpResult<TreeMap<String, String>>
     */
    @POST("transfer/pay/accpt")
    suspend fun getTransfer(@Body body: RequestBody): HttpResult<TreeMap<String, String>?>

    /**
     * Reads one transfer as a typed TransferDetail. In this group, transfer replies with a string
     * and getTransfer with a map, so this is the only transfer call whose reply is a dedicated
     * bean.
     */
    @POST("transfer/pay/find/info")
    suspend fun getTransferDetail(@Body body: RequestBody): HttpResult<TransferDetail?>


    /**已绑定银行卡列表
     *
     * @param body RequestBody
     * @return HttpResult<List<TreeMap<String, String>>>
     */
    @POST("payment/userCardList")
    suspend fun bankCardList(@Body body: RequestBody): HttpResult<List<TreeMap<String, String>>?>

    /**
     * Posts to config/payStintInfo and returns a String-to-String map. This path is not listed in
     * ServiceCreators.whiteList. The config paths of registerSwitch, bankAgreement,
     * androidDeviceMark and msgHomePage are listed there.
     */
    @POST("config/payStintInfo")
    suspend fun payStintInfo(@Body body: RequestBody): HttpResult<TreeMap<String, String>?>


    /**认证列表
     *
     * @param body RequestBody
     * @return HttpResult<TreeMap<String, String>>
     */
    @POST("payment/get/authentication")
    suspend fun authentication(@Body body: RequestBody): HttpResult<TreeMap<String, String>?>

    /**
     * Named recharge but posting to payApi/getFastPayInfo, it yields a single nullable string
     * rather than a map. Callers therefore read the result directly instead of looking it up by
     * key.
     */
    @POST("payApi/getFastPayInfo")
    suspend fun recharge(@Body body: RequestBody): HttpResult<String?>


    /**发布红包接口
     * @param body RequestBody
     * @return HttpResult<TreeMap<String, String>>
     */
    @POST("red/send/red")
    suspend fun sendRed(@Body body: RequestBody): HttpResult<TreeMap<String, String>?>

    //获取红包详情
    @POST("red/find/red")
    suspend fun getRedPackageDetail(@Body body: RequestBody): HttpResult<RedPacketDetail?>

    //抢红包
    @POST("red/rob/red")
    suspend fun robRedPackage(@Body body: RequestBody): HttpResult<TreeMap<String, String>?>

    //判断红包状态
    @POST("red/packageVerify")
    suspend fun redPackageStatus(@Body body: RequestBody): HttpResult<Int?>


    //机器人回复
    @POST("robotReply/appCall")
    suspend fun robotReply(@Body data: RequestBody): HttpResult<TreeMap<String, String>?>

    //提现
    @POST("payApi/userWithdrawal")
    suspend fun userWithdrawal(@Body body: RequestBody): HttpResult<TreeMap<String, String>?>


    /**
     * 红包列表
     */
    @POST("red/newFind/my/page")
    suspend fun redList(@Body body: RequestBody): HttpResult<RedListDetail?>


    //邀请通知
    @POST("tcim/invitationNotice")
    suspend fun invitationNotice(@Body data: RequestBody): HttpResult<Any?>


    //________________________________________账单 start
    //交易明细
    @POST("bill/newFindBillInfo")
    suspend fun billDetail(@Body body: RequestBody): HttpResult<BillDetailBean?>

    //账单列表
    @POST("bill/find/my/page")
    suspend fun billList(@Body body: RequestBody): HttpResult<BillDetail?>

    //商城订单支付
    @POST("userShopOrder/userPay")
    suspend fun userShopOrderPay(@Body userinfo: RequestBody): HttpResult<Any?>


    //识别后的token
    @POST("user/getRPBioOnlyToken")
    suspend fun getRPBioOnlyToken(@Body body: RequestBody): HttpResult<String?>

    //返回认证结果
    @POST("user/getRPBioOnlyResult")
    suspend fun getRPBioOnlyResult(@Body body: RequestBody): HttpResult<Boolean?>

    //_______________________________________________________________________消息通信相关; start
    //根据gid查询群聊
    @POST("group/find/info/by/gid")
    suspend fun getGroupInfo(@Body data: RequestBody): HttpResult<TreeMap<String, String?>?>

    //发起群聊，成功后创建群聊
    @POST("group/generate/gid")
    suspend fun createGroup(@Body data: RequestBody): HttpResult<TreeMap<String, String?>>

    //申请进入群组
    @POST("groupAudit/addGroupAudit")
    suspend fun applyGroup(@Body data: RequestBody): HttpResult<Any>


    //查询群主或管理员待处理的数量
    @POST("groupAudit/selectGroupAuditCount")
    suspend fun applyGroupCount(@Body data: RequestBody): HttpResult<Int>


    /**
     *查询群主或管理员待处理的入群申请
     */
    @POST("groupAudit/selectGroupAuditInfo")
    suspend fun selectGroupAuditInfo(@Body data: RequestBody): HttpResult<List<GroupApplyBean>>


    //群主或管理员同意或拒绝入群申请
    @POST("groupAudit/agreeOrNotGroupAudit")
    suspend fun agreeOrNotGroupAudit(@Body data: RequestBody): HttpResult<GroupApplyBean>


    //查询申请入群记录
    @POST("groupAudit/selectOne")
    suspend fun getGroupAuditInfo(@Body data: RequestBody): HttpResult<GroupApplyBean>

    /**
     *入群申请记录
     */

    @POST("groupAudit/selectGroupAuditRecord")
    suspend fun selectGroupAuditRecord(@Body data: RequestBody): HttpResult<List<GroupApplyBean>>


    /**
     *删除申请入群记录
     */

    @POST("groupAudit/deleteGroupAuditRecord")
    suspend fun deleteGroupAuditRecord(@Body data: RequestBody): HttpResult<Any>


    //查询邀请记录
    @POST("group_member/groupLeaderOrAdministratorsQueryInvitationRecord")
    suspend fun queryInvitationRecord(@Body data: RequestBody): HttpResult<TreeMap<String, Any>?>


    /**
     *用户同意或拒绝入群
     */

    @POST("groupAudit/userAgreeOrNotEnterGroup")
    suspend fun userAgreeOrNotEnterGroup(@Body data: RequestBody): HttpResult<Any>


    /**
     * 群主或管理员更改群聊认证类型
     */

    @POST("group/setGroupVerificationState")
    suspend fun setGroupVerificationState(@Body data: RequestBody): HttpResult<Boolean>

    /**
     * 查询群聊认证状态
     */

    @GET("group/getGroupVerificationState")
    suspend fun getGroupVerificationState(@Query("gid") gid: String): HttpResult<Boolean>


    //查询自己的退群管理
    @POST("group/selectRetreatGroup")
    suspend fun selectRetreatGroup(@Body data: RequestBody): HttpResult<TreeMap<String, Any>?>


    //_______________________________________________________________________消息通信相关: end
    //_______________________________________________________________________帮助问题相关; start
    //帮助
    @POST("help/find/list")
    suspend fun helpList(@Body body: RequestBody): HttpResult<List<TreeMap<String, String?>>?>

    // 举报
    @POST("report/add")
    suspend fun report(@Body body: RequestBody): HttpResult<Any?>

    //______________________________________________________________________帮助问题相关; end


    //文件上传
    @Multipart
    @POST("file/up/file")
    suspend fun uploadFile(@Part file: MultipartBody.Part): HttpResult<String?>


    //获取现有的 群开关
    @POST("group/currentUserProhibit")
    suspend fun currentUserProhibit(@Body body: RequestBody): HttpResult<Boolean>


    //获取现有的 群开关列表
    @POST("group/getProhibitList2")
    suspend fun getProhibitList(@Body body: RequestBody): HttpResult<ProhibitBean?>


    //设置禁红包
    @POST("group/newProhibitRedPackage")
    suspend fun newProhibitRedPackage(@Body body: RequestBody): HttpResult<TreeMap<String, String>>


    // 获取举报类型
    @GET("report/getReportContent")
    suspend fun getReportType(): HttpResult<Array<String>>


    //改变群主
    @POST("group/groupTransfer")
    suspend fun groupTransfer(@Body data: RequestBody): HttpResult<Any>

    //修改群管理员
    @POST("group/groupLeaderSetMember")
    suspend fun groupLeaderSetMember(@Body data: RequestBody): HttpResult<Any>

    //增加群成员
    @POST("group/add/member")
    suspend fun addMember(@Body data: RequestBody): HttpResult<Any>


    //获取首页显示消息
    @POST("config/msgHomePage")
    suspend fun msgHomePage(@Body body: RequestBody): HttpResult<String?>

    //一键设置群禁红包
    @POST("group/setOneClickProhibitRed")
    suspend fun setOneClickProhibitRed(@Body data: RequestBody): HttpResult<Any>


    //钱包信息
    @GET("v1/user/wallet")
    suspend fun wallet(): HttpResult<TreeMap<String, Any>?>?

}
