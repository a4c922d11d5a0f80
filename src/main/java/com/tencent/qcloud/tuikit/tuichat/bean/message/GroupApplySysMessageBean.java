/*
 * Parses a group-apply custom message whose body nests JSON inside strings. The body's "data"
 * value is parsed again, and its "content" value once more, to reach the group name and id. The
 * title from the middle layer serves as both the display string and the extra text. A message
 * without a custom element is left unprocessed.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

import org.json.JSONObject;

/**
 * {"businessID":"GroupApply","title":"申请加群","type":14,"content":"{\"gid\":...,\"groupName\":...}"}
 */
public class GroupApplySysMessageBean extends TUIMessageBean {
    public String title;
    public int type;

    public String groupName;
    public String gid;

    @Override
    public String onGetDisplayString() {
        return title;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage.getCustomElem() == null) {
            return;
        }
        String json = new String(v2TIMMessage.getCustomElem().getData());
        try {
            JSONObject jsonObject = new JSONObject(json);

            // getString throws if "data" is missing, so no field is set and setExtra receives a
            // null title.
            JSONObject dataJson = new JSONObject(jsonObject.getString("data"));

            title = dataJson.optString("title");
            type = dataJson.optInt("type");

            JSONObject contentJson = new JSONObject(dataJson.optString("content"));

            groupName = contentJson.optString("groupName");
            gid = contentJson.optString("gid");

        } catch (Exception e) {

        }
        setExtra(title);
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return TextReplyQuoteBean.class;
    }
}
