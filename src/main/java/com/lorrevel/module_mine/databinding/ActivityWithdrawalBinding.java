/*
 * Binds the activity_withdrawal layout: a confirm button, a checkbox, a money EditText, the title
 * bar include, one LinearLayout and four TextViews, held in final fields. inflate builds the tree
 * and hands its root to bind, which finds each view once in alphabetical order of id. Construction
 * happens only when every lookup succeeds; otherwise bind throws naming the first id that was
 * absent.
 */
package com.lorrevel.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_mine.R;

public final class ActivityWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final LinearLayout llWithdrawalType;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWithdrawal;

  @NonNull
  public final TextView tvYue;

  /**
   * Private, so all fields are known non-null by the time an instance exists.
   */
  private ActivityWithdrawalBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm,
      @NonNull CheckBox cbAgree,
      @NonNull EditText etMoney,
      @NonNull LayoutTitleBinding layoutTop,
      @NonNull LinearLayout llWithdrawalType,
      @NonNull TextView tvAgree,
      @NonNull TextView tvType,
      @NonNull TextView tvWithdrawal,
      @NonNull TextView tvYue) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbAgree = cbAgree;
    this.etMoney = etMoney;
    this.layoutTop = layoutTop;
    this.llWithdrawalType = llWithdrawalType;
    this.tvAgree = tvAgree;
    this.tvType = tvType;
    this.tvWithdrawal = tvWithdrawal;
    this.tvYue = tvYue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the layout root; attaching is done
    // below only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so leaving the block by a break leaves it on the missing
    // view's id for the error message.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // The included title view is wrapped by LayoutTitleBinding.bind, which deals with the title
      // bar's children.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.ll_withdrawal_type;
      LinearLayout llWithdrawalType = rootView.findViewById(id);
      if (llWithdrawalType == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      TextView tvWithdrawal = rootView.findViewById(id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_yue;
      TextView tvYue = rootView.findViewById(id);
      if (tvYue == null) {
        break missingId;
      }

      // The root cast needs the layout's root element to be a LinearLayout.
      return new ActivityWithdrawalBinding((LinearLayout) rootView, btnConfirm, cbAgree, etMoney, binding_layoutTop, llWithdrawalType, tvAgree, tvType, tvWithdrawal, tvYue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With tv_type and tv_yue both missing, the message names tv_type, because lookup stops at the
    // first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
