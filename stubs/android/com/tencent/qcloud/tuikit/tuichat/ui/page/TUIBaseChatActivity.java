// Stand-in for TUIKit TUIChat's chat page base (written from the project's callers; not TUIKit code).
// Builds the ChatInfo (or group GroupInfo) from the intent and hands it to initChat(); without a login it goes to
// the splash page. Results of pages the input bar opened go back to the InputView.
package com.tencent.qcloud.tuikit.tuichat.ui.page;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.imsdk.v2.ImStore;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.view.input.InputView;

public abstract class TUIBaseChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        chat(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        chat(intent);
    }

    private void chat(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null || !TUILogin.isUserLogined()) {
            TUICore.startActivity("SplashActivity", null);
            finish();
            return;
        }
        String id = bundle.getString("chatId");
        if (TextUtils.isEmpty(id)) {
            finish();
            return;
        }
        ChatInfo chatInfo;
        if (bundle.getInt("chatType", ChatInfo.TYPE_C2C) == ChatInfo.TYPE_GROUP) {
            GroupInfo groupInfo = new GroupInfo();
            ImStore.Group group = ImStore.getGroup(id);
            if (group != null) {
                groupInfo.setOwner(group.getOwner());
            }
            groupInfo.setGroupType(bundle.getString("groupType"));
            chatInfo = groupInfo;
        } else {
            chatInfo = new ChatInfo();
        }
        chatInfo.setId(id);
        chatInfo.setChatName(bundle.getString("chatName"));
        chatInfo.setFaceUrl(bundle.getString("faceUrl"));
        chatInfo.setTopChat(bundle.getBoolean("isTopChat"));
        initChat(chatInfo);
    }

    public abstract void initChat(ChatInfo chatInfo);

    /** Poke: 0 = I was poked (vibrate and shake the page), 1 = my poke went out (shake only). */
    protected void shake(int type) {
        if (type == 0) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(300);
            }
        }
        TranslateAnimation animation = new TranslateAnimation(0, 20, 0, 0);
        animation.setDuration(500);
        animation.setInterpolator(new CycleInterpolator(4));
        findViewById(android.R.id.content).startAnimation(animation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        InputView inputView = findViewById(R.id.chat_input_layout);
        if (inputView != null) {
            inputView.onActivityResult(requestCode, resultCode, data);
        }
    }
}
