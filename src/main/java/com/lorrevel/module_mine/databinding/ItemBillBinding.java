/*
 * Gives typed access to the views of the item_bill layout. inflate builds the tree and passes it
 * to bind. bind finds the arrow icon and the after-money, description, money, time and type text
 * views by ID, and wraps them with the RelativeLayout root in final fields.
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

public final class ItemBillBinding implements ViewBinding
{
  private final RelativeLayout rootView;

  public final ImageView ivArrow;

  public final TextView tvAfterMoney;

  public final TextView tvDesc;

  public final TextView tvMoney;

  public final TextView tvTime;

  public final TextView tvType;

  private ItemBillBinding(RelativeLayout rootView, ImageView ivArrow, TextView tvAfterMoney,
      TextView tvDesc, TextView tvMoney, TextView tvTime, TextView tvType)
  {
    this .rootView = rootView;
    this .ivArrow = ivArrow;
    this .tvAfterMoney = tvAfterMoney;
    this .tvDesc = tvDesc;
    this .tvMoney = tvMoney;
    this .tvTime = tvTime;
    this .tvType = tvType;
  }

  @Override
  public RelativeLayout getRoot()
  {
    return rootView;
  }

  public static ItemBillBinding inflate(LayoutInflater inflater)
  {
    // No parent is used, so the XML root's layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  public static ItemBillBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent)
  {
    // The view is always inflated detached, and addView below attaches it, which needs a non-null
    // parent when attachToParent is true.
    View view = inflater.inflate(R.layout.item_bill, parent, false);
    if (attachToParent)
    {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ItemBillBinding bind(View rootView)
  {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical ID order and stop at the first null, which leaves id on that
    // view so the message names it.
    missingId:
    {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null)
      {
        break missingId;
      }

      id = R.id.tv_after_money;
      TextView tvAfterMoney = rootView.findViewById(id);
      if (tvAfterMoney == null)
      {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null)
      {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null)
      {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null)
      {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null)
      {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemBillBinding((RelativeLayout) rootView, ivArrow, tvAfterMoney, tvDesc, tvMoney,
          tvTime, tvType);
    }
    // getResourceName gives the package-qualified name, so a missing tv_time yields a message
    // ending in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
