/*
 * Binds an existing row tree rooted in an auto-sizing relative layout, exposing two linear panels
 * and one label. `bind` looks up three ids in order and wraps them. There is no `inflate`, so the
 * caller must supply the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.phone580.fzsproductsdk.R;
import com.phone580.fzsproductsdk.autolayout.AutoLinearLayout;
import com.phone580.fzsproductsdk.autolayout.AutoRelativeLayout;

public final class SimpleRowBinding implements ViewBinding {
  @NonNull
  public final AutoRelativeLayout rootView;

  @NonNull
  public final AutoLinearLayout firstPanel;

  @NonNull
  public final AutoLinearLayout secondPanel;

  @NonNull
  public final TextView label;

  public SimpleRowBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull AutoLinearLayout firstPanel, @NonNull AutoLinearLayout secondPanel,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.label = label;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // `TitleBarBinding` binds `O2` as a relative layout, so a tree passed here must hold a linear
    // layout under `O2`, or the cast in `findViewById` throws ClassCastException.
    missingId: {
      id = R.id.N2;
      AutoLinearLayout firstPanel = rootView.findViewById(id);
      if (firstPanel == null) {
        break missingId;
      }

      id = R.id.O2;
      AutoLinearLayout secondPanel = rootView.findViewById(id);
      if (secondPanel == null) {
        break missingId;
      }

      id = R.id.S2;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // A root of any class other than an auto-sizing relative layout throws ClassCastException at
      // this cast.
      return new SimpleRowBinding((AutoRelativeLayout) rootView, firstPanel, secondPanel, label);
    }
    // `id` is the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
