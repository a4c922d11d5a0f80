/*
 * Inflates or wraps the item_mute_member layout and keeps typed references to its LinearLayout
 * root and four child views, so callers read fields instead of calling findViewById. Both inflate
 * overloads end in bind. bind looks up each required ID in a fixed order, throws on the first one
 * missing, and is the only path to the private constructor.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.module_message.R;
import com.tencent.qcloud.tuicore.component.gatherimage.ShadeImageView;

public final class ItemMuteMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot; each public field below is a descendant found inside this view by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView groupManageName;

  @NonNull
  public final ShadeImageView groupManagerFace;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewLine;

  private ItemMuteMemberBinding(@NonNull LinearLayout rootView, @NonNull TextView groupManageName,
      @NonNull ShadeImageView groupManagerFace, @NonNull TextView tvStatus,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.groupManageName = groupManageName;
    this.groupManagerFace = groupManagerFace;
    this.tvStatus = tvStatus;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMuteMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMuteMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root; attaching
    // happens separately below, and with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_mute_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMuteMemberBinding bind(@NonNull View rootView) {
    // id holds the ID of the first required view that cannot be found.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that was not
    // found, so the constructor call is skipped.
    missingId: {
      id = R.id.group_manage_name;
      TextView groupManageName = rootView.findViewById(id);
      if (groupManageName == null) {
        break missingId;
      }

      id = R.id.group_manager_face;
      ShadeImageView groupManagerFace = rootView.findViewById(id);
      if (groupManagerFace == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemMuteMemberBinding((LinearLayout) rootView, groupManageName, groupManagerFace,
          tvStatus, viewLine);
    }
    // Converts the numeric ID to its resource name, so a missing tv_status is reported by name
    // rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
