// Stand-in for TUIKit's SearchDataBean: the chat whose messages SearchMoreMsgListActivity searches.
package com.tencent.qcloud.tuikit.tuisearch.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchDataBean implements Parcelable {
    private String groupID;
    private String userID;
    private String title;
    private String iconPath;
    private boolean group;
    private boolean top;

    public SearchDataBean() {
    }

    protected SearchDataBean(Parcel in) {
        groupID = in.readString();
        userID = in.readString();
        title = in.readString();
        iconPath = in.readString();
        group = in.readInt() != 0;
        top = in.readInt() != 0;
    }

    public static final Creator<SearchDataBean> CREATOR = new Creator<SearchDataBean>() {
        @Override
        public SearchDataBean createFromParcel(Parcel in) {
            return new SearchDataBean(in);
        }

        @Override
        public SearchDataBean[] newArray(int size) {
            return new SearchDataBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupID);
        dest.writeString(userID);
        dest.writeString(title);
        dest.writeString(iconPath);
        dest.writeInt(group ? 1 : 0);
        dest.writeInt(top ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isTop() {
        return top;
    }

    public boolean getTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }
}
