/*
 * Binds the no-search-results layout, whose root is a MarketTextView with no other views beneath
 * it. Both the root and the noSearchResults field end up referring to that same text view.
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

public final class NoInvoiceSearchResultsBinding implements ViewBinding {
  @NonNull
  private final MarketTextView rootView;

  /**
   * The same object as rootView, not a separate child; setting text on either changes the same
   * view.
   */
  @NonNull
  public final MarketTextView noSearchResults;

  private NoInvoiceSearchResultsBinding(@NonNull MarketTextView rootView,
      @NonNull MarketTextView noSearchResults) {
    this.rootView = rootView;
    this.noSearchResults = noSearchResults;
  }

  @Override
  @NonNull
  public MarketTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInvoiceSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInvoiceSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for LayoutParams only; the view is attached below on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.no_invoice_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInvoiceSearchResultsBinding bind(@NonNull View rootView) {
    // Rejects null with the message rootView before casting.
    Objects.requireNonNull(rootView, "rootView");
    // No findViewById is done here: the root itself is the field, so a root that is not a
    // MarketTextView throws ClassCastException.
    MarketTextView noSearchResults = (MarketTextView) rootView;
    return new NoInvoiceSearchResultsBinding((MarketTextView) rootView, noSearchResults);
  }
}
