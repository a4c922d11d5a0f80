/*
 * Binds the layout_verify_code_dialog resource: a LinearLayout root with title, message, phone and
 * code texts, an EditText, a divider view, and negative and positive buttons. inflate creates the
 * tree detached, adds it to parent only on request, and hands it to bind. bind looks up all eight
 * children by ID and wraps them with the root in one holder whose fields are final.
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

public final class LayoutVerifyCodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View columnLine;

  /**
   * This is typed as EditText, and bind casts the view found under et_code. A plain TextView with
   * that ID would therefore fail with ClassCastException.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final Button negative;

  @NonNull
  public final Button positive;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPhone;

  private LayoutVerifyCodeDialogBinding(@NonNull LinearLayout rootView, @NonNull View columnLine,
      @NonNull EditText etCode, @NonNull Button negative, @NonNull Button positive,
      @NonNull TextView title, @NonNull TextView tvCode, @NonNull TextView tvMessage,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.columnLine = columnLine;
    this.etCode = etCode;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
    this.tvCode = tvCode;
    this.tvMessage = tvMessage;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVerifyCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for a detached inflate with no parent; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVerifyCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Passing true here would make inflate return parent
    // instead of the layout root, and bind would then wrap the wrong view.
    View root = inflater.inflate(R.layout.layout_verify_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVerifyCodeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID, then searches, and the first null breaks out. For example, a layout
    // lacking both tv_code and tv_phone reports only tv_code.
    missingId: {
      id = R.id.column_line;
      View columnLine = rootView.findViewById(id);
      if (columnLine == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = (EditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.negative;
      Button negative = (Button) rootView.findViewById(id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      Button positive = (Button) rootView.findViewById(id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = (TextView) rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new LayoutVerifyCodeDialogBinding((LinearLayout) rootView, columnLine, etCode,
          negative, positive, title, tvCode, tvMessage, tvPhone);
    }
    // The lookup order above decides which single missing ID appears in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
