/*
 * Wraps an already inflated view tree whose root is an auto-sizing relative layout. It exposes a
 * button, two panels, a frame, an image, a loading view and three text views as final fields.
 * `bind` is the only factory: it checks each id in a fixed order and builds the binding only after
 * all nine lookups succeed. There is no `inflate`, so callers pass in a root they already hold, as
 * `RefreshListBinding` does for its included header.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.phone580.fzsproductsdk.R;
import com.phone580.fzsproductsdk.autolayout.AutoFrameLayout;
import com.phone580.fzsproductsdk.autolayout.AutoLinearLayout;
import com.phone580.fzsproductsdk.autolayout.AutoRelativeLayout;
import com.phone580.fzsproductsdk.ui.widget.AutoImage;
import com.phone580.fzsproductsdk.ui.widget.LoadingView;

public final class ContentLoadingBinding implements ViewBinding {
  @NonNull
  public final AutoRelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final AutoLinearLayout leftPanel;

  @NonNull
  public final AutoFrameLayout frameLayout;

  @NonNull
  public final AutoImage image;

  @NonNull
  public final AutoLinearLayout infoLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  public ContentLoadingBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button button,
      @NonNull AutoLinearLayout leftPanel, @NonNull AutoFrameLayout frameLayout,
      @NonNull AutoImage image, @NonNull AutoLinearLayout infoLayout,
      @NonNull LoadingView loadingView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.button = button;
    this.leftPanel = leftPanel;
    this.frameLayout = frameLayout;
    this.image = image;
    this.infoLayout = infoLayout;
    this.loadingView = loadingView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in this order, so when several views are missing only the first is named; for
    // example, with both `R.id.p` and `R.id.Q` absent, the message names `R.id.p`.
    missingId: {
      id = R.id.p;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // This is the platform id `android.R.id.empty`, not one from the app's `R` class, so a
      // missing view here is reported as `android:id/empty`.
      id = android.R.id.empty;
      AutoLinearLayout leftPanel = rootView.findViewById(id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.Q;
      AutoFrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.S0;
      AutoImage image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.w1;
      AutoLinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.F1;
      // `findViewById` casts to the declared type, so a view with this id but of another class
      // throws ClassCastException instead of reaching the null check.
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.s4;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.w4;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.x4;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // Even after every child is found, a root that is not an auto-sizing relative layout throws
      // ClassCastException at this cast.
      return new ContentLoadingBinding((AutoRelativeLayout) rootView, button, leftPanel,
          frameLayout, image, infoLayout, loadingView, titleText, subtitleText, priceText);
    }
    // `getResourceName` gives a qualified `package:id/entry` name, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
