/*
 * Binds a layout made of a single MarketButton root and exposes no children. The history binding
 * also uses bind to wrap the button it finds under error_create_button, so this root check covers
 * that nested use too.
 */
package com.squareup.invoices.applet.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.invoices.applet.impl.R;
import com.squareup.marketfont.MarketButton;

import java.util.Objects;

public final class InvoicesCreateInvoiceButtonBinding implements ViewBinding {
  /**
   * The button itself; it is both the layout root and the only view this binding offers.
   */
  @NonNull
  private final MarketButton rootView;

  private InvoicesCreateInvoiceButtonBinding(@NonNull MarketButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MarketButton getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicesCreateInvoiceButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached button with no parent for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicesCreateInvoiceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build fitting LayoutParams; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.invoices_create_invoice_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicesCreateInvoiceButtonBinding bind(@NonNull View rootView) {
    // Rejects null with the message rootView; a root that is not a MarketButton fails the cast
    // with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new InvoicesCreateInvoiceButtonBinding((MarketButton) rootView);
  }
}
