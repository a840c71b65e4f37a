/*
 * Wraps a view tree whose root is an AutoFrameLayout and exposes its SwipeRecyclerView child as a
 * final field. inflate builds the tree from a layout resource and hands the root to bind. bind
 * looks the child up by id and either returns the binding or throws an exception that names the id
 * it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.phone580.fzsproductsdk.R;
import com.phone580.fzsproductsdk.autolayout.AutoFrameLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FrameRecyclerBinding implements ViewBinding {
  @NonNull
  public final AutoFrameLayout rootView;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  public FrameRecyclerBinding(@NonNull AutoFrameLayout rootView,
      @NonNull SwipeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets parent supply layout params, and makes inflate
    // return the new root rather than the parent. Any attach is then done by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.u, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block with break skips the return and falls to the error path, where id
    // still holds the lookup that failed.
    missingId: {
      id = R.id.c2;
      SwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the root is an AutoFrameLayout; any other root type throws
      // ClassCastException.
      return new FrameRecyclerBinding((AutoFrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
