/*
 * Inflates a web page layout rooted in an auto-sizing relative layout, holding a scrolling web
 * view and an included loading panel. `inflate` builds and optionally attaches the tree. `bind`
 * finds the web view, then binds the included view as a `LoadingPanelBinding`, so its views are
 * reached through `contentBinding`.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.phone580.fzsproductsdk.R;
import com.phone580.fzsproductsdk.autolayout.AutoRelativeLayout;
import com.phone580.fzsproductsdk.ui.widget.ScrollWebView;

public final class WebPageBinding2 implements ViewBinding {
  @NonNull
  public final AutoRelativeLayout rootView;

  @NonNull
  public final ScrollWebView webView;

  @NonNull
  public final LoadingPanelBinding contentBinding;

  public WebPageBinding2(@NonNull AutoRelativeLayout rootView, @NonNull ScrollWebView webView,
      @NonNull LoadingPanelBinding contentBinding) {
    this.rootView = rootView;
    this.webView = webView;
    this.contentBinding = contentBinding;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes get no parent layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False keeps the returned view the layout root for `bind`; a true flag with a null parent
    // fails at `addView`.
    View root = inflater.inflate(R.layout.p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.T;
      ScrollWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.t1;
      View contentBinding = rootView.findViewById(id);
      if (contentBinding == null) {
        break missingId;
      }
      // Any missing view inside the panel throws from `LoadingPanelBinding.bind` with its own id,
      // and the included view must itself be an auto-sizing relative layout for that nested cast.
      LoadingPanelBinding binding_contentBinding = LoadingPanelBinding.bind(contentBinding);

      return new WebPageBinding2((AutoRelativeLayout) rootView, webView, binding_contentBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
