/*
 * Binds the item_brand layout, a ConstraintLayout root holding a logo ImageView and a name
 * TextView. inflate builds the tree and calls bind, which checks ivBrandLogo then tvBrandName in
 * that order and throws on the first one not found; the root itself is exposed twice, through
 * getRoot and as itemView.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;

public final class ItemBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 最外层视图
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final TextView tvBrandName;

  private ItemBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemView, @NonNull ImageView ivBrandLogo,
      @NonNull TextView tvBrandName) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivBrandLogo = ivBrandLogo;
    this.tvBrandName = tvBrandName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // itemView needs no lookup: it is the root cast to ConstraintLayout, so it and rootView
      // always hold the same object.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      // Lookups run in a fixed order, so if both children are absent the message names
      // ivBrandLogo, the first one checked.
      id = R.id.ivBrandLogo;
      ImageView ivBrandLogo = rootView.findViewById(id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = rootView.findViewById(id);
      if (tvBrandName == null) {
        break missingId;
      }

      return new ItemBrandBinding((ConstraintLayout) rootView, itemView, ivBrandLogo, tvBrandName);
    }
    // Only reached by a break; id still holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
