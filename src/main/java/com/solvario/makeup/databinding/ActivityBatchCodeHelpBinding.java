/*
 * Inflates or wraps the R.layout.activity_batch_code_help tree and exposes its LinearLayout root
 * and five ImageView children as final fields. The inflate overloads build the tree and delegate
 * to bind. bind finds each ImageView by id in declaration order, and it builds the instance only
 * if all five exist; otherwise it throws, naming the first absent id.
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

public final class ActivityBatchCodeHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivBack;

  /**
   * Private, so the only path to an instance is bind, after every child has been found.
   */
  private ActivityBatchCodeHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchCodeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchCodeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the layout root is returned. Attaching, when asked for,
    // happens on the next line.
    View root = inflater.inflate(R.layout.activity_batch_code_help, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchCodeHelpBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a break occurs it still holds the id that was not
    // found.
    int id;
    // Any failed lookup breaks to the error path below and the constructor is never reached.
    missingId: {
      id = R.id.iv1;
      // Matching the id on a view of another class makes this cast throw ClassCastException
      // instead.
      ImageView iv1 = (ImageView) rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = (ImageView) rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = (ImageView) rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = (ImageView) rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      return new ActivityBatchCodeHelpBinding((LinearLayout) rootView, iv1, iv2, iv3, iv4, ivBack);
    }
    // Example: if iv1 and iv2 are found but iv3 is not, id is R.id.iv3 here and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
