/*
 * Binds the views of the activity_register layout to typed fields: five EditText inputs, two
 * ImageViews, the llLogin row, three text views and the shared title bar binding. inflate creates
 * the view tree and passes its root to bind. bind finds every view by ID in a fixed order and
 * builds the binding only when none is missing. Any absent view stops bind with an exception
 * naming that view's resource, so no partly filled binding is ever returned.
 */
package com.lorrevel.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_login.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etConfirmPw;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPw;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final AppCompatTextView tvSmsCode;

  @NonNull
  public final TextView tvTopHint;

  /**
   * Private, so every instance comes through bind after all thirteen views have been found.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRegister,
      @NonNull EditText etCode, @NonNull EditText etConfirmPw, @NonNull EditText etPhone,
      @NonNull EditText etPw, @NonNull EditText etSmsCode, @NonNull ImageView ivAgree,
      @NonNull ImageView ivCode, @NonNull LayoutTitleBinding layoutTop,
      @NonNull LinearLayout llLogin, @NonNull TextView tvHint, @NonNull AppCompatTextView tvSmsCode,
      @NonNull TextView tvTopHint) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etCode = etCode;
    this.etConfirmPw = etConfirmPw;
    this.etPhone = etPhone;
    this.etPw = etPw;
    this.etSmsCode = etSmsCode;
    this.ivAgree = ivAgree;
    this.ivCode = ivCode;
    this.layoutTop = layoutTop;
    this.llLogin = llLogin;
    this.tvHint = tvHint;
    this.tvSmsCode = tvSmsCode;
    this.tvTopHint = tvTopHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is left to addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a view is missing it still holds that view's
    // ID for the message. For example, if everything up to iv_agree is found but iv_code is not,
    // the exception names id/iv_code and the later lookups from layout_top onward never run.
    missingId: {
      id = R.id.btn_register;
      TextView btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_confirm_pw;
      EditText etConfirmPw = rootView.findViewById(id);
      if (etConfirmPw == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pw;
      EditText etPw = rootView.findViewById(id);
      if (etPw == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      EditText etSmsCode = rootView.findViewById(id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = rootView.findViewById(id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      // The included title bar's root is found as a plain View; LayoutTitleBinding.bind then
      // resolves its own child views.
      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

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

      // All lookups have succeeded here. The cast requires the root view to be a LinearLayout, or
      // it throws ClassCastException.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnRegister, etCode, etConfirmPw,
          etPhone, etPw, etSmsCode, ivAgree, ivCode, binding_layoutTop, llLogin, tvHint, tvSmsCode,
          tvTopHint);
    }
    // Turns the stored numeric ID into its full resource name so the NullPointerException shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
