/*
 * Inflates or binds the fragment_message layout under a LinearLayout root and keeps typed
 * references to ten of its views as public fields. Both inflate overloads pass the inflated root
 * to bind, and bind can also be called on an existing view. bind resolves the ids in a fixed
 * order, from conversation_layout to tv_title, and throws on the first one it cannot find. An
 * instance therefore exists only when all ten views were found with the declared types.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.widget.MarqueeTextView;
import com.lorrevel.module_message.R;
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConversationLayout conversationLayout;

  /**
   * Declared as TextView, so the view under et_search may be any TextView, including an EditText,
   * but callers get only the TextView API.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llMessageEmpty;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MarqueeTextView tvNotice;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  private FragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ConversationLayout conversationLayout, @NonNull TextView etSearch,
      @NonNull ImageView ivRight, @NonNull LinearLayout llMessageEmpty,
      @NonNull LinearLayout llNotice, @NonNull LinearLayout llSearch, @NonNull Toolbar toolbar,
      @NonNull MarqueeTextView tvNotice, @NonNull TextView tvSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.conversationLayout = conversationLayout;
    this.etSearch = etSearch;
    this.ivRight = ivRight;
    this.llMessageEmpty = llMessageEmpty;
    this.llNotice = llNotice;
    this.llSearch = llSearch;
    this.toolbar = toolbar;
    this.tvNotice = tvNotice;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so the returned view is the
    // layout root that bind casts to LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.conversation_layout;
      ConversationLayout conversationLayout = rootView.findViewById(id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      TextView etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_message_empty;
      LinearLayout llMessageEmpty = rootView.findViewById(id);
      if (llMessageEmpty == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      // findViewById is generic, so this assignment casts the view it finds; a view under
      // tv_notice that is not a MarqueeTextView throws ClassCastException here instead of reaching
      // the break.
      MarqueeTextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast still throws ClassCastException if the root is of another type, even
      // after all ten lookups succeed.
      return new FragmentMessageBinding((LinearLayout) rootView, conversationLayout, etSearch,
          ivRight, llMessageEmpty, llNotice, llSearch, toolbar, tvNotice, tvSearch, tvTitle);
    }
    // The message carries the full package:type/entry name, so a missing toolbar gives a name
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
