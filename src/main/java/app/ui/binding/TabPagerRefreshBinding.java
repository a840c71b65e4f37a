/*
 * Binds a screen layout to typed final fields: a relative root holding a nested header block, a
 * SmartRefreshLayout, a TabLayout, a ViewPager, two icons and two containers. Either inflate
 * overload creates the layout and passes its root to bind. bind looks up each child by ID in a
 * fixed order and wraps the header child in a ContentLoadingBinding. It returns the binding only
 * after all eight lookups succeed. Otherwise it throws an exception naming the first ID that was
 * not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.phone580.fzsproductsdk.R;
import com.phone580.fzsproductsdk.autolayout.AutoLinearLayout;
import com.phone580.fzsproductsdk.autolayout.AutoRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TabPagerRefreshBinding implements ViewBinding {
  @NonNull
  public final AutoRelativeLayout rootLayout;

  /**
   * A nested binding built from the child found under x, not a direct view.
   */
  @NonNull
  public final ContentLoadingBinding headerBlock;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AutoRelativeLayout pagerContainer;

  @NonNull
  public final ImageView overlayIcon;

  @NonNull
  public final AutoLinearLayout linearContainer;

  @NonNull
  public final ViewPager viewPager;

  public TabPagerRefreshBinding(@NonNull AutoRelativeLayout rootView,
      @NonNull ContentLoadingBinding headerBlock, @NonNull ImageView refreshIcon,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
      @NonNull AutoRelativeLayout pagerContainer, @NonNull ImageView overlayIcon,
      @NonNull AutoLinearLayout linearContainer, @NonNull ViewPager viewPager) {
    this.rootLayout = rootView;
    this.headerBlock = headerBlock;
    this.refreshIcon = refreshIcon;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.pagerContainer = pagerContainer;
    this.overlayIcon = overlayIcon;
    this.linearContainer = linearContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public AutoRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TabPagerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerRefreshBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the first missing ID; e.g. if
    // x, b0 and d2 are found but F2 is not, F2 is reported and the pager lookups never run.
    missingId: {
      id = R.id.x;
      // The header child is only checked as a plain View before ContentLoadingBinding.bind
      // receives it.
      View headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it is reached only when x was found.
      ContentLoadingBinding headerBlock = ContentLoadingBinding.bind(headerView);

      id = R.id.b0;
      ImageView refreshIcon = rootView.findViewById(id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.d2;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.F2;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Looked up separately from the icon and linear container below, so each one is checked and
      // reported under its own ID.
      id = R.id.M2;
      AutoRelativeLayout pagerContainer = rootView.findViewById(id);
      if (pagerContainer == null) {
        break missingId;
      }

      id = R.id.L2;
      ImageView overlayIcon = rootView.findViewById(id);
      if (overlayIcon == null) {
        break missingId;
      }

      id = R.id.N2;
      AutoLinearLayout linearContainer = rootView.findViewById(id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.L4;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root passed to bind must be an AutoRelativeLayout; any other type throws
      // ClassCastException here.
      return new TabPagerRefreshBinding((AutoRelativeLayout) rootView, headerBlock, refreshIcon,
          refreshLayout, tabLayout, pagerContainer, overlayIcon, linearContainer, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
