/*
 * Binds a small layout whose root is a BLLinearLayout holding an ImageView and a TextView. bind
 * reuses the root as headContainer, then finds ivItem and then tvName. It either returns a binding
 * holding all three views or throws naming the first absent ID.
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

public final class AiHeadBrandAdBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Refers to the same view as rootView; both getRoot and this field give that one BLLinearLayout.
   */
  @NonNull
  public final BLLinearLayout headContainer;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvName;

  private AiHeadBrandAdBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout headContainer, @NonNull ImageView ivItem, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.headContainer = headContainer;
    this.ivItem = ivItem;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiHeadBrandAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called without a
   * check.
   */
  @NonNull
  public static AiHeadBrandAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_head_brand_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiHeadBrandAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another type fails with ClassCastException
      // rather than with the missing-view message.
      BLLinearLayout headContainer = (BLLinearLayout) rootView;

      id = R.id.ivItem;
      ImageView ivItem = rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new AiHeadBrandAdBinding((BLLinearLayout) rootView, headContainer, ivItem, tvName);
    }
    // Reached only through a break, when id holds the ID that findViewById could not resolve under
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
