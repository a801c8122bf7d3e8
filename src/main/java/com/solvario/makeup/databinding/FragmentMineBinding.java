/*
 * Binds the fragment_mine layout to thirteen typed child views under a LinearLayout root, among
 * them a ViewPager and four LinearLayouts whose ids start with tab. inflate builds the tree,
 * attaches it to a parent only on request, and passes the root to bind. bind looks up each id in
 * order and stops with an exception at the first one missing. Otherwise it builds the binding,
 * whose public fields callers then use directly.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.solvario.makeup.R;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it typed as LinearLayout, which is narrower than the View that
   * ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  /**
   * Like every field here, this is looked up in bind by the id of the same name, and all four
   * ivIndicater fields are required ImageViews.
   */
  @NonNull
  public final ImageView ivIndicaterAll;

  @NonNull
  public final ImageView ivIndicaterExpire;

  @NonNull
  public final ImageView ivIndicaterUsing;

  @NonNull
  public final ImageView ivIndicaterWillExpire;

  @NonNull
  public final ImageView ivSortDays;

  @NonNull
  public final ImageView ivSortTime;

  @NonNull
  public final LinearLayout llSort;

  /**
   * An androidx ViewPager, so a view of any other class under mineViewPager makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ViewPager mineViewPager;

  @NonNull
  public final LinearLayout tabAll;

  @NonNull
  public final LinearLayout tabExpire;

  @NonNull
  public final LinearLayout tabUsing;

  @NonNull
  public final LinearLayout tabWillExpire;

  /**
   * Private, and called only by bind after all thirteen lookups have succeeded, so no field is
   * ever null.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivIndicaterAll, @NonNull ImageView ivIndicaterExpire,
      @NonNull ImageView ivIndicaterUsing, @NonNull ImageView ivIndicaterWillExpire,
      @NonNull ImageView ivSortDays, @NonNull ImageView ivSortTime, @NonNull LinearLayout llSort,
      @NonNull ViewPager mineViewPager, @NonNull LinearLayout tabAll,
      @NonNull LinearLayout tabExpire, @NonNull LinearLayout tabUsing,
      @NonNull LinearLayout tabWillExpire) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivIndicaterAll = ivIndicaterAll;
    this.ivIndicaterExpire = ivIndicaterExpire;
    this.ivIndicaterUsing = ivIndicaterUsing;
    this.ivIndicaterWillExpire = ivIndicaterWillExpire;
    this.ivSortDays = ivSortDays;
    this.ivSortTime = ivSortTime;
    this.llSort = llSort;
    this.mineViewPager = mineViewPager;
    this.tabAll = tabAll;
    this.tabExpire = tabExpire;
    this.tabUsing = tabUsing;
    this.tabWillExpire = tabWillExpire;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root carries no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root for bind; a non-null
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Requires a non-null parent. The view is attached before bind runs, so it stays attached if
      // bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For example, if the first eight ids resolve but mineViewPager is absent, id is
    // R.id.mineViewPager at the break, the message names it, and the four tab lookups never run.
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivIndicaterAll;
      ImageView ivIndicaterAll = rootView.findViewById(id);
      if (ivIndicaterAll == null) {
        break missingId;
      }

      id = R.id.ivIndicaterExpire;
      ImageView ivIndicaterExpire = rootView.findViewById(id);
      if (ivIndicaterExpire == null) {
        break missingId;
      }

      id = R.id.ivIndicaterUsing;
      ImageView ivIndicaterUsing = rootView.findViewById(id);
      if (ivIndicaterUsing == null) {
        break missingId;
      }

      id = R.id.ivIndicaterWillExpire;
      ImageView ivIndicaterWillExpire = rootView.findViewById(id);
      if (ivIndicaterWillExpire == null) {
        break missingId;
      }

      id = R.id.ivSortDays;
      ImageView ivSortDays = rootView.findViewById(id);
      if (ivSortDays == null) {
        break missingId;
      }

      id = R.id.ivSortTime;
      ImageView ivSortTime = rootView.findViewById(id);
      if (ivSortTime == null) {
        break missingId;
      }

      id = R.id.llSort;
      LinearLayout llSort = rootView.findViewById(id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.mineViewPager;
      // The generic findViewById casts on assignment, so a view with this id that is not a
      // ViewPager throws ClassCastException before the null check.
      ViewPager mineViewPager = rootView.findViewById(id);
      if (mineViewPager == null) {
        break missingId;
      }

      id = R.id.tabAll;
      LinearLayout tabAll = rootView.findViewById(id);
      if (tabAll == null) {
        break missingId;
      }

      id = R.id.tabExpire;
      LinearLayout tabExpire = rootView.findViewById(id);
      if (tabExpire == null) {
        break missingId;
      }

      id = R.id.tabUsing;
      LinearLayout tabUsing = rootView.findViewById(id);
      if (tabUsing == null) {
        break missingId;
      }

      id = R.id.tabWillExpire;
      LinearLayout tabWillExpire = rootView.findViewById(id);
      if (tabWillExpire == null) {
        break missingId;
      }

      return new FragmentMineBinding((LinearLayout) rootView, ivAdd, ivIndicaterAll,
          ivIndicaterExpire, ivIndicaterUsing, ivIndicaterWillExpire, ivSortDays, ivSortTime,
          llSort, mineViewPager, tabAll, tabExpire, tabUsing, tabWillExpire);
    }
    // getResourceName renders the failed id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
