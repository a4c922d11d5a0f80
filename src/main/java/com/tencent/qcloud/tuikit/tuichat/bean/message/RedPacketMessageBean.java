/*
 * Reads a red-packet custom message. The face URL, nick name, type and an encrypted pushData
 * string come from the flat JSON body. pushData is then decrypted with a public key held as a
 * string resource, and Gson maps the plain text onto RedPacketBean. Any exception along the way is
 * caught, leaving later fields unset. A localized placeholder is still stored as the extra text
 * used for display.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.RedPacketReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.RSAUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * {
 * faceUrl：参数,
 * nickName：参数,
 * pushData：参数,
 * businessID：参数,
 * type：参数
 * }
 */
public class RedPacketMessageBean extends TUIMessageBean {
    public String faceUrl;
    public String nickName;
    public String pushData;
    public int type;
    public RedPacketBean redPacketBean;

    /**
     * Holds the decrypted packet details. It is Serializable, so it can go into an Intent extra or
     * Bundle, and Gson fills its fields by matching JSON key names.
     */
    public static class RedPacketBean implements Serializable {

        public String id;
        public String packetMoney;
        public int packetNum;
        public String redDescribe;
        public int status;
        public String receiveId;
        public int type;
        public String uid;
        public String sendName;
        public String conversationType;
        public String rid;
        public String sendHeadUrl;
        public String casually;
        public String receiveName;
    }

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }


    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String json = new String(v2TIMMessage.getCustomElem().getData());
        try {
            JSONObject jsonObject = new JSONObject(json);

            faceUrl = jsonObject.optString("faceUrl");
            nickName = jsonObject.optString("nickName");

            type = jsonObject.optInt("type");
            pushData = jsonObject.optString("pushData");

            //解密并且反序列化红包body
            String keyValue = TUIChatService.getAppContext().getString(R.string.red_packet_public_key);
            // If decryption or JSON mapping throws, redPacketBean stays null while the outer
            // fields read above are kept.
            String info = RSAUtils.decryptByPublicKey(pushData, keyValue);
            Gson gson = new Gson();
            redPacketBean = gson.fromJson(info, RedPacketBean.class);
        } catch (Exception e) {

        }
        setExtra(TUIChatService.getAppContext().getString(R.string.red_packet_extra));
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return RedPacketReplyQuoteBean.class;
    }

}
