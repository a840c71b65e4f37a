/*
 * Binds a layout with a linear root, a WebView and a nested toolbar block to final fields. Either
 * inflate overload creates the layout and passes its root to bind. bind looks up the WebView, then
 * the toolbar child, which it wraps in a SimpleRowBinding. It returns the binding only when both
 * are found, and otherwise throws an exception naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.phone580.fzsproductsdk.R;
import com.phone580.fzsproductsdk.autolayout.AutoLinearLayout;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  public final AutoLinearLayout rootLayout;

  @NonNull
  public final WebView webView;

  @NonNull
  public final SimpleRowBinding toolbarBlock;

  public WebPageBinding(@NonNull AutoLinearLayout rootView, @NonNull WebView webView,
      @NonNull SimpleRowBinding toolbarBlock) {
    this.rootLayout = rootView;
    this.webView = webView;
    this.toolbarBlock = toolbarBlock;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root instead of parent; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID just tried; e.g. if Y1 is found but M2 is not, the break leaves M2 in id and
    // the exception names it.
    missingId: {
      id = R.id.Y1;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.M2;
      // The toolbar child is only checked for presence as a plain View before
      // SimpleRowBinding.bind receives it.
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      SimpleRowBinding toolbarBlock = SimpleRowBinding.bind(toolbarView);

      // The root passed to bind must be an AutoLinearLayout, or this cast throws
      // ClassCastException.
      return new WebPageBinding((AutoLinearLayout) rootView, webView, toolbarBlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
