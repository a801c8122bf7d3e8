/*
 * Binds the activity_reopen_splash layout, which has no child fields: the FrameLayout root is both
 * rootView and flRoot. bind only checks for null and casts, so no id lookup happens and no
 * missing-view error can occur.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;

public final class ActivityReopenSplashBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  /** The root view itself. */
  @NonNull public final FrameLayout flRoot;

  private ActivityReopenSplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReopenSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReopenSplashBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, is returned because attach is false.
    View root = inflater.inflate(R.layout.activity_reopen_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReopenSplashBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root itself makes flRoot the same object as getRoot(). A root that is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout flRoot = (FrameLayout) rootView;

    return new ActivityReopenSplashBinding((FrameLayout) rootView, flRoot);
  }
}
