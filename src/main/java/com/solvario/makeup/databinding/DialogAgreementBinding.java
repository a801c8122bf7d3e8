/*
 * Wraps the view tree of the dialog_agreement layout and holds direct references to four of its
 * text views, so callers use fields instead of searching the tree. Both inflate overloads end in
 * bind, which looks up each view by id. It builds the object through the private constructor only
 * when every lookup succeeds, and otherwise throws before any instance exists. The layout root
 * must be a BLLinearLayout, because bind casts it to that type.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class DialogAgreementBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed to BLLinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvUserAgreement;

  private DialogAgreementBinding(@NonNull BLLinearLayout rootView, @NonNull TextView tvAgreement,
      @NonNull BLTextView tvCancel, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.tvAgreement = tvAgreement;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls the inflater with false even when attaching is requested, because LayoutInflater would
   * otherwise return the parent instead of the layout root. The root is added by hand afterwards.
   * Passing parent still lets the inflater build matching layout params for the root.
   */
  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order tvAgreement, tvCancel, tvConfirm, tvUserAgreement. If only
   * tvAgreement is found, the message names tvCancel even when tvConfirm is also absent.
   * getResourceName expands the id to its package:type/name form.
   */
  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.tvAgreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BLTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // The cast is reached only after all four lookups pass, and it throws ClassCastException if
      // the root is not a BLLinearLayout.
      return new DialogAgreementBinding((BLLinearLayout) rootView, tvAgreement, tvCancel,
          tvConfirm, tvUserAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
