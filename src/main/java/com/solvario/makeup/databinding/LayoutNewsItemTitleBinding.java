/*
 * Binds the layout_news_item_title view tree, exposing its ConstraintLayout root, a title text
 * view and a more text view. inflate creates the tree and calls bind, which finds both children by
 * ID and throws if either is absent.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;

/**
 * A view binding object for the root view defined in the <i>layout_news_item_title.xml</i> layout file.
 */
public final class LayoutNewsItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as AppCompatTextView, so the view found under this ID must be of that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private LayoutNewsItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent and without layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_news_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsItemTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvMore is checked before tvTitle, so when both are missing the exception names tvMore.
      id = R.id.tvMore;
      AppCompatTextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view of another class passed to bind throws
      // ClassCastException here instead.
      return new LayoutNewsItemTitleBinding((ConstraintLayout) rootView, tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
