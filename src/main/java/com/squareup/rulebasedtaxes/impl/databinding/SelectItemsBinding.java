/*
 * Wraps the select_items layout in typed view references. Both inflate methods inflate the layout
 * and pass its root to bind. bind finds the list, progress bar, search bar and action bar by id
 * and keeps them, together with the root as a ConstraintLayout. Lookups run in a fixed order, and
 * the first missing view ends the bind with a NullPointerException that names its resource id.
 */
package com.squareup.rulebasedtaxes.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.squareup.noho.NohoActionBar;
import com.squareup.noho.NohoEditRow;
import com.squareup.noho.NohoRecyclerView;
import com.squareup.rulebasedtaxes.impl.R;

public final class SelectItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NohoRecyclerView itemsAndCategoriesList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NohoEditRow searchBar;

  @NonNull
  public final NohoActionBar stableActionBar;

  private SelectItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NohoRecyclerView itemsAndCategoriesList, @NonNull ProgressBar progressBar,
      @NonNull NohoEditRow searchBar, @NonNull NohoActionBar stableActionBar) {
    this.rootView = rootView;
    this.itemsAndCategoriesList = itemsAndCategoriesList;
    this.progressBar = progressBar;
    this.searchBar = searchBar;
    this.stableActionBar = stableActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, then adds the view by hand. The
    // parent still supplies layout params, and bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.select_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectItemsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id left at the view that was not found;
    // only a full set of views reaches the return inside it.
    missingId: {
      id = R.id.items_and_categories_list;
      NohoRecyclerView itemsAndCategoriesList = rootView.findViewById(id);
      if (itemsAndCategoriesList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_bar;
      NohoEditRow searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.stable_action_bar;
      NohoActionBar stableActionBar = rootView.findViewById(id);
      if (stableActionBar == null) {
        break missingId;
      }

      return new SelectItemsBinding((ConstraintLayout) rootView, itemsAndCategoriesList,
          progressBar, searchBar, stableActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
