/*
 * Binds the activity_friend_profile layout to 37 typed fields, so callers reach its buttons, text
 * views, single edit field and setting rows directly. Both inflate overloads inflate the layout
 * without attaching it, add the root to a parent if asked, and then call bind. bind looks up each
 * id in field order and builds the object through the private constructor only when every lookup
 * succeeds. All fields are final and set once, so an instance stays tied to the one tree it was
 * built from. The first absent id stops binding with an exception that names it.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.module_message.R;
import com.tencent.qcloud.tuicore.component.LineControllerView;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;

public final class ActivityFriendProfileBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so a root of any other type throws a
   * ClassCastException there, after all 37 lookups have already passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptFriendSendBtn;

  @NonNull
  public final Button addFriendSendBtn;

  @NonNull
  public final LinearLayout addFriendVerifyArea;

  /**
   * The only EditText here; every other text field in this binding is a TextView.
   */
  @NonNull
  public final EditText addWordingEdit;

  @NonNull
  public final LineControllerView blackList;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnVideo;

  @NonNull
  public final Button btnVoice;

  @NonNull
  public final LineControllerView chatToTop;

  @NonNull
  public final Button deleteGroupBtn;

  @NonNull
  public final TextView friendAccount;

  @NonNull
  public final TextView friendAccountTag;

  @NonNull
  public final TextView friendApplicationAddWording;

  @NonNull
  public final LinearLayout friendApplicationVerifyArea;

  @NonNull
  public final RelativeLayout friendDetailArea;

  @NonNull
  public final LineControllerView friendGroupLv;

  @NonNull
  public final ShadeImageView friendIcon;

  @NonNull
  public final TextView friendNickName;

  @NonNull
  public final LineControllerView friendRemarkLv;

  @NonNull
  public final TextView friendSignature;

  @NonNull
  public final TextView friendSignatureTag;

  /**
   * Found by id as a plain TitleBarLayout view, not as a nested binding, so no second bind call
   * runs for the title bar.
   */
  @NonNull
  public final TitleBarLayout friendTitlebar;

  @NonNull
  public final Button groupApplyAccept;

  @NonNull
  public final Button groupApplyRefuse;

  @NonNull
  public final LineControllerView groupMemberMute;

  @NonNull
  public final LineControllerView groupMemberProhibitRed;

  @NonNull
  public final LineControllerView groupMemberRemark;

  @NonNull
  public final LineControllerView joinGroupMethod;

  @NonNull
  public final LineControllerView llPersonInfo;

  @NonNull
  public final LineControllerView msgRevOpt;

  @NonNull
  public final Button refuseFriendSendBtn;

  @NonNull
  public final LineControllerView remark;

  @NonNull
  public final TextView remarkAndGroupTip;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvVer;

  /**
   * Declared only as View, so any kind of view that carries this id satisfies the lookup and no
   * subtype is needed.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to create an instance. The parameters are positional and many
   * share a type (Button, LineControllerView, TextView), so swapping two arguments in the call in
   * bind still compiles but puts a view in the wrong field.
   */
  private ActivityFriendProfileBinding(@NonNull LinearLayout rootView,
      @NonNull Button acceptFriendSendBtn, @NonNull Button addFriendSendBtn,
      @NonNull LinearLayout addFriendVerifyArea, @NonNull EditText addWordingEdit,
      @NonNull LineControllerView blackList, @NonNull Button btnChat, @NonNull Button btnDelete,
      @NonNull Button btnVideo, @NonNull Button btnVoice, @NonNull LineControllerView chatToTop,
      @NonNull Button deleteGroupBtn, @NonNull TextView friendAccount,
      @NonNull TextView friendAccountTag, @NonNull TextView friendApplicationAddWording,
      @NonNull LinearLayout friendApplicationVerifyArea,
      @NonNull RelativeLayout friendDetailArea, @NonNull LineControllerView friendGroupLv,
      @NonNull ShadeImageView friendIcon, @NonNull TextView friendNickName,
      @NonNull LineControllerView friendRemarkLv, @NonNull TextView friendSignature,
      @NonNull TextView friendSignatureTag, @NonNull TitleBarLayout friendTitlebar,
      @NonNull Button groupApplyAccept, @NonNull Button groupApplyRefuse,
      @NonNull LineControllerView groupMemberMute,
      @NonNull LineControllerView groupMemberProhibitRed,
      @NonNull LineControllerView groupMemberRemark, @NonNull LineControllerView joinGroupMethod,
      @NonNull LineControllerView llPersonInfo, @NonNull LineControllerView msgRevOpt,
      @NonNull Button refuseFriendSendBtn, @NonNull LineControllerView remark,
      @NonNull TextView remarkAndGroupTip, @NonNull TextView tvReport, @NonNull TextView tvVer,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.acceptFriendSendBtn = acceptFriendSendBtn;
    this.addFriendSendBtn = addFriendSendBtn;
    this.addFriendVerifyArea = addFriendVerifyArea;
    this.addWordingEdit = addWordingEdit;
    this.blackList = blackList;
    this.btnChat = btnChat;
    this.btnDelete = btnDelete;
    this.btnVideo = btnVideo;
    this.btnVoice = btnVoice;
    this.chatToTop = chatToTop;
    this.deleteGroupBtn = deleteGroupBtn;
    this.friendAccount = friendAccount;
    this.friendAccountTag = friendAccountTag;
    this.friendApplicationAddWording = friendApplicationAddWording;
    this.friendApplicationVerifyArea = friendApplicationVerifyArea;
    this.friendDetailArea = friendDetailArea;
    this.friendGroupLv = friendGroupLv;
    this.friendIcon = friendIcon;
    this.friendNickName = friendNickName;
    this.friendRemarkLv = friendRemarkLv;
    this.friendSignature = friendSignature;
    this.friendSignatureTag = friendSignatureTag;
    this.friendTitlebar = friendTitlebar;
    this.groupApplyAccept = groupApplyAccept;
    this.groupApplyRefuse = groupApplyRefuse;
    this.groupMemberMute = groupMemberMute;
    this.groupMemberProhibitRed = groupMemberProhibitRed;
    this.groupMemberRemark = groupMemberRemark;
    this.joinGroupMethod = joinGroupMethod;
    this.llPersonInfo = llPersonInfo;
    this.msgRevOpt = msgRevOpt;
    this.refuseFriendSendBtn = refuseFriendSendBtn;
    this.remark = remark;
    this.remarkAndGroupTip = remarkAndGroupTip;
    this.tvReport = tvReport;
    this.tvVer = tvVer;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same reference bind received, so it and every field point into one tree.
    return rootView;
  }

  @NonNull
  public static ActivityFriendProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached until the caller places getRoot()
    // into the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root itself; the parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_friend_profile, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFriendProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Every path through the block either returns or breaks, so code after the block runs only for
    // a missing view.
    missingId: {
      // Setting id before each lookup keeps the failing id after a break. Because checks stop at
      // the first miss, a layout missing several ids reports only the earliest one in this order.
      id = R.id.accept_friend_send_btn;
      Button acceptFriendSendBtn = rootView.findViewById(id);
      if (acceptFriendSendBtn == null) {
        break missingId;
      }

      id = R.id.add_friend_send_btn;
      Button addFriendSendBtn = rootView.findViewById(id);
      if (addFriendSendBtn == null) {
        break missingId;
      }

      id = R.id.add_friend_verify_area;
      LinearLayout addFriendVerifyArea = rootView.findViewById(id);
      if (addFriendVerifyArea == null) {
        break missingId;
      }

      id = R.id.add_wording_edit;
      EditText addWordingEdit = rootView.findViewById(id);
      if (addWordingEdit == null) {
        break missingId;
      }

      id = R.id.blackList;
      LineControllerView blackList = rootView.findViewById(id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.btn_chat;
      Button btnChat = rootView.findViewById(id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_video;
      Button btnVideo = rootView.findViewById(id);
      if (btnVideo == null) {
        break missingId;
      }

      id = R.id.btn_voice;
      Button btnVoice = rootView.findViewById(id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.chat_to_top;
      LineControllerView chatToTop = rootView.findViewById(id);
      if (chatToTop == null) {
        break missingId;
      }

      id = R.id.delete_group_btn;
      Button deleteGroupBtn = rootView.findViewById(id);
      if (deleteGroupBtn == null) {
        break missingId;
      }

      // findViewById searches only rootView and its descendants, so an id that other layouts also
      // use matches only views in this tree. If an id occurs twice here, the first view met in the
      // depth-first search is returned.
      id = R.id.friend_account;
      TextView friendAccount = rootView.findViewById(id);
      if (friendAccount == null) {
        break missingId;
      }

      id = R.id.friend_account_tag;
      TextView friendAccountTag = rootView.findViewById(id);
      if (friendAccountTag == null) {
        break missingId;
      }

      id = R.id.friend_application_add_wording;
      TextView friendApplicationAddWording = rootView.findViewById(id);
      if (friendApplicationAddWording == null) {
        break missingId;
      }

      id = R.id.friend_application_verify_area;
      LinearLayout friendApplicationVerifyArea = rootView.findViewById(id);
      if (friendApplicationVerifyArea == null) {
        break missingId;
      }

      id = R.id.friend_detail_area;
      RelativeLayout friendDetailArea = rootView.findViewById(id);
      if (friendDetailArea == null) {
        break missingId;
      }

      id = R.id.friend_group_lv;
      LineControllerView friendGroupLv = rootView.findViewById(id);
      if (friendGroupLv == null) {
        break missingId;
      }

      id = R.id.friend_icon;
      ShadeImageView friendIcon = rootView.findViewById(id);
      if (friendIcon == null) {
        break missingId;
      }

      id = R.id.friend_nick_name;
      TextView friendNickName = rootView.findViewById(id);
      if (friendNickName == null) {
        break missingId;
      }

      id = R.id.friend_remark_lv;
      LineControllerView friendRemarkLv = rootView.findViewById(id);
      if (friendRemarkLv == null) {
        break missingId;
      }

      id = R.id.friend_signature;
      TextView friendSignature = rootView.findViewById(id);
      if (friendSignature == null) {
        break missingId;
      }

      id = R.id.friend_signature_tag;
      TextView friendSignatureTag = rootView.findViewById(id);
      if (friendSignatureTag == null) {
        break missingId;
      }

      // Each id must be present in this layout, even for views the screen may hide at run time; a
      // layout without friend_titlebar, for example, fails here rather than later.
      id = R.id.friend_titlebar;
      TitleBarLayout friendTitlebar = rootView.findViewById(id);
      if (friendTitlebar == null) {
        break missingId;
      }

      id = R.id.group_apply_accept;
      Button groupApplyAccept = rootView.findViewById(id);
      if (groupApplyAccept == null) {
        break missingId;
      }

      id = R.id.group_apply_refuse;
      Button groupApplyRefuse = rootView.findViewById(id);
      if (groupApplyRefuse == null) {
        break missingId;
      }

      id = R.id.group_member_mute;
      LineControllerView groupMemberMute = rootView.findViewById(id);
      if (groupMemberMute == null) {
        break missingId;
      }

      id = R.id.group_member_prohibit_red;
      LineControllerView groupMemberProhibitRed = rootView.findViewById(id);
      if (groupMemberProhibitRed == null) {
        break missingId;
      }

      id = R.id.group_member_remark;
      LineControllerView groupMemberRemark = rootView.findViewById(id);
      if (groupMemberRemark == null) {
        break missingId;
      }

      id = R.id.join_group_method;
      LineControllerView joinGroupMethod = rootView.findViewById(id);
      if (joinGroupMethod == null) {
        break missingId;
      }

      id = R.id.ll_person_info;
      LineControllerView llPersonInfo = rootView.findViewById(id);
      if (llPersonInfo == null) {
        break missingId;
      }

      id = R.id.msg_rev_opt;
      LineControllerView msgRevOpt = rootView.findViewById(id);
      if (msgRevOpt == null) {
        break missingId;
      }

      id = R.id.refuse_friend_send_btn;
      Button refuseFriendSendBtn = rootView.findViewById(id);
      if (refuseFriendSendBtn == null) {
        break missingId;
      }

      id = R.id.remark;
      LineControllerView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remark_and_group_tip;
      TextView remarkAndGroupTip = rootView.findViewById(id);
      if (remarkAndGroupTip == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_ver;
      TextView tvVer = rootView.findViewById(id);
      if (tvVer == null) {
        break missingId;
      }

      // The last of the 37 checks; passing it means every field can be filled.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Each argument is a non-null local from the checks above, which is what makes the @NonNull
      // fields hold.
      return new ActivityFriendProfileBinding((LinearLayout) rootView, acceptFriendSendBtn,
          addFriendSendBtn, addFriendVerifyArea, addWordingEdit, blackList, btnChat, btnDelete,
          btnVideo, btnVoice, chatToTop, deleteGroupBtn, friendAccount, friendAccountTag,
          friendApplicationAddWording, friendApplicationVerifyArea, friendDetailArea, friendGroupLv,
          friendIcon, friendNickName, friendRemarkLv, friendSignature, friendSignatureTag,
          friendTitlebar, groupApplyAccept, groupApplyRefuse, groupMemberMute,
          groupMemberProhibitRed, groupMemberRemark, joinGroupMethod, llPersonInfo, msgRevOpt,
          refuseFriendSendBtn, remark, remarkAndGroupTip, tvReport, tvVer, viewLine);
    }
    // Turns the id into its resource name. For example, if every view through tv_ver is found but
    // view_line is not, id still holds R.id.view_line and the message ends in id/view_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
