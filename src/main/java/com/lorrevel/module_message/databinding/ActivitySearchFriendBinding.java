/*
 * Binds the activity_search_friend layout to a holder of typed views: an EditText, a
 * NiceImageView, a LinearLayout, a RelativeLayout and four TextViews. bind resolves each id in the
 * order written and returns the holder only when all eight are found; otherwise it throws with the
 * first missing name. Both inflate overloads end in bind.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.widget.NiceImageView;
import com.lorrevel.module_message.R;

public final class ActivitySearchFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Uses the common_base NiceImageView type, so the layout's iv_avatar must be that class.
   */
  @NonNull
  public final NiceImageView ivAvatar;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView notFoundTip;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvName;

  private ActivitySearchFriendBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull NiceImageView ivAvatar, @NonNull LinearLayout llSearch,
      @NonNull TextView notFoundTip, @NonNull RelativeLayout rlUser, @NonNull TextView tvAdd,
      @NonNull TextView tvCancel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivAvatar = ivAvatar;
    this.llSearch = llSearch;
    this.notFoundTip = notFoundTip;
    this.rlUser = rlUser;
    this.tvAdd = tvAdd;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the returned root
    // carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_friend, parent, false);
    // Attaching needs parent to be non-null; with a null parent and true here, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchFriendBinding bind(@NonNull View rootView) {
    int id;
    // A null from any findViewById leaves id set to that lookup and jumps past the return; for a
    // root lacking not_found_tip, the three lookups before it succeed and the message names
    // not_found_tip.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      NiceImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.not_found_tip;
      TextView notFoundTip = rootView.findViewById(id);
      if (notFoundTip == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = rootView.findViewById(id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The only path to a holder; reaching it means each of the eight local views is non-null.
      return new ActivitySearchFriendBinding((LinearLayout) rootView, etContent, ivAvatar, llSearch,
          notFoundTip, rlUser, tvAdd, tvCancel, tvName);
    }
    // getResourceName turns the int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
