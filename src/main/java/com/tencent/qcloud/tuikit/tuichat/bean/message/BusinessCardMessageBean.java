/*
 * Reads a card message from the flat JSON in a custom IM element, keeping the face URL, nick name
 * and IM id. It then stores a localized placeholder as the extra text that onGetDisplayString
 * returns. If the body fails to parse, the fields keep their previous values but the placeholder
 * is still set. Quoted replies are built with BusinessCardReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.BusinessCardReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

import org.json.JSONObject;

/**
 * {"businessID":"RealNamePush","faceUrl":...,"imId":...,"nickName":...}
 */
public class BusinessCardMessageBean extends TUIMessageBean {

    public String faceUrl;
    public String nickName;
    public String imId;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String json = new String(v2TIMMessage.getCustomElem().getData());
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString turns a missing key into an empty string, not null.
            faceUrl = jsonObject.optString("faceUrl");
            nickName = jsonObject.optString("nickName");
            imId = jsonObject.optString("imId");
        } catch (Exception e) {

        }
        setExtra(TUIChatService.getAppContext().getString(R.string.business_card_extra));
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return BusinessCardReplyQuoteBean.class;
    }

}
