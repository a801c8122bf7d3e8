/*
 * Binds a picture item whose FrameLayout root is also exposed as flView, with two ImageViews
 * inside it. bind casts the root first, then finds ivCamera and then ivNomal, and throws naming
 * the first one that is absent.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;

public final class AiTakingPicItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; reading either gives the item's outer FrameLayout.
   */
  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivNomal;

  private AiTakingPicItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flView,
      @NonNull ImageView ivCamera, @NonNull ImageView ivNomal) {
    this.rootView = rootView;
    this.flView = flView;
    this.ivCamera = ivCamera;
    this.ivNomal = ivNomal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, so a caller
   * that later adds it to a container gets that container's default params.
   */
  @NonNull
  public static AiTakingPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiTakingPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_taking_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiTakingPicItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A ClassCastException here, before any lookup, means the root is not a FrameLayout.
      FrameLayout flView = (FrameLayout) rootView;

      id = R.id.ivCamera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivNomal;
      ImageView ivNomal = rootView.findViewById(id);
      if (ivNomal == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same object as flView.
      return new AiTakingPicItemBinding((FrameLayout) rootView, flView, ivCamera, ivNomal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
