/*
 * Binds the activity_settings layout, whose root is a NestedScrollView, to thirteen typed views.
 * These are eight BLFrameLayouts, two ImageViews, a TextView, a BLTextView and an
 * AppCompatTextView. inflate feeds the new tree to bind. bind looks up the views in field order,
 * which is alphabetical, and throws a NullPointerException carrying the resource name of the first
 * missing id. Each field's runtime view must match its declared type, or the implicit cast on
 * lookup fails.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BLFrameLayout advLayout;

  @NonNull
  public final BLFrameLayout feedbackLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final BLFrameLayout logout;

  @NonNull
  public final BLFrameLayout privacyLayout;

  @NonNull
  public final BLFrameLayout proLayout;

  @NonNull
  public final BLFrameLayout searchHelpLayout;

  @NonNull
  public final BLFrameLayout shareLayout;

  @NonNull
  public final TextView tvDeleteAccount;

  /**
   * A BLTextView here, unlike the BLRelativeLayout field of the same name in ActivityLoginBinding.
   * Each binding checks only its own layout.
   */
  @NonNull
  public final BLTextView tvLogin;

  /**
   * Must be an AppCompatTextView at runtime. A plain TextView with this id would make bind throw
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView version;

  @NonNull
  public final BLFrameLayout versionLayout;

  /**
   * Private, so instances come only from bind once all thirteen views were found.
   */
  private ActivitySettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull BLFrameLayout advLayout, @NonNull BLFrameLayout feedbackLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivTop, @NonNull BLFrameLayout logout,
      @NonNull BLFrameLayout privacyLayout, @NonNull BLFrameLayout proLayout,
      @NonNull BLFrameLayout searchHelpLayout, @NonNull BLFrameLayout shareLayout,
      @NonNull TextView tvDeleteAccount, @NonNull BLTextView tvLogin,
      @NonNull AppCompatTextView version, @NonNull BLFrameLayout versionLayout) {
    this.rootView = rootView;
    this.advLayout = advLayout;
    this.feedbackLayout = feedbackLayout;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.logout = logout;
    this.privacyLayout = privacyLayout;
    this.proLayout = proLayout;
    this.searchHelpLayout = searchHelpLayout;
    this.shareLayout = shareLayout;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvLogin = tvLogin;
    this.version = version;
    this.versionLayout = versionLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout's own root. Attaching happens manually if
    // requested.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.advLayout;
      BLFrameLayout advLayout = rootView.findViewById(id);
      if (advLayout == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      BLFrameLayout feedbackLayout = rootView.findViewById(id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.logout;
      BLFrameLayout logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      BLFrameLayout privacyLayout = rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.proLayout;
      BLFrameLayout proLayout = rootView.findViewById(id);
      if (proLayout == null) {
        break missingId;
      }

      id = R.id.searchHelpLayout;
      BLFrameLayout searchHelpLayout = rootView.findViewById(id);
      if (searchHelpLayout == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      BLFrameLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = rootView.findViewById(id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      BLTextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // version is checked before versionLayout. If both are missing, the message names version.
      id = R.id.version;
      AppCompatTextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      id = R.id.versionLayout;
      BLFrameLayout versionLayout = rootView.findViewById(id);
      if (versionLayout == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new ActivitySettingsBinding((NestedScrollView) rootView, advLayout, feedbackLayout,
          ivBack, ivTop, logout, privacyLayout, proLayout, searchHelpLayout, shareLayout,
          tvDeleteAccount, tvLogin, version, versionLayout);
    }
    // id still holds the failed lookup's value, which becomes the full resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
