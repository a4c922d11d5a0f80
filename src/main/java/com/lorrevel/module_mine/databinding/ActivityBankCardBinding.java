/*
 * Holds typed references to the activity_about_us-style title bar and RecyclerView of the
 * activity_bank_card layout, whose root is a LinearLayoutCompat. inflate builds the layout and
 * calls bind, which finds both views or throws NullPointerException naming the missing one.
 */
package com.lorrevel.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_mine.R;

public final class ActivityBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final RecyclerView rvBankCard;

  private ActivityBankCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutTitleBinding layoutTop, @NonNull RecyclerView rvBankCard) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.rvBankCard = rvBankCard;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root rather than the parent. With attachToParent true the root is
    // added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Ids are checked in this order, so if both views are absent the error names layout_top, the
      // first one tried.
      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.rv_bank_card;
      RecyclerView rvBankCard = (RecyclerView) rootView.findViewById(id);
      if (rvBankCard == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; otherwise ClassCastException
      // is thrown.
      return new ActivityBankCardBinding((LinearLayoutCompat) rootView, binding_layoutTop,
          rvBankCard);
    }
    // The message is built from the resource name of the id that failed, for example one ending in
    // id/rv_bank_card when only the RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
