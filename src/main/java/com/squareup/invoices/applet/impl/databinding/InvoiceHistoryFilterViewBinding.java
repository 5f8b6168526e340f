/*
 * Gives typed access to the invoice history filter layout, a LinearLayout root holding a
 * StickyListHeadersListView. inflate creates the tree, optionally adds it to a parent, then hands
 * it to bind, which finds the list and fails with the list's resource name if it is absent.
 */
package com.squareup.invoices.applet.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.invoices.applet.impl.R;
import com.squareup.stickylistheaders.StickyListHeadersListView;

public final class InvoiceHistoryFilterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StickyListHeadersListView invoiceFilterListview;

  private InvoiceHistoryFilterViewBinding(@NonNull LinearLayout rootView,
      @NonNull StickyListHeadersListView invoiceFilterListview) {
    this.rootView = rootView;
    this.invoiceFilterListview = invoiceFilterListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceHistoryFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceHistoryFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoice_history_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceHistoryFilterViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the constructor and fall through to the error
    // below with id still set.
    missingId: {
      id = R.id.invoice_filter_listview;
      StickyListHeadersListView invoiceFilterListview = rootView.findViewById(id);
      if (invoiceFilterListview == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new InvoiceHistoryFilterViewBinding((LinearLayout) rootView, invoiceFilterListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
