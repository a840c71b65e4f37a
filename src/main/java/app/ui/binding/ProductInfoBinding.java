/*
 * Binds a large layout to typed final fields: a relative root holding two buttons, a divider, an
 * image, a linear section, two nested blocks and ten text views. inflate creates the layout and
 * passes its root to bind. bind looks up each child by ID in a fixed order, turning two of them
 * into nested bindings on the way. The binding is built only after all seventeen lookups succeed.
 * A failed lookup stops the sequence and throws an exception naming that ID.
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
import com.phone580.fzsproductsdk.autolayout.AutoLinearLayout;
import com.phone580.fzsproductsdk.autolayout.AutoRelativeLayout;

public final class ProductInfoBinding implements ViewBinding {
  @NonNull
  public final AutoRelativeLayout rootLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AutoLinearLayout infoLayout;

  /**
   * A nested binding built from the child found under t1, not a direct view.
   */
  @NonNull
  public final LoadingPanelBinding priceBlock;

  /**
   * A nested binding built from the child found under K2.
   */
  @NonNull
  public final IconRowBinding statusBlock;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView extraText;

  public ProductInfoBinding(@NonNull AutoRelativeLayout rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull View divider, @NonNull ImageView icon,
      @NonNull AutoLinearLayout infoLayout, @NonNull LoadingPanelBinding priceBlock,
      @NonNull IconRowBinding statusBlock, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView priceText,
      @NonNull TextView originalPriceText, @NonNull TextView stockText,
      @NonNull TextView tagText, @NonNull TextView countText, @NonNull TextView statusText,
      @NonNull TextView detailText, @NonNull TextView extraText) {
    this.rootLayout = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.divider = divider;
    this.icon = icon;
    this.infoLayout = infoLayout;
    this.priceBlock = priceBlock;
    this.statusBlock = statusBlock;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.stockText = stockText;
    this.tagText = tagText;
    this.countText = countText;
    this.statusText = statusText;
    this.detailText = detailText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params generated from a parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root instead of parent; when attachToParent is
    // true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the first ID that returned
    // null; e.g. if d through y0 are found but r1 is not, r1 is reported and none of the later
    // lookups run.
    missingId: {
      id = R.id.d;
      Button primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.l;
      Button secondaryButton = rootView.findViewById(id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.I;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.y0;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.r1;
      AutoLinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.t1;
      // Presence of the child is checked as a plain View before LoadingPanelBinding.bind receives
      // it.
      View priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it is reached only when every
      // earlier ID was found.
      LoadingPanelBinding priceBlock = LoadingPanelBinding.bind(priceView);

      id = R.id.K2;
      // Same pattern for the second nested block: the child is checked for null before
      // IconRowBinding.bind receives it.
      View statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }
      IconRowBinding statusBlock = IconRowBinding.bind(statusView);

      // The ten text views below are each checked in turn; their order here fixes which ID is
      // reported when more than one is absent.
      id = R.id.A3;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.B3;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.C3;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.D3;
      TextView originalPriceText = rootView.findViewById(id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.F3;
      TextView stockText = rootView.findViewById(id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.R3;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.V3;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.b4;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.c4;
      TextView detailText = rootView.findViewById(id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.j4;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      // The root passed to bind must be an AutoRelativeLayout; any other type throws
      // ClassCastException at this cast.
      return new ProductInfoBinding((AutoRelativeLayout) rootView, primaryButton, secondaryButton,
          divider, icon, infoLayout, priceBlock, statusBlock, titleText, subtitleText, priceText,
          originalPriceText, stockText, tagText, countText, statusText, detailText, extraText);
    }
    // getResourceName turns the numeric ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
