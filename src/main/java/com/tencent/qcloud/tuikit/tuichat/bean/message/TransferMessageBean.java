/*
 * Reads a transfer custom message from flat JSON into status, amount, sender and receiver ids,
 * business ID, type, tpid, remark and msgID. The extra text used for display depends on the ids.
 * It is a fixed literal when sender and receiver match, and otherwise a localized transfer
 * placeholder.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TransferReplyQuoteBean;

import org.json.JSONObject;

/**
 * {
 * status：参数,
 * money：参数,
 * toUid：参数,
 * sendUid：参数,
 * businessID：参数,
 * type：参数,
 * tpid：参数,
 * remark：参数
 * }
 */
public class TransferMessageBean extends TUIMessageBean {
    public int status;
    public String money;
    public String toUid;
    public String sendUid;
    public int type;
    public String tpid;
    public String remark;

    public String msgID;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    public String businessID;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String json = new String(v2TIMMessage.getCustomElem().getData());
        try {
            JSONObject jsonObject = new JSONObject(json);

            status = jsonObject.optInt("status");
            // Kept as text, so a string value such as "100.00" keeps its trailing zeros.
            money = jsonObject.optString("money");
            toUid = jsonObject.optString("toUid");
            sendUid = jsonObject.optString("sendUid");
            businessID = jsonObject.optString("businessID");
            type = jsonObject.optInt("type");
            tpid = jsonObject.optString("tpid");
            remark = jsonObject.optString("remark");
            msgID = jsonObject.optString("msgID");

        } catch (Exception e) {

        }
        // optString gives empty strings for missing ids, so a body with neither id also counts as
        // equal and takes the literal branch.
        if (sendUid.equals(toUid)) {
            setExtra("[已收款]");
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.transfer_extra));
        }
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return TransferReplyQuoteBean.class;
    }
}
