/*
 * Binds the dialog_ai_img_add_result layout, with a plain FrameLayout root, to its text views
 * tvCancle, tvContent and tvOk. The inflate methods create the tree and delegate to bind. bind is
 * also usable on a root inflated elsewhere, and it returns a binding only when all three ids
 * resolve under that root. A missing id produces a NullPointerException whose message carries the
 * resource name of the first one that failed.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;

/**
 * Instances exist only through bind, since the constructor is private, so every public field
 * refers to a found view.
 */
public final class DialogAiImgAddResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  private DialogAiImgAddResultBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCancle,
      @NonNull TextView tvContent, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiImgAddResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so the result is the layout root. The root joins parent
   * only if attachToParent is true.
   */
  @NonNull
  public static DialogAiImgAddResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ai_img_add_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tvCancle, then tvContent, then tvOk. With tvContent absent, the message names tvContent
   * and tvOk is not searched.
   */
  @NonNull
  public static DialogAiImgAddResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.tvCancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // Casts to FrameLayout, so any FrameLayout subclass is also accepted as the root.
      return new DialogAiImgAddResultBinding((FrameLayout) rootView, tvCancle, tvContent, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
