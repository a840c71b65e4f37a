/*
 * Binds the login layout: the phone and code fields, the send-code and login buttons, the
 * agreement row with its icon and text, and the title bar wrapped in its own binding. bind checks
 * the views in declaration order, then builds the object. inflate creates the tree and delegates
 * to bind, so both paths run the same checks. Fields are final and set once in the constructor.
 */
package com.ralterix.android.moneysavehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralterix.android.moneysavehelper.R;

/**
 * clear_phone (an ImageView, GONE at first) and title_layout are not fields: the screen looks them
 * up itself.
 */
public final class ActivityUserLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TextView btnSendCode;

  /**
   * btnLogin is a Button while btnSendCode is a TextView. bind assigns each through findViewById's
   * generic return, so a view of a mismatched type fails with ClassCastException at its
   * assignment.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout layoutAgree;

  /**
   * layoutAgree and ivAgree are separate lookups. bind searches each id across the whole tree
   * under rootView, so their nesting does not matter here.
   */
  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Public, so a binding can be built from views found elsewhere, but no argument is checked for
   * null here.
   */
  public ActivityUserLoginBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull EditText etPhone,
      @NonNull EditText etVerifyCode, @NonNull TextView btnSendCode, @NonNull Button btnLogin,
      @NonNull LinearLayout layoutAgree, @NonNull ImageView ivAgree,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.btnSendCode = btnSendCode;
    this.btnLogin = btnLogin;
    this.layoutAgree = layoutAgree;
    this.ivAgree = ivAgree;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are dropped, since no parent supplies
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind() gets the layout's root. Parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block is left by break on the first null lookup, and the return below is then
    // skipped. id names the failed view, e.g. et_verify_code when title_bar and et_phone were
    // found but it was not.
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.btn_send_code;
      // The view is a ShapeButton; the field is typed TextView and the screen casts it where it
      // needs the shape builder.
      TextView btnSendCode = rootView.findViewById(id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.layout_agree;
      LinearLayout layoutAgree = rootView.findViewById(id);
      if (layoutAgree == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = rootView.findViewById(id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      // Every reference passed here is non-null, matching the @NonNull fields. The root cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new ActivityUserLoginBinding((LinearLayout) rootView, binding_titleBar, etPhone,
          etVerifyCode, btnSendCode, btnLogin, layoutAgree, ivAgree, tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the full resource name, e.g. one ending in
    // :id/tv_agreement.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
