/*
 * Binds the activity_group_members layout, a LinearLayout root holding one GroupMemberLayout.
 * inflate creates the tree, and bind finds that single view and throws with its resource name if
 * it is absent.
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
import com.lorrevel.module_message.widget.GroupMemberLayout;

public final class ActivityGroupMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only view exposed besides the root. It is set once by the constructor and is never null in
   * a built binding.
   */
  @NonNull
  public final GroupMemberLayout groupMemberLayout;

  private ActivityGroupMembersBinding(@NonNull LinearLayout rootView,
      @NonNull GroupMemberLayout groupMemberLayout) {
    this.rootView = rootView;
    this.groupMemberLayout = groupMemberLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since it receives addView.
    View root = inflater.inflate(R.layout.activity_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMembersBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.group_member_layout;
      // Found anywhere below rootView, and cast to GroupMemberLayout on assignment, so a view of
      // another class here throws ClassCastException.
      GroupMemberLayout groupMemberLayout = rootView.findViewById(id);
      if (groupMemberLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityGroupMembersBinding((LinearLayout) rootView, groupMemberLayout);
    }
    // With a single lookup, id can only be group_member_layout when this is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
