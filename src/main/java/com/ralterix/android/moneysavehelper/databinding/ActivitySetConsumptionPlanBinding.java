/*
 * Binds the set-consumption-plan layout. bind looks up its title bar, goal EditText and save
 * button and keeps them in final fields; inflate creates the tree and hands it to bind.
 */
package com.ralterix.android.moneysavehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralterix.android.moneysavehelper.R;

/** Binding for {@code activity_set_consumption_plan}. */
public final class ActivitySetConsumptionPlanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * etGoal and btnSave use camelCase ids, so the fields share their names exactly.
   */
  @NonNull
  public final EditText etGoal;

  @NonNull
  public final Button btnSave;

  public ActivitySetConsumptionPlanBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding titleBar, @NonNull EditText etGoal, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.etGoal = etGoal;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetConsumptionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetConsumptionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root. When parent is
    // non-null it only supplies LayoutParams, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_consumption_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetConsumptionPlanBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break leaves this block with id holding the lookup that returned null. The message
    // therefore names the first missing view in the order title_bar, etGoal, btnSave.
    missingId: {
      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.etGoal;
      EditText etGoal = rootView.findViewById(id);
      if (etGoal == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ActivitySetConsumptionPlanBinding((LinearLayout) rootView, binding_titleBar,
          etGoal, btnSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without btnSave fails with a message ending in :id/btnSave.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
