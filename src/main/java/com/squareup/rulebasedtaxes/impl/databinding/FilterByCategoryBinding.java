/*
 * Binds the filter_by_category layout, a ConstraintLayout root holding a NohoRecyclerView of
 * categories and a NohoActionBar. inflate builds the tree and passes it to bind. bind looks up the
 * list and then the action bar, stops at the first view that is absent, and reports its id in a
 * NullPointerException; only when both exist does it build the binding.
 */
package com.squareup.rulebasedtaxes.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.squareup.noho.NohoActionBar;
import com.squareup.noho.NohoRecyclerView;
import com.squareup.rulebasedtaxes.impl.R;

public final class FilterByCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NohoRecyclerView categoriesList;

  @NonNull
  public final NohoActionBar stableActionBar;

  private FilterByCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull NohoRecyclerView categoriesList, @NonNull NohoActionBar stableActionBar) {
    this.rootView = rootView;
    this.categoriesList = categoriesList;
    this.stableActionBar = stableActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterByCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params during inflation only; addView attaches the root when
    // requested, and a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.filter_by_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterByCategoryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.categories_list;
      // findViewById returns null when no view under rootView has this id. A matching view of
      // another class throws ClassCastException on assignment instead.
      NohoRecyclerView categoriesList = rootView.findViewById(id);
      if (categoriesList == null) {
        break missingId;
      }

      id = R.id.stable_action_bar;
      NohoActionBar stableActionBar = rootView.findViewById(id);
      if (stableActionBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after both lookups, so a wrong root type throws
      // ClassCastException rather than the missing-id error.
      return new FilterByCategoryBinding((ConstraintLayout) rootView, categoriesList,
          stableActionBar);
    }
    // Example: with categories_list present and stable_action_bar absent, id still holds
    // R.id.stable_action_bar. The message ends with its package:id/stable_action_bar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
