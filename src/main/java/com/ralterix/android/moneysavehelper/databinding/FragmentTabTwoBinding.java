/*
 * Binds the second tab's fragment layout, whose root is a ScrollView. It holds seven LinearLayout
 * rows (avatar, order, contact, report, privacy, user agreement, about us), a nickname label, a
 * user image and an ad container. bind looks each one up in declaration order and fills final
 * fields; inflate builds the tree and delegates to bind. Unlike most of these bindings, it has no
 * nested title-bar binding.
 */
package com.ralterix.android.moneysavehelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralterix.android.moneysavehelper.R;

/**
 * The per-style views (L0, N0, v, u, G1, y, g1, v2, B2, V0) are not fields: the screen looks them up
 * itself. feedAdContainer starts GONE.
 */
public final class FragmentTabTwoBinding implements ViewBinding {
  /**
   * Typed ScrollView, so getRoot and the cast in bind both depend on the layout's root being a
   * ScrollView.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout layoutAvatar;

  @NonNull
  public final LinearLayout layoutOrder;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout layoutReport;

  @NonNull
  public final LinearLayout layoutPrivacy;

  @NonNull
  public final LinearLayout layoutUserAgreement;

  @NonNull
  public final LinearLayout layoutAboutUs;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ImageView imgUser;

  /**
   * Bound as a plain FrameLayout; whatever is placed in it is not tracked here.
   */
  @NonNull
  public final FrameLayout feedAdContainer;

  /**
   * Stores eleven references as given, without checks. bind calls it only after every lookup
   * succeeded, so from there none is null.
   */
  public FragmentTabTwoBinding(@NonNull ScrollView rootView, @NonNull LinearLayout layoutAvatar,
      @NonNull LinearLayout layoutOrder, @NonNull LinearLayout layoutContact,
      @NonNull LinearLayout layoutReport, @NonNull LinearLayout layoutPrivacy,
      @NonNull LinearLayout layoutUserAgreement, @NonNull LinearLayout layoutAboutUs,
      @NonNull TextView tvNickname, @NonNull ImageView imgUser,
      @NonNull FrameLayout feedAdContainer) {
    this.rootView = rootView;
    this.layoutAvatar = layoutAvatar;
    this.layoutOrder = layoutOrder;
    this.layoutContact = layoutContact;
    this.layoutReport = layoutReport;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutUserAgreement = layoutUserAgreement;
    this.layoutAboutUs = layoutAboutUs;
    this.tvNickname = tvNickname;
    this.imgUser = imgUser;
    this.feedAdContainer = feedAdContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root, narrower than ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static FragmentTabTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the ScrollView's layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind() gets the layout's root. Parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_two, parent, false);
    // Attaching after inflation keeps root as the layout's own ScrollView, which bind needs for
    // its cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTwoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With ten lookups the order matters for the message. id is reset before each one, so if both
    // layout_privacy and img_user are missing, only layout_privacy is reported.
    missingId: {
      id = R.id.layout_avatar;
      // findViewById searches the whole tree under rootView, so these rows need not be direct
      // children of the ScrollView.
      LinearLayout layoutAvatar = rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.layout_order;
      LinearLayout layoutOrder = rootView.findViewById(id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      LinearLayout layoutContact = rootView.findViewById(id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layout_report;
      LinearLayout layoutReport = rootView.findViewById(id);
      if (layoutReport == null) {
        break missingId;
      }

      id = R.id.layout_privacy;
      LinearLayout layoutPrivacy = rootView.findViewById(id);
      if (layoutPrivacy == null) {
        break missingId;
      }

      id = R.id.layout_user_agreement;
      LinearLayout layoutUserAgreement = rootView.findViewById(id);
      if (layoutUserAgreement == null) {
        break missingId;
      }

      id = R.id.layout_about_us;
      LinearLayout layoutAboutUs = rootView.findViewById(id);
      if (layoutAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = rootView.findViewById(id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.feed_ad_container;
      FrameLayout feedAdContainer = rootView.findViewById(id);
      if (feedAdContainer == null) {
        break missingId;
      }

      // Casts to ScrollView; a different root type throws ClassCastException even when all views
      // were found.
      return new FragmentTabTwoBinding((ScrollView) rootView, layoutAvatar, layoutOrder,
          layoutContact, layoutReport, layoutPrivacy, layoutUserAgreement, layoutAboutUs,
          tvNickname, imgUser, feedAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking feed_ad_container ends the message with :id/feed_ad_container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
