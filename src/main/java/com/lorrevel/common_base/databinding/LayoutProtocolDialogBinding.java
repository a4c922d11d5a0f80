/*
 * Binds the layout_protocol_dialog resource: a LinearLayout root holding cancel and confirm
 * buttons, a divider view, a title and two text views. Callers either inflate, which creates the
 * tree and passes it on, or call bind directly on an existing tree. Both paths end in bind, which
 * resolves each child by ID and builds one holder whose fields are final.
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

public final class LayoutProtocolDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * This is kept as a plain View, so no cast is applied and any view type with this ID is
   * accepted.
   */
  @NonNull
  public final View columnLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvPro;

  private LayoutProtocolDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull View columnLine, @NonNull TextView title,
      @NonNull TextView tvAgree, @NonNull TextView tvPro) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.columnLine = columnLine;
    this.title = title;
    this.tvAgree = tvAgree;
    this.tvPro = tvPro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which is the view
    // bind expects. Attaching is a separate, optional step.
    View root = inflater.inflate(R.layout.layout_protocol_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProtocolDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below and stop at the first miss. Later IDs are never checked, so
    // each call reports at most one missing view.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = (Button) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.column_line;
      View columnLine = rootView.findViewById(id);
      if (columnLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = (TextView) rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_pro;
      TextView tvPro = (TextView) rootView.findViewById(id);
      if (tvPro == null) {
        break missingId;
      }

      return new LayoutProtocolDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          columnLine, title, tvAgree, tvPro);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
