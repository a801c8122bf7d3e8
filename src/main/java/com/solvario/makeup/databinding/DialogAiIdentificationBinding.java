/*
 * Binds the dialog_ai_identification layout: a BLFrameLayout root holding the ImageView ivDel and
 * the text views tvContent, tvFree and tvVipBuy. Either inflate method creates the tree,
 * optionally adds it to a parent, and passes the root to bind. bind resolves the four ids in
 * declaration order and constructs the binding only after all of them are found. A missing id ends
 * in a NullPointerException carrying that id's resource name, and a root of another type ends in a
 * ClassCastException.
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
import com.noober.background.view.BLFrameLayout;

public final class DialogAiIdentificationBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  /**
   * Typed as ImageView, so the view under this id must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvVipBuy;

  private DialogAiIdentificationBinding(@NonNull BLFrameLayout rootView, @NonNull ImageView ivDel,
      @NonNull TextView tvContent, @NonNull TextView tvFree, @NonNull TextView tvVipBuy) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.tvContent = tvContent;
    this.tvFree = tvFree;
    this.tvVipBuy = tvVipBuy;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the layout root is returned, then attaches it manually when asked.
   */
  @NonNull
  public static DialogAiIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ai_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ivDel is looked up first. If the root lacks ivDel and tvFree, the break happens at ivDel and
   * tvFree is never checked. The message then names only ivDel.
   */
  @NonNull
  public static DialogAiIdentificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.ivDel;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvVipBuy;
      TextView tvVipBuy = rootView.findViewById(id);
      if (tvVipBuy == null) {
        break missingId;
      }

      // The BLFrameLayout cast runs last, so a root of the wrong type is reported only after every
      // id has been found.
      return new DialogAiIdentificationBinding((BLFrameLayout) rootView, ivDel, tvContent, tvFree,
          tvVipBuy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
