/*
 * Inflates or wraps the R.layout.activity_ingredient_detail_item tree, whose root is a
 * BLRelativeLayout, and keeps typed, final references to its five id-tagged children. The inflate
 * overloads build the tree and pass it to bind. bind finds TFLayout, ivTipNum, llSave, tvContent
 * and tvTitleName in that order, then constructs the instance; if one is missing, it throws,
 * naming the first missing id.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;
import com.noober.background.view.BLRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityIngredientDetailItemBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final TagFlowLayout TFLayout;

  /**
   * Declared and cast as a TextView, so it takes text calls, not image ones.
   */
  @NonNull
  public final TextView ivTipNum;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitleName;

  private ActivityIngredientDetailItemBinding(@NonNull BLRelativeLayout rootView,
      @NonNull TagFlowLayout TFLayout, @NonNull TextView ivTipNum, @NonNull LinearLayout llSave,
      @NonNull TextView tvContent, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.TFLayout = TFLayout;
    this.ivTipNum = ivTipNum;
    this.llSave = llSave;
    this.tvContent = tvContent;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Returns the BLRelativeLayout type, which bind enforces with its cast of the root.
   */
  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIngredientDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIngredientDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; a given parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.activity_ingredient_detail_item, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIngredientDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a failed one leaves the right id for the error
    // below.
    int id;
    // Any break jumps past the constructor to the error path.
    missingId: {
      id = R.id.TFLayout;
      // The view with this id must be a TagFlowLayout, or the cast throws ClassCastException.
      TagFlowLayout TFLayout = (TagFlowLayout) rootView.findViewById(id);
      if (TFLayout == null) {
        break missingId;
      }

      id = R.id.ivTipNum;
      TextView ivTipNum = (TextView) rootView.findViewById(id);
      if (ivTipNum == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = (LinearLayout) rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = (TextView) rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The root is cast to BLRelativeLayout only after all five lookups succeed, and this cast
      // throws for any other class.
      return new ActivityIngredientDetailItemBinding((BLRelativeLayout) rootView, TFLayout,
          ivTipNum, llSave, tvContent, tvTitleName);
    }
    // Example: if llSave is absent, TFLayout and ivTipNum are found first, and id is R.id.llSave
    // when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
