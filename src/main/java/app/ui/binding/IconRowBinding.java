/*
 * Gives typed access to a row layout rooted in an auto-sizing relative layout, with two icons,
 * linear rows and columns, and two labels. `bind` resolves eight children by id in sequence and
 * exposes the root twice, as `rootView` and as `middlePanel`. If any child is absent, binding
 * stops with a NullPointerException naming that id. There is no `inflate`, so the caller supplies
 * the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.phone580.fzsproductsdk.R;
import com.phone580.fzsproductsdk.autolayout.AutoLinearLayout;
import com.phone580.fzsproductsdk.autolayout.AutoRelativeLayout;

public final class IconRowBinding implements ViewBinding {
  @NonNull
  public final AutoRelativeLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final AutoLinearLayout firstRow;

  @NonNull
  public final AutoLinearLayout secondRow;

  @NonNull
  public final TextView firstLabel;

  /**
   * This is the same object as `rootView`: `bind` takes it from the root itself, not from an id
   * lookup.
   */
  @NonNull
  public final AutoRelativeLayout middlePanel;

  @NonNull
  public final AutoLinearLayout leftColumn;

  @NonNull
  public final AutoLinearLayout rightColumn;

  @NonNull
  public final TextView lastLabel;

  public IconRowBinding(@NonNull AutoRelativeLayout rootView, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull AutoLinearLayout firstRow,
      @NonNull AutoLinearLayout secondRow, @NonNull TextView firstLabel,
      @NonNull AutoRelativeLayout middlePanel, @NonNull AutoLinearLayout leftColumn,
      @NonNull AutoLinearLayout rightColumn, @NonNull TextView lastLabel) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.firstLabel = firstLabel;
    this.middlePanel = middlePanel;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.lastLabel = lastLabel;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // `SimpleRowBinding` and `TitleBarBinding` also look up `N2`, `O2` and `S2`, but each `bind`
    // searches only the tree under its own root, so the layouts do not interfere.
    missingId: {
      id = R.id.P0;
      ImageView firstIcon = rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.Q0;
      ImageView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.N2;
      AutoLinearLayout firstRow = rootView.findViewById(id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.O2;
      AutoLinearLayout secondRow = rootView.findViewById(id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.P2;
      TextView firstLabel = rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      // There is no lookup or null check here; the unchecked cast throws ClassCastException if the
      // root is not an auto-sizing relative layout, before the remaining children are checked.
      AutoRelativeLayout middlePanel = (AutoRelativeLayout) rootView;

      id = R.id.Q2;
      AutoLinearLayout leftColumn = rootView.findViewById(id);
      if (leftColumn == null) {
        break missingId;
      }

      id = R.id.R2;
      AutoLinearLayout rightColumn = rootView.findViewById(id);
      if (rightColumn == null) {
        break missingId;
      }

      id = R.id.S2;
      TextView lastLabel = rootView.findViewById(id);
      if (lastLabel == null) {
        break missingId;
      }

      return new IconRowBinding((AutoRelativeLayout) rootView, firstIcon, secondIcon, firstRow,
          secondRow, firstLabel, middlePanel, leftColumn, rightColumn, lastLabel);
    }
    // Each assignment to `id` comes just before its lookup, so `id` here is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
