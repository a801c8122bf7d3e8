/*
 * Inflates or wraps the R.layout.activity_boards tree and gives typed, final access to its
 * LinearLayout root, the ivBack ImageView and the rvBoards RecyclerView. Both inflate overloads
 * end in bind, which looks up the two children in that order and throws if either is absent.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;

public final class ActivityBoardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvBoards;

  private ActivityBoardsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvBoards) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvBoards = rvBoards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. attachToRoot is false so the layout
    // root is returned and attached by hand if asked.
    View root = inflater.inflate(R.layout.activity_boards, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoardsBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path can name the missing view.
    int id;
    // For example, if rvBoards is absent, ivBack is found, then id becomes R.id.rvBoards and the
    // break skips the constructor.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvBoards;
      RecyclerView rvBoards = (RecyclerView) rootView.findViewById(id);
      if (rvBoards == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, and this cast throws
      // if it is another class.
      return new ActivityBoardsBinding((LinearLayout) rootView, ivBack, rvBoards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
