/*
 * View binding for the display_discounts layout. bind looks up the discounts recycler view and the
 * action bar by id inside a ConstraintLayout root, and fails fast if either is missing. Both
 * inflate overloads end in bind.
 */
package com.squareup.discounts.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.squareup.discounts.impl.R;
import com.squareup.noho.NohoActionBar;
import com.squareup.noho.NohoRecyclerView;

public final class DisplayDiscountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NohoRecyclerView displayDiscountsList;

  @NonNull
  public final NohoActionBar stableActionBar;

  private DisplayDiscountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NohoRecyclerView displayDiscountsList, @NonNull NohoActionBar stableActionBar) {
    this.rootView = rootView;
    this.displayDiscountsList = displayDiscountsList;
    this.stableActionBar = stableActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static DisplayDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisplayDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.display_discounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisplayDiscountsBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when a lookup fails the error can name the view
    // that was missing.
    int id;
    // Leaving the labeled block by break skips the return and lands on the error path; reaching
    // the return means both views were found.
    missingId: {
      id = R.id.display_discounts_list;
      NohoRecyclerView displayDiscountsList = rootView.findViewById(id);
      if (displayDiscountsList == null) {
        break missingId;
      }

      id = R.id.stable_action_bar;
      NohoActionBar stableActionBar = rootView.findViewById(id);
      if (stableActionBar == null) {
        break missingId;
      }

      return new DisplayDiscountsBinding((ConstraintLayout) rootView, displayDiscountsList,
          stableActionBar);
    }
    // For example, if the list is present but the action bar is not, id is still
    // R.id.stable_action_bar here, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
