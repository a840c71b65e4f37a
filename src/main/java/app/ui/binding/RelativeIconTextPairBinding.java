/*
 * Binds a layout rooted in an AutoRelativeLayout that contains an ImageView and two TextViews.
 * inflate builds the tree and hands it to bind. bind looks up the icon, the title and the subtitle
 * by id in that order and returns them with the root. If one is missing, it throws a
 * NullPointerException naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.phone580.fzsproductsdk.R;
import com.phone580.fzsproductsdk.autolayout.AutoRelativeLayout;

public final class RelativeIconTextPairBinding implements ViewBinding {
  @NonNull
  public final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public RelativeIconTextPairBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ImageView icon, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeIconTextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The optional attach is done afterward so that the
    // inflated root is returned, and it throws if parent is null.
    View root = inflater.inflate(R.layout.L, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeIconTextPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id before calling findViewById so that the error path reports the view
      // that was actually missing.
      id = R.id.p0;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.v3;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.f4;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all three children were found. The cast throws ClassCastException for a
      // root of another type.
      return new RelativeIconTextPairBinding((AutoRelativeLayout) rootView, icon, titleText,
          subtitleText);
    }
    // Control arrives here only by break. getResourceName turns id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
