/*
 * View binding for the activity_main layout: it holds the root LinearLayout and direct references
 * to the content frame and five TextViews. Both inflate overloads end in bind, which looks up each
 * id in turn and throws, naming the resource, as soon as one is absent.
 */
package com.lorrevel.taoyi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.taoyi.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvContactsCount;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvShop;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull TextView tvContacts, @NonNull TextView tvContactsCount, @NonNull TextView tvMessage,
      @NonNull TextView tvMine, @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvContacts = tvContacts;
    this.tvContactsCount = tvContactsCount;
    this.tvMessage = tvMessage;
    this.tvMine = tvMine;
    this.tvShop = tvShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false and then added by hand, so the same bind path
    // runs either way. A null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still holding the missing id;
    // only a complete set reaches the constructor.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = (TextView) rootView.findViewById(id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_contacts_count;
      TextView tvContactsCount = (TextView) rootView.findViewById(id);
      if (tvContactsCount == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = (TextView) rootView.findViewById(id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = (TextView) rootView.findViewById(id);
      if (tvShop == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, flContent, tvContacts,
          tvContactsCount, tvMessage, tvMine, tvShop);
    }
    // For example, if tv_message is absent, id equals R.id.tv_message and the message carries that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
