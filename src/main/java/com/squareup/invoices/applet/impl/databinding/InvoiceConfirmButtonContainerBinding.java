/*
 * Wraps a layout whose root is itself a ConfirmButton, so there are no children to look up and
 * bind only casts the root. inflate creates the button from the layout and optionally adds it to a
 * parent before binding.
 */
package com.squareup.invoices.applet.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.invoices.applet.impl.R;
import com.squareup.ui.ConfirmButton;

public final class InvoiceConfirmButtonContainerBinding implements ViewBinding {
  @NonNull
  private final ConfirmButton rootView;

  private InvoiceConfirmButtonContainerBinding(@NonNull ConfirmButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConfirmButton getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceConfirmButtonContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceConfirmButtonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoice_confirm_button_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceConfirmButtonContainerBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null root is the only case reported, as a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new InvoiceConfirmButtonContainerBinding((ConfirmButton) rootView);
  }
}
