/*
 * Inflates or binds the activity_login layout and exposes seventeen of its views, plus the
 * ConstraintLayout root, as final fields. inflate builds the tree and passes it to bind. bind
 * looks up each view by id in a fixed, alphabetical order and stops at the first one it cannot
 * find. It then throws a NullPointerException naming that resource. A binding can also come
 * straight from bind on a view tree that is already inflated.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;
import com.noober.background.view.BLRelativeLayout;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot. The public fields are found under it by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClearCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View line;

  @NonNull
  public final TextView login;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final ProgressBar sendCodeLoadingProgress;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Declared as BLRelativeLayout rather than a TextView. The view with this id must be of that
   * type at runtime, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final BLRelativeLayout tvLogin;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView ivClearCode,
      @NonNull ImageView ivClose, @NonNull ImageView ivLogo, @NonNull View line,
      @NonNull TextView login, @NonNull ProgressBar loginProgress,
      @NonNull ProgressBar sendCodeLoadingProgress, @NonNull TextView tvAgreement,
      @NonNull TextView tvAppName, @NonNull TextView tvCodeTitle, @NonNull TextView tvGetCode,
      @NonNull BLRelativeLayout tvLogin, @NonNull TextView tvPhoneTitle,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivClearCode = ivClearCode;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.line = line;
    this.login = login;
    this.loginProgress = loginProgress;
    this.sendCodeLoadingProgress = sendCodeLoadingProgress;
    this.tvAgreement = tvAgreement;
    this.tvAppName = tvAppName;
    this.tvCodeTitle = tvCodeTitle;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false makes the inflater return the layout's own root, which bind needs,
    // even when a parent is given for layout params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // parent may be null only when attachToParent is false, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order. If both etCode and tvLogin are absent, the error names etCode,
      // since it is checked first.
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivClearCode;
      ImageView ivClearCode = rootView.findViewById(id);
      if (ivClearCode == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginProgress;
      ProgressBar loginProgress = rootView.findViewById(id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.sendCodeLoadingProgress;
      ProgressBar sendCodeLoadingProgress = rootView.findViewById(id);
      if (sendCodeLoadingProgress == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvCodeTitle;
      TextView tvCodeTitle = rootView.findViewById(id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      BLRelativeLayout tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      TextView tvPhoneTitle = rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, checkbox, etCode, etPhone,
          ivClearCode, ivClose, ivLogo, line, login, loginProgress, sendCodeLoadingProgress,
          tvAgreement, tvAppName, tvCodeTitle, tvGetCode, tvLogin, tvPhoneTitle, tvUserAgreement);
    }
    // id still holds the value from the failed lookup. getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so no caller is forced to catch it. The message is the fixed prefix followed by
    // that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
