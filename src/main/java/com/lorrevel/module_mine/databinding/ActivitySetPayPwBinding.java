/*
 * Binds the activity_set_pay_pw layout: a submit button, three EditTexts, the title bar include,
 * two LinearLayout sections, a PasswordInputView from common_base and two TextViews. inflate
 * builds the tree and hands it to bind, which finds each view in alphabetical order of id,
 * stopping at the first one missing. All fields are final and non-null, so both sections and their
 * inputs are present at once; showing or hiding either section is left to the caller.
 */
package com.lorrevel.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.common_base.widget.PasswordInputView;
import com.lorrevel.module_mine.R;

public final class ActivitySetPayPwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etConfirmPw;

  @NonNull
  public final EditText etPw;

  @NonNull
  public final EditText etSms;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final LinearLayout llResetPw;

  @NonNull
  public final LinearLayout llSetPw;

  @NonNull
  public final PasswordInputView passwordInputView;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSms;

  /**
   * Private; instances come only from bind, after every view has been found.
   */
  private ActivitySetPayPwBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit,
      @NonNull EditText etConfirmPw,
      @NonNull EditText etPw,
      @NonNull EditText etSms,
      @NonNull LayoutTitleBinding layoutTop,
      @NonNull LinearLayout llResetPw,
      @NonNull LinearLayout llSetPw,
      @NonNull PasswordInputView passwordInputView,
      @NonNull TextView tvPhone,
      @NonNull TextView tvSms) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etConfirmPw = etConfirmPw;
    this.etPw = etPw;
    this.etSms = etSms;
    this.layoutTop = layoutTop;
    this.llResetPw = llResetPw;
    this.llSetPw = llSetPw;
    this.passwordInputView = passwordInputView;
    this.tvPhone = tvPhone;
    this.tvSms = tvSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPayPwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPayPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root itself; the attach flag
    // is applied below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_pay_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPayPwBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so when the block is left by a break it names the view
    // that was not found.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_confirm_pw;
      EditText etConfirmPw = rootView.findViewById(id);
      if (etConfirmPw == null) {
        break missingId;
      }

      id = R.id.et_pw;
      EditText etPw = rootView.findViewById(id);
      if (etPw == null) {
        break missingId;
      }

      id = R.id.et_sms;
      EditText etSms = rootView.findViewById(id);
      if (etSms == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // The included title view is passed to LayoutTitleBinding.bind, which handles the title
      // bar's own children.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.ll_reset_pw;
      LinearLayout llResetPw = rootView.findViewById(id);
      if (llResetPw == null) {
        break missingId;
      }

      id = R.id.ll_set_pw;
      LinearLayout llSetPw = rootView.findViewById(id);
      if (llSetPw == null) {
        break missingId;
      }

      id = R.id.password_input_view;
      // The assignment casts to PasswordInputView, so the element with this id must be that widget
      // or a subclass, or ClassCastException is thrown here.
      PasswordInputView passwordInputView = rootView.findViewById(id);
      if (passwordInputView == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sms;
      TextView tvSms = rootView.findViewById(id);
      if (tvSms == null) {
        break missingId;
      }

      // If several ids were missing, only the first in lookup order would be reported; for
      // example, with et_pw and tv_sms both absent, the message names et_pw.
      return new ActivitySetPayPwBinding((LinearLayout) rootView, btnSubmit, etConfirmPw, etPw, etSms, binding_layoutTop, llResetPw, llSetPw, passwordInputView, tvPhone, tvSms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the int id into a readable package:type/entry string for the
    // exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
