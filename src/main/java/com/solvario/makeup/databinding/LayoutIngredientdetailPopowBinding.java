/*
 * Wraps the view tree inflated from layout_ingredientdetail_popow so callers reach its five child
 * views through typed final fields instead of repeated lookups. Either inflate overload builds the
 * tree and hands it to bind, and bind can also be called on a tree inflated elsewhere. bind
 * resolves every child by ID and builds the instance. A single absent child aborts binding with an
 * exception naming the missing resource.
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
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * A view binding object for the root view defined in the <i>layout_ingredientdetail_popow.xml</i> layout file.
 */
public final class LayoutIngredientdetailPopowBinding implements ViewBinding {
  /**
   * Root of the bound tree, typed as BLLinearLayout because bind casts the passed view to that
   * class; getRoot returns it.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView ivTipNum;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final BLTextView tvCancle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitleName;

  private LayoutIngredientdetailPopowBinding(@NonNull BLLinearLayout rootView,
      @NonNull TextView ivTipNum, @NonNull LinearLayout llSave, @NonNull BLTextView tvCancle,
      @NonNull TextView tvContent, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.ivTipNum = ivTipNum;
    this.llSave = llSave;
    this.tvCancle = tvCancle;
    this.tvContent = tvContent;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIngredientdetailPopowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIngredientdetailPopowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so parent here only supplies layout parameters;
    // attachment, when asked for, goes through addView below. Callers must pass a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ingredientdetail_popow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIngredientdetailPopowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before checking the result, so breaking out of this block
    // leaves id naming the first missing view in search order.
    missingId: {
      id = R.id.ivTipNum;
      TextView ivTipNum = rootView.findViewById(id);
      if (ivTipNum == null) {
        break missingId;
      }

      id = R.id.llSave;
      LinearLayout llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.tvCancle;
      BLTextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new LayoutIngredientdetailPopowBinding((BLLinearLayout) rootView, ivTipNum, llSave,
          tvCancle, tvContent, tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
