/*
 * Binds the dining_options layout, a NohoLinearLayout root holding a NohoRecyclerView list and a
 * NohoActionBar. inflate builds the view tree and passes it to bind. bind looks up each required
 * child by id in a fixed order and builds the binding only when every lookup succeeds; otherwise
 * it throws a NullPointerException naming the first id it could not find.
 */
package com.squareup.rulebasedtaxes.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.noho.NohoActionBar;
import com.squareup.noho.NohoLinearLayout;
import com.squareup.noho.NohoRecyclerView;
import com.squareup.rulebasedtaxes.impl.R;

public final class DiningOptionsBinding implements ViewBinding {
  @NonNull
  private final NohoLinearLayout rootView;

  @NonNull
  public final NohoRecyclerView diningOptionsList;

  @NonNull
  public final NohoActionBar stableActionBar;

  private DiningOptionsBinding(@NonNull NohoLinearLayout rootView,
      @NonNull NohoRecyclerView diningOptionsList, @NonNull NohoActionBar stableActionBar) {
    this.rootView = rootView;
    this.diningOptionsList = diningOptionsList;
    this.stableActionBar = stableActionBar;
  }

  @Override
  @NonNull
  public NohoLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiningOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiningOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; adding to it happens below, and only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dining_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiningOptionsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.dining_options_list;
      // findViewById searches rootView and its descendants and returns null when nothing matches.
      // A view with this id but a different class throws ClassCastException on assignment instead.
      NohoRecyclerView diningOptionsList = rootView.findViewById(id);
      if (diningOptionsList == null) {
        break missingId;
      }

      id = R.id.stable_action_bar;
      NohoActionBar stableActionBar = rootView.findViewById(id);
      if (stableActionBar == null) {
        break missingId;
      }

      return new DiningOptionsBinding((NohoLinearLayout) rootView, diningOptionsList,
          stableActionBar);
    }
    // Example: if the list is found but stable_action_bar is not, id still holds
    // R.id.stable_action_bar. The message then ends with its full resource name in
    // package:id/stable_action_bar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
