/*
 * Binds the views of the fragment_find layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds the title bar include and four LinearLayoutCompat rows by
 * ID, in a fixed order. bind throws as soon as any one is absent, so a binding exists only when
 * every view was found. All fields are final and set once in the private constructor.
 */
package com.lorrevel.module_find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutFragmentTitleBinding;
import com.lorrevel.module_find.R;

public final class FragmentFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LayoutFragmentTitleBinding layoutTop;

  @NonNull
  public final LinearLayoutCompat llFanzha;

  @NonNull
  public final LinearLayoutCompat llFriend;

  @NonNull
  public final LinearLayoutCompat llPhone;

  @NonNull
  public final LinearLayoutCompat llShop;

  private FragmentFindBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutFragmentTitleBinding layoutTop, @NonNull LinearLayoutCompat llFanzha,
      @NonNull LinearLayoutCompat llFriend, @NonNull LinearLayoutCompat llPhone,
      @NonNull LinearLayoutCompat llShop) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.llFanzha = llFanzha;
    this.llFriend = llFriend;
    this.llPhone = llPhone;
    this.llShop = llShop;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by the explicit addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was
    // missing. For example, if layout_top and ll_fanzha are found but ll_friend is not, the
    // message ends with the resource name id/ll_friend.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutFragmentTitleBinding binding_layoutTop = LayoutFragmentTitleBinding.bind(layoutTop);

      id = R.id.ll_fanzha;
      LinearLayoutCompat llFanzha = rootView.findViewById(id);
      if (llFanzha == null) {
        break missingId;
      }

      id = R.id.ll_friend;
      LinearLayoutCompat llFriend = rootView.findViewById(id);
      if (llFriend == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayoutCompat llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      LinearLayoutCompat llShop = rootView.findViewById(id);
      if (llShop == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayoutCompat. A root of any other
      // type throws ClassCastException here.
      return new FragmentFindBinding((LinearLayoutCompat) rootView, binding_layoutTop, llFanzha,
          llFriend, llPhone, llShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
