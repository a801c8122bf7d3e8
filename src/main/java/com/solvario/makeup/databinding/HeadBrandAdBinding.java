/*
 * Binds the head_brand_ad layout, whose root FrameLayout is itself the container exposed as
 * headContainer; no child lookup is done, so bind can only fail on a null or non-FrameLayout root.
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

public final class HeadBrandAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; both fields refer to the inflated root.
   */
  @NonNull
  public final FrameLayout headContainer;

  private HeadBrandAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout headContainer) {
    this.rootView = rootView;
    this.headContainer = headContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadBrandAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadBrandAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_brand_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadBrandAdBinding bind(@NonNull View rootView) {
    // With no child ids to search, this is the only null guard, and it names the argument in the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    FrameLayout headContainer = (FrameLayout) rootView;

    return new HeadBrandAdBinding((FrameLayout) rootView, headContainer);
  }
}
