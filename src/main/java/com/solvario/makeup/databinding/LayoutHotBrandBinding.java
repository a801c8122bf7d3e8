/*
 * Binds layout_hot_brand, a LinearLayout root holding one RecyclerView, hotBrandRecyclerView.
 * inflate builds the tree and passes it to bind, which resolves that single id and throws a
 * NullPointerException naming it when the view is absent, so a returned binding always holds a
 * non-null list view.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;

public final class LayoutHotBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hotBrandRecyclerView;

  private LayoutHotBrandBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView hotBrandRecyclerView) {
    this.rootView = rootView;
    this.hotBrandRecyclerView = hotBrandRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHotBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHotBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, this reaches addView on null and throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_hot_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHotBrandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // With only one lookup, a break here always reports hotBrandRecyclerView.
      id = R.id.hotBrandRecyclerView;
      RecyclerView hotBrandRecyclerView = rootView.findViewById(id);
      if (hotBrandRecyclerView == null) {
        break missingId;
      }

      return new LayoutHotBrandBinding((LinearLayout) rootView, hotBrandRecyclerView);
    }
    // getResourceName turns the int id into a readable name, here one ending in
    // id/hotBrandRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
