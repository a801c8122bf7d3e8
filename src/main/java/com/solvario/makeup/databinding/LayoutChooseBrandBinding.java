/*
 * Binds the layout_choose_brand layout, a ConstraintLayout root with an EditText, an
 * IndexableLayout from the indexablerv library, a BLLinearLayout, a RecyclerView and a BLTextView,
 * the BL views coming from the com.noober.background package. inflate builds the tree and bind
 * resolves the five ids in order, throwing on the first absent one; after that the fields are
 * fixed, non-null references.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import me.yokeyword.indexablerv.IndexableLayout;

public final class LayoutChooseBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etBrands;

  @NonNull
  public final IndexableLayout indexableLayout;

  @NonNull
  public final BLLinearLayout llSearch;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final BLTextView tvCancel;

  private LayoutChooseBrandBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etBrands,
      @NonNull IndexableLayout indexableLayout, @NonNull BLLinearLayout llSearch,
      @NonNull RecyclerView rvSearchResult, @NonNull BLTextView tvCancel) {
    this.rootView = rootView;
    this.etBrands = etBrands;
    this.indexableLayout = indexableLayout;
    this.llSearch = llSearch;
    this.rvSearchResult = rvSearchResult;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the flag, so callers
    // that add the view themselves pass false.
    View root = inflater.inflate(R.layout.layout_choose_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseBrandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The first failed lookup decides the error: if llSearch is absent, the break skips
      // rvSearchResult and tvCancel entirely, so those are neither found nor reported.
      id = R.id.etBrands;
      EditText etBrands = rootView.findViewById(id);
      if (etBrands == null) {
        break missingId;
      }

      id = R.id.indexableLayout;
      IndexableLayout indexableLayout = rootView.findViewById(id);
      if (indexableLayout == null) {
        break missingId;
      }

      id = R.id.llSearch;
      // findViewById is generic, so the declared type BLLinearLayout becomes the cast target; a
      // view with this id of another class throws ClassCastException instead of breaking.
      BLLinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = rootView.findViewById(id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BLTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root cast to ConstraintLayout is the last
      // check.
      return new LayoutChooseBrandBinding((ConstraintLayout) rootView, etBrands, indexableLayout,
          llSearch, rvSearchResult, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
