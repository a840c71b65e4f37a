/*
 * Inflates a layout whose root is an auto-sizing frame layout holding one child recycler view, and
 * binds both as final fields. `inflate` creates and optionally attaches the tree, then `bind`
 * finds the recycler by id.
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
import com.phone580.fzsproductsdk.ui.widget.persistent.ChildRecyclerView;

public final class RecyclerFrameBinding implements ViewBinding {
  @NonNull
  public final AutoFrameLayout rootView;

  @NonNull
  public final ChildRecyclerView childRecycler;

  public RecyclerFrameBinding(@NonNull AutoFrameLayout rootView,
      @NonNull ChildRecyclerView childRecycler) {
    this.rootView = rootView;
    this.childRecycler = childRecycler;
  }

  @Override
  @NonNull
  public AutoFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, while false keeps the returned view the
    // layout root for `bind`; a true flag with a null parent fails at `addView`.
    View root = inflater.inflate(R.layout.s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerFrameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.c2;
      ChildRecyclerView childRecycler = rootView.findViewById(id);
      if (childRecycler == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not an auto-sizing frame layout throws
      // ClassCastException.
      return new RecyclerFrameBinding((AutoFrameLayout) rootView, childRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
