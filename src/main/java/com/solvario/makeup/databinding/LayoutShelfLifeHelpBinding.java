/*
 * Gives typed access to the views of layout_shelf_life_help. Both inflate overloads build the view
 * tree from that layout and pass its root to bind. bind looks up the five required children by id
 * and either returns a binding holding them all or throws, naming the first one it could not find.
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
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;

public final class LayoutShelfLifeHelpBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final BLView line;

  @NonNull
  public final TextView tvHelp1;

  @NonNull
  public final TextView tvHelp2;

  @NonNull
  public final TextView tvHelpTitle;

  private LayoutShelfLifeHelpBinding(@NonNull BLConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull BLView line, @NonNull TextView tvHelp1, @NonNull TextView tvHelp2,
      @NonNull TextView tvHelpTitle) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.line = line;
    this.tvHelp1 = tvHelp1;
    this.tvHelp2 = tvHelp2;
    this.tvHelpTitle = tvHelpTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShelfLifeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so layout_ attributes
    // on the root element have no effect until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShelfLifeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root. parent still supplies the layout params. When attachToParent is true, parent must
    // be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_shelf_life_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShelfLifeHelpBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up most recently, so a break out of this block leaves it
    // naming the first missing view.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.line;
      BLView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvHelp1;
      TextView tvHelp1 = rootView.findViewById(id);
      if (tvHelp1 == null) {
        break missingId;
      }

      id = R.id.tvHelp2;
      TextView tvHelp2 = rootView.findViewById(id);
      if (tvHelp2 == null) {
        break missingId;
      }

      id = R.id.tvHelpTitle;
      TextView tvHelpTitle = rootView.findViewById(id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      return new LayoutShelfLifeHelpBinding((BLConstraintLayout) rootView, iv1, line, tvHelp1,
          tvHelp2, tvHelpTitle);
    }
    // For example, if iv1 and line are found but tvHelp1 is not, id is R.id.tvHelp1 and the
    // message ends with its resource name in package:id/tvHelp1 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
