/*
 * Wraps an already inflated panel rooted in an auto-sizing relative layout, exposing a button, a
 * content panel, a frame, an image, a footer, a loading view and three text views. `bind` resolves
 * nine children in a fixed order and also exposes the root a second time as `headerLayout`. There
 * is no `inflate`; `WebPageBinding2` calls `bind` on its included view. The first missing id ends
 * binding with a NullPointerException naming it.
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

public final class LoadingPanelBinding implements ViewBinding {
  @NonNull
  public final AutoRelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final AutoLinearLayout contentPanel;

  @NonNull
  public final AutoFrameLayout frameLayout;

  @NonNull
  public final AutoImage image;

  /**
   * This is the same object as `rootView`; it is never looked up by id.
   */
  @NonNull
  public final AutoRelativeLayout headerLayout;

  @NonNull
  public final AutoLinearLayout footerLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  public LoadingPanelBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button button,
      @NonNull AutoLinearLayout contentPanel, @NonNull AutoFrameLayout frameLayout,
      @NonNull AutoImage image, @NonNull AutoRelativeLayout headerLayout,
      @NonNull AutoLinearLayout footerLayout, @NonNull LoadingView loadingView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.button = button;
    this.contentPanel = contentPanel;
    this.frameLayout = frameLayout;
    this.image = image;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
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
  public static LoadingPanelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Only the first missing view in this order is reported; for example, if `R.id.k` and `R.id.N`
    // are both absent, the message names `R.id.k` alone.
    missingId: {
      id = R.id.k;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // This platform id and `R.id.F1` below are also bound by `ContentLoadingBinding`; each
      // lookup searches only this root's own tree.
      id = android.R.id.empty;
      AutoLinearLayout contentPanel = rootView.findViewById(id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.N;
      AutoFrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.z0;
      AutoImage image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException for a root of another class before the footer
      // and later views are checked.
      AutoRelativeLayout headerLayout = (AutoRelativeLayout) rootView;

      id = R.id.u1;
      AutoLinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.F1;
      // `findViewById` casts to `LoadingView`, so a view of another class with this id throws
      // ClassCastException rather than the missing-view error.
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.Z2;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.l3;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.m3;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      return new LoadingPanelBinding((AutoRelativeLayout) rootView, button, contentPanel,
          frameLayout, image, headerLayout, footerLayout, loadingView, titleText, subtitleText,
          priceText);
    }
    // `getResourceName` turns the numeric id into a qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
