/*
 * Binds the activity_send_red_package layout to a holder of eighteen typed child views plus its
 * LinearLayout root: five EditTexts, six LinearLayouts, six TextViews and the nested title
 * binding. inflate builds the tree and always finishes in bind. bind looks up each id in the order
 * written and either constructs the holder with every field set or throws, naming the first id not
 * found. Because fields are final and assigned once, a holder keeps the same view objects for its
 * whole life.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_message.R;

public final class ActivitySendRedPackageBinding implements ViewBinding {
  /**
   * The root is the view passed to bind, cast to LinearLayout; getRoot returns this one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etExclusive;

  @NonNull
  public final EditText etRedNum;

  @NonNull
  public final EditText etSingle;

  @NonNull
  public final EditText etTotal;

  @NonNull
  public final EditText etWord;

  /**
   * A binding, not a View: bind wraps the found layout_top view with LayoutTitleBinding.bind
   * before storing it.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final LinearLayout llExclusive;

  @NonNull
  public final LinearLayout llRecipient;

  @NonNull
  public final LinearLayout llRedNum;

  @NonNull
  public final LinearLayout llSingle;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGroupMemberNum;

  @NonNull
  public final TextView tvRecipient;

  @NonNull
  public final TextView tvRedType;

  @NonNull
  public final TextView tvSingleTitle;

  @NonNull
  public final TextView tvTotalMoney;

  /**
   * Private and fed only by bind, which has already rejected a null for each of the eighteen child
   * arguments.
   */
  private ActivitySendRedPackageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etExclusive, @NonNull EditText etRedNum, @NonNull EditText etSingle,
      @NonNull EditText etTotal, @NonNull EditText etWord, @NonNull LayoutTitleBinding layoutTop,
      @NonNull LinearLayout llExclusive, @NonNull LinearLayout llRecipient,
      @NonNull LinearLayout llRedNum, @NonNull LinearLayout llSingle, @NonNull LinearLayout llTotal,
      @NonNull LinearLayout llWord, @NonNull TextView tvConfirm,
      @NonNull TextView tvGroupMemberNum, @NonNull TextView tvRecipient,
      @NonNull TextView tvRedType, @NonNull TextView tvSingleTitle,
      @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.etExclusive = etExclusive;
    this.etRedNum = etRedNum;
    this.etSingle = etSingle;
    this.etTotal = etTotal;
    this.etWord = etWord;
    this.layoutTop = layoutTop;
    this.llExclusive = llExclusive;
    this.llRecipient = llRecipient;
    this.llRedNum = llRedNum;
    this.llSingle = llSingle;
    this.llTotal = llTotal;
    this.llWord = llWord;
    this.tvConfirm = tvConfirm;
    this.tvGroupMemberNum = tvGroupMemberNum;
    this.tvRecipient = tvRecipient;
    this.tvRedType = tvRedType;
    this.tvSingleTitle = tvSingleTitle;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendRedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root have no container to apply to until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the single attach point is the addView below. That
    // call runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_send_red_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendRedPackageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null, leaving id on that view; for a layout
    // lacking both ll_word and tv_confirm, ll_word comes first and is the one reported.
    missingId: {
      id = R.id.et_exclusive;
      EditText etExclusive = rootView.findViewById(id);
      if (etExclusive == null) {
        break missingId;
      }

      id = R.id.et_red_num;
      EditText etRedNum = rootView.findViewById(id);
      if (etRedNum == null) {
        break missingId;
      }

      id = R.id.et_single;
      EditText etSingle = rootView.findViewById(id);
      if (etSingle == null) {
        break missingId;
      }

      id = R.id.et_total;
      EditText etTotal = rootView.findViewById(id);
      if (etTotal == null) {
        break missingId;
      }

      id = R.id.et_word;
      EditText etWord = rootView.findViewById(id);
      if (etWord == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Checked before wrapping, so a missing title section reports layout_top rather than passing
      // null into LayoutTitleBinding.bind.
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.ll_exclusive;
      LinearLayout llExclusive = rootView.findViewById(id);
      if (llExclusive == null) {
        break missingId;
      }

      id = R.id.ll_recipient;
      LinearLayout llRecipient = rootView.findViewById(id);
      if (llRecipient == null) {
        break missingId;
      }

      id = R.id.ll_red_num;
      LinearLayout llRedNum = rootView.findViewById(id);
      if (llRedNum == null) {
        break missingId;
      }

      id = R.id.ll_single;
      LinearLayout llSingle = rootView.findViewById(id);
      if (llSingle == null) {
        break missingId;
      }

      id = R.id.ll_total;
      LinearLayout llTotal = rootView.findViewById(id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.ll_word;
      LinearLayout llWord = rootView.findViewById(id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_group_member_num;
      TextView tvGroupMemberNum = rootView.findViewById(id);
      if (tvGroupMemberNum == null) {
        break missingId;
      }

      id = R.id.tv_recipient;
      TextView tvRecipient = rootView.findViewById(id);
      if (tvRecipient == null) {
        break missingId;
      }

      id = R.id.tv_red_type;
      TextView tvRedType = rootView.findViewById(id);
      if (tvRedType == null) {
        break missingId;
      }

      id = R.id.tv_single_title;
      TextView tvSingleTitle = rootView.findViewById(id);
      if (tvSingleTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivitySendRedPackageBinding((LinearLayout) rootView, etExclusive, etRedNum,
          etSingle, etTotal, etWord, binding_layoutTop, llExclusive, llRecipient, llRedNum, llSingle,
          llTotal, llWord, tvConfirm, tvGroupMemberNum, tvRecipient, tvRedType, tvSingleTitle,
          tvTotalMoney);
    }
    // Reports the failing view by its package:id/name resource name, resolved from the id the
    // block left behind.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that want to handle a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
