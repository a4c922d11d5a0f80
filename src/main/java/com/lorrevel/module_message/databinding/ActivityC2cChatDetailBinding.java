/*
 * Exposes the views of a layout with three switches, a button, an image view, a NiceImageView,
 * several text views, a LinearLayout and the shared title bar as final typed fields. Either
 * inflate overload hands the new root to bind, and bind may also receive a root inflated
 * elsewhere. bind checks thirteen ids in a fixed order and binds the title bar through its own
 * binding class. Only when every lookup succeeds does it call the private constructor with all the
 * references. The first missing id ends the search and is reported by name in a
 * NullPointerException.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.common_base.widget.NiceImageView;
import com.lorrevel.module_message.R;

public final class ActivityC2cChatDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final LinearLayout llRemark;

  /**
   * The lookup's assignment casts to NiceImageView, so a view of another class under ni_avatar
   * throws ClassCastException instead of breaking out.
   */
  @NonNull
  public final NiceImageView niAvatar;

  /**
   * The three Switch fields are plain framework switches; this class only holds them, leaving
   * listeners and checked state to the caller.
   */
  @NonNull
  public final Switch swBlack;

  @NonNull
  public final Switch swMessage;

  @NonNull
  public final Switch swTop;

  @NonNull
  public final TextView tvClearRecord;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSearchHistory;

  /**
   * Private, so an instance exists only through bind, which has already checked every argument for
   * null.
   */
  private ActivityC2cChatDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull ImageView ivAdd, @NonNull LayoutTitleBinding layoutTop,
      @NonNull LinearLayout llRemark, @NonNull NiceImageView niAvatar, @NonNull Switch swBlack,
      @NonNull Switch swMessage, @NonNull Switch swTop, @NonNull TextView tvClearRecord,
      @NonNull TextView tvName, @NonNull TextView tvRemark, @NonNull TextView tvReport,
      @NonNull TextView tvSearchHistory) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivAdd = ivAdd;
    this.layoutTop = layoutTop;
    this.llRemark = llRemark;
    this.niAvatar = niAvatar;
    this.swBlack = swBlack;
    this.swMessage = swMessage;
    this.swTop = swTop;
    this.tvClearRecord = tvClearRecord;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvReport = tvReport;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityC2cChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityC2cChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the inflated view as the returned root even when a parent is supplied.
    // The explicit addView then attaches it, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_c2c_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityC2cChatDetailBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block gives all thirteen checks one exit: each sets id before its lookup, so the
    // break carries the failing id out. For example, with everything present except sw_message,
    // the first six lookups pass and id becomes R.id.sw_message. The remaining six lookups are
    // then skipped, and the exception names sw_message.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.ll_remark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }

      id = R.id.ni_avatar;
      NiceImageView niAvatar = rootView.findViewById(id);
      if (niAvatar == null) {
        break missingId;
      }

      id = R.id.sw_black;
      Switch swBlack = rootView.findViewById(id);
      if (swBlack == null) {
        break missingId;
      }

      id = R.id.sw_message;
      Switch swMessage = rootView.findViewById(id);
      if (swMessage == null) {
        break missingId;
      }

      id = R.id.sw_top;
      Switch swTop = rootView.findViewById(id);
      if (swTop == null) {
        break missingId;
      }

      id = R.id.tv_clear_record;
      TextView tvClearRecord = rootView.findViewById(id);
      if (tvClearRecord == null) {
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

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_search_history;
      TextView tvSearchHistory = rootView.findViewById(id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; anything else throws
      // ClassCastException here, even after all lookups passed.
      return new ActivityC2cChatDetailBinding((LinearLayout) rootView, btnDelete, ivAdd,
          binding_layoutTop, llRemark, niAvatar, swBlack, swMessage, swTop, tvClearRecord, tvName,
          tvRemark, tvReport, tvSearchHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
