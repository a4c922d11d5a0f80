/*
 * Gives typed access to the views of the item_bank_card layout. inflate builds the tree and passes
 * it to bind. bind finds the delete and type icons and the bank name, card code and card type text
 * views by ID, and stores them with the RelativeLayout root in final fields.
 */
package com.lorrevel.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lorrevel.module_mine.R;

public final class ItemBankCardBinding implements ViewBinding
{
  private final RelativeLayout rootView;

  public final ImageView ivDelete;

  public final ImageView ivType;

  public final TextView tvBankName;

  public final TextView tvCardCode;

  public final TextView tvCardType;

  private ItemBankCardBinding(RelativeLayout rootView, ImageView ivDelete, ImageView ivType,
      TextView tvBankName, TextView tvCardCode, TextView tvCardType)
  {
    this .rootView = rootView;
    this .ivDelete = ivDelete;
    this .ivType = ivType;
    this .tvBankName = tvBankName;
    this .tvCardCode = tvCardCode;
    this .tvCardType = tvCardType;
  }

  @Override
  public RelativeLayout getRoot()
  {
    return rootView;
  }

  public static ItemBankCardBinding inflate(LayoutInflater inflater)
  {
    // With no parent, the XML root's layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  public static ItemBankCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent)
  {
    // Passing a parent with attachToParent false lets the root take layout parameters from it
    // while the caller decides when to attach. addView below needs a non-null parent when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.item_bank_card, parent, false);
    if (attachToParent)
    {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ItemBankCardBinding bind(View rootView)
  {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup that returns null breaks out with id set to that view's ID. A layout with
    // iv_delete and iv_type but no tv_bank_name ends with a message naming tv_bank_name.
    missingId:
    {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null)
      {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = rootView.findViewById(id);
      if (ivType == null)
      {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = rootView.findViewById(id);
      if (tvBankName == null)
      {
        break missingId;
      }

      id = R.id.tv_card_code;
      TextView tvCardCode = rootView.findViewById(id);
      if (tvCardCode == null)
      {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = rootView.findViewById(id);
      if (tvCardType == null)
      {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemBankCardBinding((RelativeLayout) rootView, ivDelete, ivType, tvBankName,
          tvCardCode, tvCardType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
