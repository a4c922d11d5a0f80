/*
 * Reads a red-packet receipt tip from a custom IM element, whose body comes in two shapes. One is
 * a flat JSON object with a non-empty nickName. The other has an empty nickName, and its
 * "pushData" string holds the same keys as nested JSON. parseData fills the fields from whichever
 * shape applies. When the packet is marked ended, setTime also builds a readable duration between
 * the send and end times. The extra text is a fixed literal whatever the parse result.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.RedPacketTipReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * {"conversationType":1,"nickName":"","nickUid":"xxxxx","redEnd":false,"rid":"xxx","sendUid":"333","sendUserName":"恭喜发财",
 * "toId":"81","sendTime":"2022-02-15T11:23:30","redEndTime":"","type":9}
 */
public class RedPacketTipMessageBean extends TUIMessageBean {

    public int conversationType;
    public String nickName;
    public String nickUid;
    public boolean redEnd;
    public String rid;
    public String sendUid;
    public String sendUserName;
    public String toId;
    public String sendTime;
    public String redEndTime;
    /**
     * A readable duration that parseData fills, through setTime, only when redEnd is true.
     */
    public String time;
    public int type;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String json = new String(v2TIMMessage.getCustomElem().getData());
        try {
            JSONObject jsonObject = new JSONObject(json);

            nickName = jsonObject.optString("nickName");

            // An empty or missing nickName selects the nested pushData layout; parseData then
            // reads nickName again from that object.
            if (TextUtils.isEmpty(nickName)) {
                JSONObject pushData = new JSONObject(jsonObject.optString("pushData"));
                parseData(pushData);
            } else {
                parseData(jsonObject);
            }
        } catch (Exception e) {
        }
        // This is set even when parsing fails.
        setExtra("[已领取红包]");
    }

    private void parseData(JSONObject jsonObject) {
        conversationType = jsonObject.optInt("conversationType");
        nickName = jsonObject.optString("nickName");
        nickUid = jsonObject.optString("nickUid");
        redEnd = jsonObject.optBoolean("redEnd");
        rid = jsonObject.optString("rid");
        sendUid = jsonObject.optString("sendUid");
        sendUserName = jsonObject.optString("sendUserName");
        toId = jsonObject.optString("toId");
        sendTime = jsonObject.optString("sendTime");
        redEndTime = jsonObject.optString("redEndTime");
        // setTime needs sendTime and redEndTime, so it must follow their assignment above.
        if (redEnd) {
            setTime();
        }
        type = jsonObject.optInt("type");
    }

    public void setTime() {
        // Replacing "T" with a space lets an ISO-style timestamp of the form yyyy-MM-ddTHH:mm:ss
        // match this pattern. The integer division below cuts the difference to whole seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = formatter.parse(sendTime.replace("T", " "), new ParsePosition(0));//发送时间
        Date date2 = formatter.parse(redEndTime.replace("T", " "), new ParsePosition(0));//结束时间
        long cha = (date2.getTime() - date1.getTime()) / 1000;
        // Under a minute only seconds are shown, so 45 gives "45秒".
        if (cha < 60) {
            time = cha + "秒";
        } else {
            // Zero parts are left out: 3725 s splits into 1 h, 2 min and 5 s, giving "1时2分5秒".
            // Likewise 3600 gives "1时", 3605 gives "1时5秒" and 120 gives "2分".
            long hour = cha / 3600;
            long minute = cha % 3600 / 60;
            long sec = cha % 60;
            if (hour > 0) {
                if (minute > 0) {
                    if (sec > 0) {
                        time = hour + "时" + minute + "分" + sec + "秒";
                    } else {
                        time = hour + "时" + minute + "分";
                    }
                } else {
                    if (sec > 0) {
                        time = hour + "时" + sec + "秒";
                    } else {
                        time = hour + "时";
                    }
                }
            } else {
                if (sec > 0) {
                    time = minute + "分" + sec + "秒";
                } else {
                    time = minute + "分";
                }
            }
        }
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return RedPacketTipReplyQuoteBean.class;
    }

    @Override
    public String toString() {
        return "RedPacketTipMessageBean{" +
                "conversationType=" + conversationType +
                ", nickName='" + nickName + '\'' +
                ", nickUid='" + nickUid + '\'' +
                ", redEnd=" + redEnd +
                ", rid='" + rid + '\'' +
                ", sendUid='" + sendUid + '\'' +
                ", sendUserName='" + sendUserName + '\'' +
                ", toId='" + toId + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", redEndTime='" + redEndTime + '\'' +
                ", time='" + time + '\'' +
                ", type=" + type +
                '}';
    }
}
