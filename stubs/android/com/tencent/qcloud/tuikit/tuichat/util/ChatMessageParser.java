// Stand-in for TUIKit TUIChat's message parser (written from the project's callers; not TUIKit code).
// Builds the bean for a V2TIMMessage: by element type, and for custom messages by the top-level "businessID" of the
// JSON data (TUIChatService's registry). A red-packet tip may come without businessID but with "type":9.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.LocationMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.RedPacketTipMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipsMessageBean;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ChatMessageParser {
    /** "Go to login" flag that LoginActivity clears; the in-memory IM never loses its login, so nothing sets it. */
    public static boolean SGoToLogin = false;

    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        Class<? extends TUIMessageBean> beanClass;
        if (message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            beanClass = TipsMessageBean.class;
        } else {
            switch (message.getElemType()) {
                case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                    beanClass = TextMessageBean.class;
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                    beanClass = ImageMessageBean.class;
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                    beanClass = LocationMessageBean.class;
                    break;
                case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                    beanClass = customBeanClass(message);
                    break;
                default:
                    beanClass = TipsMessageBean.class;
            }
        }
        TUIMessageBean bean;
        try {
            bean = beanClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            bean = new TipsMessageBean();
        }
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }

    public static List<TUIMessageBean> parseMessageList(List<V2TIMMessage> messages) {
        List<TUIMessageBean> beans = new ArrayList<>();
        for (V2TIMMessage message : messages) {
            beans.add(parseMessage(message));
        }
        return beans;
    }

    private static Class<? extends TUIMessageBean> customBeanClass(V2TIMMessage message) {
        try {
            JSONObject json = new JSONObject(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8));
            Class<? extends TUIMessageBean> beanClass = TUIChatService.getCustomBeanClass(json.optString("businessID"));
            if (beanClass != null) {
                return beanClass;
            }
            if (json.optInt("type") == 9) {
                return RedPacketTipMessageBean.class;
            }
        } catch (Exception e) {
            TUIChatLog.e("ChatMessageParser", "custom data is not JSON: " + e);
        }
        return TipsMessageBean.class;
    }
}
