/*
 * Binds the money-saving-tools fragment layout: a top bar, the plan amount and set-goals labels,
 * and an ad container, all plain views with no nested binding. bind finds them under a
 * LinearLayout root and stores them in final fields; inflate builds the tree and delegates to
 * bind.
 */
package com.ralterix.android.moneysavehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralterix.android.moneysavehelper.R;

public final class FragmentMoneySavingToolsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A plain LinearLayout here, not a LayoutTitleBarBinding as in the activity bindings.
   */
  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvPlanAmount;

  @NonNull
  public final TextView tvSetGoals;

  /**
   * Only the container is bound; views added to it later are not reached through this binding.
   */
  @NonNull
  public final FrameLayout flAd;

  public FragmentMoneySavingToolsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout topBar, @NonNull TextView tvPlanAmount, @NonNull TextView tvSetGoals,
      @NonNull FrameLayout flAd) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tvPlanAmount = tvPlanAmount;
    this.tvSetGoals = tvSetGoals;
    this.flAd = flAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneySavingToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneySavingToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind() gets the layout's root. Parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_money_saving_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneySavingToolsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The first null lookup breaks out with id on that view. With top_bar missing, the message
    // names top_bar and nothing else is searched.
    missingId: {
      id = R.id.top_bar;
      LinearLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_plan_amount;
      TextView tvPlanAmount = rootView.findViewById(id);
      if (tvPlanAmount == null) {
        break missingId;
      }

      id = R.id.tv_set_goals;
      TextView tvSetGoals = rootView.findViewById(id);
      if (tvSetGoals == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      // All four lookups succeeded here. The root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new FragmentMoneySavingToolsBinding((LinearLayout) rootView, topBar, tvPlanAmount,
          tvSetGoals, flAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks fl_ad fails here with a name ending in :id/fl_ad.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
