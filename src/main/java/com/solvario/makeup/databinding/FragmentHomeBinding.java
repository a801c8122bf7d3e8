/*
 * Binds the fragment_home layout to eighteen typed child views under a LinearLayout root. Both
 * inflate overloads funnel into the three-argument one, which inflates without attaching, adds the
 * root to the parent when asked, and hands it to bind. bind resolves every id against the root and
 * constructs the binding only after all eighteen are found; the first absent id ends the search
 * with an exception. Callers then read the public final fields directly, while the root stays
 * private behind getRoot.
 */
package com.solvario.makeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvario.makeup.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout from androidx. bind fails with ClassCastException if the view under
   * clSearchLabel has another class.
   */
  @NonNull
  public final ConstraintLayout clSearchLabel;

  /**
   * An EditText rather than a plain TextView, so the layout must declare an EditText or a subclass
   * under etSerialNum, or bind throws ClassCastException.
   */
  @NonNull
  public final EditText etSerialNum;

  @NonNull
  public final FrameLayout homeAdRoot;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTj;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout llContactUs;

  @NonNull
  public final LinearLayout llSerarchBtn;

  @NonNull
  public final LinearLayout llStatistics;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSerialNum;

  @NonNull
  public final TextView tvShelfLife;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsing;

  /**
   * Private; its only caller is bind, which passes the views in the same order as these
   * parameters, so every field is non-null after construction.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSearchLabel, @NonNull EditText etSerialNum,
      @NonNull FrameLayout homeAdRoot, @NonNull RecyclerView homeRecyclerView,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSetting, @NonNull ImageView ivTj,
      @NonNull TextView label, @NonNull LinearLayout llContactUs,
      @NonNull LinearLayout llSerarchBtn, @NonNull LinearLayout llStatistics,
      @NonNull TextView tvBrand, @NonNull TextView tvContactUs, @NonNull TextView tvSearch,
      @NonNull TextView tvSerialNum, @NonNull TextView tvShelfLife, @NonNull TextView tvTitle,
      @NonNull TextView tvUsing) {
    this.rootView = rootView;
    this.clSearchLabel = clSearchLabel;
    this.etSerialNum = etSerialNum;
    this.homeAdRoot = homeAdRoot;
    this.homeRecyclerView = homeRecyclerView;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.ivTj = ivTj;
    this.label = label;
    this.llContactUs = llContactUs;
    this.llSerarchBtn = llSerarchBtn;
    this.llStatistics = llStatistics;
    this.tvBrand = tvBrand;
    this.tvContactUs = tvContactUs;
    this.tvSearch = tvSearch;
    this.tvSerialNum = tvSerialNum;
    this.tvShelfLife = tvShelfLife;
    this.tvTitle = tvTitle;
    this.tvUsing = tvUsing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent-derived
    // LayoutParams until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the parent build layout parameters from
    // the root's layout_ attributes without adding it. The returned view is the root itself, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent. Attaching happens before bind, so if bind then throws,
      // the view is still added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Ids are tried in the constructor's argument order, which is alphabetical by id. For example,
    // with only tvShelfLife absent, fifteen lookups pass, id becomes R.id.tvShelfLife, and tvTitle
    // and tvUsing are never searched.
    missingId: {
      id = R.id.clSearchLabel;
      // findViewById checks the root and its descendants and returns the first match, so a
      // repeated id resolves to whichever view it reaches first.
      ConstraintLayout clSearchLabel = rootView.findViewById(id);
      if (clSearchLabel == null) {
        break missingId;
      }

      id = R.id.etSerialNum;
      EditText etSerialNum = rootView.findViewById(id);
      if (etSerialNum == null) {
        break missingId;
      }

      id = R.id.homeAdRoot;
      FrameLayout homeAdRoot = rootView.findViewById(id);
      if (homeAdRoot == null) {
        break missingId;
      }

      id = R.id.homeRecyclerView;
      RecyclerView homeRecyclerView = rootView.findViewById(id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivTj;
      ImageView ivTj = rootView.findViewById(id);
      if (ivTj == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.llContactUs;
      LinearLayout llContactUs = rootView.findViewById(id);
      if (llContactUs == null) {
        break missingId;
      }

      id = R.id.llSerarchBtn;
      LinearLayout llSerarchBtn = rootView.findViewById(id);
      if (llSerarchBtn == null) {
        break missingId;
      }

      id = R.id.llStatistics;
      LinearLayout llStatistics = rootView.findViewById(id);
      if (llStatistics == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSerialNum;
      TextView tvSerialNum = rootView.findViewById(id);
      if (tvSerialNum == null) {
        break missingId;
      }

      id = R.id.tvShelfLife;
      TextView tvShelfLife = rootView.findViewById(id);
      if (tvShelfLife == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsing;
      TextView tvUsing = rootView.findViewById(id);
      if (tvUsing == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout, matching the type of
      // the rootView field.
      return new FragmentHomeBinding((LinearLayout) rootView, clSearchLabel, etSerialNum,
          homeAdRoot, homeRecyclerView, ivSearch, ivSetting, ivTj, label, llContactUs,
          llSerarchBtn, llStatistics, tvBrand, tvContactUs, tvSearch, tvSerialNum, tvShelfLife,
          tvTitle, tvUsing);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
