// Stand-in for TUIKit TUIChat's message row holder (written from the project's callers; not TUIKit code).
// The constructor inflates the row (avatars, name, bubble frame) and then the subclass's getVariableLayout() into the
// bubble frame, before the subclass looks up its views. layoutViews() lays out the common parts and then calls
// layoutVariableViews().
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageProperties;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.ui.interfaces.OnItemClickListener;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.MaxWidthFrameLayout;

import java.util.Collections;
import java.util.List;

public abstract class MessageContentHolder extends RecyclerView.ViewHolder {
    protected MessageProperties properties = MessageProperties.getInstance();
    protected ChatPresenter presenter;
    protected OnItemClickListener onItemClickListener;
    protected boolean isForwardMode;
    protected boolean isMultiSelectMode;
    private List<TUIMessageBean> dataSource;

    protected UserIconView leftUserIcon;
    protected UserIconView rightUserIcon;
    protected ImageView leftUserRole;
    protected ImageView rightUserRole;
    protected TextView usernameText;
    protected View msgContentLinear;
    protected FrameLayout msgContentFrame;
    private final LinearLayout rowLayout;

    public MessageContentHolder(View itemView) {
        super(itemView);
        rowLayout = itemView.findViewById(R.id.chat_msg_row);
        leftUserIcon = itemView.findViewById(R.id.chat_left_user_icon);
        rightUserIcon = itemView.findViewById(R.id.chat_right_user_icon);
        leftUserRole = itemView.findViewById(R.id.chat_left_user_role);
        rightUserRole = itemView.findViewById(R.id.chat_right_user_role);
        usernameText = itemView.findViewById(R.id.chat_user_name);
        msgContentLinear = itemView.findViewById(R.id.chat_msg_content_ll);
        msgContentFrame = itemView.findViewById(R.id.chat_msg_content_fl);
        LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame, true);
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDataSource(List<TUIMessageBean> dataSource) {
        this.dataSource = dataSource;
    }

    public List<TUIMessageBean> getDataSource() {
        return dataSource;
    }

    /**
     * This is empty here, so asking for a highlight leaves the row as it is, whereas TUIKit tints
     * the bubble background with the given colour; clearHighLightBackground below is empty in the
     * same way, where TUIKit removes that tint.
     */
    public void setHighLightBackground(int highLightBackground) {
    }

    public void clearHighLightBackground() {
    }

    public void layoutViews(final TUIMessageBean msg, final int position) {
        boolean self = msg.isSelf();
        int pad = dp(10);
        msgContentLinear.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        msgContentLinear.setLayoutParams(msgContentLinear.getLayoutParams());
        msgContentFrame.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        msgContentFrame.setLayoutParams(msgContentFrame.getLayoutParams());
        ((MaxWidthFrameLayout) msgContentFrame).maxWidthPx =
                itemView.getResources().getDisplayMetrics().widthPixels * 2 / 3;
        msgContentFrame.setPadding(pad, pad, pad, pad);
        msgContentFrame.setBackgroundResource(self ? R.drawable.chat_bubble_self_bg : R.drawable.chat_bubble_other_bg);
        rowLayout.setGravity(self ? Gravity.END : Gravity.START);
        ((LinearLayout) msgContentLinear).setGravity(self ? Gravity.END : Gravity.START);

        List<Object> icon = Collections.singletonList((Object) (msg.getFaceUrl() == null ? "" : msg.getFaceUrl()));
        leftUserIcon.setVisibility(self ? View.GONE : View.VISIBLE);
        rightUserIcon.setVisibility(self ? View.VISIBLE : View.GONE);
        (self ? rightUserIcon : leftUserIcon).setIconUrls(icon);
        if (properties.getAvatarRadius() > 0) {
            leftUserIcon.setRadius(properties.getAvatarRadius());
            rightUserIcon.setRadius(properties.getAvatarRadius());
        }

        usernameText.setText(msg.getUserDisplayName());
        int nameVisibility = properties.isLeftNameVisibility() == -1
                ? (msg.isGroup() ? View.VISIBLE : View.GONE) : properties.isLeftNameVisibility();
        usernameText.setVisibility(self ? View.GONE : nameVisibility);
        if (properties.getNameFontColor() != 0) {
            usernameText.setTextColor(properties.getNameFontColor());
        }
        if (properties.getNameFontSize() != 0) {
            usernameText.setTextSize(properties.getNameFontSize());
        }

        leftUserRole.setVisibility(View.GONE);
        rightUserRole.setVisibility(View.GONE);
        if (presenter instanceof GroupChatPresenter) {
            GroupChatPresenter group = (GroupChatPresenter) presenter;
            String sender = msg.getSender();
            if (sender != null && group.targetGroupMemberList.contains(sender)) {
                ImageView role = self ? rightUserRole : leftUserRole;
                role.setVisibility(View.VISIBLE);
                role.setImageResource(group.owner.equals(sender) ? R.drawable.icon_owner : R.drawable.icon_manager);
            }
        }

        msgContentFrame.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageClick(v, position, msg);
            }
        });
        msgContentFrame.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, msg);
            }
            return true;
        });
        for (View iconView : new View[]{leftUserIcon, rightUserIcon}) {
            iconView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onUserIconClick(v, position, msg);
                }
            });
            iconView.setOnLongClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onUserIconLongClick(v, position, msg);
                }
                return true;
            });
        }
        layoutVariableViews(msg, position);
    }

    /** Lays the row out as a full-width centred line without avatars or name (tips, system cards). */
    protected void layoutAsCentredLine() {
        leftUserIcon.setVisibility(View.GONE);
        rightUserIcon.setVisibility(View.GONE);
        usernameText.setVisibility(View.GONE);
        msgContentLinear.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        msgContentLinear.setLayoutParams(msgContentLinear.getLayoutParams());
        ((LinearLayout) msgContentLinear).setGravity(Gravity.CENTER_HORIZONTAL);
        msgContentFrame.setBackground(null);
    }

    protected int dp(float value) {
        return (int) (value * itemView.getResources().getDisplayMetrics().density + 0.5f);
    }
}
