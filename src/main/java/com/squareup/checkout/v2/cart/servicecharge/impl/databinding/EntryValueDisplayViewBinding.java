/*
 * Binds entry_value_display_view. That layout is inflated straight into a required parent, so the
 * parent itself becomes the binding's root, and bind requires that the parent contain the keypad
 * value label.
 */
package com.squareup.checkout.v2.cart.servicecharge.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.squareup.checkout.v2.cart.servicecharge.impl.R;
import com.squareup.noho.NohoLabel;

import java.util.Objects;

public final class EntryValueDisplayViewBinding implements ViewBinding {
  private final View rootView;

  public final NohoLabel keypadValueLabel;

  private EntryValueDisplayViewBinding(View rootView, NohoLabel keypadValueLabel) {
    this.rootView = rootView;
    this.keypadValueLabel = keypadValueLabel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static EntryValueDisplayViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A parent is mandatory because the inflated children are attached to it and then found
    // through it.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent at once, so nothing is added
    // separately.
    inflater.inflate(R.layout.entry_value_display_view, parent);
    // Binds the parent rather than the inflated result, which is why rootView is typed as a plain
    // View.
    return bind(parent);
  }

  public static EntryValueDisplayViewBinding bind(View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    missingId: {
      id = R.id.keypad_value_label;
      NohoLabel keypadValueLabel = rootView.findViewById(id);
      if (keypadValueLabel == null) {
        break missingId;
      }

      return new EntryValueDisplayViewBinding(rootView, keypadValueLabel);
    }
    // Reached only when the label lookup fails; the id is turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
