/*
 * Gives typed access to the views of the dialog_choose_sex layout. inflate builds the tree and
 * passes it to bind, which finds the cancel, man and woman text views by ID and stores them with
 * the LinearLayout root in final fields.
 */
package com.lorrevel.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrevel.module_mine.R;

public final class DialogChooseSexBinding implements ViewBinding
{
  private final LinearLayout rootView;

  public final TextView tvCancel;

  public final TextView tvMan;

  public final TextView tvWoman;

  private DialogChooseSexBinding(LinearLayout rootView, TextView tvCancel, TextView tvMan,
      TextView tvWoman)
  {
    this .rootView = rootView;
    this .tvCancel = tvCancel;
    this .tvMan = tvMan;
    this .tvWoman = tvWoman;
  }

  @Override
  public LinearLayout getRoot()
  {
    return rootView;
  }

  public static DialogChooseSexBinding inflate(LayoutInflater inflater)
  {
    // With no parent, the root's layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  public static DialogChooseSexBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent)
  {
    // The view is always inflated detached, and addView below attaches it, which needs a non-null
    // parent when attachToParent is true.
    View view = inflater.inflate(R.layout.dialog_choose_sex, parent, false);
    if (attachToParent)
    {
      parent.addView(view);
    }
    return bind(view);
  }

  public static DialogChooseSexBinding bind(View rootView)
  {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run tv_cancel, tv_man, tv_woman and stop at the first null, which leaves id on that
    // view so the message names it.
    missingId:
    {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null)
      {
        break missingId;
      }

      id = R.id.tv_man;
      TextView tvMan = rootView.findViewById(id);
      if (tvMan == null)
      {
        break missingId;
      }

      id = R.id.tv_woman;
      TextView tvWoman = rootView.findViewById(id);
      if (tvWoman == null)
      {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogChooseSexBinding((LinearLayout) rootView, tvCancel, tvMan, tvWoman);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
