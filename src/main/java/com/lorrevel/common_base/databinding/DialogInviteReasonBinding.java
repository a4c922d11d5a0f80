/*
 * Binds the dialog_invite_reason layout to typed fields: a divider-like plain View, an EditText, a
 * message TextView and two Buttons under a LinearLayout root. Callers get an instance either by
 * inflating through an inflate overload or by calling bind on a view they already hold. bind
 * checks the five IDs one after another and throws on the first one missing, so every field is
 * non-null once construction succeeds.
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

public final class DialogInviteReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so only base View methods are reachable without a cast.
   */
  @NonNull
  public final View columnLine;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negative;

  @NonNull
  public final Button positive;

  private DialogInviteReasonBinding(@NonNull LinearLayout rootView, @NonNull View columnLine,
      @NonNull EditText etReason, @NonNull TextView message, @NonNull Button negative,
      @NonNull Button positive) {
    this.rootView = rootView;
    this.columnLine = columnLine;
    this.etReason = etReason;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container LayoutParams and detached from any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the parent, if any, only shapes layout parameters, and
    // a requested attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_invite_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteReasonBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that a break leaves the missing ID here; for example, a
    // layout lacking negative throws before positive is searched.
    int id;
    missingId: {
      id = R.id.column_line;
      View columnLine = rootView.findViewById(id);
      if (columnLine == null) {
        break missingId;
      }

      id = R.id.et_reason;
      // The assignment casts the found view, so a view under et_reason that is not an EditText
      // causes a ClassCastException rather than a missing-view error.
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negative;
      Button negative = rootView.findViewById(id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      Button positive = rootView.findViewById(id);
      if (positive == null) {
        break missingId;
      }

      return new DialogInviteReasonBinding((LinearLayout) rootView, columnLine, etReason, message,
          negative, positive);
    }
    // Turns the numeric ID into its resource name so the NullPointerException message reads as the
    // ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
