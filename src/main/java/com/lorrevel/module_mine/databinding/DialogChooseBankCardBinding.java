/*
 * Gives typed access to the views of the dialog_choose_bank_card layout. inflate builds the tree
 * and passes it to bind. bind finds the close icon, the RecyclerView, the confirm and title text
 * views and a top view by ID, and stores them with the RelativeLayout root in final fields.
 */
package com.lorrevel.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.module_mine.R;

public final class DialogChooseBankCardBinding implements ViewBinding
{
  private final RelativeLayout rootView;

  public final ImageView ivClose;

  public final RecyclerView rv;

  public final TextView tvConfirm;

  public final TextView tvTitle;

  public final View viewTop;

  private DialogChooseBankCardBinding(RelativeLayout rootView, ImageView ivClose,
      RecyclerView rv, TextView tvConfirm, TextView tvTitle, View viewTop)
  {
    this .rootView = rootView;
    this .ivClose = ivClose;
    this .rv = rv;
    this .tvConfirm = tvConfirm;
    this .tvTitle = tvTitle;
    this .viewTop = viewTop;
  }

  @Override
  public RelativeLayout getRoot()
  {
    return rootView;
  }

  public static DialogChooseBankCardBinding inflate(LayoutInflater inflater)
  {
    // With no parent, the XML root's layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  public static DialogChooseBankCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent)
  {
    // The view is always inflated detached, and addView below does the attaching, which needs a
    // non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.dialog_choose_bank_card, parent, false);
    if (attachToParent)
    {
      parent.addView(view);
    }
    return bind(view);
  }

  public static DialogChooseBankCardBinding bind(View rootView)
  {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out with id still set to that view's ID. If iv_close and rv are found
    // but tv_confirm is not, the message names tv_confirm.
    missingId:
    {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null)
      {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null)
      {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null)
      {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null)
      {
        break missingId;
      }

      id = R.id.view_top;
      // viewTop is a plain View, so any view class carrying the view_top ID satisfies this lookup.
      View viewTop = rootView.findViewById(id);
      if (viewTop == null)
      {
        break missingId;
      }

      return new DialogChooseBankCardBinding((RelativeLayout) rootView, ivClose, rv, tvConfirm,
          tvTitle, viewTop);
    }
    // getResourceName gives the package-qualified name, so a missing view_top yields a message
    // ending in id/view_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
