/*
 * Holds typed references to the views of one inflated layout: a linear root, three images and a
 * footer linear layout. inflate creates the layout and passes its root to bind. bind looks up each
 * child by ID in a fixed order and builds the binding only when all four are found; otherwise it
 * throws and names the first ID that was not found. All fields are final and set once, so a
 * binding always points at the same views.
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

public final class ImageRowBinding implements ViewBinding {
  @NonNull
  public final AutoLinearLayout rootLayout;

  @NonNull
  public final AutoImage firstImage;

  @NonNull
  public final AutoImage secondImage;

  @NonNull
  public final AutoImage thirdImage;

  @NonNull
  public final AutoLinearLayout footerContainer;

  public ImageRowBinding(@NonNull AutoLinearLayout rootView, @NonNull AutoImage firstImage,
      @NonNull AutoImage secondImage, @NonNull AutoImage thirdImage,
      @NonNull AutoLinearLayout footerContainer) {
    this.rootLayout = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than parent;
    // bind needs that root. Attaching is done by hand instead, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.p0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRowBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out leaves it at the first missing view; e.g.
    // if s0 and E0 are found but G0 is not, the exception names G0.
    missingId: {
      id = R.id.s0;
      AutoImage firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.E0;
      AutoImage secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.G0;
      AutoImage thirdImage = rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.v1;
      AutoLinearLayout footerContainer = rootView.findViewById(id);
      if (footerContainer == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be an AutoLinearLayout; any other root type
      // fails here with ClassCastException.
      return new ImageRowBinding((AutoLinearLayout) rootView, firstImage, secondImage, thirdImage,
          footerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
