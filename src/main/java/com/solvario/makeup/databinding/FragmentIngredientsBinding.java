/*
 * Binds the fragment_ingredients layout to four typed child views under a LinearLayout root.
 * inflate creates the tree and passes its root to bind, which checks ivSetting, llSartView,
 * tvStartSearch and tvTitle in that order and only then constructs the binding.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;
import com.noober.background.view.BLTextView;

public final class FragmentIngredientsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llSartView;

  /**
   * A BLTextView from the noober background library, not a plain TextView; a view of a different
   * class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final BLTextView tvStartSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, and reached only from bind once all four lookups have succeeded.
   */
  private FragmentIngredientsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llSartView, @NonNull BLTextView tvStartSearch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.llSartView = llSartView;
    this.tvStartSearch = tvStartSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; a non-null parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_ingredients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIngredientsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For example, if ivSetting and llSartView exist but tvStartSearch does not, id is
    // R.id.tvStartSearch at the break and tvTitle is never looked up.
    missingId: {
      id = R.id.ivSetting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.llSartView;
      LinearLayout llSartView = rootView.findViewById(id);
      if (llSartView == null) {
        break missingId;
      }

      id = R.id.tvStartSearch;
      BLTextView tvStartSearch = rootView.findViewById(id);
      if (tvStartSearch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentIngredientsBinding((LinearLayout) rootView, ivSetting, llSartView,
          tvStartSearch, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
