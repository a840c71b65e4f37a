/*
 * Binds a layout rooted in an AutoRelativeLayout that contains an ImageView and a TextView.
 * inflate creates the tree and passes it to bind. bind finds the icon and then the title by id and
 * returns them with the root, or throws a NullPointerException naming the first id that was not
 * found.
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

public final class RelativeIconTextBinding implements ViewBinding {
  @NonNull
  public final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  public RelativeIconTextBinding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent resolve layout params while returning the
    // inflated root. The manual attach needs a non-null parent.
    View root = inflater.inflate(R.layout.J, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeIconTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.p0;
      // findViewById searches the root and its descendants. A null result breaks to the error path
      // with id still naming this lookup.
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.v3;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Both lookups have succeeded here. A root that is not an AutoRelativeLayout throws
      // ClassCastException at this cast.
      return new RelativeIconTextBinding((AutoRelativeLayout) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
