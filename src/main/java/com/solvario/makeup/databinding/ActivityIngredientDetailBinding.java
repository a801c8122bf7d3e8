/*
 * Inflates or wraps the R.layout.activity_ingredient_detail tree and exposes final, typed
 * references to its views: seven children found by id, plus the root, which is held twice. Both
 * inflate overloads defer to bind, which looks up each child in a fixed order and throws, naming
 * the first missing id. The public root field is not looked up by id; bind simply casts the tree's
 * top view to it, so root and getRoot() return the same object.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;

public final class ActivityIngredientDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivRead;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Always the same object as rootView. It is public and final, unlike rootView, which is reached
   * through getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvDetail;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvRead;

  private ActivityIngredientDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivProduct, @NonNull ImageView ivRead, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout root, @NonNull RecyclerView rvDetail, @NonNull TextView tvProdName,
      @NonNull TextView tvRead) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivProduct = ivProduct;
    this.ivRead = ivRead;
    this.progressBar = progressBar;
    this.root = root;
    this.rvDetail = rvDetail;
    this.tvProdName = tvProdName;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIngredientDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIngredientDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, is returned. Any attaching is
    // done on the next line.
    View root = inflater.inflate(R.layout.activity_ingredient_detail, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIngredientDetailBinding bind(@NonNull View rootView) {
    // Set before each id lookup, so it names the absent view when a break happens.
    int id;
    // A break from any lookup skips the constructor and goes to the error below.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = (ImageView) rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ivRead;
      ImageView ivRead = (ImageView) rootView.findViewById(id);
      if (ivRead == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // If this id matches a view of another class, this cast throws ClassCastException rather
      // than the missing-view error.
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Not a lookup: the cast reuses rootView itself, and id is left unchanged, so this step can
      // never break out. A root that is not a LinearLayout throws ClassCastException here, before
      // rvDetail, tvProdName and tvRead are searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rvDetail;
      RecyclerView rvDetail = (RecyclerView) rootView.findViewById(id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tvProdName;
      TextView tvProdName = (TextView) rootView.findViewById(id);
      if (tvProdName == null) {
        break missingId;
      }

      id = R.id.tvRead;
      TextView tvRead = (TextView) rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      return new ActivityIngredientDetailBinding((LinearLayout) rootView, ivBack, ivProduct, ivRead,
          progressBar, root, rvDetail, tvProdName, tvRead);
    }
    // Example: if tvProdName is absent, id is R.id.tvProdName here, and the message ends with a
    // name of the form package:id/tvProdName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
