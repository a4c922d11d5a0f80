/*
 * Parses an invite-to-group custom message in three JSON layers. The body's "data" string is
 * parsed into the date, title and type. Its "content" string is parsed again into the group id
 * plus the head URL, name, uid and IM id of both inviter and invitee. The display string is a
 * fixed localized placeholder, set as extra text whether or not parsing succeeds. A message with
 * no custom element returns early without setting any field or extra text.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.PaySysReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

import org.json.JSONObject;

/**
 * {"businessID":"inviteToGroup","date":...,"title":"邀请入群","type":15,"content":"{\"invitationHeadUrl\":...,\"invitationUserName\":...,\"invitationUid\":...,\"invitationType\":1,\"invitationUserImId\":...,\"gid\":...,\"userName\":...,\"userHeadUrl\":...,\"userId\":...,\"userImId\":...}"}
 */
public class GroupSysMessageBean extends TUIMessageBean {
    public long date;
    public String title;
    public int type;

    public String invitationHeadUrl;
    public String invitationUserName;
    public String invitationUid;
    public String invitationType;
    public String invitationUserImId;
    public String gid;

    public String userHeadUrl;
    public String userName;
    public String userId;
    public String userImId;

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

            date = dataJson.optLong("date");
            title = dataJson.optString("title");
            type = dataJson.optInt("type");

            // If "content" is absent, optString gives an empty string that cannot be parsed. Date,
            // title and type then keep their values while every invitation and user field stays
            // unset.
            JSONObject contentJson = new JSONObject(dataJson.optString("content"));

            invitationUserImId = contentJson.optString("invitationUserImId");
            gid = contentJson.optString("gid");
            // Kept as a string: optString renders a numeric value such as 1 as "1".
            invitationType = contentJson.optString("invitationType");
            invitationHeadUrl = contentJson.optString("invitationHeadUrl");
            invitationUid = contentJson.optString("invitationUid");
            invitationUserName = contentJson.optString("invitationUserName");

            userImId = contentJson.optString("userImId");
            userName = contentJson.optString("userName");
            userId = contentJson.optString("userId");
            userHeadUrl = contentJson.optString("userHeadUrl");
        } catch (Exception e) {

        }
        setExtra(TUIChatService.getAppContext().getString(R.string.group_sys_extra));
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        // Quoted replies reuse the pay-system quote bean.
        return PaySysReplyQuoteBean.class;
    }
}
