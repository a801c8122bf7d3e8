/*
 * Binds the layout_purchase_view view tree, a BLConstraintLayout root with a purchase button, a
 * feature container, close and pro images, and title and content text views. inflate creates the
 * tree and delegates to bind. bind looks up the six children by ID in a fixed order and either
 * returns a binding holding all of them or throws naming the first one absent.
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
import com.noober.background.view.BLButton;
import com.noober.background.view.BLConstraintLayout;

/**
 * A view binding object for the root view defined in the <i>layout_purchase_view.xml</i> layout file.
 */
public final class LayoutPurchaseViewBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Declared as BLButton, so the view found under this ID must be that class or a subclass, or the
   * assignment in bind fails.
   */
  @NonNull
  public final BLButton btPurchase;

  @NonNull
  public final LinearLayout featureLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutPurchaseViewBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLButton btPurchase, @NonNull LinearLayout featureLayout, @NonNull ImageView ivClose,
      @NonNull ImageView ivPro, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btPurchase = btPurchase;
    this.featureLayout = featureLayout;
    this.ivClose = ivClose;
    this.ivPro = ivPro;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurchaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout parameters only; attachment happens through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_purchase_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if featureLayout and tvTitle are both missing, the break after featureLayout
      // fires first and only that ID reaches the exception.
      id = R.id.btPurchase;
      BLButton btPurchase = rootView.findViewById(id);
      if (btPurchase == null) {
        break missingId;
      }

      id = R.id.featureLayout;
      LinearLayout featureLayout = rootView.findViewById(id);
      if (featureLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPro;
      ImageView ivPro = rootView.findViewById(id);
      if (ivPro == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutPurchaseViewBinding((BLConstraintLayout) rootView, btPurchase, featureLayout,
          ivClose, ivPro, tvContent, tvTitle);
    }
    // The thrown NullPointerException carries the missing view's resource name and is reached only
    // by a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
