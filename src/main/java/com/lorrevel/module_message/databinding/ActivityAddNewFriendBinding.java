/*
 * Holds typed, non-null references to the views of one activity layout so callers avoid repeated
 * lookups. Both inflate methods end in bind, which can also take a root inflated elsewhere. bind
 * looks up each required id in a fixed order. It either builds the holder at once through the
 * private constructor or throws, naming the first id it could not find. All fields are final, so a
 * binding stays tied to the view tree it was built from.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_message.R;

public final class ActivityAddNewFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etContent;

  /**
   * A nested binding rather than a view, because the title bar comes from a shared layout with its
   * own binding class.
   */
  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RelativeLayout rlAddContacts;

  @NonNull
  public final RelativeLayout rlScan;

  @NonNull
  public final RelativeLayout rlSearchGroup;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddNewFriendBinding(@NonNull LinearLayout rootView, @NonNull TextView etContent,
      @NonNull LayoutTitleBinding layoutTop, @NonNull LinearLayout llSearch,
      @NonNull RelativeLayout rlAddContacts, @NonNull RelativeLayout rlScan,
      @NonNull RelativeLayout rlSearchGroup, @NonNull RelativeLayout rlShare,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.layoutTop = layoutTop;
    this.llSearch = llSearch;
    this.rlAddContacts = rlAddContacts;
    this.rlScan = rlScan;
    this.rlSearchGroup = rlSearchGroup;
    this.rlShare = rlShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params while the inflated
    // view stays the root. Attaching is then done by hand, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_add_new_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewFriendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the missing one. If et_content is
    // found but layout_top is not, id is R.id.layout_top, the later lookups are skipped and the
    // message names layout_top.
    missingId: {
      id = R.id.et_content;
      TextView etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rl_add_contacts;
      RelativeLayout rlAddContacts = rootView.findViewById(id);
      if (rlAddContacts == null) {
        break missingId;
      }

      id = R.id.rl_scan;
      RelativeLayout rlScan = rootView.findViewById(id);
      if (rlScan == null) {
        break missingId;
      }

      id = R.id.rl_search_group;
      RelativeLayout rlSearchGroup = rootView.findViewById(id);
      if (rlSearchGroup == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityAddNewFriendBinding((LinearLayout) rootView, etContent, binding_layoutTop,
          llSearch, rlAddContacts, rlScan, rlSearchGroup, rlShare, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
