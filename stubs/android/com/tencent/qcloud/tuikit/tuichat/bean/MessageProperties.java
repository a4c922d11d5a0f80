// Stand-in for TUIKit TUIChat's message look settings (written from the project's callers; not TUIKit code).
// The message holders read these values when they lay out a row.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class MessageProperties {
    private static final MessageProperties INSTANCE = new MessageProperties();

    private int avatarRadius;
    private int nameFontColor;
    private int nameFontSize;
    private int leftNameVisibility = -1; // -1: shown in groups only
    private int chatContextFontSize;
    private int leftChatContentFontColor;
    private int rightChatContentFontColor;

    public static MessageProperties getInstance() {
        return INSTANCE;
    }

    public int getAvatarRadius() {
        return avatarRadius;
    }

    public void setAvatarRadius(int avatarRadius) {
        this.avatarRadius = avatarRadius;
    }

    public int getNameFontColor() {
        return nameFontColor;
    }

    public void setNameFontColor(int nameFontColor) {
        this.nameFontColor = nameFontColor;
    }

    public int getNameFontSize() {
        return nameFontSize;
    }

    public void setNameFontSize(int nameFontSize) {
        this.nameFontSize = nameFontSize;
    }

    public int isLeftNameVisibility() {
        return leftNameVisibility;
    }

    public void setLeftNameVisibility(int leftNameVisibility) {
        this.leftNameVisibility = leftNameVisibility;
    }

    public int getChatContextFontSize() {
        return chatContextFontSize;
    }

    public void setChatContextFontSize(int chatContextFontSize) {
        this.chatContextFontSize = chatContextFontSize;
    }

    public int getLeftChatContentFontColor() {
        return leftChatContentFontColor;
    }

    public void setLeftChatContentFontColor(int leftChatContentFontColor) {
        this.leftChatContentFontColor = leftChatContentFontColor;
    }

    public int getRightChatContentFontColor() {
        return rightChatContentFontColor;
    }

    public void setRightChatContentFontColor(int rightChatContentFontColor) {
        this.rightChatContentFontColor = rightChatContentFontColor;
    }
}
