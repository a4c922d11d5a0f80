/*
 * Parses a system notice whose custom body carries a nested "data" object with title, date and
 * content. It then stores a localized placeholder as the extra text for display. Unlike the
 * string-wrapped layouts, "data" here must be a real JSON object. A message without a custom
 * element returns early.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

import org.json.JSONObject;

/**
 * {"businessID":"sysNotice","date":1642133613762,"title":"xxxxxx","content":"<p>xxxxxx</p>","type":16}
 */
public class SystemNoticeMessageBean extends TUIMessageBean{

    public String title;
    public String content;
    public long time;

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

            JSONObject dataJson = jsonObject.getJSONObject("data");

            // get and getLong throw on a missing key, so fields read earlier are kept and later
            // ones stay unset. Content is kept as raw markup text.
            title = dataJson.get("title").toString();
            time = dataJson.getLong("date");
            content = dataJson.get("content").toString();

        } catch (Exception e) {

        }
        setExtra(TUIChatService.getAppContext().getString(R.string.sys_notice_extra));
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return TextReplyQuoteBean.class;
    }

}
