/*
 * Binds the invoice history screen, whose root is an InvoiceHistoryView. It exposes the filter
 * header and dropdown, a search field and its activator, the invoice list, an animator, two
 * progress bars, and an error area with a message and a create button. Both inflate overloads end
 * in bind, which looks up every child in field order before constructing the instance. The create
 * button is not held as a view; its view is passed to InvoicesCreateInvoiceButtonBinding.bind, so
 * this binding nests that one. Any missing ID aborts with a NullPointerException naming it.
 */
package com.squareup.invoices.applet.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.squareup.glyph.SquareGlyphView;
import com.squareup.invoices.applet.impl.R;
import com.squareup.invoices.ui.InvoiceFilterDropDownView;
import com.squareup.invoices.ui.InvoiceHistoryView;
import com.squareup.marin.widgets.MarinGlyphMessage;
import com.squareup.marin.widgets.MarinVerticalCaretView;
import com.squareup.marketfont.MarketTextView;
import com.squareup.ui.XableEditText;
import com.squareup.widgets.SquareViewAnimator;

public final class InvoicesAppletInvoiceHistoryViewBinding implements ViewBinding {
  @NonNull
  private final InvoiceHistoryView rootView;

  /**
   * A nested binding rather than a view; its root is the MarketButton found under
   * error_create_button, reached through getRoot.
   */
  @NonNull
  public final InvoicesCreateInvoiceButtonBinding errorCreateButton;

  @NonNull
  public final LinearLayout invoiceFilterContainer;

  @NonNull
  public final MarinVerticalCaretView invoiceFilterDropDownArrow;

  @NonNull
  public final InvoiceFilterDropDownView invoiceFilterDropdown;

  @NonNull
  public final LinearLayout invoiceFilterOptionsContainer;

  @NonNull
  public final MarketTextView invoiceFilterTitle;

  @NonNull
  public final SquareViewAnimator invoiceHistoryAnimator;

  @NonNull
  public final ProgressBar invoiceHistoryProgressBar;

  @NonNull
  public final RecyclerView invoiceList;

  @NonNull
  public final XableEditText invoiceSearch;

  @NonNull
  public final SquareGlyphView invoiceSearchActivator;

  @NonNull
  public final LinearLayout invoicesListError;

  @NonNull
  public final MarinGlyphMessage invoicesListErrorMessage;

  @NonNull
  public final ProgressBar progressBarLoadInvoice;

  /**
   * Private so that only bind, after all fourteen lookups succeed, can create an instance.
   */
  private InvoicesAppletInvoiceHistoryViewBinding(@NonNull InvoiceHistoryView rootView,
      @NonNull InvoicesCreateInvoiceButtonBinding errorCreateButton,
      @NonNull LinearLayout invoiceFilterContainer,
      @NonNull MarinVerticalCaretView invoiceFilterDropDownArrow,
      @NonNull InvoiceFilterDropDownView invoiceFilterDropdown,
      @NonNull LinearLayout invoiceFilterOptionsContainer, @NonNull MarketTextView invoiceFilterTitle,
      @NonNull SquareViewAnimator invoiceHistoryAnimator,
      @NonNull ProgressBar invoiceHistoryProgressBar, @NonNull RecyclerView invoiceList,
      @NonNull XableEditText invoiceSearch, @NonNull SquareGlyphView invoiceSearchActivator,
      @NonNull LinearLayout invoicesListError,
      @NonNull MarinGlyphMessage invoicesListErrorMessage,
      @NonNull ProgressBar progressBarLoadInvoice) {
    this.rootView = rootView;
    this.errorCreateButton = errorCreateButton;
    this.invoiceFilterContainer = invoiceFilterContainer;
    this.invoiceFilterDropDownArrow = invoiceFilterDropDownArrow;
    this.invoiceFilterDropdown = invoiceFilterDropdown;
    this.invoiceFilterOptionsContainer = invoiceFilterOptionsContainer;
    this.invoiceFilterTitle = invoiceFilterTitle;
    this.invoiceHistoryAnimator = invoiceHistoryAnimator;
    this.invoiceHistoryProgressBar = invoiceHistoryProgressBar;
    this.invoiceList = invoiceList;
    this.invoiceSearch = invoiceSearch;
    this.invoiceSearchActivator = invoiceSearchActivator;
    this.invoicesListError = invoicesListError;
    this.invoicesListErrorMessage = invoicesListErrorMessage;
    this.progressBarLoadInvoice = progressBarLoadInvoice;
  }

  @Override
  @NonNull
  public InvoiceHistoryView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicesAppletInvoiceHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached history view with no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicesAppletInvoiceHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching happens below on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.invoices_applet_invoice_history_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicesAppletInvoiceHistoryViewBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error path can report which view was missing.
    int id;
    // Each null lookup breaks to the throw after this labeled block. Lookups run in field order,
    // so if both invoice_list and progress_bar_load_invoice are absent, only invoice_list is
    // named.
    missingId: {
      id = R.id.error_create_button;
      // Typed as plain View because its only use is to hand it to the nested binding.
      View errorCreateButtonView = rootView.findViewById(id);
      if (errorCreateButtonView == null) {
        break missingId;
      }
      // The nested bind does its own null check and casts to MarketButton, so a view of another
      // class under this ID throws ClassCastException here rather than the missing-ID exception.
      InvoicesCreateInvoiceButtonBinding errorCreateButton = InvoicesCreateInvoiceButtonBinding.bind(errorCreateButtonView);

      // From here on each child is found directly beneath rootView, in field order.
      id = R.id.invoice_filter_container;
      LinearLayout invoiceFilterContainer = rootView.findViewById(id);
      if (invoiceFilterContainer == null) {
        break missingId;
      }

      id = R.id.invoice_filter_drop_down_arrow;
      MarinVerticalCaretView invoiceFilterDropDownArrow = rootView.findViewById(id);
      if (invoiceFilterDropDownArrow == null) {
        break missingId;
      }

      id = R.id.invoice_filter_dropdown;
      InvoiceFilterDropDownView invoiceFilterDropdown = rootView.findViewById(id);
      if (invoiceFilterDropdown == null) {
        break missingId;
      }

      id = R.id.invoice_filter_options_container;
      LinearLayout invoiceFilterOptionsContainer = rootView.findViewById(id);
      if (invoiceFilterOptionsContainer == null) {
        break missingId;
      }

      id = R.id.invoice_filter_title;
      MarketTextView invoiceFilterTitle = rootView.findViewById(id);
      if (invoiceFilterTitle == null) {
        break missingId;
      }

      id = R.id.invoice_history_animator;
      SquareViewAnimator invoiceHistoryAnimator = rootView.findViewById(id);
      if (invoiceHistoryAnimator == null) {
        break missingId;
      }

      id = R.id.invoice_history_progress_bar;
      ProgressBar invoiceHistoryProgressBar = rootView.findViewById(id);
      if (invoiceHistoryProgressBar == null) {
        break missingId;
      }

      id = R.id.invoice_list;
      RecyclerView invoiceList = rootView.findViewById(id);
      if (invoiceList == null) {
        break missingId;
      }

      id = R.id.invoice_search;
      XableEditText invoiceSearch = rootView.findViewById(id);
      if (invoiceSearch == null) {
        break missingId;
      }

      id = R.id.invoice_search_activator;
      SquareGlyphView invoiceSearchActivator = rootView.findViewById(id);
      if (invoiceSearchActivator == null) {
        break missingId;
      }

      // The error container and its message are looked up separately, so both IDs must be present
      // in the layout.
      id = R.id.invoices_list_error;
      LinearLayout invoicesListError = rootView.findViewById(id);
      if (invoicesListError == null) {
        break missingId;
      }

      id = R.id.invoices_list_error_message;
      MarinGlyphMessage invoicesListErrorMessage = rootView.findViewById(id);
      if (invoicesListErrorMessage == null) {
        break missingId;
      }

      id = R.id.progress_bar_load_invoice;
      ProgressBar progressBarLoadInvoice = rootView.findViewById(id);
      if (progressBarLoadInvoice == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not an InvoiceHistoryView,
      // even after every child was found.
      return new InvoicesAppletInvoiceHistoryViewBinding((InvoiceHistoryView) rootView,
          errorCreateButton, invoiceFilterContainer, invoiceFilterDropDownArrow,
          invoiceFilterDropdown, invoiceFilterOptionsContainer, invoiceFilterTitle,
          invoiceHistoryAnimator, invoiceHistoryProgressBar, invoiceList, invoiceSearch,
          invoiceSearchActivator, invoicesListError, invoicesListErrorMessage,
          progressBarLoadInvoice);
    }
    // Reached only by a break; getResourceName gives the readable package:type/entry name of the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
