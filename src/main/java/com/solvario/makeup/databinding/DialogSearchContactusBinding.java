/*
 * Binds the dialog_search_contactus layout: a LinearLayout root with the image views ivCancel and
 * ivSend. Inflating and binding form one path. Inflate builds the tree, optionally attaches it,
 * then calls bind. bind finds both views and constructs the binding through the private
 * constructor only when both exist, throwing a NullPointerException for the first absent id.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;

public final class DialogSearchContactusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so the view under this id must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSend;

  private DialogSearchContactusBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCancel, @NonNull ImageView ivSend) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivSend = ivSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchContactusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches during inflation, so the layout root is what comes back. The optional addView
   * attaches it afterwards.
   */
  @NonNull
  public static DialogSearchContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_contactus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ivCancel is checked before ivSend, so a root missing both reports ivCancel.
   */
  @NonNull
  public static DialogSearchContactusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      // The LinearLayout cast accepts any LinearLayout subclass and throws ClassCastException for
      // other roots.
      return new DialogSearchContactusBinding((LinearLayout) rootView, ivCancel, ivSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
