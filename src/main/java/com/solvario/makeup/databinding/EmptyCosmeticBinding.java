/*
 * Binds the empty_cosmetic layout. The inflate overloads create its view tree, and bind checks
 * that the tvToAdd TextView exists under a LinearLayout root before wrapping both.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;

public final class EmptyCosmeticBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToAdd;

  private EmptyCosmeticBinding(@NonNull LinearLayout rootView, @NonNull TextView tvToAdd) {
    this.rootView = rootView;
    this.tvToAdd = tvToAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCosmeticBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout_ attributes from the XML are not
    // applied, so a caller that adds the view later must supply its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCosmeticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_cosmetic, parent, false);
    // Passing true requires a non-null parent, and addView places the view after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCosmeticBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tvToAdd;
      TextView tvToAdd = rootView.findViewById(id);
      if (tvToAdd == null) {
        break missingId;
      }

      return new EmptyCosmeticBinding((LinearLayout) rootView, tvToAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
