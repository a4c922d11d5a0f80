/*
 * Reads the content text from the flat JSON of a custom IM element and sets a localized
 * placeholder as the extra text returned for display. A body that fails to parse leaves content
 * unchanged, but the placeholder is still set. Quoted replies use PokeReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.PokeReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

import org.json.JSONObject;

public class PokeMessageBean extends TUIMessageBean {
    public String content;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String json = new String(v2TIMMessage.getCustomElem().getData());
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing key gives an empty string.
            content = jsonObject.optString("content");
        } catch (Exception e) {

        }
        setExtra(TUIChatService.getAppContext().getString(R.string.poke_extra));
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return PokeReplyQuoteBean.class;
    }
}
