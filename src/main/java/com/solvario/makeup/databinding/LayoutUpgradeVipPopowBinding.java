/*
 * Gives typed access to the views of layout_upgrade_vip_popow. Both inflate overloads build the
 * view tree from that layout and pass its root to bind. bind looks up eight required children in a
 * fixed order, from btPurchase to tvTitle. It returns a binding only when all eight are present;
 * otherwise it throws, naming the first missing one. getRoot returns the BLConstraintLayout that
 * bind received, which is distinct from the clView child.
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
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;

public final class LayoutUpgradeVipPopowBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final BLLinearLayout btPurchase;

  @NonNull
  public final BLConstraintLayout clView;

  @NonNull
  public final LinearLayout featureLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPro;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvTitle;

  private LayoutUpgradeVipPopowBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLLinearLayout btPurchase, @NonNull BLConstraintLayout clView,
      @NonNull LinearLayout featureLayout, @NonNull ImageView ivClose, @NonNull ImageView ivPro,
      @NonNull TextView tvContent, @NonNull TextView tvEndTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btPurchase = btPurchase;
    this.clView = clView;
    this.featureLayout = featureLayout;
    this.ivClose = ivClose;
    this.ivPro = ivPro;
    this.tvContent = tvContent;
    this.tvEndTime = tvEndTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpgradeVipPopowBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling this overload leaves the root without a parent, so the caller decides where to add
    // it and which layout params it gets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpgradeVipPopowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the layout root that bind expects.
    // The root is attached manually below, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_upgrade_vip_popow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpgradeVipPopowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before calling findViewById. A null result breaks out of the
    // block, and the code after it reports the stored id. Lookups stop at the first miss, so views
    // later in the order are not checked.
    missingId: {
      id = R.id.btPurchase;
      BLLinearLayout btPurchase = rootView.findViewById(id);
      if (btPurchase == null) {
        break missingId;
      }

      id = R.id.clView;
      BLConstraintLayout clView = rootView.findViewById(id);
      if (clView == null) {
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

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a BLConstraintLayout, for example
      // when a view from another layout is passed to bind.
      return new LayoutUpgradeVipPopowBinding((BLConstraintLayout) rootView, btPurchase, clView,
          featureLayout, ivClose, ivPro, tvContent, tvEndTime, tvTitle);
    }
    // For example, if btPurchase, clView and featureLayout are found but ivClose is missing, the
    // message names R.id.ivClose. getResourceName itself throws if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
