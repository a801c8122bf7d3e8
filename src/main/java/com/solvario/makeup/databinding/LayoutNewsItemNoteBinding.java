/*
 * Binds the layout_news_item_note view tree, a BLConstraintLayout root with an image, a user
 * avatar, a like count and two text views. inflate produces the tree and passes it to bind, which
 * resolves the five children by ID and throws on the first one it cannot find. Callers then reuse
 * the returned fields instead of searching the tree again.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.noober.background.view.BLConstraintLayout;

/**
 * A view binding object for the root view defined in the <i>layout_news_item_note.xml</i> layout file.
 */
public final class LayoutNewsItemNoteBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView ivUserAvatar;

  /**
   * Typed AppCompatTextView rather than TextView, so the view under this ID must be that class or
   * a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final AppCompatTextView tvLikeCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private LayoutNewsItemNoteBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull ShapeableImageView ivUserAvatar,
      @NonNull AppCompatTextView tvLikeCount, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivUserAvatar = ivUserAvatar;
    this.tvLikeCount = tvLikeCount;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsItemNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsItemNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached and attachment, if requested, goes through addView, so a null parent
    // with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.layout_news_item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsItemNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of checks fixes which ID the exception reports: ivImage first, tvUserName last.
      id = R.id.ivImage;
      ShapeableImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ShapeableImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      AppCompatTextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new LayoutNewsItemNoteBinding((BLConstraintLayout) rootView, ivImage, ivUserAvatar,
          tvLikeCount, tvTitle, tvUserName);
    }
    // Reached only through a break, with id still holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
