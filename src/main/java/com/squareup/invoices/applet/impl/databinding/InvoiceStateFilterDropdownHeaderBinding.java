/*
 * Binds a dropdown header layout whose whole content is a single MarketTextView root, so binding
 * only checks and casts that root.
 */
package com.squareup.invoices.applet.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.invoices.applet.impl.R;
import com.squareup.marketfont.MarketTextView;

import java.util.Objects;

public final class InvoiceStateFilterDropdownHeaderBinding implements ViewBinding {
  @NonNull
  private final MarketTextView rootView;

  private InvoiceStateFilterDropdownHeaderBinding(@NonNull MarketTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MarketTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceStateFilterDropdownHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached header with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceStateFilterDropdownHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for LayoutParams here; actual attachment happens below and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.invoice_state_filter_dropdown_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceStateFilterDropdownHeaderBinding bind(@NonNull View rootView) {
    // Rejects null with the message rootView; a root that is not a MarketTextView fails the cast
    // with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new InvoiceStateFilterDropdownHeaderBinding((MarketTextView) rootView);
  }
}
