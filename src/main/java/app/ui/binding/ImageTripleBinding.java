/*
 * Binds a layout made of a linear root and three images to typed final fields. inflate builds the
 * layout and hands its root to bind, which looks up the three images by ID in order. It returns a
 * binding only when every lookup succeeds, and otherwise throws an exception naming the first
 * absent ID.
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
import com.phone580.fzsproductsdk.ui.widget.AutoImage;

public final class ImageTripleBinding implements ViewBinding {
  @NonNull
  public final AutoLinearLayout rootLayout;

  @NonNull
  public final AutoImage firstImage;

  @NonNull
  public final AutoImage secondImage;

  @NonNull
  public final AutoImage thirdImage;

  public ImageTripleBinding(@NonNull AutoLinearLayout rootView, @NonNull AutoImage firstImage,
      @NonNull AutoImage secondImage, @NonNull AutoImage thirdImage) {
    this.rootLayout = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ImageTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than parent, which bind needs;
    // when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.n0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTripleBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still names the failed one; e.g.
    // if t0 is absent, the check for E0 never runs and t0 is reported.
    missingId: {
      id = R.id.s0;
      AutoImage firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.t0;
      AutoImage secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.E0;
      AutoImage thirdImage = rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      // Casting the root requires the view passed in to be an AutoLinearLayout; anything else
      // throws ClassCastException.
      return new ImageTripleBinding((AutoLinearLayout) rootView, firstImage, secondImage,
          thirdImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
