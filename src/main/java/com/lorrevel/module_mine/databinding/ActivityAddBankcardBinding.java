/*
 * Holds typed references to the views of the activity_add_bankcard layout: three EditTexts, an
 * ImageView, the included title bar and six TextViews. inflate creates the layout and hands its
 * root to bind. bind looks up each required id in a fixed order and stops at the first one absent,
 * throwing NullPointerException that names it; otherwise it passes every view to the private
 * constructor. All fields are final and set once, so the object is read-only after bind returns.
 */
package com.lorrevel.module_mine.databinding;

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
import com.lorrevel.module_mine.R;

public final class ActivityAddBankcardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCardCode;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAgree;

  /**
   * Unlike the other fields this is a binding for the included title layout, built in bind from
   * the view found under layout_top.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSupportBank;

  private ActivityAddBankcardBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCardCode, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull ImageView ivAgree, @NonNull LayoutTitleBinding layoutTop, @NonNull TextView tvAgree,
      @NonNull TextView tvCard, @NonNull TextView tvCode, @NonNull TextView tvName,
      @NonNull TextView tvSubmit, @NonNull TextView tvSupportBank) {
    this.rootView = rootView;
    this.etCardCode = etCardCode;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivAgree = ivAgree;
    this.layoutTop = layoutTop;
    this.tvAgree = tvAgree;
    this.tvCard = tvCard;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
    this.tvSupportBank = tvSupportBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot() in a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the inflated root instead of the parent, while
    // a non-null parent still provides layout params. The root is attached by hand below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_bankcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankcardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Every cast checks the found view's class, so a view under this id of an unrelated type
      // raises ClassCastException rather than the missing-view error.
      id = R.id.et_card_code;
      EditText etCardCode = (EditText) rootView.findViewById(id);
      if (etCardCode == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = (EditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = (ImageView) rootView.findViewById(id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Kept as a plain View and wrapped by LayoutTitleBinding.bind only after the null check, so
      // a missing include is reported with layout_top's name.
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.tv_agree;
      TextView tvAgree = (TextView) rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = (TextView) rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = (TextView) rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_support_bank;
      TextView tvSupportBank = (TextView) rootView.findViewById(id);
      if (tvSupportBank == null) {
        break missingId;
      }

      return new ActivityAddBankcardBinding((LinearLayout) rootView, etCardCode, etCode, etPhone,
          ivAgree, binding_layoutTop, tvAgree, tvCard, tvCode, tvName, tvSubmit, tvSupportBank);
    }
    // Reached only by a break, so id is the id of the first absent view. For instance, with
    // et_phone missing after et_card_code and et_code were found, the message names et_phone's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
