/*
 * Binds the web screen layout: the shared title bar, a swipe-to-refresh container, a progress bar
 * and a WebView from an imported SDK rather than android.webkit. inflate produces the tree and
 * passes it to bind. bind resolves each child and returns a binding only when all of them exist.
 * One field, llWeb, is not a child at all but the root itself.
 */
package com.lorrevel.module_message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.common_base.databinding.LayoutTitleBinding;
import com.lorrevel.module_message.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBinding layoutTop;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final SwipeRefreshLayout swRefresh;

  @NonNull
  public final ProgressBar webProgress;

  /**
   * The field's type is the SDK WebView. A view under web_view of any other class would fail with
   * ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final WebView webView;

  private ActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBinding layoutTop, @NonNull LinearLayout llWeb,
      @NonNull SwipeRefreshLayout swRefresh, @NonNull ProgressBar webProgress,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.llWeb = llWeb;
    this.swRefresh = swRefresh;
    this.webProgress = webProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Storing each id before its search lets the code after the block name the missing view. For
    // example, if layout_top is found but sw_refresh is not, id is left as R.id.sw_refresh, and
    // web_progress and web_view are not searched.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutTitleBinding binding_layoutTop = LayoutTitleBinding.bind(layoutTop);

      // llWeb is taken from the root by a cast, with no lookup or id check. llWeb and getRoot()
      // are therefore always the same object, and a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout llWeb = (LinearLayout) rootView;

      id = R.id.sw_refresh;
      SwipeRefreshLayout swRefresh = rootView.findViewById(id);
      if (swRefresh == null) {
        break missingId;
      }

      id = R.id.web_progress;
      ProgressBar webProgress = rootView.findViewById(id);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebBinding((LinearLayout) rootView, binding_layoutTop, llWeb, swRefresh,
          webProgress, webView);
    }
    // The numeric id is turned into its resource name so that the error identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
