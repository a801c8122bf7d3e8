/*
 * Gives typed access to the two views of popow_ingredients_search_intergr: an image and a name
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

public final class PopowIngredientsSearchIntergrBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvName;

  private PopowIngredientsSearchIntergrBinding(@NonNull BLLinearLayout rootView,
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
  public static PopowIngredientsSearchIntergrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopowIngredientsSearchIntergrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root for bind. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.popow_ingredients_search_intergr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopowIngredientsSearchIntergrBinding bind(@NonNull View rootView) {
    int id;
    // ivProduct is checked first, so when both views are absent the error names ivProduct. id
    // records the id that failed.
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
      return new PopowIngredientsSearchIntergrBinding((BLLinearLayout) rootView, ivProduct, tvName);
    }
    // For example, if ivProduct is found but tvName is not, the message ends with the resource
    // name of R.id.tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
