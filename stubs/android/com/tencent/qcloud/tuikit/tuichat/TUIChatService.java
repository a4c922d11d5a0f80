// Stand-in for TUIKit TUIChat's service (written from the project's callers; not TUIKit code).
// Holds the registry that turns a message into the project's bean and view holder: custom messages are told apart by
// the "businessID" in their JSON data; built-in element types have their own beans and holders.
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.bean.message.*;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUIChatService {
    private static final Map<String, Class<? extends TUIMessageBean>> BEANS_BY_BUSINESS_ID = new HashMap<>();
    private static final List<Class<? extends TUIMessageBean>> VIEW_TYPES = new ArrayList<>();
    private static final List<Class<? extends MessageContentHolder>> HOLDERS = new ArrayList<>();

    static {
        register(TextMessageBean.class, TextMessageHolder.class);
        register(LocationMessageBean.class, TextMessageHolder.class);
        register(ImageMessageBean.class, ImageMessageHolder.class);
        register(TipsMessageBean.class, TipsMessageHolder.class);
        register(CallingMessageBean.class, TipsMessageHolder.class);
        registerCustom("RedPackge", RedPacketMessageBean.class, RedPacketMessageHolder.class);
        registerCustom("Transfer", TransferMessageBean.class, TransferMessageHolder.class);
        registerCustom("PokeTip", PokeMessageBean.class, PokeMessageHolder.class);
        registerCustom("RealNamePush", BusinessCardMessageBean.class, BusinessCardMessageHolder.class);
        registerCustom("GroupApply", GroupApplySysMessageBean.class, GroupApplySysMessageHolder.class);
        registerCustom("inviteToGroup", GroupSysMessageBean.class, GroupSysMessageHolder.class);
        registerCustom("paySys", PaySysMessageBean.class, PaySysMessageHolder.class);
        registerCustom("sysNotice", SystemNoticeMessageBean.class, SystemNoticeMessageHolder.class);
        registerCustom("RedPacketTip", RedPacketTipMessageBean.class, RedPacketTipMessageHolder.class);
        registerCustom("groupCustom", GroupCustomMessageBean.class, GroupCustomMessageHolder.class);
        registerCustom("textCustom", TextCustomMessageBean.class, TextCustomMessageHolder.class);
    }

    private static void register(Class<? extends TUIMessageBean> bean, Class<? extends MessageContentHolder> holder) {
        VIEW_TYPES.add(bean);
        HOLDERS.add(holder);
    }

    private static void registerCustom(String businessID, Class<? extends TUIMessageBean> bean,
                                       Class<? extends MessageContentHolder> holder) {
        BEANS_BY_BUSINESS_ID.put(businessID, bean);
        register(bean, holder);
    }

    public static Context getAppContext() {
        return TUILogin.getAppContext();
    }

    /** The bean class for a custom message's businessID, or null when unknown. */
    public static Class<? extends TUIMessageBean> getCustomBeanClass(String businessID) {
        return BEANS_BY_BUSINESS_ID.get(businessID);
    }

    public static int getViewType(TUIMessageBean bean) {
        return VIEW_TYPES.indexOf(bean.getClass());
    }

    public static MessageContentHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_item, parent, false);
        try {
            return HOLDERS.get(viewType).getConstructor(View.class).newInstance(itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create holder for view type " + viewType, e);
        }
    }
}
