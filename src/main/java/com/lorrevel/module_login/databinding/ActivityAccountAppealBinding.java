/*
 * Binds the views of the activity_account_appeal layout to typed fields. inflate creates the view
 * tree and hands its root to bind. bind finds each of the eighteen views by ID in a fixed order
 * and wraps the layout_top include in its own LayoutTitleBinding. Only after all of that does it
 * call the private constructor. If any lookup returns null, bind throws before an instance exists,
 * so every returned binding has all its references set.
 */
package com.lorrevel.module_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_login.R;

public final class ActivityAccountAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditText etCard;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  /**
   * The rb-prefixed fields are plain TextView references. This class gives them no grouping or
   * checked state; it only holds the views found at bind time.
   */
  @NonNull
  public final TextView rbFriend0;

  @NonNull
  public final TextView rbFriend10;

  @NonNull
  public final TextView rbFriend100;

  @NonNull
  public final TextView rbFriend101;

  @NonNull
  public final TextView rbMoney0;

  @NonNull
  public final TextView rbMoney10;

  @NonNull
  public final TextView rbMoney100;

  @NonNull
  public final TextView rbMoney101;

  @NonNull
  public final TextView rbNo;

  @NonNull
  public final TextView rbYes;

  @NonNull
  public final TextView tvFriends;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ActivityAccountAppealBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull EditText etCard, @NonNull EditText etContent, @NonNull EditText etMail,
      @NonNull ImageView ivAdd, @NonNull LayoutTitleBinding layoutTop,
      @NonNull TextView rbFriend0, @NonNull TextView rbFriend10, @NonNull TextView rbFriend100,
      @NonNull TextView rbFriend101, @NonNull TextView rbMoney0, @NonNull TextView rbMoney10,
      @NonNull TextView rbMoney100, @NonNull TextView rbMoney101, @NonNull TextView rbNo,
      @NonNull TextView rbYes, @NonNull TextView tvFriends, @NonNull TextView tvMoney,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btn = btn;
    this.etCard = etCard;
    this.etContent = etContent;
    this.etMail = etMail;
    this.ivAdd = ivAdd;
    this.layoutTop = layoutTop;
    this.rbFriend0 = rbFriend0;
    this.rbFriend10 = rbFriend10;
    this.rbFriend100 = rbFriend100;
    this.rbFriend101 = rbFriend101;
    this.rbMoney0 = rbMoney0;
    this.rbMoney10 = rbMoney10;
    this.rbMoney100 = rbMoney100;
    this.rbMoney101 = rbMoney101;
    this.rbNo = rbNo;
    this.rbYes = rbYes;
    this.tvFriends = tvFriends;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root suitable layout params. Attaching happens through
    // addView below, so a null parent combined with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.activity_account_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountAppealBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID of the first view that
    // was missing. For example, if every view up to rb_money_0 is found but rb_money_10 is not,
    // the thrown message names id/rb_money_10 and never reaches rb_money_100 or later views.
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.et_card;
      EditText etCard = rootView.findViewById(id);
      if (etCard == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_mail;
      EditText etMail = rootView.findViewById(id);
      if (etMail == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      // layout_top is the root of an included layout, so it is found as a plain View.
      // LayoutTitleBinding.bind then resolves the title bar's own children from it.
      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.rb_friend_0;
      TextView rbFriend0 = rootView.findViewById(id);
      if (rbFriend0 == null) {
        break missingId;
      }

      id = R.id.rb_friend_10;
      TextView rbFriend10 = rootView.findViewById(id);
      if (rbFriend10 == null) {
        break missingId;
      }

      id = R.id.rb_friend_100;
      TextView rbFriend100 = rootView.findViewById(id);
      if (rbFriend100 == null) {
        break missingId;
      }

      id = R.id.rb_friend_101;
      TextView rbFriend101 = rootView.findViewById(id);
      if (rbFriend101 == null) {
        break missingId;
      }

      id = R.id.rb_money_0;
      TextView rbMoney0 = rootView.findViewById(id);
      if (rbMoney0 == null) {
        break missingId;
      }

      id = R.id.rb_money_10;
      TextView rbMoney10 = rootView.findViewById(id);
      if (rbMoney10 == null) {
        break missingId;
      }

      id = R.id.rb_money_100;
      TextView rbMoney100 = rootView.findViewById(id);
      if (rbMoney100 == null) {
        break missingId;
      }

      id = R.id.rb_money_101;
      TextView rbMoney101 = rootView.findViewById(id);
      if (rbMoney101 == null) {
        break missingId;
      }

      id = R.id.rb_no;
      TextView rbNo = rootView.findViewById(id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rb_yes;
      TextView rbYes = rootView.findViewById(id);
      if (rbYes == null) {
        break missingId;
      }

      id = R.id.tv_friends;
      TextView tvFriends = rootView.findViewById(id);
      if (tvFriends == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast requires the layout root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new ActivityAccountAppealBinding((LinearLayout) rootView, btn, etCard, etContent,
          etMail, ivAdd, binding_layoutTop, rbFriend0, rbFriend10, rbFriend100, rbFriend101,
          rbMoney0, rbMoney10, rbMoney100, rbMoney101, rbNo, rbYes, tvFriends, tvMoney, tvNum);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message. The
    // failure is reported as a NullPointerException, not as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
