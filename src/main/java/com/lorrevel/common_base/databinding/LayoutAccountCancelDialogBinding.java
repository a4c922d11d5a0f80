/*
 * Holds the views of the layout_account_cancel_dialog layout: a LinearLayout root, cancel and
 * confirm Buttons, a plain View and two TextViews. Either inflate overload builds the tree and
 * passes it to bind, which also accepts a tree inflated elsewhere. bind resolves the IDs in a
 * fixed order and throws at the first missing one, so a built instance always has all five
 * children set.
 */
package com.lorrevel.common_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.R;

public final class LayoutAccountCancelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Declared as plain View, so only base View behaviour is available through this field.
   */
  @NonNull
  public final View columnLine;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private LayoutAccountCancelDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull View columnLine,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.columnLine = columnLine;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container LayoutParams are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call; the parent only guides layout parameters, and
    // attachToParent true with a null parent fails when addView runs.
    View root = inflater.inflate(R.layout.layout_account_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountCancelDialogBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so the thrown message names the first absent ID; for example,
    // if column_line is missing, message and title are never searched.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // The result is cast to Button on assignment, so a different view class under btn_cancel
      // throws ClassCastException rather than reaching the null check.
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.column_line;
      View columnLine = rootView.findViewById(id);
      if (columnLine == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new LayoutAccountCancelDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          columnLine, message, title);
    }
    // Converts the stored numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
