/*
 * Binds the user-info layout. bind finds the title bar, the nickname and mobile labels, the avatar
 * image and the logout button under a LinearLayout root and returns them as final typed fields.
 * inflate builds the tree and then calls bind. A missing view stops bind with an exception instead
 * of yielding a binding with null fields.
 */
package com.ralterix.android.moneysavehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralterix.android.moneysavehelper.R;

/**
 * u (the account cancellation entry) is looked up by the screen itself.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built from the view under title_bar by LayoutTitleBarBinding.bind, before any of the other
   * lookups.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvMobile;

  /**
   * Only typed as ImageView; loading an image into it happens outside this binding.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final Button btnLogout;

  public ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvNickname,
      @NonNull TextView tvMobile, @NonNull ImageView ivAvatar, @NonNull Button btnLogout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvNickname = tvNickname;
    this.tvMobile = tvMobile;
    this.ivAvatar = ivAvatar;
    this.btnLogout = btnLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind() gets the layout's root. Parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in declaration order, and id is reassigned before each one. After a break it
    // therefore identifies the missing view, e.g. R.id.tv_mobile when tv_nickname was found but
    // tv_mobile was not.
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's root element has
      // another type.
      return new ActivityUserInfoBinding((LinearLayout) rootView, binding_titleBar, tvNickname,
          tvMobile, ivAvatar, btnLogout);
    }
    // getResourceName turns the numeric id back into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
