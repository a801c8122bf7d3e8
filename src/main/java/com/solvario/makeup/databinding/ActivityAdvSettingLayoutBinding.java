/*
 * Follows the same inflate, bind, constructor path for R.layout.activity_adv_setting_layout: a
 * LinearLayout root with three required children, one of them the library's SwitchButton. bind
 * throws a NullPointerException naming the first ID it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;
import com.kyleduo.switchbutton.SwitchButton;

public final class ActivityAdvSettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as com.kyleduo.switchbutton.SwitchButton, not android.widget.Switch. The view under this
   * ID must be that class or a subclass, or the typed findViewById assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvBookNum;

  private ActivityAdvSettingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull SwitchButton switchButton, @NonNull TextView tvBookNum) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.switchButton = switchButton;
    this.tvBookNum = tvBookNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView afterwards, so bind always gets the layout's own
    // root rather than the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_adv_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvSettingLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvBookNum;
      TextView tvBookNum = rootView.findViewById(id);
      if (tvBookNum == null) {
        break missingId;
      }

      return new ActivityAdvSettingLayoutBinding((LinearLayout) rootView, ivBack, switchButton,
          tvBookNum);
    }
    // id holds whichever ID failed. For example, if ivBack was found but switchButton was not, id
    // is R.id.switchButton and tvBookNum was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
