/*
 * View binding for the fragment_shop_cart layout, which adds a Toolbar and a title TextView to the
 * refresh, progress and WebView children of the shop page. Callers either inflate a new tree or
 * pass an existing root to bind(). Both paths end in bind(), which resolves all five children and
 * throws if one is missing, so the public fields are never null afterwards.
 */
package com.lorrevel.module_shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrevel.module_shop.R;

public final class FragmentShopCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final WebView webView;

  private FragmentShopCartBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout swRefresh, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull ProgressBar webProgress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.swRefresh = swRefresh;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webProgress = webProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only uses the parent for layout params. Attaching is done
    // below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_shop_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed findViewById breaks out of the labeled block with id still naming that view.
    // Checks run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.sw_refresh;
      SwipeRefreshLayout swRefresh = rootView.findViewById(id);
      if (swRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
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

      // Reached only when all five views were found; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentShopCartBinding((LinearLayout) rootView, swRefresh, toolbar, tvTitle,
          webProgress, webView);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
