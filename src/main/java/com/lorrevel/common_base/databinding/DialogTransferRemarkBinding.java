/*
 * Gives typed access to the dialog_transfer_remark layout: a LinearLayout root, a plain View, an
 * EditText, two Buttons and a title TextView. The inflate overloads produce the view tree and hand
 * it to bind, which can also be called on an existing tree. bind resolves each ID in turn and
 * throws at the first gap, so instances always hold five non-null children.
 */
package com.lorrevel.common_base.databinding;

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

import com.lorrevel.common_base.R;

public final class DialogTransferRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View columnLine;

  @NonNull
  public final EditText etRemark;

  /**
   * Although named with a tv prefix, this and tvConfirm are typed as Button, and bind expects
   * Buttons under those IDs.
   */
  @NonNull
  public final Button tvCancel;

  @NonNull
  public final Button tvConfirm;

  @NonNull
  public final TextView tvTitle;

  private DialogTransferRemarkBinding(@NonNull LinearLayout rootView, @NonNull View columnLine,
      @NonNull EditText etRemark, @NonNull Button tvCancel, @NonNull Button tvConfirm,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.columnLine = columnLine;
    this.etRemark = etRemark;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransferRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container-derived LayoutParams and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; adding to the parent is done manually
    // afterwards, and asking for it with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_transfer_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferRemarkBinding bind(@NonNull View rootView) {
    // Rewritten before each search so the error reports the first absent view; a missing
    // et_remark, for example, ends the search before tv_cancel.
    int id;
    missingId: {
      id = R.id.column_line;
      View columnLine = rootView.findViewById(id);
      if (columnLine == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The assignment casts the result, so a non-Button view under tv_cancel raises
      // ClassCastException instead of the missing-view error.
      Button tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      Button tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Succeeds only when all five lookups are found and the root really is a LinearLayout,
      // otherwise the cast throws.
      return new DialogTransferRemarkBinding((LinearLayout) rootView, columnLine, etRemark,
          tvCancel, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
