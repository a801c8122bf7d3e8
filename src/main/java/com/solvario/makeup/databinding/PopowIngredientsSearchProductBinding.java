/*
 * Gives typed access to the two views of popow_ingredients_search_product: an image and a name
 * label under a BLLinearLayout root. inflate builds the view tree from the layout and hands its
 * root to bind. bind finds ivProduct and tvName by id and throws if either is missing.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;
import com.noober.background.view.BLLinearLayout;

public final class PopowIngredientsSearchProductBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvName;

  private PopowIngredientsSearchProductBinding(@NonNull BLLinearLayout rootView,
      @NonNull ImageView ivProduct, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopowIngredientsSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopowIngredientsSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root for bind. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.popow_ingredients_search_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopowIngredientsSearchProductBinding bind(@NonNull View rootView) {
    int id;
    // ivProduct is checked before tvName, so the error names the first of the two that is absent.
    // id keeps the id that failed.
    missingId: {
      id = R.id.ivProduct;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires rootView to be a BLLinearLayout; any other view type throws
      // ClassCastException.
      return new PopowIngredientsSearchProductBinding((BLLinearLayout) rootView, ivProduct, tvName);
    }
    // For example, if tvName is missing, id equals R.id.tvName and the exception message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
