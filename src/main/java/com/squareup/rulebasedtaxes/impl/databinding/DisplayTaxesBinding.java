/*
 * Binds the display_taxes layout, a ConstraintLayout root holding a NohoRecyclerView list and a
 * NohoActionBar. inflate produces the tree and delegates to bind. bind checks the list first and
 * the action bar second, stops at the first absent view, and reports that view's id in a
 * NullPointerException; only when both are found does it build the binding.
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

public final class DisplayTaxesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NohoRecyclerView displayTaxesList;

  @NonNull
  public final NohoActionBar stableActionBar;

  private DisplayTaxesBinding(@NonNull ConstraintLayout rootView,
      @NonNull NohoRecyclerView displayTaxesList, @NonNull NohoActionBar stableActionBar) {
    this.rootView = rootView;
    this.displayTaxesList = displayTaxesList;
    this.stableActionBar = stableActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisplayTaxesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayTaxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater while attachToRoot is false sets the root's layout params for
    // parent; attachment is done separately below.
    View root = inflater.inflate(R.layout.display_taxes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayTaxesBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.display_taxes_list;
      // findViewById returns null when no view in the tree has this id. A matching view of another
      // class throws ClassCastException on assignment.
      NohoRecyclerView displayTaxesList = rootView.findViewById(id);
      if (displayTaxesList == null) {
        break missingId;
      }

      id = R.id.stable_action_bar;
      NohoActionBar stableActionBar = rootView.findViewById(id);
      if (stableActionBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after both children are found, so a root of the
      // wrong type surfaces as ClassCastException, not as a missing id.
      return new DisplayTaxesBinding((ConstraintLayout) rootView, displayTaxesList,
          stableActionBar);
    }
    // Example: if display_taxes_list is absent, the block exits at the first check with id still
    // R.id.display_taxes_list, and the action bar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
