/*
 * Binds the invoice filter master layout, whose root is an InvoiceFilterMasterView and whose one
 * exposed child is a StickyListHeadersListView. Both inflate overloads end in bind, which finds
 * the list by ID, casts the root and builds the instance. A missing list makes bind throw a
 * NullPointerException naming the ID.
 */
package com.squareup.invoices.applet.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.invoices.applet.impl.R;
import com.squareup.invoices.ui.InvoiceFilterMasterView;
import com.squareup.stickylistheaders.StickyListHeadersListView;

public final class InvoicesAppletInvoiceFilterMasterViewBinding implements ViewBinding {
  @NonNull
  private final InvoiceFilterMasterView rootView;

  /**
   * Found by ID beneath the root during bind; never null in a built instance.
   */
  @NonNull
  public final StickyListHeadersListView invoiceFilterListview;

  private InvoicesAppletInvoiceFilterMasterViewBinding(@NonNull InvoiceFilterMasterView rootView,
      @NonNull StickyListHeadersListView invoiceFilterListview) {
    this.rootView = rootView;
    this.invoiceFilterListview = invoiceFilterListview;
  }

  @Override
  @NonNull
  public InvoiceFilterMasterView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicesAppletInvoiceFilterMasterViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicesAppletInvoiceFilterMasterViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so LayoutParams match it; attaching is done below, and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.invoices_applet_invoice_filter_master_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicesAppletInvoiceFilterMasterViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw below, so the constructor runs only once
    // the list is found.
    missingId: {
      id = R.id.invoice_filter_listview;
      StickyListHeadersListView invoiceFilterListview = rootView.findViewById(id);
      if (invoiceFilterListview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not an
      // InvoiceFilterMasterView, even when the list was found.
      return new InvoicesAppletInvoiceFilterMasterViewBinding((InvoiceFilterMasterView) rootView, invoiceFilterListview);
    }
    // Turns the missing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
