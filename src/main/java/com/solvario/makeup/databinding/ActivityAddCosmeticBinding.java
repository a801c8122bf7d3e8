/*
 * Wraps the view tree of R.layout.activity_add_cosmetic, which has a LinearLayout root, and
 * exposes its ID'd child views as typed final fields so callers don't repeat findViewById. Control
 * runs inflate, then bind, then the private constructor. inflate builds the tree, and bind
 * resolves every required ID under the root. The binding is constructed only when every lookup
 * succeeds. A layout edit that drops or renames one of these IDs fails inside bind with a
 * NullPointerException naming that resource, not later when the field is used.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;

public final class ActivityAddCosmeticBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is filled from a cast in bind, so the layout's top-level element must
   * stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null once an instance exists, because the constructor is
   * reached only after bind has checked each lookup against null. Callers need no null checks.
   */
  @NonNull
  public final ConstraintLayout clOpenShelfLifeMonth;

  @NonNull
  public final EditText etBatchCode;

  @NonNull
  public final EditText etCosmeticType;

  @NonNull
  public final FrameLayout flChooseImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llOpenDate;

  /**
   * Typed as FrameLayout. bind assigns the generic findViewById result to a FrameLayout local, so
   * the element with this ID must be a FrameLayout or subclass, or that assignment throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rlBrand;

  @NonNull
  public final RelativeLayout rlOpenShelfLifeMonthLabel;

  @NonNull
  public final Switch switchBtn;

  @NonNull
  public final TextView tvAlertTime;

  /**
   * Typed as EditText, not TextView. The matching local in bind is an EditText, so the layout
   * element with this ID must be an EditText or subclass for the typed assignment to succeed.
   */
  @NonNull
  public final EditText tvBrandName;

  @NonNull
  public final TextView tvChooseImg;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvOpeningDate;

  @NonNull
  public final TextView tvOpeningDateMonth12;

  @NonNull
  public final TextView tvOpeningDateMonth18;

  @NonNull
  public final TextView tvOpeningDateMonth24;

  @NonNull
  public final TextView tvOpeningDateMonth3;

  @NonNull
  public final TextView tvOpeningDateMonth36;

  @NonNull
  public final TextView tvOpeningDateMonth6;

  @NonNull
  public final TextView tvOpeningShelfLifeLabel;

  @NonNull
  public final TextView tvPp;

  @NonNull
  public final TextView tvProductionDate;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvpBeforeDay1;

  @NonNull
  public final TextView tvpBeforeDay15;

  @NonNull
  public final TextView tvpBeforeDay2;

  @NonNull
  public final TextView tvpBeforeDay3;

  @NonNull
  public final TextView tvpBeforeDay5;

  @NonNull
  public final TextView tvpBeforeDay7;

  /**
   * Private, so instances come only from bind. The parameters are positional and most share the
   * TextView type. Reordering them without matching the call in bind would still compile, but it
   * would wire fields to the wrong views.
   */
  private ActivityAddCosmeticBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clOpenShelfLifeMonth, @NonNull EditText etBatchCode,
      @NonNull EditText etCosmeticType, @NonNull FrameLayout flChooseImg, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull ImageView ivImage, @NonNull LinearLayout llOpenDate,
      @NonNull FrameLayout rlBrand, @NonNull RelativeLayout rlOpenShelfLifeMonthLabel,
      @NonNull Switch switchBtn, @NonNull TextView tvAlertTime, @NonNull EditText tvBrandName,
      @NonNull TextView tvChooseImg, @NonNull TextView tvExpireDate, @NonNull TextView tvOpeningDate,
      @NonNull TextView tvOpeningDateMonth12, @NonNull TextView tvOpeningDateMonth18,
      @NonNull TextView tvOpeningDateMonth24, @NonNull TextView tvOpeningDateMonth3,
      @NonNull TextView tvOpeningDateMonth36, @NonNull TextView tvOpeningDateMonth6,
      @NonNull TextView tvOpeningShelfLifeLabel, @NonNull TextView tvPp,
      @NonNull TextView tvProductionDate, @NonNull TextView tvSubmit, @NonNull TextView tvpBeforeDay1,
      @NonNull TextView tvpBeforeDay15, @NonNull TextView tvpBeforeDay2,
      @NonNull TextView tvpBeforeDay3, @NonNull TextView tvpBeforeDay5,
      @NonNull TextView tvpBeforeDay7) {
    this.rootView = rootView;
    this.clOpenShelfLifeMonth = clOpenShelfLifeMonth;
    this.etBatchCode = etBatchCode;
    this.etCosmeticType = etCosmeticType;
    this.flChooseImg = flChooseImg;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.llOpenDate = llOpenDate;
    this.rlBrand = rlBrand;
    this.rlOpenShelfLifeMonthLabel = rlOpenShelfLifeMonthLabel;
    this.switchBtn = switchBtn;
    this.tvAlertTime = tvAlertTime;
    this.tvBrandName = tvBrandName;
    this.tvChooseImg = tvChooseImg;
    this.tvExpireDate = tvExpireDate;
    this.tvOpeningDate = tvOpeningDate;
    this.tvOpeningDateMonth12 = tvOpeningDateMonth12;
    this.tvOpeningDateMonth18 = tvOpeningDateMonth18;
    this.tvOpeningDateMonth24 = tvOpeningDateMonth24;
    this.tvOpeningDateMonth3 = tvOpeningDateMonth3;
    this.tvOpeningDateMonth36 = tvOpeningDateMonth36;
    this.tvOpeningDateMonth6 = tvOpeningDateMonth6;
    this.tvOpeningShelfLifeLabel = tvOpeningShelfLifeLabel;
    this.tvPp = tvPp;
    this.tvProductionDate = tvProductionDate;
    this.tvSubmit = tvSubmit;
    this.tvpBeforeDay1 = tvpBeforeDay1;
    this.tvpBeforeDay15 = tvpBeforeDay15;
    this.tvpBeforeDay2 = tvpBeforeDay2;
    this.tvpBeforeDay3 = tvpBeforeDay3;
    this.tvpBeforeDay5 = tvpBeforeDay5;
    this.tvpBeforeDay7 = tvpBeforeDay7;
  }

  /**
   * The covariant LinearLayout return narrows ViewBinding's View, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout attributes have no
   * parent to resolve against, and the view stays detached.
   */
  @NonNull
  public static ActivityAddCosmeticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCosmeticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the inflated root itself.
    // With true it would return the parent, and bind would then search from the wrong view.
    // Passing parent still lets the root's layout params be generated from it.
    View root = inflater.inflate(R.layout.activity_add_cosmetic, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated view whose subtree holds these IDs, not only one produced by
   * inflate. findViewById searches rootView and its descendants, so an ID that appears twice binds
   * to whichever match the search finds first.
   */
  @NonNull
  public static ActivityAddCosmeticBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // The labeled block acts as a forward jump. Any break skips the return at its end and drops to
    // the exception code below. The block can't complete normally, because its last statement
    // returns.
    missingId: {
      // Lookup order decides which ID gets reported. If both clOpenShelfLifeMonth and tvSubmit are
      // missing, only clOpenShelfLifeMonth is named, since its check comes first.
      id = R.id.clOpenShelfLifeMonth;
      ConstraintLayout clOpenShelfLifeMonth = rootView.findViewById(id);
      if (clOpenShelfLifeMonth == null) {
        break missingId;
      }

      id = R.id.etBatchCode;
      EditText etBatchCode = rootView.findViewById(id);
      if (etBatchCode == null) {
        break missingId;
      }

      id = R.id.etCosmeticType;
      EditText etCosmeticType = rootView.findViewById(id);
      if (etCosmeticType == null) {
        break missingId;
      }

      id = R.id.flChooseImg;
      FrameLayout flChooseImg = rootView.findViewById(id);
      if (flChooseImg == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llOpenDate;
      LinearLayout llOpenDate = rootView.findViewById(id);
      if (llOpenDate == null) {
        break missingId;
      }

      id = R.id.rlBrand;
      FrameLayout rlBrand = rootView.findViewById(id);
      if (rlBrand == null) {
        break missingId;
      }

      id = R.id.rlOpenShelfLifeMonthLabel;
      RelativeLayout rlOpenShelfLifeMonthLabel = rootView.findViewById(id);
      if (rlOpenShelfLifeMonthLabel == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      Switch switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tvAlertTime;
      TextView tvAlertTime = rootView.findViewById(id);
      if (tvAlertTime == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      EditText tvBrandName = rootView.findViewById(id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tvChooseImg;
      TextView tvChooseImg = rootView.findViewById(id);
      if (tvChooseImg == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView tvExpireDate = rootView.findViewById(id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvOpeningDate;
      TextView tvOpeningDate = rootView.findViewById(id);
      if (tvOpeningDate == null) {
        break missingId;
      }

      id = R.id.tvOpeningDateMonth12;
      TextView tvOpeningDateMonth12 = rootView.findViewById(id);
      if (tvOpeningDateMonth12 == null) {
        break missingId;
      }

      id = R.id.tvOpeningDateMonth18;
      TextView tvOpeningDateMonth18 = rootView.findViewById(id);
      if (tvOpeningDateMonth18 == null) {
        break missingId;
      }

      id = R.id.tvOpeningDateMonth24;
      TextView tvOpeningDateMonth24 = rootView.findViewById(id);
      if (tvOpeningDateMonth24 == null) {
        break missingId;
      }

      id = R.id.tvOpeningDateMonth3;
      TextView tvOpeningDateMonth3 = rootView.findViewById(id);
      if (tvOpeningDateMonth3 == null) {
        break missingId;
      }

      id = R.id.tvOpeningDateMonth36;
      TextView tvOpeningDateMonth36 = rootView.findViewById(id);
      if (tvOpeningDateMonth36 == null) {
        break missingId;
      }

      id = R.id.tvOpeningDateMonth6;
      TextView tvOpeningDateMonth6 = rootView.findViewById(id);
      if (tvOpeningDateMonth6 == null) {
        break missingId;
      }

      id = R.id.tvOpeningShelfLifeLabel;
      TextView tvOpeningShelfLifeLabel = rootView.findViewById(id);
      if (tvOpeningShelfLifeLabel == null) {
        break missingId;
      }

      id = R.id.tvPp;
      TextView tvPp = rootView.findViewById(id);
      if (tvPp == null) {
        break missingId;
      }

      id = R.id.tvProductionDate;
      TextView tvProductionDate = rootView.findViewById(id);
      if (tvProductionDate == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvpBeforeDay1;
      TextView tvpBeforeDay1 = rootView.findViewById(id);
      if (tvpBeforeDay1 == null) {
        break missingId;
      }

      id = R.id.tvpBeforeDay15;
      TextView tvpBeforeDay15 = rootView.findViewById(id);
      if (tvpBeforeDay15 == null) {
        break missingId;
      }

      id = R.id.tvpBeforeDay2;
      TextView tvpBeforeDay2 = rootView.findViewById(id);
      if (tvpBeforeDay2 == null) {
        break missingId;
      }

      id = R.id.tvpBeforeDay3;
      TextView tvpBeforeDay3 = rootView.findViewById(id);
      if (tvpBeforeDay3 == null) {
        break missingId;
      }

      id = R.id.tvpBeforeDay5;
      TextView tvpBeforeDay5 = rootView.findViewById(id);
      if (tvpBeforeDay5 == null) {
        break missingId;
      }

      id = R.id.tvpBeforeDay7;
      TextView tvpBeforeDay7 = rootView.findViewById(id);
      if (tvpBeforeDay7 == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. The LinearLayout cast is the one check
      // not guarded above, so a root of another type passes every lookup and then throws
      // ClassCastException here.
      return new ActivityAddCosmeticBinding((LinearLayout) rootView, clOpenShelfLifeMonth,
          etBatchCode, etCosmeticType, flChooseImg, ivBack, ivDelete, ivImage, llOpenDate, rlBrand,
          rlOpenShelfLifeMonthLabel, switchBtn, tvAlertTime, tvBrandName, tvChooseImg, tvExpireDate,
          tvOpeningDate, tvOpeningDateMonth12, tvOpeningDateMonth18, tvOpeningDateMonth24,
          tvOpeningDateMonth3, tvOpeningDateMonth36, tvOpeningDateMonth6, tvOpeningShelfLifeLabel,
          tvPp, tvProductionDate, tvSubmit, tvpBeforeDay1, tvpBeforeDay15, tvpBeforeDay2,
          tvpBeforeDay3, tvpBeforeDay5, tvpBeforeDay7);
    }
    // id still holds the failing lookup's ID, because each break leaves the block right after that
    // ID was assigned. getResourceName returns "package:type/entry", e.g.
    // "com.solvario.makeup:id/tvSubmit".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
