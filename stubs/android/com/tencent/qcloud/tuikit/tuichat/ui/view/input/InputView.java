// Stand-in for TUIKit TUIChat's input bar (written from the project's callers; not TUIKit code).
// A text box with send button and a "more" panel whose actions follow the static flags the project sets:
// red packet, transfer (one-to-one) and poke (group). The pages it opens answer through TUIBaseChatActivity,
// which hands the results back to onActivityResult here; the answers are sent as the project's custom messages.
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.View;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.ImStore;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.component.dialog.PokeDialog;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.PokeMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.RedPacketMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.TransferMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.List;

public class InputView extends LinearLayout {
    public static boolean IS_C2C_FRIEND = true;
    public static boolean isShowC2cRed;
    public static boolean isShowC2cTransferAccount;
    public static boolean isShowGroupRed;
    public static boolean isPaySys;
    public static boolean isGroupNotice;
    public static boolean isCustomerService;

    private static final int REQUEST_RED_PACKET = 7101;
    private static final int REQUEST_TRANSFER = 7102;
    private static final int REQUEST_POKE_MEMBERS = 7103;

    public View mAudioInputSwitchButton;
    public View mEmojiInputButton;
    public View mMoreInputButton;
    private final EditText mTextInput;
    private final LinearLayout mMorePanel;
    private final List<String> atUserIds = new ArrayList<>();
    private ChatInfo chatInfo;
    private MessageHandler messageHandler;
    private OnStartActivityListener startActivityListener;
    private CustomReplyHandler customReplyHandler;
    private PokeDialog pokeDialog;

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.chat_input_layout, this);
        // The voice-switch and emoji buttons are only looked up and never get a click handler, so
        // in this stub tapping them does nothing, whereas the TUIKit input bar uses them to switch
        // to voice or emoji input.
        mAudioInputSwitchButton = findViewById(R.id.chat_voice_input_switch);
        mEmojiInputButton = findViewById(R.id.chat_face_btn);
        mMoreInputButton = findViewById(R.id.chat_more_btn);
        mTextInput = findViewById(R.id.chat_message_input);
        mMorePanel = findViewById(R.id.chat_more_panel);
        findViewById(R.id.chat_send_btn).setOnClickListener(v -> sendText());
        mMoreInputButton.setOnClickListener(v -> toggleMorePanel());
        mTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@' && isGroup() && startActivityListener != null) {
                    startActivityListener.onStartGroupMemberSelectActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** Wires send to the chat; called by ChatView. */
    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    /** Remembers the chat and restores its draft. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        ImStore.Conversation conversation = ImStore.getConversation(ImStore.getLoginUser(), chatInfo.getId(), isGroup());
        if (conversation != null && !TextUtils.isEmpty(conversation.getDraftText())) {
            mTextInput.setText(conversation.getDraftText());
            mTextInput.setSelection(mTextInput.length());
        }
    }

    /** Keeps the typed text as the conversation's draft. */
    public void setDraft() {
        if (chatInfo == null) {
            return;
        }
        String text = mTextInput.getText().toString();
        ImStore.setDraft(ImStore.getLoginUser(), chatInfo.getId(), isGroup(), TextUtils.isEmpty(text) ? null : text);
    }

    public EditText getInputText() {
        return mTextInput;
    }

    public void appendText(String text) {
        mTextInput.append(text);
    }

    /** Puts the chosen members after the '@' just typed, as "@name ", and mentions them when sent. */
    public void updateInputText(ArrayList<String> names, ArrayList<String> ids) {
        if (names == null || ids == null) {
            return;
        }
        Editable text = mTextInput.getText();
        int cursor = mTextInput.getSelectionStart();
        if (cursor > 0 && text.charAt(cursor - 1) == '@') {
            text.delete(cursor - 1, cursor);
        }
        for (int i = 0; i < names.size() && i < ids.size(); i++) {
            addInputText(names.get(i), ids.get(i));
        }
    }

    public void addInputText(String name, String id) {
        int cursor = Math.max(mTextInput.getSelectionStart(), 0);
        mTextInput.getText().insert(cursor, "@" + name + " ");
        atUserIds.add(id);
    }

    public void setStartActivityListener(OnStartActivityListener listener) {
        this.startActivityListener = listener;
    }

    /** Customer-service chat: the handler gets each sent text (the project asks its robot for a reply). */
    public void setmCustomReplyHandler(CustomReplyHandler handler) {
        this.customReplyHandler = handler;
    }

    /** Opens the red-packet page for this group; type 4 is an exclusive packet for one member. */
    public void sendRed(int type, String name, String account) {
        Bundle bundle = redPacketBundle();
        bundle.putInt("type", type);
        bundle.putString("account_id", account);
        bundle.putString("recipient_name", name);
        TUICore.startActivity(getActivity(), "SendRedPackActivity", bundle, REQUEST_RED_PACKET);
    }

    /** Results of the pages opened from here (TUIBaseChatActivity passes them on). */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_RED_PACKET && resultCode == Activity.RESULT_OK) {
            RedPacketMessage message = new RedPacketMessage();
            message.faceUrl = extra(data, "faceUrl");
            message.nickName = extra(data, "nickName");
            message.pushData = extra(data, "pushData");
            send(ChatMessageBuilder.buildCustomMessage(new Gson().toJson(message)));
        } else if (requestCode == REQUEST_TRANSFER && resultCode == Activity.RESULT_OK) {
            TransferMessage message = new TransferMessage();
            message.money = extra(data, "money");
            message.toUid = extra(data, "toUid");
            message.sendUid = ImStore.getLoginUser();
            message.tpid = extra(data, "tpid");
            message.remark = extra(data, "remark");
            send(ChatMessageBuilder.buildCustomMessage(new Gson().toJson(message)));
        } else if (requestCode == REQUEST_POKE_MEMBERS && pokeDialog != null) {
            ArrayList<String> ids = data.getStringArrayListExtra("list");
            if (ids == null) {
                return;
            }
            pokeDialog.selectMember = ids;
            List<String> names = new ArrayList<>();
            for (String id : ids) {
                String card = ImStore.getNameCard(chatInfo.getId(), id);
                names.add(TextUtils.isEmpty(card) ? ImStore.getDisplayName(ImStore.getLoginUser(), id) : card);
            }
            pokeDialog.setSelectMemberNames(TextUtils.join("、", names));
        }
    }

    private void sendText() {
        String text = mTextInput.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || messageHandler == null) {
            return;
        }
        TUIMessageBean message = ChatMessageBuilder.buildTextMessage(text);
        if (isGroup() && !atUserIds.isEmpty()) {
            message.getV2TIMMessage().setGroupAtUserList(new ArrayList<>(atUserIds));
        }
        send(message);
        mTextInput.setText("");
        atUserIds.clear();
        if (isCustomerService && customReplyHandler != null) {
            customReplyHandler.onCustomReply(text);
        }
    }

    private void send(TUIMessageBean message) {
        if (messageHandler != null) {
            messageHandler.sendMessage(message);
        }
    }

    private void toggleMorePanel() {
        if (mMorePanel.getVisibility() == VISIBLE || chatInfo == null) {
            mMorePanel.setVisibility(GONE);
            return;
        }
        mMorePanel.removeAllViews();
        if (isGroup() ? isShowGroupRed : isShowC2cRed) {
            addAction("红包", v -> TUICore.startActivity(getActivity(), "SendRedPackActivity", redPacketBundle(),
                    REQUEST_RED_PACKET));
        }
        if (!isGroup() && isShowC2cTransferAccount) {
            addAction("转账", v -> {
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_group", false);
                bundle.putString("to_user_id", chatInfo.getId());
                TUICore.startActivity(getActivity(), "TransferAccountActivity", bundle, REQUEST_TRANSFER);
            });
        }
        if (isGroup()) {
            addAction("戳一戳", v -> showPokeDialog());
        }
        mMorePanel.setVisibility(VISIBLE);
    }

    private void addAction(String title, OnClickListener listener) {
        TextView action = (TextView) inflate(getContext(), R.layout.chat_input_more_action, null);
        action.setText(title);
        action.setOnClickListener(v -> {
            mMorePanel.setVisibility(GONE);
            listener.onClick(v);
        });
        mMorePanel.addView(action);
    }

    private void showPokeDialog() {
        pokeDialog = new PokeDialog(getContext()).builder();
        pokeDialog.setChooseView(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("group_id", chatInfo.getId());
            bundle.putBoolean("isSelectMode", true);
            bundle.putString("title", "选择成员");
            TUICore.startActivity(getActivity(), "GroupMemberActivity", bundle, REQUEST_POKE_MEMBERS);
        });
        pokeDialog.setPositiveButton(v -> {
            PokeMessage poke = new PokeMessage();
            if (!TextUtils.isEmpty(pokeDialog.getContent())) {
                poke.content = pokeDialog.getContent();
            }
            TUIMessageBean message = ChatMessageBuilder.buildCustomMessage(new Gson().toJson(poke));
            message.getV2TIMMessage().setGroupAtUserList(new ArrayList<>(pokeDialog.selectMember));
            send(message);
        });
        pokeDialog.show();
    }

    private Bundle redPacketBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_group", isGroup());
        bundle.putString("to_user_id", chatInfo.getId());
        return bundle;
    }

    private boolean isGroup() {
        return chatInfo != null && TUIChatUtils.isGroupChat(chatInfo.getType());
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    private static String extra(Intent data, String key) {
        Object value = data.getExtras() == null ? null : data.getExtras().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public interface MessageHandler {
        void sendMessage(TUIMessageBean message);
    }

    public interface OnStartActivityListener {
        void onStartGroupMemberSelectActivity();
    }

    public interface CustomReplyHandler {
        void onCustomReply(String text);
    }
}
