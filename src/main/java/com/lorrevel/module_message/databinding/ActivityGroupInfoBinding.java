/*
 * Holds typed references to the views of the activity_group_info layout, which has a LinearLayout
 * root. The two inflate overloads inflate that layout and pass the root to bind. bind can also be
 * called on a root inflated elsewhere. bind finds twenty views by id in a fixed order and passes
 * them to the private constructor. If any one is absent, it throws instead of returning a partly
 * filled object. Callers then use the public final fields and getRoot, for example as the
 * activity's content view.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.module_message.R;
import com.tencent.qcloud.tuicore.component.LineControllerView;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;

public final class ActivityGroupInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every field is public and final and is assigned once in the private constructor. Only bind
   * calls that constructor, and only after each lookup returned non-null, so no field of a built
   * binding is ever null.
   */
  @NonNull
  public final LineControllerView chatToTopSwitch;

  @NonNull
  public final ShadeImageView ciAvatar;

  @NonNull
  public final LineControllerView clearHistoryBar;

  @NonNull
  public final TextView groupDissolveButton;

  @NonNull
  public final LineControllerView groupIdBar;

  @NonNull
  public final TitleBarLayout groupInfoTitleBar;

  @NonNull
  public final LineControllerView groupManage;

  @NonNull
  public final LineControllerView groupMemberBar;

  @NonNull
  public final GridView groupMembers;

  @NonNull
  public final LineControllerView groupNameBar;

  @NonNull
  public final LineControllerView groupNoticeBar;

  @NonNull
  public final LineControllerView joinTypeBar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llGroupQr;

  @NonNull
  public final LineControllerView msgRevOption;

  @NonNull
  public final LineControllerView reportGroupBar;

  @NonNull
  public final LineControllerView saveContactsSwitch;

  @NonNull
  public final LineControllerView searchHistoryBar;

  @NonNull
  public final LineControllerView selfNicknameBar;

  @NonNull
  public final TextView tvAvatarArrow;

  /**
   * Parameters follow the alphabetical order of the ids that bind checks. Each argument is stored
   * as is.
   */
  private ActivityGroupInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LineControllerView chatToTopSwitch, @NonNull ShadeImageView ciAvatar,
      @NonNull LineControllerView clearHistoryBar, @NonNull TextView groupDissolveButton,
      @NonNull LineControllerView groupIdBar, @NonNull TitleBarLayout groupInfoTitleBar,
      @NonNull LineControllerView groupManage, @NonNull LineControllerView groupMemberBar,
      @NonNull GridView groupMembers, @NonNull LineControllerView groupNameBar,
      @NonNull LineControllerView groupNoticeBar, @NonNull LineControllerView joinTypeBar,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llGroupQr,
      @NonNull LineControllerView msgRevOption, @NonNull LineControllerView reportGroupBar,
      @NonNull LineControllerView saveContactsSwitch, @NonNull LineControllerView searchHistoryBar,
      @NonNull LineControllerView selfNicknameBar, @NonNull TextView tvAvatarArrow) {
    this.rootView = rootView;
    this.chatToTopSwitch = chatToTopSwitch;
    this.ciAvatar = ciAvatar;
    this.clearHistoryBar = clearHistoryBar;
    this.groupDissolveButton = groupDissolveButton;
    this.groupIdBar = groupIdBar;
    this.groupInfoTitleBar = groupInfoTitleBar;
    this.groupManage = groupManage;
    this.groupMemberBar = groupMemberBar;
    this.groupMembers = groupMembers;
    this.groupNameBar = groupNameBar;
    this.groupNoticeBar = groupNoticeBar;
    this.joinTypeBar = joinTypeBar;
    this.llAvatar = llAvatar;
    this.llGroupQr = llGroupQr;
    this.msgRevOption = msgRevOption;
    this.reportGroupBar = reportGroupBar;
    this.saveContactsSwitch = saveContactsSwitch;
    this.searchHistoryBar = searchHistoryBar;
    this.selfNicknameBar = selfNicknameBar;
    this.tvAvatarArrow = tvAvatarArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the root element. Use
    // the three-argument overload when those attributes must apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root.
    // Attaching is done separately just below, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached, so a missing view throws even after
    // addView has already put the root into the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGroupInfoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, and the first missing id ends the search. If both
      // ci_avatar and tv_avatar_arrow are absent, the exception names only ci_avatar.
      id = R.id.chat_to_top_switch;
      // The assignment casts the found view to the declared type. A view of another class under
      // this id throws ClassCastException rather than taking the missing-id path.
      LineControllerView chatToTopSwitch = rootView.findViewById(id);
      if (chatToTopSwitch == null) {
        break missingId;
      }

      id = R.id.ci_avatar;
      ShadeImageView ciAvatar = rootView.findViewById(id);
      if (ciAvatar == null) {
        break missingId;
      }

      id = R.id.clear_history_bar;
      LineControllerView clearHistoryBar = rootView.findViewById(id);
      if (clearHistoryBar == null) {
        break missingId;
      }

      id = R.id.group_dissolve_button;
      TextView groupDissolveButton = rootView.findViewById(id);
      if (groupDissolveButton == null) {
        break missingId;
      }

      id = R.id.group_id_bar;
      LineControllerView groupIdBar = rootView.findViewById(id);
      if (groupIdBar == null) {
        break missingId;
      }

      id = R.id.group_info_title_bar;
      TitleBarLayout groupInfoTitleBar = rootView.findViewById(id);
      if (groupInfoTitleBar == null) {
        break missingId;
      }

      id = R.id.group_manage;
      LineControllerView groupManage = rootView.findViewById(id);
      if (groupManage == null) {
        break missingId;
      }

      id = R.id.group_member_bar;
      LineControllerView groupMemberBar = rootView.findViewById(id);
      if (groupMemberBar == null) {
        break missingId;
      }

      id = R.id.group_members;
      GridView groupMembers = rootView.findViewById(id);
      if (groupMembers == null) {
        break missingId;
      }

      id = R.id.group_name_bar;
      LineControllerView groupNameBar = rootView.findViewById(id);
      if (groupNameBar == null) {
        break missingId;
      }

      id = R.id.group_notice_bar;
      LineControllerView groupNoticeBar = rootView.findViewById(id);
      if (groupNoticeBar == null) {
        break missingId;
      }

      id = R.id.join_type_bar;
      LineControllerView joinTypeBar = rootView.findViewById(id);
      if (joinTypeBar == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = rootView.findViewById(id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_group_qr;
      LinearLayout llGroupQr = rootView.findViewById(id);
      if (llGroupQr == null) {
        break missingId;
      }

      id = R.id.msg_rev_option;
      LineControllerView msgRevOption = rootView.findViewById(id);
      if (msgRevOption == null) {
        break missingId;
      }

      id = R.id.report_group_bar;
      LineControllerView reportGroupBar = rootView.findViewById(id);
      if (reportGroupBar == null) {
        break missingId;
      }

      id = R.id.save_contacts_switch;
      LineControllerView saveContactsSwitch = rootView.findViewById(id);
      if (saveContactsSwitch == null) {
        break missingId;
      }

      id = R.id.search_history_bar;
      LineControllerView searchHistoryBar = rootView.findViewById(id);
      if (searchHistoryBar == null) {
        break missingId;
      }

      id = R.id.self_nickname_bar;
      LineControllerView selfNicknameBar = rootView.findViewById(id);
      if (selfNicknameBar == null) {
        break missingId;
      }

      id = R.id.tv_avatar_arrow;
      TextView tvAvatarArrow = rootView.findViewById(id);
      if (tvAvatarArrow == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast fails with ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityGroupInfoBinding((LinearLayout) rootView, chatToTopSwitch, ciAvatar,
          clearHistoryBar, groupDissolveButton, groupIdBar, groupInfoTitleBar, groupManage,
          groupMemberBar, groupMembers, groupNameBar, groupNoticeBar, joinTypeBar, llAvatar,
          llGroupQr, msgRevOption, reportGroupBar, saveContactsSwitch, searchHistoryBar,
          selfNicknameBar, tvAvatarArrow);
    }
    // getResourceName returns the full name in package:type/entry form, for example one ending in
    // id/tv_avatar_arrow when that was the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by this exception, never by a null return, so callers of bind and
    // inflate need no null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
