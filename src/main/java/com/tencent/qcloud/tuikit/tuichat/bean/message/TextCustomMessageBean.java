/*
 * Chat message bean for custom messages whose JSON payload has a text field. Processing reads that
 * text from the custom element and stores it as the extra; the text is also the display string.
 * Replies quote it through the text reply-quote bean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

import org.json.JSONObject;

/**
 * {"businessID":"textCustom","text":"xxxxxx"}
 */
public class TextCustomMessageBean extends TUIMessageBean {

    private String text;
    private String selectText;

    @Override
    public String onGetDisplayString() {
        return text;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        if (v2TIMMessage.getCustomElem() == null) {
            return;
        }
        // Unparsable data or a missing text key leaves text null, and that null still reaches
        // setExtra. A message without a custom element returns before setExtra.
        try {
            text = new JSONObject(new String(v2TIMMessage.getCustomElem().getData())).optString("text", null);
        } catch (Exception e) {

        }
        setExtra(text);
    }

    public String getText() {
        return text;
    }

    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return TextReplyQuoteBean.class;
    }
}
