/*
 * Binds the item_mine_item layout, a FrameLayout root with ten child views: three ImageViews, one
 * LinearLayout and six TextViews. inflate builds the tree and bind resolves every child id in the
 * same order as the fields, stopping at the first absent one and putting its resource name into
 * the NullPointerException message. Only when all ten are found is the binding constructed, so
 * each public field is non-null and fixed for the binding's life; getRoot returns the FrameLayout.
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

public final class ItemMineItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivExpire;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llDays;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvManufactureDate;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvRemainingDays;

  @NonNull
  public final TextView tvShelfLife;

  private ItemMineItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivExpire, @NonNull ImageView ivLogo, @NonNull LinearLayout llDays,
      @NonNull TextView tvBrandName, @NonNull TextView tvExpireDate,
      @NonNull TextView tvManufactureDate, @NonNull TextView tvProdName,
      @NonNull TextView tvRemainingDays, @NonNull TextView tvShelfLife) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivExpire = ivExpire;
    this.ivLogo = ivLogo;
    this.llDays = llDays;
    this.tvBrandName = tvBrandName;
    this.tvExpireDate = tvExpireDate;
    this.tvManufactureDate = tvManufactureDate;
    this.tvProdName = tvProdName;
    this.tvRemainingDays = tvRemainingDays;
    this.tvShelfLife = tvShelfLife;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, or parent.addView throws NullPointerException;
    // with false the caller must add the returned root itself.
    View root = inflater.inflate(R.layout.item_mine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Ten lookups follow in fixed order; a layout missing both tvProdName and tvShelfLife fails
      // at tvProdName, the eighth, and the message never mentions tvShelfLife.
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivExpire;
      ImageView ivExpire = rootView.findViewById(id);
      if (ivExpire == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llDays;
      LinearLayout llDays = rootView.findViewById(id);
      if (llDays == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = rootView.findViewById(id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView tvExpireDate = rootView.findViewById(id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvManufactureDate;
      TextView tvManufactureDate = rootView.findViewById(id);
      if (tvManufactureDate == null) {
        break missingId;
      }

      id = R.id.tvProdName;
      TextView tvProdName = rootView.findViewById(id);
      if (tvProdName == null) {
        break missingId;
      }

      id = R.id.tvRemainingDays;
      TextView tvRemainingDays = rootView.findViewById(id);
      if (tvRemainingDays == null) {
        break missingId;
      }

      id = R.id.tvShelfLife;
      TextView tvShelfLife = rootView.findViewById(id);
      if (tvShelfLife == null) {
        break missingId;
      }

      // The cast comes last, so a wrong root type is reported as ClassCastException only after
      // every id has resolved.
      return new ItemMineItemBinding((FrameLayout) rootView, ivDelete, ivExpire, ivLogo, llDays,
          tvBrandName, tvExpireDate, tvManufactureDate, tvProdName, tvRemainingDays, tvShelfLife);
    }
    // getResourceName maps the stored id back to its package:type/entry name, so a missing llDays
    // yields a message ending in id/llDays.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
