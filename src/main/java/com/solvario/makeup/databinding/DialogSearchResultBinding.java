/*
 * Binds the dialog_search_result layout: a LinearLayout root with two image views and seven text
 * views, all held as final public fields. Both inflate overloads build the tree, optionally add it
 * to a parent, and hand the root to bind. bind resolves the nine ids one after another in a fixed
 * order. It builds the binding only when every one is found. The first failure stops the search
 * and throws a NullPointerException naming that id, so a layout change that drops or renames any
 * of the nine views fails here rather than later.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;

/**
 * Holding every view as a final field means each lookup happens once, in bind, instead of on every
 * access.
 */
public final class DialogSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvExpirationTime;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProductionDate;

  @NonNull
  public final TextView tvSerialNum;

  @NonNull
  public final TextView tvShelfLife;

  /**
   * Arguments must follow the field order. Because most are TextView, swapping two of them still
   * compiles but wires the wrong views.
   */
  private DialogSearchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLogo, @NonNull TextView tvAdd, @NonNull TextView tvExpirationTime,
      @NonNull TextView tvFeedback, @NonNull TextView tvName, @NonNull TextView tvProductionDate,
      @NonNull TextView tvSerialNum, @NonNull TextView tvShelfLife) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.tvAdd = tvAdd;
    this.tvExpirationTime = tvExpirationTime;
    this.tvFeedback = tvFeedback;
    this.tvName = tvName;
    this.tvProductionDate = tvProductionDate;
    this.tvSerialNum = tvSerialNum;
    this.tvShelfLife = tvShelfLife;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and false, leaving the root detached.
   */
  @NonNull
  public static DialogSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching so the root is returned. parent.addView runs only
   * when attachToParent is true.
   */
  @NonNull
  public static DialogSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is ivClose, ivLogo, tvAdd, tvExpirationTime, tvFeedback, tvName,
   * tvProductionDate, tvSerialNum, tvShelfLife. If a root lacks tvName and tvShelfLife, the five
   * lookups before tvName pass and the break happens at tvName. The message names only tvName, and
   * tvShelfLife is reported only after tvName is restored.
   */
  @NonNull
  public static DialogSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvExpirationTime;
      TextView tvExpirationTime = rootView.findViewById(id);
      if (tvExpirationTime == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProductionDate;
      TextView tvProductionDate = rootView.findViewById(id);
      if (tvProductionDate == null) {
        break missingId;
      }

      id = R.id.tvSerialNum;
      TextView tvSerialNum = rootView.findViewById(id);
      if (tvSerialNum == null) {
        break missingId;
      }

      id = R.id.tvShelfLife;
      TextView tvShelfLife = rootView.findViewById(id);
      if (tvShelfLife == null) {
        break missingId;
      }

      // Reached only when all nine views exist. The cast then requires the root to be a
      // LinearLayout.
      return new DialogSearchResultBinding((LinearLayout) rootView, ivClose, ivLogo, tvAdd,
          tvExpirationTime, tvFeedback, tvName, tvProductionDate, tvSerialNum, tvShelfLife);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
