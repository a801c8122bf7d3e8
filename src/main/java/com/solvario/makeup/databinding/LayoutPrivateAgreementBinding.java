/*
 * Binds the layout_private_agreement view tree: a ConstraintLayout root holding title, message and
 * permissions text views, cancel and confirm text views, and two plain views typed only as View.
 * inflate builds the tree and hands it to bind, which resolves all seven children by ID and builds
 * the instance only when every one is found. The first absent ID stops binding with an exception
 * that names it.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;

/**
 * A view binding object for the root view defined in the <i>layout_private_agreement.xml</i> layout file.
 */
public final class LayoutPrivateAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View bottomCenterLine;

  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btConfirm;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView permissions;

  @NonNull
  public final View permissionsBottomLine;

  @NonNull
  public final TextView title;

  private LayoutPrivateAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomCenterLine, @NonNull TextView btCancel, @NonNull TextView btConfirm,
      @NonNull TextView message, @NonNull TextView permissions,
      @NonNull View permissionsBottomLine, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomCenterLine = bottomCenterLine;
    this.btCancel = btCancel;
    this.btConfirm = btConfirm;
    this.message = message;
    this.permissions = permissions;
    this.permissionsBottomLine = permissionsBottomLine;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivateAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivateAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by an optional addView keeps the returned tree the same in both
    // cases; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_private_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivateAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The seven lookups run in field order, so with message and title both absent only message
      // is reported.
      id = R.id.bottomCenterLine;
      View bottomCenterLine = rootView.findViewById(id);
      if (bottomCenterLine == null) {
        break missingId;
      }

      id = R.id.btCancel;
      TextView btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btConfirm;
      TextView btConfirm = rootView.findViewById(id);
      if (btConfirm == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.permissions;
      TextView permissions = rootView.findViewById(id);
      if (permissions == null) {
        break missingId;
      }

      id = R.id.permissionsBottomLine;
      View permissionsBottomLine = rootView.findViewById(id);
      if (permissionsBottomLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null, which is what lets every field be
      // declared non-null.
      return new LayoutPrivateAgreementBinding((ConstraintLayout) rootView, bottomCenterLine,
          btCancel, btConfirm, message, permissions, permissionsBottomLine, title);
    }
    // id holds the ID of the lookup that broke out, and its resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
