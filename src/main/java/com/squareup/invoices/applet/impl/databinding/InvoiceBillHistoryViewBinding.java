/*
 * Binds the invoice bill history layout, whose root is a BillHistoryDetailView, to typed fields
 * for a progress bar and a nested BillHistoryView. inflate creates the tree and optionally
 * attaches it to a parent. bind then looks up both children, the progress bar first and then the
 * history view, and throws naming the first one that is absent.
 */
package com.squareup.invoices.applet.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.invoices.applet.impl.R;
import com.squareup.invoices.ui.BillHistoryDetailView;
import com.squareup.ui.activity.billhistory.BillHistoryView;

public final class InvoiceBillHistoryViewBinding implements ViewBinding {
  @NonNull
  private final BillHistoryDetailView rootView;

  @NonNull
  public final ProgressBar crmProgressBar;

  @NonNull
  public final BillHistoryView invoiceBillHistoryView;

  private InvoiceBillHistoryViewBinding(@NonNull BillHistoryDetailView rootView,
      @NonNull ProgressBar crmProgressBar, @NonNull BillHistoryView invoiceBillHistoryView) {
    this.rootView = rootView;
    this.crmProgressBar = crmProgressBar;
    this.invoiceBillHistoryView = invoiceBillHistoryView;
  }

  @Override
  @NonNull
  public BillHistoryDetailView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceBillHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceBillHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoice_bill_history_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceBillHistoryViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.crm_progress_bar;
      ProgressBar crmProgressBar = rootView.findViewById(id);
      if (crmProgressBar == null) {
        break missingId;
      }

      id = R.id.invoice_bill_history_view;
      BillHistoryView invoiceBillHistoryView = rootView.findViewById(id);
      if (invoiceBillHistoryView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root cast assumes the layout's top
      // element is a BillHistoryDetailView.
      return new InvoiceBillHistoryViewBinding((BillHistoryDetailView) rootView, crmProgressBar,
          invoiceBillHistoryView);
    }
    // Resolving the failing id to its resource name gives an error that names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
