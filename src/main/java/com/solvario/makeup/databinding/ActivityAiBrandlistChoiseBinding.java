/*
 * Binds R.layout.activity_ai_brandlist_choise, whose root is a ConstraintLayout, to typed fields.
 * These include an EditText, two RecyclerViews, an IndexableLayout, and BLLinearLayout and
 * BLTextView views from a background library. inflate creates the tree detached, optionally adds
 * it to a parent, and hands it to bind. bind resolves each ID under the root and builds the
 * binding only if none is null. The first missing ID aborts with a NullPointerException carrying
 * its resource name, so callers never get a partly bound instance.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import me.yokeyword.indexablerv.IndexableLayout;

public final class ActivityAiBrandlistChoiseBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout and filled by a cast in bind, so the layout's top-level element must
   * remain a ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etBrands;

  @NonNull
  public final FrameLayout flTitle;

  /**
   * The view under this ID must be an IndexableLayout or subclass, because bind assigns the
   * generic lookup result to a local of that type.
   */
  @NonNull
  public final IndexableLayout indexableLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoSubmit;

  @NonNull
  public final BLLinearLayout llEt;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final LinearLayout llrecord;

  /**
   * rvHot and rvSearchResult share the RecyclerView type, so the compiler would not catch them
   * being swapped in the constructor call. Only argument order ties each field to its ID.
   */
  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final BLTextView tvCancel;

  /**
   * Private, with bind as its only caller. bind passes the views in exactly this parameter order.
   */
  private ActivityAiBrandlistChoiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etBrands, @NonNull FrameLayout flTitle,
      @NonNull IndexableLayout indexableLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivNoSubmit, @NonNull BLLinearLayout llEt,
      @NonNull LinearLayout llNoContent, @NonNull LinearLayout llrecord, @NonNull RecyclerView rvHot,
      @NonNull RecyclerView rvSearchResult, @NonNull BLTextView tvCancel) {
    this.rootView = rootView;
    this.etBrands = etBrands;
    this.flTitle = flTitle;
    this.indexableLayout = indexableLayout;
    this.ivBack = ivBack;
    this.ivNoSubmit = ivNoSubmit;
    this.llEt = llEt;
    this.llNoContent = llNoContent;
    this.llrecord = llrecord;
    this.rvHot = rvHot;
    this.rvSearchResult = rvSearchResult;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiBrandlistChoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiBrandlistChoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_brandlist_choise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiBrandlistChoiseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in the order written. If several IDs are missing, the one checked first is
    // reported, and the later ones are never looked up.
    missingId: {
      id = R.id.etBrands;
      EditText etBrands = rootView.findViewById(id);
      if (etBrands == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.indexableLayout;
      IndexableLayout indexableLayout = rootView.findViewById(id);
      if (indexableLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNoSubmit;
      ImageView ivNoSubmit = rootView.findViewById(id);
      if (ivNoSubmit == null) {
        break missingId;
      }

      id = R.id.llEt;
      // Typed as the background library's BLLinearLayout, not plain LinearLayout. The layout
      // element with this ID must be that class for the typed assignment to succeed.
      BLLinearLayout llEt = rootView.findViewById(id);
      if (llEt == null) {
        break missingId;
      }

      id = R.id.llNoContent;
      LinearLayout llNoContent = rootView.findViewById(id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.llrecord;
      LinearLayout llrecord = rootView.findViewById(id);
      if (llrecord == null) {
        break missingId;
      }

      id = R.id.rvHot;
      RecyclerView rvHot = rootView.findViewById(id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BLTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. The unguarded cast of rootView to
      // ConstraintLayout is the last point at which this method can fail.
      return new ActivityAiBrandlistChoiseBinding((ConstraintLayout) rootView, etBrands, flTitle,
          indexableLayout, ivBack, ivNoSubmit, llEt, llNoContent, llrecord, rvHot, rvSearchResult,
          tvCancel);
    }
    // id holds the ID of the first lookup that returned null. That resource name, such as
    // "com.solvario.makeup:id/tvCancel", goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException means the method never returns null, so callers may use the
    // result without checking it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
