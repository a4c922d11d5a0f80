// Stand-in for TUIKit TUIContact's profile layout (written from the project's callers; not TUIKit code).
// The project shows profiles in its own FriendProfileActivity and only names the button listener type.
package com.tencent.qcloud.tuikit.tuicontact.ui.view;

public class FriendProfileLayout {
    public interface OnButtonClickListener {
    }
}
