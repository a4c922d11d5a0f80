/*
 * Inflates or binds the group_member_layout layout under a LinearLayout root and keeps typed
 * references to eight views, including two RecyclerView instances and an EditText. The inflate
 * overloads pass the inflated root to bind. bind looks the ids up in a fixed order and throws on
 * the first one missing, so every field of an instance is non-null. Field names follow the ids in
 * camel case; for example, contact_tvSideBarHint becomes contactTvSideBarHint.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.module_message.R;
import com.tencent.qcloud.tuicore.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuigroup.component.indexlib.IndexBar.widget.IndexBar;

public final class GroupMemberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexBar contactIndexBar;

  @NonNull
  public final ProgressBar contactLoadingBar;

  @NonNull
  public final TextView contactTvSideBarHint;

  /**
   * Declared as EditText, unlike the TextView et_search field of FragmentMessageBinding, so the
   * view under this id must be an EditText or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView groupAllMembers;

  @NonNull
  public final TitleBarLayout groupMemberTitleBar;

  @NonNull
  public final LinearLayout llRv;

  @NonNull
  public final RecyclerView rvSelected;

  private GroupMemberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IndexBar contactIndexBar, @NonNull ProgressBar contactLoadingBar,
      @NonNull TextView contactTvSideBarHint, @NonNull EditText etSearch,
      @NonNull RecyclerView groupAllMembers, @NonNull TitleBarLayout groupMemberTitleBar,
      @NonNull LinearLayout llRv, @NonNull RecyclerView rvSelected) {
    this.rootView = rootView;
    this.contactIndexBar = contactIndexBar;
    this.contactLoadingBar = contactLoadingBar;
    this.contactTvSideBarHint = contactTvSideBarHint;
    this.etSearch = etSearch;
    this.groupAllMembers = groupAllMembers;
    this.groupMemberTitleBar = groupMemberTitleBar;
    this.llRv = llRv;
    this.rvSelected = rvSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root that bind casts to
    // LinearLayout; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.group_member_layout, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMemberLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if both contact_indexBar and ll_rv are absent, the error
      // names contact_indexBar.
      id = R.id.contact_indexBar;
      IndexBar contactIndexBar = rootView.findViewById(id);
      if (contactIndexBar == null) {
        break missingId;
      }

      id = R.id.contact_loading_bar;
      ProgressBar contactLoadingBar = rootView.findViewById(id);
      if (contactLoadingBar == null) {
        break missingId;
      }

      id = R.id.contact_tvSideBarHint;
      TextView contactTvSideBarHint = rootView.findViewById(id);
      if (contactTvSideBarHint == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.group_all_members;
      RecyclerView groupAllMembers = rootView.findViewById(id);
      if (groupAllMembers == null) {
        break missingId;
      }

      id = R.id.group_member_title_bar;
      TitleBarLayout groupMemberTitleBar = rootView.findViewById(id);
      if (groupMemberTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_rv;
      LinearLayout llRv = rootView.findViewById(id);
      if (llRv == null) {
        break missingId;
      }

      id = R.id.rv_selected;
      RecyclerView rvSelected = rootView.findViewById(id);
      if (rvSelected == null) {
        break missingId;
      }

      // All eight views were found, but the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new GroupMemberLayoutBinding((LinearLayout) rootView, contactIndexBar,
          contactLoadingBar, contactTvSideBarHint, etSearch, groupAllMembers, groupMemberTitleBar,
          llRv, rvSelected);
    }
    // getResourceName gives the full package:type/entry name, such as one ending in
    // id/rv_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
