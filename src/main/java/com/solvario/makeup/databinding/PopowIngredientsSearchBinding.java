/*
 * Gives typed access to the fifteen required views of popow_ingredients_search: the edit text, the
 * progress bar, the two result lists and the groups of rows, icons and labels around them. Both
 * inflate overloads build the view tree from that layout and pass its root to bind. bind resolves
 * every child by id in a fixed order and returns a binding holding all of them. If any child is
 * absent, it throws, naming the first one it could not find. The fields are final and are set only
 * through the private constructor, so a binding never holds a null view.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class PopowIngredientsSearchBinding implements ViewBinding {
  /**
   * The layout root as received by bind. It is separate from llSearch, which is found by id as a
   * descendant or as the root itself if the root carries that id.
   */
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final EditText etBrands;

  @NonNull
  public final ImageView ivInterg;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llInterg;

  @NonNull
  public final LinearLayout llIntergNo;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llProductNo;

  @NonNull
  public final LinearLayout llProductView;

  @NonNull
  public final BLLinearLayout llSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvSearchIngreResult;

  @NonNull
  public final RecyclerView rvSearchProductResult;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvInterg;

  @NonNull
  public final TextView tvProduct;

  private PopowIngredientsSearchBinding(@NonNull BLLinearLayout rootView,
      @NonNull EditText etBrands, @NonNull ImageView ivInterg, @NonNull ImageView ivProduct,
      @NonNull LinearLayout llInterg, @NonNull LinearLayout llIntergNo,
      @NonNull LinearLayout llProduct, @NonNull LinearLayout llProductNo,
      @NonNull LinearLayout llProductView, @NonNull BLLinearLayout llSearch,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvSearchIngreResult,
      @NonNull RecyclerView rvSearchProductResult, @NonNull BLTextView tvCancel,
      @NonNull TextView tvInterg, @NonNull TextView tvProduct) {
    this.rootView = rootView;
    this.etBrands = etBrands;
    this.ivInterg = ivInterg;
    this.ivProduct = ivProduct;
    this.llInterg = llInterg;
    this.llIntergNo = llIntergNo;
    this.llProduct = llProduct;
    this.llProductNo = llProductNo;
    this.llProductView = llProductView;
    this.llSearch = llSearch;
    this.progressBar = progressBar;
    this.rvSearchIngreResult = rvSearchIngreResult;
    this.rvSearchProductResult = rvSearchProductResult;
    this.tvCancel = tvCancel;
    this.tvInterg = tvInterg;
    this.tvProduct = tvProduct;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopowIngredientsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params. They
    // take effect only once a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopowIngredientsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind instead of parent.
    // parent, if given, only shapes the layout params here. Attaching happens below and needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popow_ingredients_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopowIngredientsSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the fifteen lookups jump straight to the error path. id keeps
    // the id last tried, so the exception names the view that failed. findViewById searches
    // rootView and all of its descendants.
    missingId: {
      id = R.id.etBrands;
      EditText etBrands = rootView.findViewById(id);
      if (etBrands == null) {
        break missingId;
      }

      id = R.id.ivInterg;
      ImageView ivInterg = rootView.findViewById(id);
      if (ivInterg == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.llInterg;
      LinearLayout llInterg = rootView.findViewById(id);
      if (llInterg == null) {
        break missingId;
      }

      id = R.id.llIntergNo;
      LinearLayout llIntergNo = rootView.findViewById(id);
      if (llIntergNo == null) {
        break missingId;
      }

      id = R.id.llProduct;
      LinearLayout llProduct = rootView.findViewById(id);
      if (llProduct == null) {
        break missingId;
      }

      // The resource id is llProduct_no while the field is llProductNo. Renaming the id in the
      // layout means changing this lookup too, or bind will throw.
      id = R.id.llProduct_no;
      LinearLayout llProductNo = rootView.findViewById(id);
      if (llProductNo == null) {
        break missingId;
      }

      id = R.id.llProductView;
      LinearLayout llProductView = rootView.findViewById(id);
      if (llProductView == null) {
        break missingId;
      }

      id = R.id.llSearch;
      BLLinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvSearchIngreResult;
      RecyclerView rvSearchIngreResult = rootView.findViewById(id);
      if (rvSearchIngreResult == null) {
        break missingId;
      }

      id = R.id.rvSearchProductResult;
      RecyclerView rvSearchProductResult = rootView.findViewById(id);
      if (rvSearchProductResult == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      BLTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvInterg;
      TextView tvInterg = rootView.findViewById(id);
      if (tvInterg == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = rootView.findViewById(id);
      if (tvProduct == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views. The cast throws
      // ClassCastException if rootView is not a BLLinearLayout.
      return new PopowIngredientsSearchBinding((BLLinearLayout) rootView, etBrands, ivInterg,
          ivProduct, llInterg, llIntergNo, llProduct, llProductNo, llProductView, llSearch,
          progressBar, rvSearchIngreResult, rvSearchProductResult, tvCancel, tvInterg, tvProduct);
    }
    // For example, if the first nine views up to llSearch are found but progressBar is missing, id
    // is R.id.progressBar and the message carries its resource name in package:id/progressBar
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
