/*
 * Holds typed references to the views of activity_feed_back: two EditTexts, three ImageViews, the
 * title include and three TextViews. Either inflate overload ends in bind, which looks up those
 * nine IDs in order inside one labeled block. The first failed lookup skips the rest and raises a
 * NullPointerException naming that ID. Only a fully resolved layout reaches the private
 * constructor, so the fields never hold null.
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

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etOrderCode;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvSubmit;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull EditText etOrderCode, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull LayoutTitleBinding layoutTop, @NonNull TextView tvNum,
      @NonNull TextView tvOrderCode, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etOrderCode = etOrderCode;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.layoutTop = layoutTop;
    this.tvNum = tvNum;
    this.tvOrderCode = tvOrderCode;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below by addView rather than by the inflater, so in both cases the
    // view given to bind is the layout's own root.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so breaking out leaves it pointing at the view that was
    // not found.
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_order_code;
      EditText etOrderCode = rootView.findViewById(id);
      if (etOrderCode == null) {
        break missingId;
      }

      // The three image views are checked separately. If only iv_3 is missing, iv_1 and iv_2 pass
      // and the error names iv_3.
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
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      // layout_top resolves to its own binding, which the constructor stores in layoutTop.
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_order_code;
      TextView tvOrderCode = rootView.findViewById(id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes that is the layout's root type; it is also the type
      // getRoot returns.
      return new ActivityFeedBackBinding((LinearLayout) rootView, etContent, etOrderCode, iv1, iv2,
          iv3, binding_layoutTop, tvNum, tvOrderCode, tvSubmit);
    }
    // Produces the resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
