/*
 * Inflates or wraps the layout_head_group_manager layout, binding its LinearLayout root, one
 * nested LinearLayout and nine LineControllerView rows. inflate builds the tree and delegates to
 * bind, which fetches all ten IDs in a fixed order. If any lookup returns null, bind stops and
 * throws with that ID's resource name; otherwise it passes every view to the private constructor.
 * The fields are final and public, so they serve as a read-only map from layout IDs to views.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.module_message.R;
import com.tencent.qcloud.tuicore.component.LineControllerView;

public final class LayoutHeadGroupManagerBinding implements ViewBinding {
  /**
   * Outer LinearLayout; the ten public fields are views located beneath it by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child field typed as a plain LinearLayout; the rest are LineControllerView, so the
   * view with this ID must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout groupManageAddMuteMember;

  @NonNull
  public final LineControllerView llCanSnatch;

  @NonNull
  public final LineControllerView llChangeOwner;

  @NonNull
  public final LineControllerView llJoinVerify;

  @NonNull
  public final LineControllerView llLookLeave;

  @NonNull
  public final LineControllerView llManager;

  @NonNull
  public final LineControllerView llMemberProtect;

  @NonNull
  public final LineControllerView llRedPackage;

  @NonNull
  public final LineControllerView llRedPackageList;

  @NonNull
  public final LineControllerView llShutUp;

  /**
   * Private so that instances come only from bind, which guarantees every argument is a non-null
   * view found under rootView.
   */
  private LayoutHeadGroupManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupManageAddMuteMember, @NonNull LineControllerView llCanSnatch,
      @NonNull LineControllerView llChangeOwner, @NonNull LineControllerView llJoinVerify,
      @NonNull LineControllerView llLookLeave, @NonNull LineControllerView llManager,
      @NonNull LineControllerView llMemberProtect, @NonNull LineControllerView llRedPackage,
      @NonNull LineControllerView llRedPackageList, @NonNull LineControllerView llShutUp) {
    this.rootView = rootView;
    this.groupManageAddMuteMember = groupManageAddMuteMember;
    this.llCanSnatch = llCanSnatch;
    this.llChangeOwner = llChangeOwner;
    this.llJoinVerify = llJoinVerify;
    this.llLookLeave = llLookLeave;
    this.llManager = llManager;
    this.llMemberProtect = llMemberProtect;
    this.llRedPackage = llRedPackage;
    this.llRedPackageList = llRedPackageList;
    this.llShutUp = llShutUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeadGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that add the root to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeadGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView below; passing true to the inflater would
    // make it return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.layout_head_group_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeadGroupManagerBinding bind(@NonNull View rootView) {
    // id holds the ID of the first required view that cannot be found.
    int id;
    // Lookups run in the order the IDs are listed; with ten required views, the first missing one
    // ends the block and later IDs are never checked.
    missingId: {
      id = R.id.group_manage_add_mute_member;
      LinearLayout groupManageAddMuteMember = rootView.findViewById(id);
      if (groupManageAddMuteMember == null) {
        break missingId;
      }

      id = R.id.ll_can_snatch;
      LineControllerView llCanSnatch = rootView.findViewById(id);
      if (llCanSnatch == null) {
        break missingId;
      }

      id = R.id.ll_change_owner;
      LineControllerView llChangeOwner = rootView.findViewById(id);
      if (llChangeOwner == null) {
        break missingId;
      }

      id = R.id.ll_join_verify;
      LineControllerView llJoinVerify = rootView.findViewById(id);
      if (llJoinVerify == null) {
        break missingId;
      }

      id = R.id.ll_look_leave;
      LineControllerView llLookLeave = rootView.findViewById(id);
      if (llLookLeave == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      LineControllerView llManager = rootView.findViewById(id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.ll_member_protect;
      LineControllerView llMemberProtect = rootView.findViewById(id);
      if (llMemberProtect == null) {
        break missingId;
      }

      id = R.id.ll_red_package;
      LineControllerView llRedPackage = rootView.findViewById(id);
      if (llRedPackage == null) {
        break missingId;
      }

      id = R.id.ll_red_package_list;
      LineControllerView llRedPackageList = rootView.findViewById(id);
      if (llRedPackageList == null) {
        break missingId;
      }

      id = R.id.ll_shut_up;
      LineControllerView llShutUp = rootView.findViewById(id);
      if (llShutUp == null) {
        break missingId;
      }

      // Every local passed here has been null-checked above, and rootView is cast to LinearLayout,
      // which throws ClassCastException if the root has another type.
      return new LayoutHeadGroupManagerBinding((LinearLayout) rootView, groupManageAddMuteMember,
          llCanSnatch, llChangeOwner, llJoinVerify, llLookLeave, llManager, llMemberProtect,
          llRedPackage, llRedPackageList, llShutUp);
    }
    // Turns the stored id into its resource name for the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
