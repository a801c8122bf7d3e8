/*
 * Binds layout_feedback, a LinearLayout root with two LinearLayout children, copyLayout and
 * weChatLayout. inflate creates the tree and bind looks up copyLayout before weChatLayout,
 * throwing a NullPointerException with the resource name of whichever is missing first.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;

public final class LayoutFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both children share the root's class, so the type alone does not tell them apart; each is
   * matched only by its id.
   */
  @NonNull
  public final LinearLayout copyLayout;

  @NonNull
  public final LinearLayout weChatLayout;

  private LayoutFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout copyLayout, @NonNull LinearLayout weChatLayout) {
    this.rootView = rootView;
    this.copyLayout = copyLayout;
    this.weChatLayout = weChatLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is unattached and its root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is updated before each find so the failure path below can report exactly which view was
      // absent.
      id = R.id.copyLayout;
      LinearLayout copyLayout = rootView.findViewById(id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.weChatLayout;
      LinearLayout weChatLayout = rootView.findViewById(id);
      if (weChatLayout == null) {
        break missingId;
      }

      // Root cast to LinearLayout; a differently typed root throws ClassCastException here.
      return new LayoutFeedbackBinding((LinearLayout) rootView, copyLayout, weChatLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
