/*
 * Binds the user-report layout: a content EditText, a phone EditText, a count label, a submit
 * button and the title bar. bind finds them all under a LinearLayout root and keeps them in final
 * fields. inflate creates the tree and calls bind, so both entry points run the same lookups.
 */
package com.ralterix.android.moneysavehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralterix.android.moneysavehelper.R;

/**
 * layout_title (the title bar's wrapper) and layout_submit (a ShapeLinearLayout) are looked up by
 * the screen itself.
 */
public final class ActivityUserReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etPhone;

  /**
   * No listener links it to etContent in this binding.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final Button btnSubmit;

  public ActivityUserReportBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull EditText etContent,
      @NonNull EditText etPhone, @NonNull TextView tvCount, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etContent = etContent;
    this.etPhone = etPhone;
    this.tvCount = tvCount;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the result is not yet in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind() gets the layout's root. Parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup jumps past the return below, and id keeps the last id tried. A layout
    // lacking et_phone is reported as et_phone even if tv_count is absent as well.
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is made as soon as title_bar is found, before the remaining lookups.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another type throws ClassCastException instead of the
      // missing-view error.
      return new ActivityUserReportBinding((LinearLayout) rootView, binding_titleBar, etContent,
          etPhone, tvCount, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts id to its package:id/entry name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
