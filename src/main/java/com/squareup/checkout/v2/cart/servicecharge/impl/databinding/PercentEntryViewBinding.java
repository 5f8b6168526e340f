/*
 * Binds percent_entry_view, which has the same three children as the amount layout: a value
 * display, a Padlock keypad and an action bar. inflate creates the view tree detached, optionally
 * adds it to a parent, and hands it to bind. bind resolves the children in a fixed order and
 * throws NullPointerException naming the first id it cannot find.
 */
package com.squareup.checkout.v2.cart.servicecharge.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.squareup.checkout.v2.cart.servicecharge.entry.view.EntryValueDisplayView;
import com.squareup.checkout.v2.cart.servicecharge.impl.R;
import com.squareup.noho.NohoActionBar;
import com.squareup.padlock.Padlock;

public final class PercentEntryViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EntryValueDisplayView entryValueDisplay;

  public final Padlock keypad;

  public final NohoActionBar stableActionBar;

  private PercentEntryViewBinding(ConstraintLayout rootView,
      EntryValueDisplayView entryValueDisplay, Padlock keypad, NohoActionBar stableActionBar) {
    this.rootView = rootView;
    this.entryValueDisplay = entryValueDisplay;
    this.keypad = keypad;
    this.stableActionBar = stableActionBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PercentEntryViewBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attachment, the caller gets a root that is not yet in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  public static PercentEntryViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is never delegated to inflate, so root is always the layout's own top view and
    // can be passed to bind.
    View root = inflater.inflate(R.layout.percent_entry_view, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails here with a NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  public static PercentEntryViewBinding bind(View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Lookups run display, keypad, action bar; when several are absent, the error names the
    // earliest one in that order.
    missingId: {
      id = R.id.entry_value_display;
      EntryValueDisplayView entryValueDisplay = rootView.findViewById(id);
      if (entryValueDisplay == null) {
        break missingId;
      }

      id = R.id.keypad;
      Padlock keypad = rootView.findViewById(id);
      if (keypad == null) {
        break missingId;
      }

      id = R.id.stable_action_bar;
      NohoActionBar stableActionBar = rootView.findViewById(id);
      if (stableActionBar == null) {
        break missingId;
      }

      // Casting rootView requires percent_entry_view's top element to be a ConstraintLayout.
      return new PercentEntryViewBinding((ConstraintLayout) rootView, entryValueDisplay, keypad,
          stableActionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
