/*
 * Inflates or wraps the item_red_header layout and exposes its ConstraintLayout root plus seven
 * child views as final fields. Either inflate overload builds the view tree and hands it to bind.
 * bind resolves the seven IDs in declaration order and builds the binding only when every one is
 * found; otherwise it throws naming the first absent ID. The fields never change after
 * construction.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.widget.NiceImageView;
import com.lorrevel.module_message.R;

public final class ItemRedHeaderBinding implements ViewBinding {
  /**
   * Root view of the header; bind casts the incoming view to ConstraintLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView ciAvatar;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View viewLine;

  private ItemRedHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull NiceImageView ciAvatar, @NonNull ImageView ivTop, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvRemark, @NonNull TextView tvStatus,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ciAvatar = ciAvatar;
    this.ivTop = ivTop;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the binding, not the inflater, controls
    // attachment; the parent still supplies layout params for the root when it is non-null.
    View root = inflater.inflate(R.layout.item_red_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedHeaderBinding bind(@NonNull View rootView) {
    // id holds the ID of the first required view that cannot be found.
    int id;
    // The seven lookups run top to bottom, and the first null result exits this block, leaving id
    // at the failing ID; for example, if tv_money and tv_name are both absent, only tv_money is
    // reported.
    missingId: {
      id = R.id.ci_avatar;
      NiceImageView ciAvatar = rootView.findViewById(id);
      if (ciAvatar == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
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

      // Reached only when every lookup above returned a view, so no constructor argument is null.
      return new ItemRedHeaderBinding((ConstraintLayout) rootView, ciAvatar, ivTop, tvMoney, tvName,
          tvRemark, tvStatus, viewLine);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown to the resources, in
    // which case that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
