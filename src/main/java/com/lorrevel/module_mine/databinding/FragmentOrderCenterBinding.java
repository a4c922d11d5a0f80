/*
 * Binds a layout whose root view is itself the RecyclerView, so getRoot and rv return the same
 * object and bind needs no ID lookups.
 */
package com.lorrevel.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.module_mine.R;

public final class FragmentOrderCenterBinding implements ViewBinding
{
  private final RecyclerView rootView;

  public final RecyclerView rv;

  private FragmentOrderCenterBinding(RecyclerView rootView, RecyclerView rv)
  {
    this .rootView = rootView;
    this .rv = rv;
  }

  @Override
  public RecyclerView getRoot()
  {
    return rootView;
  }

  public static FragmentOrderCenterBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }

  public static FragmentOrderCenterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent)
  {
    View view = inflater.inflate(R.layout.fragment_order_center, parent, false);
    if (attachToParent)
    {
      parent.addView(view);
    }
    return bind(view);
  }

  public static FragmentOrderCenterBinding bind(View rootView)
  {
    // With no child lookups, a null root is the only failure reported by name.
    if (rootView == null)
    {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here. rv and the root are one instance,
    // so an adapter set on rv shows in the view getRoot returns.
    RecyclerView rv = (RecyclerView) rootView;

    return new FragmentOrderCenterBinding((RecyclerView) rootView, rv);
  }
}
