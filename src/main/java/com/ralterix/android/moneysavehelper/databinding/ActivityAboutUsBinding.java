/*
 * Binds the about-us layout. bind looks up each required view under a root, wraps the included
 * title bar in its own binding and returns an object of typed references. inflate builds the view
 * tree first, then delegates to bind. All fields are final, so every lookup happens once, in bind.
 */
package com.ralterix.android.moneysavehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralterix.android.moneysavehelper.R;

/**
 * Q0, P0 and R0 (user agreement, privacy, report) are looked up by the screen itself.
 * extraInfoLayout starts GONE.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding over the included title bar, built in bind from the view found under title_bar.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final LinearLayout extraInfoLayout;

  public ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvVersion,
      @NonNull LinearLayout layoutAccount, @NonNull TextView tvLogout,
      @NonNull TextView tvCancelAccount, @NonNull LinearLayout extraInfoLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvVersion = tvVersion;
    this.layoutAccount = layoutAccount;
    this.tvLogout = tvLogout;
    this.tvCancelAccount = tvCancelAccount;
    this.extraInfoLayout = extraInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor, typed narrower than ViewBinding's
    // View.
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are made for the root, so its layout_* attributes are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind() gets the layout's root. Parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A null lookup breaks out of this labeled block and skips the return below. id still holds
    // the resource id just tried, so if tv_logout is absent the message names tv_logout even when
    // later views are missing too.
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.layout_account;
      LinearLayout layoutAccount = rootView.findViewById(id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account;
      TextView tvCancelAccount = rootView.findViewById(id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = R.id.extra_info_layout;
      LinearLayout extraInfoLayout = rootView.findViewById(id);
      if (extraInfoLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutUsBinding((LinearLayout) rootView, binding_titleBar, tvVersion,
          layoutAccount, tvLogout, tvCancelAccount, extraInfoLayout);
    }
    // getResourceName yields the package:id/entry form, e.g. a name ending in
    // :id/extra_info_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
