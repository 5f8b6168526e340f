/*
 * Carries the filters the list shows and the callback through which a chosen filter is reported.
 */
package com.squareup.invoices.history.filter

import com.squareup.invoices.ui.GenericListFilter
import com.squareup.workflow.pos.legacy.LayerRendering

data class InvoiceFilterScreen(
  val visibleFilters: List<GenericListFilter>,
  val onFilterChanged: (GenericListFilter) -> Unit,
  val isRecurringEnabled: Boolean,
  val selectedFilter: GenericListFilter?
) : LayerRendering
