/*
 * Binds the item_red_package_detail layout, whose root is a RelativeLayout, to a NiceImageView and
 * four text views. Inflation through either inflate overload, or an existing view passed directly,
 * goes through bind. bind looks up the five IDs in order and throws on the first one not found, so
 * a returned instance has no null fields.
 */
package com.lorrevel.common_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.R;
import com.lorrevel.common_base.widget.NiceImageView;

public final class ItemRedPackageDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as NiceImageView, so the view found under ni_avatar must be that class or a subclass, or
   * the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final NiceImageView niAvatar;

  @NonNull
  public final TextView tvLuck;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemRedPackageDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull NiceImageView niAvatar, @NonNull TextView tvLuck, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.niAvatar = niAvatar;
    this.tvLuck = tvLuck;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_* attributes produce no LayoutParams and
    // the row starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPackageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing the parent only lets it build fitting LayoutParams, and
    // the view is added afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_red_package_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackageDetailBinding bind(@NonNull View rootView) {
    // Carries the ID of the lookup in progress, so a break reports that exact view; a missing
    // tv_money, for example, throws before tv_name and tv_time are checked.
    int id;
    missingId: {
      id = R.id.ni_avatar;
      NiceImageView niAvatar = rootView.findViewById(id);
      if (niAvatar == null) {
        break missingId;
      }

      id = R.id.tv_luck;
      TextView tvLuck = rootView.findViewById(id);
      if (tvLuck == null) {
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, unlike the LinearLayout roots elsewhere, and a
      // different root type throws ClassCastException.
      return new ItemRedPackageDetailBinding((RelativeLayout) rootView, niAvatar, tvLuck, tvMoney,
          tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
