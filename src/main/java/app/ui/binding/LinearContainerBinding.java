/*
 * Wraps a layout whose root is itself the only bound view: a single AutoLinearLayout is exposed
 * both as the root and as container. inflate creates the layout and hands its root to bind. bind
 * does no lookups by ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.phone580.fzsproductsdk.R;
import com.phone580.fzsproductsdk.autolayout.AutoLinearLayout;

public final class LinearContainerBinding implements ViewBinding {
  @NonNull
  public final AutoLinearLayout rootLayout;

  @NonNull
  public final AutoLinearLayout container;

  public LinearContainerBinding(@NonNull AutoLinearLayout rootView,
      @NonNull AutoLinearLayout container) {
    this.rootLayout = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LinearContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.m0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearContainerBinding bind(@NonNull View rootView) {
    // Because no child is searched for, this null check is the only way bind fails besides the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself, so both fields refer to the same view object.
    AutoLinearLayout container = (AutoLinearLayout) rootView;

    return new LinearContainerBinding((AutoLinearLayout) rootView, container);
  }
}
