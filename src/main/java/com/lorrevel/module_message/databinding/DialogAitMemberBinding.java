/*
 * Binds the dialog_ait_member layout, rooted in a RelativeLayout, to its three text views: tvAit,
 * tvName and tvRed. inflate creates the view tree and hands it to bind. bind finds each text view
 * below the root and constructs the binding only after all three are found, otherwise it throws
 * with the name of the missing id.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.module_message.R;

public final class DialogAitMemberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRed;

  private DialogAitMemberBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAit,
      @NonNull TextView tvName, @NonNull TextView tvRed) {
    this.rootView = rootView;
    this.tvAit = tvAit;
    this.tvName = tvName;
    this.tvRed = tvRed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAitMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAitMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so the returned view is the new root.
    // It is attached manually afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ait_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAitMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current search, so a break leaves it on the missing view. For example, if
    // tv_name is absent, tvAit is found, id stays R.id.tv_name, and tv_red is never checked, so
    // only that first gap is reported.
    missingId: {
      id = R.id.tv_ait;
      TextView tvAit = rootView.findViewById(id);
      if (tvAit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = rootView.findViewById(id);
      if (tvRed == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. A different root type passes all lookups and then
      // throws ClassCastException at this cast.
      return new DialogAitMemberBinding((RelativeLayout) rootView, tvAit, tvName, tvRed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
