/*
 * Gives typed access to the two views of the dialog_ai_error layout, tvCancle and tvContent, on a
 * BLFrameLayout root. A caller either inflates the layout through one of the inflate methods or
 * passes an already inflated root to bind. Both routes end in bind, which creates an instance only
 * when both ids resolve under that root. Otherwise it throws a NullPointerException naming the id
 * that failed.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;

public final class DialogAiErrorBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final BLTextView tvCancle;

  @NonNull
  public final TextView tvContent;

  private DialogAiErrorBinding(@NonNull BLFrameLayout rootView, @NonNull BLTextView tvCancle,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned view is the layout root and not the parent. It
   * then adds the root to parent only when attachToParent is true.
   */
  @NonNull
  public static DialogAiErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ai_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tvCancle is checked before tvContent, so when both are absent the message names tvCancle.
   * findViewById searches the root and its descendants.
   */
  @NonNull
  public static DialogAiErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.tvCancle;
      BLTextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException at this cast if the layout root is not a BLFrameLayout.
      return new DialogAiErrorBinding((BLFrameLayout) rootView, tvCancle, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
