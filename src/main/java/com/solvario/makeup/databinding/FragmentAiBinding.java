/*
 * Binds the fragment_ai layout to thirteen typed child views plus its LinearLayout root. inflate
 * creates the tree, optionally attaches it to a parent, and passes the root to bind. bind fetches
 * each id in turn and calls the private constructor only when all of them are present. Callers
 * reach the views through the public final fields, so a binding never holds a null or partly
 * looked-up view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;
import com.youth.banner.Banner;

public final class FragmentAiBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to LinearLayout; it is kept private and
   * reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aiEmptyLayout;

  @NonNull
  public final LinearLayout flHistoryView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAddSticker;

  @NonNull
  public final ImageView ivSelect01;

  @NonNull
  public final ImageView ivSelect02;

  @NonNull
  public final ImageView ivSelect03;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llAddAi;

  /**
   * An androidx RecyclerView. The layout must declare that class or a subclass under this id, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as Banner from the com.youth.banner library, so a view of another class under vpCover
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final Banner vpCover;

  /**
   * Private and called only from bind after every lookup has succeeded, so each field is assigned
   * a non-null view from one tree.
   */
  private FragmentAiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aiEmptyLayout,
      @NonNull LinearLayout flHistoryView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivAddSticker, @NonNull ImageView ivSelect01,
      @NonNull ImageView ivSelect02, @NonNull ImageView ivSelect03, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llAddAi, @NonNull RecyclerView rvRecord, @NonNull TextView tvCount,
      @NonNull TextView tvTitle, @NonNull Banner vpCover) {
    this.rootView = rootView;
    this.aiEmptyLayout = aiEmptyLayout;
    this.flHistoryView = flHistoryView;
    this.ivAdd = ivAdd;
    this.ivAddSticker = ivAddSticker;
    this.ivSelect01 = ivSelect01;
    this.ivSelect02 = ivSelect02;
    this.ivSelect03 = ivSelect03;
    this.ivSetting = ivSetting;
    this.llAddAi = llAddAi;
    this.rvRecord = rvRecord;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.vpCover = vpCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachment is wanted, so the call returns the layout
    // root itself. The parent, if any, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the constructor's argument order. For example, if aiEmptyLayout and
    // flHistoryView are found but ivAdd is absent, the break leaves id equal to R.id.ivAdd, the
    // message names ivAdd, and the remaining ten ids are never searched.
    missingId: {
      id = R.id.aiEmptyLayout;
      LinearLayout aiEmptyLayout = rootView.findViewById(id);
      if (aiEmptyLayout == null) {
        break missingId;
      }

      id = R.id.flHistoryView;
      LinearLayout flHistoryView = rootView.findViewById(id);
      if (flHistoryView == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivAddSticker;
      ImageView ivAddSticker = rootView.findViewById(id);
      if (ivAddSticker == null) {
        break missingId;
      }

      id = R.id.ivSelect01;
      ImageView ivSelect01 = rootView.findViewById(id);
      if (ivSelect01 == null) {
        break missingId;
      }

      id = R.id.ivSelect02;
      ImageView ivSelect02 = rootView.findViewById(id);
      if (ivSelect02 == null) {
        break missingId;
      }

      id = R.id.ivSelect03;
      ImageView ivSelect03 = rootView.findViewById(id);
      if (ivSelect03 == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.llAddAi;
      LinearLayout llAddAi = rootView.findViewById(id);
      if (llAddAi == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = rootView.findViewById(id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpCover;
      Banner vpCover = rootView.findViewById(id);
      if (vpCover == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after all thirteen lookups have passed.
      return new FragmentAiBinding((LinearLayout) rootView, aiEmptyLayout, flHistoryView, ivAdd,
          ivAddSticker, ivSelect01, ivSelect02, ivSelect03, ivSetting, llAddAi, rvRecord, tvCount,
          tvTitle, vpCover);
    }
    // This point is reached only through a break, so id names the one missing view;
    // getResourceName formats it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
