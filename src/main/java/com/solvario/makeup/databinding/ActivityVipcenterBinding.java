/*
 * Binds the VIP-center screen's layout to typed view references, so callers can reach its widgets
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads, both of which end in bind, or pass an already-inflated root straight to bind. bind
 * looks up fifteen child IDs one after another and stops at the first absent one, reporting it by
 * resource name. Only when every lookup succeeds does it build the instance, whose final fields
 * then keep those views for its lifetime.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;

public final class ActivityVipcenterBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. bind casts the
   * supplied root to RelativeLayout after all child lookups succeed, so a root of another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flSubmit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVipBtnTip;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llUserService;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvVipPrice;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvOpenVipStatus;

  @NonNull
  public final TextView tvPrive;

  @NonNull
  public final TextView tvVipScroll;

  @NonNull
  public final ImageView vipIcon1;

  /**
   * Private, so instances only come from bind, which has already null-checked every argument; the
   * constructor itself just stores the references.
   */
  private ActivityVipcenterBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flSubmit,
      @NonNull ImageView ivBack, @NonNull ImageView ivVipBtnTip, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llUserService, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvVipPrice, @NonNull View statusBarView,
      @NonNull LinearLayout topLayout, @NonNull TextView tvDayNum, @NonNull TextView tvOldPrice,
      @NonNull TextView tvOpenVipStatus, @NonNull TextView tvPrive, @NonNull TextView tvVipScroll,
      @NonNull ImageView vipIcon1) {
    this.rootView = rootView;
    this.flSubmit = flSubmit;
    this.ivBack = ivBack;
    this.ivVipBtnTip = ivVipBtnTip;
    this.llAgreement = llAgreement;
    this.llUserService = llUserService;
    this.progressBar = progressBar;
    this.rvVipPrice = rvVipPrice;
    this.statusBarView = statusBarView;
    this.topLayout = topLayout;
    this.tvDayNum = tvDayNum;
    this.tvOldPrice = tvOldPrice;
    this.tvOpenVipStatus = tvOpenVipStatus;
    this.tvPrive = tvPrive;
    this.tvVipScroll = tvVipScroll;
    this.vipIcon1 = vipIcon1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes in the XML are not turned into
   * LayoutParams, and the root is not attached anywhere.
   */
  @NonNull
  public static ActivityVipcenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it without
   * a check.
   */
  @NonNull
  public static ActivityVipcenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, but returns
    // the layout's own root; with true, LayoutInflater would return the parent instead, and bind
    // would search and cast the wrong view. The separate addView attaches the root only when
    // asked.
    View root = inflater.inflate(R.layout.activity_vipcenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipcenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break out of this labelled block leaves
    // id naming exactly the view that was absent. Lookups run in field order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.flSubmit;
      FrameLayout flSubmit = rootView.findViewById(id);
      if (flSubmit == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivVipBtnTip;
      ImageView ivVipBtnTip = rootView.findViewById(id);
      if (ivVipBtnTip == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.llUserService;
      LinearLayout llUserService = rootView.findViewById(id);
      if (llUserService == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvVipPrice;
      RecyclerView rvVipPrice = rootView.findViewById(id);
      if (rvVipPrice == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvDayNum;
      TextView tvDayNum = rootView.findViewById(id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvOpenVipStatus;
      TextView tvOpenVipStatus = rootView.findViewById(id);
      if (tvOpenVipStatus == null) {
        break missingId;
      }

      id = R.id.tvPrive;
      TextView tvPrive = rootView.findViewById(id);
      if (tvPrive == null) {
        break missingId;
      }

      id = R.id.tvVipScroll;
      TextView tvVipScroll = rootView.findViewById(id);
      if (tvVipScroll == null) {
        break missingId;
      }

      id = R.id.vip_icon1;
      ImageView vipIcon1 = rootView.findViewById(id);
      if (vipIcon1 == null) {
        break missingId;
      }

      // Reached only if all fifteen lookups returned non-null views.
      return new ActivityVipcenterBinding((RelativeLayout) rootView, flSubmit, ivBack, ivVipBtnTip,
          llAgreement, llUserService, progressBar, rvVipPrice, statusBarView, topLayout, tvDayNum,
          tvOldPrice, tvOpenVipStatus, tvPrive, tvVipScroll, vipIcon1);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies the view. For example, if every view up to tvOpenVipStatus exists but tvPrive
    // does not, the flow breaks at the tvPrive check, and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
