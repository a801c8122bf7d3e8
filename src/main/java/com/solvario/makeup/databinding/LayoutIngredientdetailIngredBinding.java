/*
 * Binds layout_ingredientdetail_ingred, whose root is a BLLinearLayout from the
 * com.noober.background package, to three children: the BLTextView tvCancle and the TextViews
 * tvContent and tvTitleName. inflate creates the tree and bind resolves those ids in that order,
 * throwing a NullPointerException that names the first one missing; only then is the binding
 * built.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class LayoutIngredientdetailIngredBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Typed as BLTextView rather than plain TextView, so the layout must declare that class for this
   * id or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BLTextView tvCancle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitleName;

  private LayoutIngredientdetailIngredBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView tvCancle, @NonNull TextView tvContent, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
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
  public static LayoutIngredientdetailIngredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIngredientdetailIngredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params only; the root is added to it only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ingredientdetail_ingred, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIngredientdetailIngredBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Example: if tvContent is missing, id is R.id.tvContent when the break runs, and
      // tvTitleName is never looked up.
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

      // Root cast to BLLinearLayout; a different root class throws ClassCastException.
      return new LayoutIngredientdetailIngredBinding((BLLinearLayout) rootView, tvCancle, tvContent,
          tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
