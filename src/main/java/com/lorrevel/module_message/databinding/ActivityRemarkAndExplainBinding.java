/*
 * Binds the activity_remark_and_explain layout to a holder with typed references to three
 * EditTexts, three ImageViews, a LinearLayout, a TextView and the nested title section. inflate
 * creates the tree, and bind resolves every id in a fixed order. bind returns the holder only when
 * all nine are present; otherwise it throws with the resource name of the first missing id.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_message.R;

public final class ActivityRemarkAndExplainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  /**
   * Holds the title section as its own binding rather than as a View, so its children are reached
   * through layoutTop.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final TextView tvNum;

  private ActivityRemarkAndExplainBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDescription, @NonNull EditText etPhone, @NonNull EditText etRemark,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull LayoutTitleBinding layoutTop, @NonNull LinearLayout llDescription,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.etPhone = etPhone;
    this.etRemark = etRemark;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.layoutTop = layoutTop;
    this.llDescription = llDescription;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemarkAndExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemarkAndExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remark_and_explain, parent, false);
    // attachToParent requires a non-null parent; inflation above never attaches, so this addView
    // is the only place the view joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemarkAndExplainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and each null result breaks out with id left at the failing id;
    // for a layout missing both iv_2 and tv_num, the exception names iv_2.
    missingId: {
      id = R.id.et_description;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Found as a plain View because the next line wraps it with LayoutTitleBinding.bind instead
      // of storing it directly.
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.ll_description;
      LinearLayout llDescription = rootView.findViewById(id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRemarkAndExplainBinding((LinearLayout) rootView, etDescription, etPhone,
          etRemark, iv1, iv2, iv3, binding_layoutTop, llDescription, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
