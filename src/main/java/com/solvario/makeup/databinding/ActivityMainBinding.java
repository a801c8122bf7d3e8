/*
 * Binds the activity_main layout: a ConstraintLayout root under which bind finds flContent, a
 * LinearLayout tabLayout, and six FrameLayout/ImageView pairs. The pairs' ids share the suffixes
 * Ai, Composition, Home, Ingredients, Mine and Note. inflate hands the new tree to bind, which
 * resolves all fourteen views by id in declaration order. bind fails on the first missing view
 * with a NullPointerException naming it. The binding only holds references and adds no listeners
 * or state of its own.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * flContent is looked up first. A layout that lacks it reports flContent even if tab views are
   * missing too.
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * Each flTab FrameLayout has an ivTab ImageView with the same suffix, and both are required.
   * bind checks all six frames before any image, so a missing ivTabAi is reported only when every
   * frame was found.
   */
  @NonNull
  public final FrameLayout flTabAi;

  @NonNull
  public final FrameLayout flTabComposition;

  @NonNull
  public final FrameLayout flTabHome;

  @NonNull
  public final FrameLayout flTabIngredients;

  @NonNull
  public final FrameLayout flTabMine;

  @NonNull
  public final FrameLayout flTabNote;

  @NonNull
  public final ImageView ivTabAi;

  @NonNull
  public final ImageView ivTabComposition;

  @NonNull
  public final ImageView ivTabHome;

  @NonNull
  public final ImageView ivTabIngredients;

  @NonNull
  public final ImageView ivTabMine;

  @NonNull
  public final ImageView ivTabNote;

  /**
   * Checked last, so its absence is reported only when all thirteen other views were found.
   */
  @NonNull
  public final LinearLayout tabLayout;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flTabAi, @NonNull FrameLayout flTabComposition,
      @NonNull FrameLayout flTabHome, @NonNull FrameLayout flTabIngredients,
      @NonNull FrameLayout flTabMine, @NonNull FrameLayout flTabNote, @NonNull ImageView ivTabAi,
      @NonNull ImageView ivTabComposition, @NonNull ImageView ivTabHome,
      @NonNull ImageView ivTabIngredients, @NonNull ImageView ivTabMine,
      @NonNull ImageView ivTabNote, @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flTabAi = flTabAi;
    this.flTabComposition = flTabComposition;
    this.flTabHome = flTabHome;
    this.flTabIngredients = flTabIngredients;
    this.flTabMine = flTabMine;
    this.flTabNote = flTabNote;
    this.ivTabAi = ivTabAi;
    this.ivTabComposition = ivTabComposition;
    this.ivTabHome = ivTabHome;
    this.ivTabIngredients = ivTabIngredients;
    this.ivTabMine = ivTabMine;
    this.ivTabNote = ivTabNote;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root itself. Attaching, when requested,
    // is done manually on the next lines.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A null parent combined with attachToParent true makes this call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flTabAi;
      FrameLayout flTabAi = rootView.findViewById(id);
      if (flTabAi == null) {
        break missingId;
      }

      id = R.id.flTabComposition;
      FrameLayout flTabComposition = rootView.findViewById(id);
      if (flTabComposition == null) {
        break missingId;
      }

      id = R.id.flTabHome;
      FrameLayout flTabHome = rootView.findViewById(id);
      if (flTabHome == null) {
        break missingId;
      }

      id = R.id.flTabIngredients;
      FrameLayout flTabIngredients = rootView.findViewById(id);
      if (flTabIngredients == null) {
        break missingId;
      }

      id = R.id.flTabMine;
      FrameLayout flTabMine = rootView.findViewById(id);
      if (flTabMine == null) {
        break missingId;
      }

      id = R.id.flTabNote;
      FrameLayout flTabNote = rootView.findViewById(id);
      if (flTabNote == null) {
        break missingId;
      }

      id = R.id.ivTabAi;
      ImageView ivTabAi = rootView.findViewById(id);
      if (ivTabAi == null) {
        break missingId;
      }

      id = R.id.ivTabComposition;
      ImageView ivTabComposition = rootView.findViewById(id);
      if (ivTabComposition == null) {
        break missingId;
      }

      id = R.id.ivTabHome;
      ImageView ivTabHome = rootView.findViewById(id);
      if (ivTabHome == null) {
        break missingId;
      }

      id = R.id.ivTabIngredients;
      ImageView ivTabIngredients = rootView.findViewById(id);
      if (ivTabIngredients == null) {
        break missingId;
      }

      id = R.id.ivTabMine;
      ImageView ivTabMine = rootView.findViewById(id);
      if (ivTabMine == null) {
        break missingId;
      }

      id = R.id.ivTabNote;
      ImageView ivTabNote = rootView.findViewById(id);
      if (ivTabNote == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      LinearLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // All fourteen lookups passed. The ConstraintLayout cast throws ClassCastException for any
      // other root type.
      return new ActivityMainBinding((ConstraintLayout) rootView, flContent, flTabAi,
          flTabComposition, flTabHome, flTabIngredients, flTabMine, flTabNote, ivTabAi,
          ivTabComposition, ivTabHome, ivTabIngredients, ivTabMine, ivTabNote, tabLayout);
    }
    // id holds the value that failed, and is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
