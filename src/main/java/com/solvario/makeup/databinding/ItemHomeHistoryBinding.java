/*
 * Binds the item_home_history layout, whose root is a SwipeMenuLayout from the swipemenulib
 * library, to five typed children: two ImageViews, a FrameLayout and two TextViews. inflate
 * creates the tree and hands its root to bind, which looks the five ids up one after another and
 * stops at the first that is missing.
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
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemHomeHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * 删除按钮
   */
  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Found by id as a child FrameLayout; it is not the binding's root, which getRoot returns as the
   * SwipeMenuLayout.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final TextView tvSerialNum;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeHistoryBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivLogo, @NonNull FrameLayout llRoot, @NonNull TextView tvSerialNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivLogo = ivLogo;
    this.llRoot = llRoot;
    this.tvSerialNum = tvSerialNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; adding happens only below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Order matters only for the error: with ivDel present and both ivLogo and tvTitle absent,
      // the break happens at ivLogo, so the message names ivLogo.
      id = R.id.ivDel;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llRoot;
      FrameLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvSerialNum;
      TextView tvSerialNum = rootView.findViewById(id);
      if (tvSerialNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a SwipeMenuLayout; otherwise this throws
      // ClassCastException after all five lookups have succeeded.
      return new ItemHomeHistoryBinding((SwipeMenuLayout) rootView, ivDel, ivLogo, llRoot,
          tvSerialNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
