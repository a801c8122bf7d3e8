/*
 * Binds a record list item whose root is a SwipeMenuLayout from the swipemenulib library. It gives
 * typed access to an avatar, a delete image, a LinearLayout, a FrameLayout and three text views.
 * bind resolves the seven child IDs in order and returns a binding only if all are found; the
 * first missing one is named in a NullPointerException. Callers get the SwipeMenuLayout back from
 * getRoot.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class AiRecordListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llRecord;

  /**
   * Typed as FrameLayout; the view under this ID in the layout must be a FrameLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvResult;

  /**
   * Stores the references without validating them; bind is the only caller and has already checked
   * each one for null.
   */
  private AiRecordListItemBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llRecord, @NonNull FrameLayout llRoot,
      @NonNull TextView name, @NonNull TextView tvPercent, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.llRecord = llRecord;
    this.llRoot = llRoot;
    this.name = name;
    this.tvPercent = tvPercent;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose root stays detached unless attachToParent is true, in which case
   * parent must be non-null.
   */
  @NonNull
  public static AiRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiRecordListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.llRecord;
      LinearLayout llRecord = rootView.findViewById(id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.llRoot;
      FrameLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      // The root cast comes after all seven lookups, so a missing child is reported before a wrong
      // root type would be.
      return new AiRecordListItemBinding((SwipeMenuLayout) rootView, ivAvatar, ivDelete, llRecord,
          llRoot, name, tvPercent, tvResult);
    }
    // Example: if ivAvatar and ivDelete exist but llRecord does not, the third check breaks with
    // id equal to R.id.llRecord, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
