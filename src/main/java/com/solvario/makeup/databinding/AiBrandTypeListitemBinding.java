/*
 * Binds a list-item layout with an image and two text views inside a ConstraintLayout root. bind
 * treats the root itself as clView, then looks up ivItem, tvDes and tvName in that order. It
 * throws with the resource name of the first one missing, and only a full set of views yields an
 * instance.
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

public final class AiBrandTypeListitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object that getRoot returns, since bind assigns it from the root cast rather than
   * from a lookup.
   */
  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  private AiBrandTypeListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull ImageView ivItem, @NonNull TextView tvDes,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clView = clView;
    this.ivItem = ivItem;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiBrandTypeListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiBrandTypeListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_brand_type_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiBrandTypeListitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any ID lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when child views are also missing.
      ConstraintLayout clView = (ConstraintLayout) rootView;

      id = R.id.ivItem;
      ImageView ivItem = rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new AiBrandTypeListitemBinding((ConstraintLayout) rootView, clView, ivItem, tvDes,
          tvName);
    }
    // For example, with ivItem present but tvDes absent, id was last set to R.id.tvDes, so that is
    // the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
