/*
 * Binds the invoice history list layout to typed fields for its filter controls, search field,
 * list, loading indicators and error area. bind walks fourteen lookups in field order, stops at
 * the first missing view and reports its resource name. One of those lookups is wrapped in
 * InvoicesCreateInvoiceButtonBinding instead of being kept as a raw view. The LinearLayout root is
 * stored twice, as rootView and as invoiceHistoryListContainer, and both inflate overloads funnel
 * into bind, so every binding passes the same checks.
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
import com.squareup.invoices.history.list.InvoiceListInlineFilterDropDownView;
import com.squareup.marin.widgets.MarinGlyphMessage;
import com.squareup.marin.widgets.MarinVerticalCaretView;
import com.squareup.marketfont.MarketTextView;
import com.squareup.ui.XableEditText;
import com.squareup.widgets.SquareViewAnimator;

public final class InvoiceHistoryListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the error_create_button view, not the view itself.
   */
  @NonNull
  public final InvoicesCreateInvoiceButtonBinding errorCreateButton;

  @NonNull
  public final LinearLayout invoiceFilterContainer;

  @NonNull
  public final MarinVerticalCaretView invoiceFilterDropDownArrow;

  @NonNull
  public final InvoiceListInlineFilterDropDownView invoiceFilterDropdown;

  @NonNull
  public final LinearLayout invoiceFilterOptionsContainer;

  @NonNull
  public final MarketTextView invoiceFilterTitle;

  @NonNull
  public final SquareViewAnimator invoiceHistoryAnimator;

  /**
   * Set from the root rather than from a lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout invoiceHistoryListContainer;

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
   * Parameters arrive in field order and bind passes them by position, so swapping two
   * LinearLayout or two ProgressBar arguments in bind would still compile but bind the wrong
   * views.
   */
  private InvoiceHistoryListViewBinding(@NonNull LinearLayout rootView,
      @NonNull InvoicesCreateInvoiceButtonBinding errorCreateButton,
      @NonNull LinearLayout invoiceFilterContainer,
      @NonNull MarinVerticalCaretView invoiceFilterDropDownArrow,
      @NonNull InvoiceListInlineFilterDropDownView invoiceFilterDropdown,
      @NonNull LinearLayout invoiceFilterOptionsContainer,
      @NonNull MarketTextView invoiceFilterTitle,
      @NonNull SquareViewAnimator invoiceHistoryAnimator,
      @NonNull LinearLayout invoiceHistoryListContainer,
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
    this.invoiceHistoryListContainer = invoiceHistoryListContainer;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceHistoryListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment; the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceHistoryListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the single addView below controls attachment,
    // while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.invoice_history_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceHistoryListViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.error_create_button;
      // Looked up as a plain View, since only the nested binding built from it is kept.
      View errorCreateButton = rootView.findViewById(id);
      if (errorCreateButton == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind always receives a found view;
      // anything it throws leaves this method at once.
      InvoicesCreateInvoiceButtonBinding binding_errorCreateButton = InvoicesCreateInvoiceButtonBinding.bind(errorCreateButton);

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
      InvoiceListInlineFilterDropDownView invoiceFilterDropdown = rootView.findViewById(id);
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

      // The animator lookup comes before the root assignment below, so a missing animator is
      // reported even though the container itself cannot be missing.
      id = R.id.invoice_history_animator;
      SquareViewAnimator invoiceHistoryAnimator = rootView.findViewById(id);
      if (invoiceHistoryAnimator == null) {
        break missingId;
      }

      // The root layout itself serves as the list container.
      LinearLayout invoiceHistoryListContainer = (LinearLayout) rootView;

      id = R.id.invoice_history_progress_bar;
      ProgressBar invoiceHistoryProgressBar = rootView.findViewById(id);
      if (invoiceHistoryProgressBar == null) {
        break missingId;
      }

      // findViewById's generic result is cast to the declared type, so a view of another type
      // under invoice_list throws ClassCastException.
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

      // This is the last lookup, so reaching the constructor means all fourteen checks passed.
      id = R.id.progress_bar_load_invoice;
      ProgressBar progressBarLoadInvoice = rootView.findViewById(id);
      if (progressBarLoadInvoice == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with the nested binding in place of
      // the raw error_create_button view and the root passed again as the list container.
      return new InvoiceHistoryListViewBinding((LinearLayout) rootView, binding_errorCreateButton,
          invoiceFilterContainer, invoiceFilterDropDownArrow, invoiceFilterDropdown,
          invoiceFilterOptionsContainer, invoiceFilterTitle, invoiceHistoryAnimator,
          invoiceHistoryListContainer, invoiceHistoryProgressBar, invoiceList, invoiceSearch,
          invoiceSearchActivator, invoicesListError, invoicesListErrorMessage, progressBarLoadInvoice);
    }
    // For example, if invoice_search is the first missing view, the nine earlier lookups succeed,
    // id is R.id.invoice_search at the break, the message names that resource, and
    // invoice_search_activator and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
