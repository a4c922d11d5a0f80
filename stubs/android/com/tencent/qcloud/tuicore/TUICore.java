// Stand-in for TUIKit's TUICore: starts activities by simple class name (looked up among the app's declared
// activities), reaches services by name and passes events between pages. It also turns IM store changes into the
// TUIKit events the project listens to, and the group "clear messages" event into a store clear.
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TUICore {
    private static final String TAG = "TUICore";
    private static final Map<String, ITUIService> services = new HashMap<>();
    private static final Map<String, List<ITUINotification>> events = new HashMap<>();
    private static final Map<String, String> activities = new HashMap<>();

    static {
        // In this stub, TUICore registers the conversation service itself and connects the group
        // clear-messages event and ImStore changes to TUIKit events. In TUIKit, the modules
        // register their services and fire these events themselves.
        registerService("TUIConversationService", new TUIConversationService());
        registerEvent("eventGroup", "eventSubKeyGroupClearMessage", (key, subKey, param) -> {
            String me = ImStore.getLoginUser();
            Object groupId = param == null ? null : param.get("groupId");
            if (me != null && groupId != null) ImStore.clearHistory(me, groupId.toString(), true);
        });
        ImStore.addListener(new ImStore.Listener() {
            @Override
            public void onMembersJoined(String groupId, List<String> ids) {
                notifyEvent("eventGroup", "eventSubKeyJoinGroup", members(groupId, ids));
            }

            @Override
            public void onMembersKicked(String groupId, List<String> ids) {
                notifyEvent("eventGroup", "eventMemberKickedGroup", members(groupId, ids));
            }

            @Override
            public void onFriendsDeleted(List<String> ids) {
                Map<String, Object> param = new HashMap<>();
                param.put("friendIdList", new ArrayList<>(ids));
                notifyEvent("eventFriendStateChanged", "eventSubKeyFriendDelete", param);
            }
        });
    }

    private static Map<String, Object> members(String groupId, List<String> ids) {
        Map<String, Object> param = new HashMap<>();
        param.put("groupId", groupId);
        param.put("memberList", new ArrayList<>(ids));
        return param;
    }

    public static void startActivity(String activityName, Bundle param) {
        startActivity(null, activityName, param, -1);
    }

    /** starter: an Activity, a Fragment or any Context (null: the application); requestCode >= 0 asks for a result */
    public static void startActivity(Object starter, String activityName, Bundle param, int requestCode) {
        Context context = starter instanceof Fragment ? ((Fragment) starter).getContext()
                : starter instanceof Context ? (Context) starter : TUIConfig.getAppContext();
        if (context == null) context = TUIConfig.getAppContext();
        String className = findActivity(context, activityName);
        if (className == null) {
            Log.e(TAG, "no activity named " + activityName);
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), className));
        if (param != null) intent.putExtras(param);
        if (starter instanceof Fragment && requestCode >= 0) {
            ((Fragment) starter).startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity && requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private static synchronized String findActivity(Context context, String simpleName) {
        String found = activities.get(simpleName);
        if (found != null) return found;
        try {
            ActivityInfo[] infos = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (infos != null) for (ActivityInfo info : infos) {
                if (info.name.equals(simpleName) || info.name.endsWith("." + simpleName)) {
                    activities.put(simpleName, info.name);
                    return info.name;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "package not found", e);
        }
        return null;
    }

    public static void registerService(String serviceName, ITUIService service) {
        services.put(serviceName, service);
    }

    /** null when no such service exists (e.g. TUICallingService: there is no calling module) */
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        ITUIService service = services.get(serviceName);
        if (service == null) {
            Log.w(TAG, "no service " + serviceName);
            return null;
        }
        return service.onCall(method, param);
    }

    public static synchronized void registerEvent(String key, String subKey, ITUINotification notification) {
        List<ITUINotification> list = events.get(key + "/" + subKey);
        if (list == null) events.put(key + "/" + subKey, list = new ArrayList<>());
        if (!list.contains(notification)) list.add(notification);
    }

    public static synchronized void unRegisterEvent(String key, String subKey, ITUINotification notification) {
        List<ITUINotification> list = events.get(key + "/" + subKey);
        if (list != null) list.remove(notification);
    }

    /** calls every receiver of key/subKey now, on the caller's thread */
    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> list;
        synchronized (TUICore.class) {
            List<ITUINotification> l = events.get(key + "/" + subKey);
            list = l == null ? new ArrayList<>() : new ArrayList<>(l);
        }
        for (ITUINotification n : list) n.onNotifyEvent(key, subKey, param);
    }
}
