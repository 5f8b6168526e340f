/*
 * Binds a layout whose root is an InvoiceDetailView and which exposes no child views, so binding
 * only checks and casts the root.
 */
package com.squareup.invoices.applet.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.invoices.applet.impl.R;
import com.squareup.invoices.ui.InvoiceDetailView;

import java.util.Objects;

public final class InvoiceReadWriteDetailViewBinding implements ViewBinding {
  @NonNull
  private final InvoiceDetailView rootView;

  private InvoiceReadWriteDetailViewBinding(@NonNull InvoiceDetailView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InvoiceDetailView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceReadWriteDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; no parent is used for layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceReadWriteDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams but is not attached to here; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.invoice_read_write_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceReadWriteDetailViewBinding bind(@NonNull View rootView) {
    // Null is rejected with the message rootView; a root of any other class fails the cast below
    // with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");
    return new InvoiceReadWriteDetailViewBinding((InvoiceDetailView) rootView);
  }
}
