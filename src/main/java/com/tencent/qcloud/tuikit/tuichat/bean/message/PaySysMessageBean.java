/*
 * Parses a pay-system custom message whose body's "data" value is a JSON string that is parsed
 * again. Its amounts, fee, date, pay way, titles, type, account number and order number are copied
 * into public fields. The display string is a localized placeholder stored as extra text, which is
 * set even if parsing fails. A message with no custom element returns before any of this.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.PaySysReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

import org.json.JSONObject;

/**
 * {"actualAmount":...,"amount":...,"businessID":"paySys","date":...,"payWay":...,"subTitle":...,"title":...,"type":17,"withdrawalFee":...,"payAccNo":...,"orderNo":...}
 */
public class PaySysMessageBean extends TUIMessageBean{

    public String actualAmount;
    public String amount;
    public long date;
    public String payWay;
    public String subTitle;
    public String title;
    public int type;
    public String withdrawalFee;
    public String payAccNo;
    public String orderNo;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage.getCustomElem() == null) {
            return;
        }
        String json = new String(v2TIMMessage.getCustomElem().getData());
        try {
            JSONObject jsonObject = new JSONObject(json);

            JSONObject dataJson = new JSONObject(jsonObject.getString("data"));

            // Money values stay strings: optString gives a number such as 12.5 as "12.5" and a
            // missing key as an empty string, so no rounding happens here.
            amount = dataJson.optString("amount");
            actualAmount = dataJson.optString("actualAmount");
            // A missing or non-numeric date yields 0.
            date = dataJson.optLong("date");
            payWay = dataJson.optString("payWay");
            subTitle = dataJson.optString("subTitle");
            title = dataJson.optString("title");
            type = dataJson.optInt("type");
            withdrawalFee = dataJson.optString("withdrawalFee");
            payAccNo = dataJson.optString("payAccNo");
            orderNo = dataJson.optString("orderNo");

        } catch (Exception e) {

        }
        setExtra(TUIChatService.getAppContext().getString(R.string.pay_sys_extra));
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return PaySysReplyQuoteBean.class;
    }
}
