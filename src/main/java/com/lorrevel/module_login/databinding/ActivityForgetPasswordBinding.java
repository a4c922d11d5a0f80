/*
 * Binds the views of the activity_forget_password layout to typed fields. These are four
 * AppCompatEditText inputs, a TextView used as btnFind, an AppCompatTextView tvSmsCode, a hint
 * TextView and the shared title bar binding. inflate creates the tree and calls bind, which looks
 * up each view by ID in order and throws on the first one missing. A binding is therefore only
 * returned with every field set.
 */
package com.lorrevel.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_login.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFind;

  @NonNull
  public final AppCompatEditText etConfirmPw;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etPw;

  @NonNull
  public final AppCompatEditText etSmsCode;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final AppCompatTextView tvSmsCode;

  @NonNull
  public final TextView tvTopHint;

  /**
   * Private, so callers get instances only from bind once all eight references have been found.
   */
  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFind,
      @NonNull AppCompatEditText etConfirmPw, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatEditText etPw, @NonNull AppCompatEditText etSmsCode,
      @NonNull LayoutTitleBinding layoutTop, @NonNull AppCompatTextView tvSmsCode,
      @NonNull TextView tvTopHint) {
    this.rootView = rootView;
    this.btnFind = btnFind;
    this.etConfirmPw = etConfirmPw;
    this.etPhone = etPhone;
    this.etPw = etPw;
    this.etSmsCode = etSmsCode;
    this.layoutTop = layoutTop;
    this.tvSmsCode = tvSmsCode;
    this.tvTopHint = tvTopHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the root by hand keeps the parent's layout
    // params. It also means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves the missing view's ID in it. For example, if
    // et_pw is absent, the lookups for btn_find, et_confirm_pw and et_phone have succeeded and the
    // message names id/et_pw.
    missingId: {
      id = R.id.btn_find;
      TextView btnFind = rootView.findViewById(id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.et_confirm_pw;
      AppCompatEditText etConfirmPw = rootView.findViewById(id);
      if (etConfirmPw == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pw;
      AppCompatEditText etPw = rootView.findViewById(id);
      if (etPw == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      AppCompatEditText etSmsCode = rootView.findViewById(id);
      if (etSmsCode == null) {
        break missingId;
      }

      // The include root is found as a plain View and handed to LayoutTitleBinding.bind, which
      // binds the title bar's children.
      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.tv_sms_code;
      AppCompatTextView tvSmsCode = rootView.findViewById(id);
      if (tvSmsCode == null) {
        break missingId;
      }

      id = R.id.tv_top_hint;
      TextView tvTopHint = rootView.findViewById(id);
      if (tvTopHint == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, btnFind, etConfirmPw,
          etPhone, etPw, etSmsCode, binding_layoutTop, tvSmsCode, tvTopHint);
    }
    // Converts the numeric ID into its package:type/entry name, so the exception text shows which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
