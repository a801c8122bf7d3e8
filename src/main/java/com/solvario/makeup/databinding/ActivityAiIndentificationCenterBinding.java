/*
 * Builds and holds typed, non-null references to the seventeen id-tagged child views of the
 * R.layout.activity_ai_indentification_center layout, plus its LinearLayout root, so callers can
 * reach them without their own lookups. Both inflate overloads build the view tree and pass it to
 * bind, which looks up each child by id in a fixed order and then constructs the instance. bind
 * can also be called directly on a tree inflated elsewhere. The references are final, so they
 * never change after construction.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;
import com.solvario.makeup.view.RotateTextView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ActivityAiIndentificationCenterBinding implements ViewBinding {
  /**
   * The top view of the tree passed to bind, not a child found by id; it is exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llIdentView;

  @NonNull
  public final BLLinearLayout llIdentWait;

  @NonNull
  public final RotateTextView rtvPercent;

  @NonNull
  public final RotateTextView rtvPercentDes;

  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final RecyclerView rvIndent;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final BLTextView tvHiddenWait;

  @NonNull
  public final TextView tvIdentName;

  @NonNull
  public final TextView tvIdentifyTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvSubmit;

  /**
   * Private, so instances come only from bind, which has already checked that every argument
   * exists.
   */
  private ActivityAiIndentificationCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSubmit, @NonNull FrameLayout flTitle, @NonNull ImageView ivBack,
      @NonNull ImageView ivItem, @NonNull ImageView ivVip, @NonNull LinearLayout llIdentView,
      @NonNull BLLinearLayout llIdentWait, @NonNull RotateTextView rtvPercent,
      @NonNull RotateTextView rtvPercentDes, @NonNull RelativeLayout rv,
      @NonNull RecyclerView rvIndent, @NonNull TextView tvDes, @NonNull BLTextView tvHiddenWait,
      @NonNull TextView tvIdentName, @NonNull TextView tvIdentifyTitle, @NonNull TextView tvName,
      @NonNull BLTextView tvSubmit) {
    this.rootView = rootView;
    this.flSubmit = flSubmit;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivItem = ivItem;
    this.ivVip = ivVip;
    this.llIdentView = llIdentView;
    this.llIdentWait = llIdentWait;
    this.rtvPercent = rtvPercent;
    this.rtvPercentDes = rtvPercentDes;
    this.rv = rv;
    this.rvIndent = rvIndent;
    this.tvDes = tvDes;
    this.tvHiddenWait = tvHiddenWait;
    this.tvIdentName = tvIdentName;
    this.tvIdentifyTitle = tvIdentifyTitle;
    this.tvName = tvName;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater gets no container to derive layout params for the root from, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityAiIndentificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiIndentificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout's own root rather than the
    // parent; a given parent only supplies the root's layout params. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_ai_indentification_center, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a child is missing it throws while the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAiIndentificationCenterBinding bind(@NonNull View rootView) {
    // Set before each search, so after a failed lookup leaves the block it still holds the id of
    // the missing view.
    int id;
    // Each break leaves this labeled block, skips the constructor and goes straight to the error
    // below. Reaching the return means all seventeen lookups found a view.
    missingId: {
      id = R.id.flSubmit;
      // findViewById searches rootView and its descendants. If a view has this id but a different
      // class, the cast throws ClassCastException instead of the missing-view error.
      FrameLayout flSubmit = (FrameLayout) rootView.findViewById(id);
      if (flSubmit == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = (FrameLayout) rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = (ImageView) rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = (ImageView) rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llIdentView;
      LinearLayout llIdentView = (LinearLayout) rootView.findViewById(id);
      if (llIdentView == null) {
        break missingId;
      }

      id = R.id.llIdentWait;
      BLLinearLayout llIdentWait = (BLLinearLayout) rootView.findViewById(id);
      if (llIdentWait == null) {
        break missingId;
      }

      id = R.id.rtvPercent;
      RotateTextView rtvPercent = (RotateTextView) rootView.findViewById(id);
      if (rtvPercent == null) {
        break missingId;
      }

      id = R.id.rtvPercentDes;
      RotateTextView rtvPercentDes = (RotateTextView) rootView.findViewById(id);
      if (rtvPercentDes == null) {
        break missingId;
      }

      id = R.id.rv;
      RelativeLayout rv = (RelativeLayout) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvIndent;
      RecyclerView rvIndent = (RecyclerView) rootView.findViewById(id);
      if (rvIndent == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = (TextView) rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvHiddenWait;
      BLTextView tvHiddenWait = (BLTextView) rootView.findViewById(id);
      if (tvHiddenWait == null) {
        break missingId;
      }

      id = R.id.tvIdentName;
      TextView tvIdentName = (TextView) rootView.findViewById(id);
      if (tvIdentName == null) {
        break missingId;
      }

      id = R.id.tvIdentifyTitle;
      TextView tvIdentifyTitle = (TextView) rootView.findViewById(id);
      if (tvIdentifyTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BLTextView tvSubmit = (BLTextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout fails with
      // ClassCastException after every child has been found.
      return new ActivityAiIndentificationCenterBinding((LinearLayout) rootView, flSubmit, flTitle,
          ivBack, ivItem, ivVip, llIdentView, llIdentWait, rtvPercent, rtvPercentDes, rv, rvIndent,
          tvDes, tvHiddenWait, tvIdentName, tvIdentifyTitle, tvName, tvSubmit);
    }
    // Example: if flSubmit and flTitle exist but ivBack does not, id equals R.id.ivBack here, and
    // getResourceName gives a name of the form package:id/ivBack. Only the first missing view in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
