/*
 * Holds everything the invoice list layer shows, including filter data, dropdown rows, the loaded
 * invoice details, optional metrics and the paging state, along with callbacks the view calls on
 * user actions such as filtering, searching, paging and picking an invoice.
 */
package com.squareup.invoices.history.list

import com.squareup.invoices.DisplayDetails
import com.squareup.invoices.ui.GenericListFilter
import com.squareup.invoices.ui.InvoiceDropdownRow
import com.squareup.protos.client.invoice.GetMetricsResponse
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Only metrics has a default, so callers may leave it out as null; listState tells the view
 * whether the first page, the next page or an error is showing.
 */
data class InvoiceListScreen(
  val invoiceListFilterData: InvoiceListFilterData,
  val dropdownRows: List<InvoiceDropdownRow>,
  val onFilterChanged: ((GenericListFilter)) -> Unit,
  val inSplitScreenView: Boolean,
  val displayDetailsList: List<DisplayDetails>,
  val metrics: List<GetMetricsResponse.Metric>? = null,
  val onFetchMore: () -> Unit,
  val listState: ListState,
  val onSearchCancelled: () -> Unit,
  val isSearching: Boolean,
  val onSearchClicked: () -> Unit,
  val canShowEstimatesBanner: Boolean,
  val hasInvoices: Boolean,
  val hasInvoicesAppInstalled: Boolean,
  val hasEstimates: Boolean,
  val onEstimatesBannerClosed: () -> Unit,
  val onEstimatesBannerClicked: () -> Unit,
  val onCreateNewInvoice: () -> Unit,
  val onInvoiceClicked: (DisplayDetails) -> Unit
) : LayerRendering
