/*
 * Inflates a screen layout rooted in an auto-sizing relative layout with an included header, a
 * toolbar, a pull-to-refresh container, an empty-state layout and a parent recycler view.
 * `inflate` builds the tree and optionally attaches it, then `bind` resolves each child in order.
 * The header is bound as a nested `ContentLoadingBinding`, so its nine views are reached through
 * `headerBinding`.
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
import com.phone580.fzsproductsdk.autolayout.AutoRelativeLayout;
import com.phone580.fzsproductsdk.ui.widget.persistent.ParentRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  public final AutoRelativeLayout rootView;

  /**
   * This is a nested binding whose `getRoot` is the included view found under `R.id.x`.
   */
  @NonNull
  public final ContentLoadingBinding headerBinding;

  @NonNull
  public final AutoLinearLayout toolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AutoRelativeLayout emptyLayout;

  @NonNull
  public final ParentRecyclerView recyclerView;

  public RefreshListBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ContentLoadingBinding headerBinding, @NonNull AutoLinearLayout toolbar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AutoRelativeLayout emptyLayout,
      @NonNull ParentRecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root that `bind` expects; attaching is done by
    // `addView`, which needs a non-null parent.
    View root = inflater.inflate(R.layout.r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.x;
      View headerBinding = rootView.findViewById(id);
      if (headerBinding == null) {
        break missingId;
      }
      // The nested `bind` runs before the later lookups, so a missing view inside the header
      // throws from `ContentLoadingBinding.bind` with that view's name, and `toolbar` and the
      // later ids are never checked. It also casts the included view to an auto-sizing relative
      // layout.
      ContentLoadingBinding binding_headerBinding = ContentLoadingBinding.bind(headerBinding);

      id = R.id.E1;
      AutoLinearLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.d2;
      // `findViewById` casts to the refresh layout type, so a view of another class under `d2`
      // throws ClassCastException.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.i2;
      AutoRelativeLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.o2;
      ParentRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RefreshListBinding((AutoRelativeLayout) rootView, binding_headerBinding, toolbar,
          refreshLayout, emptyLayout, recyclerView);
    }
    // Only the ids looked up directly in this method reach this path; failures inside the header
    // have already thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
