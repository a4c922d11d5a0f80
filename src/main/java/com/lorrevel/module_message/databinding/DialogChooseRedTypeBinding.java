/*
 * Binds the dialog_choose_red_type layout, a LinearLayout, to four text views: tvCancel, tvCommon,
 * tvExclusive and tvSpellLuck. Both inflate overloads end in bind, which callers can also use
 * directly on a view they already have. bind fills the fields only by way of the private
 * constructor, after every lookup has succeeded, so a returned binding has no null field.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.module_message.R;

public final class DialogChooseRedTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommon;

  @NonNull
  public final TextView tvExclusive;

  @NonNull
  public final TextView tvSpellLuck;

  private DialogChooseRedTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvCommon, @NonNull TextView tvExclusive, @NonNull TextView tvSpellLuck) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCommon = tvCommon;
    this.tvExclusive = tvExclusive;
    this.tvSpellLuck = tvSpellLuck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseRedTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseRedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root the right layout params, and the call
    // returns the root itself. The addView below then attaches it and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choose_red_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseRedTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is recorded before each lookup so the failure path can name it. For example, if
    // tv_exclusive is missing, tvCancel and tvCommon are found, id remains R.id.tv_exclusive, and
    // tv_spell_luck is never searched.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_common;
      TextView tvCommon = rootView.findViewById(id);
      if (tvCommon == null) {
        break missingId;
      }

      id = R.id.tv_exclusive;
      TextView tvExclusive = rootView.findViewById(id);
      if (tvExclusive == null) {
        break missingId;
      }

      id = R.id.tv_spell_luck;
      TextView tvSpellLuck = rootView.findViewById(id);
      if (tvSpellLuck == null) {
        break missingId;
      }

      // The root is cast after the four lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new DialogChooseRedTypeBinding((LinearLayout) rootView, tvCancel, tvCommon,
          tvExclusive, tvSpellLuck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message uses the resource name of the first missing id, in the lookup order
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
