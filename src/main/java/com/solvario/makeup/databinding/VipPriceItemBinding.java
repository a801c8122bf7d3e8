/*
 * Gives typed access to the views of vip_price_item, which sits under a FrameLayout root: a
 * background LinearLayout, a tip image and four text views. inflate builds the view tree from the
 * layout and passes its root to bind. bind resolves all six children by id in a fixed order and
 * throws, naming the first one it could not find.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;

public final class VipPriceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final LinearLayout llItemBg;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvPriceName;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvTitle;

  private VipPriceItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTip,
      @NonNull LinearLayout llItemBg, @NonNull TextView tvDayNum, @NonNull TextView tvPriceName,
      @NonNull TextView tvPriceTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.llItemBg = llItemBg;
    this.tvDayNum = tvDayNum;
    this.tvPriceName = tvPriceName;
    this.tvPriceTip = tvPriceTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params. Any container that adds it must supply
    // or generate them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the FrameLayout root itself rather than
    // parent. Attaching happens afterwards and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.vip_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPriceItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from ivTip to tvTitle. A break leaves id set to the id that returned null, and
    // the later lookups are skipped.
    missingId: {
      id = R.id.ivTip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.llItemBg;
      LinearLayout llItemBg = rootView.findViewById(id);
      if (llItemBg == null) {
        break missingId;
      }

      id = R.id.tvDayNum;
      TextView tvDayNum = rootView.findViewById(id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tvPriceName;
      TextView tvPriceName = rootView.findViewById(id);
      if (tvPriceName == null) {
        break missingId;
      }

      id = R.id.tvPriceTip;
      TextView tvPriceTip = rootView.findViewById(id);
      if (tvPriceTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a FrameLayout.
      return new VipPriceItemBinding((FrameLayout) rootView, ivTip, llItemBg, tvDayNum, tvPriceName,
          tvPriceTip, tvTitle);
    }
    // For example, if ivTip, llItemBg and tvDayNum are found but tvPriceName is not, the message
    // names R.id.tvPriceName. getResourceName throws instead if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
