/*
 * Binds the layout_news_item_board view tree, a ConstraintLayout holding a container, a background
 * view, four shapeable images and two text views for a title and a note count. inflate creates the
 * tree and hands it to bind, which resolves all eight children by ID before building the instance.
 * Every field is final and non-null, so a binding exists only when the full set is present. The
 * first gap ends binding with an exception naming that ID.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLView;

/**
 * A view binding object for the root view defined in the <i>layout_news_item_board.xml</i> layout file.
 */
public final class LayoutNewsItemBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its name matches the ID R.id.ImageLayout that bind looks up, leading capital included.
   */
  @NonNull
  public final LinearLayoutCompat ImageLayout;

  @NonNull
  public final BLView bg;

  @NonNull
  public final ShapeableImageView iv1;

  @NonNull
  public final ShapeableImageView iv2;

  @NonNull
  public final ShapeableImageView iv3;

  @NonNull
  public final ShapeableImageView iv4;

  @NonNull
  public final TextView tvBoardNoteCount;

  @NonNull
  public final TextView tvBoardTitle;

  private LayoutNewsItemBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat ImageLayout, @NonNull BLView bg, @NonNull ShapeableImageView iv1,
      @NonNull ShapeableImageView iv2, @NonNull ShapeableImageView iv3,
      @NonNull ShapeableImageView iv4, @NonNull TextView tvBoardNoteCount,
      @NonNull TextView tvBoardTitle) {
    this.rootView = rootView;
    this.ImageLayout = ImageLayout;
    this.bg = bg;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.tvBoardNoteCount = tvBoardNoteCount;
    this.tvBoardTitle = tvBoardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received.
    return rootView;
  }

  @NonNull
  public static LayoutNewsItemBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsItemBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only provides layout parameters, while attachment stays under
    // the caller's control through attachToParent.
    View root = inflater.inflate(R.layout.layout_news_item_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsItemBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order the fields are declared; with iv2 and tvBoardTitle both absent,
      // for example, the break at iv2 fires first and only iv2 is reported.
      id = R.id.ImageLayout;
      LinearLayoutCompat ImageLayout = rootView.findViewById(id);
      if (ImageLayout == null) {
        break missingId;
      }

      id = R.id.bg;
      BLView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv1;
      ShapeableImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ShapeableImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ShapeableImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ShapeableImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.tvBoardNoteCount;
      TextView tvBoardNoteCount = rootView.findViewById(id);
      if (tvBoardNoteCount == null) {
        break missingId;
      }

      id = R.id.tvBoardTitle;
      TextView tvBoardTitle = rootView.findViewById(id);
      if (tvBoardTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded here. The root is cast to ConstraintLayout, so a root of
      // another class makes bind throw ClassCastException rather than the missing-view exception.
      return new LayoutNewsItemBoardBinding((ConstraintLayout) rootView, ImageLayout, bg, iv1, iv2,
          iv3, iv4, tvBoardNoteCount, tvBoardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
