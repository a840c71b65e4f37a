/*
 * Gives typed access to a layout whose root is an auto-sizing linear layout holding one banner
 * widget. `inflate` builds the view tree, optionally attaches it to a parent, and passes the root
 * to `bind`, which finds the banner and wraps both views in an immutable binding.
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
import com.phone580.fzsproductsdk.ui.widget.CommonBanner;

public final class BannerBinding implements ViewBinding {
  @NonNull
  public final AutoLinearLayout rootView;

  @NonNull
  public final CommonBanner banner;

  public BannerBinding(@NonNull AutoLinearLayout rootView, @NonNull CommonBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below, with `id`
    // still holding the resource that was not found.
    missingId: {
      id = R.id.V;
      CommonBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of any other class throws ClassCastException
      // here.
      return new BannerBinding((AutoLinearLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, so `bind`
    // gets the right view; `attachToParent` set to true with a null parent fails at `addView`.
    View root = inflater.inflate(R.layout.q0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
