/*
 * Binds a layout rooted in an AutoRelativeLayout whose header subtree is wrapped in its own
 * ContentLoadingBinding and whose list is a SwipeRecyclerView. inflate builds the tree and calls
 * bind. bind finds the header by id, binds it, and then finds the list. If either id is absent, it
 * throws a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.phone580.fzsproductsdk.R;
import com.phone580.fzsproductsdk.autolayout.AutoRelativeLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class RelativeRecyclerBinding implements ViewBinding {
  @NonNull
  public final AutoRelativeLayout rootView;

  @NonNull
  public final ContentLoadingBinding header;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  public RelativeRecyclerBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ContentLoadingBinding header, @NonNull SwipeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. The separate addView keeps the inflated
    // root as the result and needs a non-null parent.
    View root = inflater.inflate(R.layout.v, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.x;
      // The header is fetched as a plain View because it is not stored directly; it is handed to
      // the nested binding below.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before the list lookup, so any exception it throws stops this bind
      // before the list is searched.
      ContentLoadingBinding binding_header = ContentLoadingBinding.bind(header);

      // id is reassigned only after the header succeeds, so a missing list reports its own id
      // rather than the header's.
      id = R.id.m2;
      SwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RelativeRecyclerBinding((AutoRelativeLayout) rootView, binding_header,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
