/*
 * Binds a layout with a relative root, two buttons, an image, a nested block and two text views to
 * final fields. Either inflate overload creates the layout and passes its root to bind. bind
 * checks each child by ID in a fixed order, wraps one of them in an IconRowBinding, and only then
 * builds the binding. If any lookup fails, it throws an exception naming the first ID that was not
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.phone580.fzsproductsdk.R;
import com.phone580.fzsproductsdk.autolayout.AutoRelativeLayout;

public final class ProductActionBinding implements ViewBinding {
  @NonNull
  public final AutoRelativeLayout rootLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageView icon;

  /**
   * A nested binding rather than a single view; it is built from the child found under K2.
   */
  @NonNull
  public final IconRowBinding priceBlock;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public ProductActionBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull Button primaryButton, @NonNull Button secondaryButton, @NonNull ImageView icon,
      @NonNull IconRowBinding priceBlock, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootLayout = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.icon = icon;
    this.priceBlock = priceBlock;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProductActionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to generate layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent; parent must be non-null when
    // attachToParent is true because of addView.
    View root = inflater.inflate(R.layout.d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductActionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID just tried, so a break leaves the first missing one in it; e.g. if f
    // and l exist but D0 does not, D0 is named and later IDs are never looked up.
    missingId: {
      id = R.id.f;
      Button primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.l;
      Button secondaryButton = rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.D0;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.K2;
      // Only the presence of this child is checked here, as a plain View, before it is handed to
      // IconRowBinding.bind.
      View priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }
      IconRowBinding priceBlock = IconRowBinding.bind(priceView);

      id = R.id.E3;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.G3;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root passed to bind must be an AutoRelativeLayout or this cast throws
      // ClassCastException.
      return new ProductActionBinding((AutoRelativeLayout) rootView, primaryButton, secondaryButton,
          icon, priceBlock, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
