/*
 * Binds an item layout rooted in a BLFrameLayout, exposing a FrameLayout, three ImageViews, a
 * TextView and a BLTextView. Both inflate overloads funnel into bind, which checks six IDs in a
 * fixed order. It builds the binding only when all six resolve, and otherwise throws with the name
 * of the first missing one. The fields are final and set once, so a binding keeps the views that
 * were present when bind ran.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

public final class AiIndentcenterItemBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final FrameLayout givProgress;

  @NonNull
  public final ImageView ivAddItem;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as BLTextView, so the layout must use that class for this ID. findViewById's generic
   * result is assigned with an implicit cast, and a view of a different class would throw
   * ClassCastException inside bind.
   */
  @NonNull
  public final BLTextView tvPercent;

  private AiIndentcenterItemBinding(@NonNull BLFrameLayout rootView,
      @NonNull FrameLayout givProgress, @NonNull ImageView ivAddItem, @NonNull ImageView ivHint,
      @NonNull ImageView ivTip, @NonNull TextView tvName, @NonNull BLTextView tvPercent) {
    this.rootView = rootView;
    this.givProgress = givProgress;
    this.ivAddItem = ivAddItem;
    this.ivHint = ivHint;
    this.ivTip = ivTip;
    this.tvName = tvName;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiIndentcenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the parent only supplies layout params; the returned binding's
   * root is then not inside the parent, and the caller must add it.
   */
  @NonNull
  public static AiIndentcenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_indentcenter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiIndentcenterItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order follows field order, from givProgress first to tvPercent last, and that order
    // decides which missing ID is reported.
    missingId: {
      id = R.id.givProgress;
      FrameLayout givProgress = rootView.findViewById(id);
      if (givProgress == null) {
        break missingId;
      }

      id = R.id.ivAddItem;
      ImageView ivAddItem = rootView.findViewById(id);
      if (ivAddItem == null) {
        break missingId;
      }

      id = R.id.ivHint;
      ImageView ivHint = rootView.findViewById(id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      BLTextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      return new AiIndentcenterItemBinding((BLFrameLayout) rootView, givProgress, ivAddItem, ivHint,
          ivTip, tvName, tvPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
