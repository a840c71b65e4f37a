/*
 * Inflates a title bar layout rooted in an auto-sizing linear layout and binds a status bar, an
 * image, two panels and four text views. The one-argument `inflate` delegates with no parent and
 * no attachment. The three-argument form inflates the layout, optionally attaches it, and passes
 * the root to `bind`, which resolves the eight children in order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.phone580.fzsproductsdk.R;
import com.phone580.fzsproductsdk.autolayout.AutoLinearLayout;
import com.phone580.fzsproductsdk.autolayout.AutoRelativeLayout;
import com.phone580.fzsproductsdk.ui.widget.AutoImage;
import com.phone580.fzsproductsdk.ui.widget.CustomStatusBar;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final AutoLinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CustomStatusBar statusBar;

  @NonNull
  public final AutoImage icon;

  @NonNull
  public final AutoLinearLayout panelOne;

  @NonNull
  public final AutoRelativeLayout panelTwo;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public TitleBarBinding(@NonNull AutoLinearLayout rootView, @NonNull TextView titleText,
      @NonNull CustomStatusBar statusBar, @NonNull AutoImage icon,
      @NonNull AutoLinearLayout panelOne, @NonNull AutoRelativeLayout panelTwo,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.statusBar = statusBar;
    this.icon = icon;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's own
    // layout attributes are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False makes the inflater return the layout root rather than the parent; attaching is left to
    // `addView`, which fails if `attachToParent` is true and the parent is null.
    View root = inflater.inflate(R.layout.t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // When several views are missing, only the first in this order is reported; for example, with
    // `R.id.i` and `R.id.D` both absent, the message names `R.id.i`.
    missingId: {
      id = R.id.i;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.D;
      CustomStatusBar statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.J0;
      AutoImage icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.N2;
      AutoLinearLayout panelOne = rootView.findViewById(id);
      if (panelOne == null) {
        break missingId;
      }

      // `O2` is an auto-sizing relative layout here but a linear layout in `IconRowBinding` and
      // `SimpleRowBinding`; `findViewById` casts to the declared type, so each layout must use the
      // class its binding expects.
      id = R.id.O2;
      AutoRelativeLayout panelTwo = rootView.findViewById(id);
      if (panelTwo == null) {
        break missingId;
      }

      id = R.id.P2;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.S2;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.l4;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be an auto-sizing linear layout; anything else
      // throws ClassCastException.
      return new TitleBarBinding((AutoLinearLayout) rootView, titleText, statusBar, icon, panelOne,
          panelTwo, firstText, secondText, thirdText);
    }
    // `getResourceName` turns the numeric id into a qualified name that is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
