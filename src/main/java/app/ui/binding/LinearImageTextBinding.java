/*
 * Binds a layout rooted in an AutoLinearLayout with an AutoImage and two TextViews beneath it.
 * inflate builds the tree and hands it to bind. bind looks up the image and then the two texts by
 * id and returns them, or throws a NullPointerException naming the first id that is absent.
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
import com.phone580.fzsproductsdk.ui.widget.AutoImage;

public final class LinearImageTextBinding implements ViewBinding {
  @NonNull
  public final AutoLinearLayout rootView;

  @NonNull
  public final AutoImage image;

  @NonNull
  public final AutoLinearLayout layout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  public LinearImageTextBinding(@NonNull AutoLinearLayout rootView, @NonNull AutoImage image,
      @NonNull AutoLinearLayout layout, @NonNull TextView textOne, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public AutoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent resolves layout params only. Attaching happens afterward by hand, and fails on a null
    // parent.
    View root = inflater.inflate(R.layout.N, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearImageTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.p0;
      AutoImage image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // layout is not looked up by id. It is the root itself, cast, so the layout and rootView
      // fields hold the same object. The cast also rejects a root of the wrong type before the
      // text lookups run.
      AutoLinearLayout layout = (AutoLinearLayout) rootView;

      // id is reassigned before each lookup so that a failure reports this text view's id, not the
      // image's.
      id = R.id.v3;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.f4;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      return new LinearImageTextBinding((AutoLinearLayout) rootView, image, layout, textOne,
          textTwo);
    }
    // Control reaches here only by break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
