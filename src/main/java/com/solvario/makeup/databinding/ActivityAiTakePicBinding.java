/*
 * Inflates or wraps the R.layout.activity_ai_take_pic tree and keeps one typed reference for each
 * of its thirteen id-tagged children, plus the LinearLayout root. Control always ends in bind,
 * which finds the children one by one in a fixed order and either builds the instance or throws,
 * naming the first id it could not find. The fields are final and set once by the private
 * constructor.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;

public final class ActivityAiTakePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCamera;

  @NonNull
  public final FrameLayout flNext;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivChoise;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivSample;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final RecyclerView rvPic;

  @NonNull
  public final TextView tvImgTitle;

  /**
   * Reachable only through bind, so no instance can exist with a missing child view.
   */
  private ActivityAiTakePicBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flCamera,
      @NonNull FrameLayout flNext, @NonNull FrameLayout flTitle, @NonNull FrameLayout flView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCamera, @NonNull ImageView ivChoise,
      @NonNull ImageView ivFlash, @NonNull ImageView ivSample, @NonNull LinearLayout llNext,
      @NonNull LinearLayout llReset, @NonNull RecyclerView rvPic, @NonNull TextView tvImgTitle) {
    this.rootView = rootView;
    this.flCamera = flCamera;
    this.flNext = flNext;
    this.flTitle = flTitle;
    this.flView = flView;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.ivChoise = ivChoise;
    this.ivFlash = ivFlash;
    this.ivSample = ivSample;
    this.llNext = llNext;
    this.llReset = llReset;
    this.rvPic = rvPic;
    this.tvImgTitle = tvImgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiTakePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiTakePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params for the root.
    // attachToRoot stays false so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_ai_take_pic, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiTakePicBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so on a break it identifies exactly which view was absent.
    int id;
    // A break from any lookup lands after this block, at the error path. Falling through to the
    // return means all thirteen views were found.
    missingId: {
      id = R.id.flCamera;
      // If a view has the expected id but a different class, this cast throws ClassCastException
      // rather than the missing-view exception.
      FrameLayout flCamera = (FrameLayout) rootView.findViewById(id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.flNext;
      FrameLayout flNext = (FrameLayout) rootView.findViewById(id);
      if (flNext == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = (FrameLayout) rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.flView;
      FrameLayout flView = (FrameLayout) rootView.findViewById(id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = (ImageView) rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivChoise;
      ImageView ivChoise = (ImageView) rootView.findViewById(id);
      if (ivChoise == null) {
        break missingId;
      }

      id = R.id.ivFlash;
      ImageView ivFlash = (ImageView) rootView.findViewById(id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.ivSample;
      ImageView ivSample = (ImageView) rootView.findViewById(id);
      if (ivSample == null) {
        break missingId;
      }

      id = R.id.llNext;
      LinearLayout llNext = (LinearLayout) rootView.findViewById(id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.llReset;
      LinearLayout llReset = (LinearLayout) rootView.findViewById(id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.rvPic;
      RecyclerView rvPic = (RecyclerView) rootView.findViewById(id);
      if (rvPic == null) {
        break missingId;
      }

      id = R.id.tvImgTitle;
      TextView tvImgTitle = (TextView) rootView.findViewById(id);
      if (tvImgTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every lookup has succeeded.
      return new ActivityAiTakePicBinding((LinearLayout) rootView, flCamera, flNext, flTitle, flView,
          ivBack, ivCamera, ivChoise, ivFlash, ivSample, llNext, llReset, rvPic, tvImgTitle);
    }
    // getResourceName turns the failing id into a name such as package:id/rvPic, so a missing
    // rvPic yields a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
