/*
 * Binds a list header row whose layout is a single MarketTextView root with no named children, so
 * binding only checks and casts that root.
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

public final class InvoicesListHeaderRowBinding implements ViewBinding {
  @NonNull
  private final MarketTextView rootView;

  private InvoicesListHeaderRowBinding(@NonNull MarketTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MarketTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicesListHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicesListHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for LayoutParams; attaching happens below on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.invoices_list_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicesListHeaderRowBinding bind(@NonNull View rootView) {
    // Null is rejected with the message rootView; a root of any other class fails the cast with
    // ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new InvoicesListHeaderRowBinding((MarketTextView) rootView);
  }
}
