/*
 * Binds the layout_item_flow view tree, whose root doubles as the item container, and exposes that
 * root and its name text view as typed fields. inflate creates the tree and delegates to bind,
 * which throws when the name view cannot be found.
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
import com.noober.background.view.BLLinearLayout;

/**
 * A view binding object for the root view defined in the <i>layout_item_flow.xml</i> layout file.
 */
public final class LayoutItemFlowBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final BLLinearLayout llItemView;

  @NonNull
  public final TextView tvName;

  private LayoutItemFlowBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLLinearLayout llItemView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llItemView = llItemView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so inflation and binding run the same way
    // whether or not a parent is given; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the item view.
      BLLinearLayout llItemView = (BLLinearLayout) rootView;

      // tvName is the only required lookup, so it is the only ID the error path below can report.
      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutItemFlowBinding((BLLinearLayout) rootView, llItemView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
