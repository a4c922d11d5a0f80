/*
 * Binds the activity_group_info_change layout, whose root must be a LinearLayout. It exposes a
 * button, two text inputs, two text views, a LinearLayout and the title include as typed fields.
 * inflate creates the view tree, and bind then resolves the seven ids in a fixed order and builds
 * the object through the private constructor. A missing id ends binding with an exception that
 * names it.
 */
package com.lorrevel.module_message.databinding;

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
import com.lorrevel.module_message.R;

public final class ActivityGroupInfoChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etInfo;

  @NonNull
  public final EditText etNotice;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNum;

  /**
   * Stores the arguments unchanged. bind is its only caller, and it passes only non-null views.
   */
  private ActivityGroupInfoChangeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etInfo, @NonNull EditText etNotice, @NonNull LayoutTitleBinding layoutTop,
      @NonNull LinearLayout llNotice, @NonNull TextView tvHint, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etInfo = etInfo;
    this.etNotice = etNotice;
    this.layoutTop = layoutTop;
    this.llNotice = llNotice;
    this.tvHint = tvHint;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupInfoChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root element's layout_ attributes are ignored by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupInfoChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView below, so a parent is required in
    // that case.
    View root = inflater.inflate(R.layout.activity_group_info_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupInfoChangeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_info;
      EditText etInfo = rootView.findViewById(id);
      if (etInfo == null) {
        break missingId;
      }

      id = R.id.et_notice;
      EditText etNotice = rootView.findViewById(id);
      if (etNotice == null) {
        break missingId;
      }

      // The include is fetched as a plain View and wrapped by LayoutTitleBinding.bind before
      // ll_notice is looked up. Any exception from that call is therefore raised before the
      // remaining ids are checked.
      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.ll_notice;
      LinearLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a LinearLayout.
      return new ActivityGroupInfoChangeBinding((LinearLayout) rootView, btnSave, etInfo, etNotice,
          binding_layoutTop, llNotice, tvHint, tvNum);
    }
    // At this point id holds the first id, in lookup order, whose view was not found. If btn_save
    // and tv_num are both absent, btn_save is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
