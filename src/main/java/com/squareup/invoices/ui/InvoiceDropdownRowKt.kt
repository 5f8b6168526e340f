/*
 * Turns feature flags into the invoice filter list. Both functions start from the invoice state
 * filters, picked by the pending-payment flag, and append the recurring series filters only when
 * the recurring flag is on. buildDropdownRows also inserts section headers, while
 * buildVisibleFilters returns only the filters, in the same order.
 */
@file:JvmName("InvoiceDropdownRowKt")

package com.squareup.invoices.ui

import com.squareup.settings.server.Features

import java.util.ArrayList

/**
 * Build the dropdown rows that should be visible depending on what feature flags are enabled.
 */
internal fun buildDropdownRows(features: Features): List<InvoiceDropdownRow> {
  val rows = mutableListOf<InvoiceDropdownRow>()
  val invoiceFilters = InvoiceStateFilter.getFilterValues(
      features.isEnabled(Features.Feature.INVOICES_SUPPORT_PENDING_PAYMENT_STATE)
  )
  // With recurring off there is no invoice header either, so the rows are filters only. With it
  // on, the order is invoice header, invoice filters, series header, series filters.
  if (features.isEnabled(Features.Feature.INVOICES_RECURRING)) {
    rows.add(InvoiceDropdownRow.Header(isRecurring = false))
  }
  invoiceFilters.forEach { rows.add(InvoiceDropdownRow.Filter(it)) }
  if (features.isEnabled(Features.Feature.INVOICES_RECURRING)) {
    val subscriptionFilters = SeriesStateFilter.visibleFilters
    rows.add(InvoiceDropdownRow.Header(isRecurring = true))
    subscriptionFilters.forEach { rows.add(InvoiceDropdownRow.Filter(it)) }
  }
  return rows
}

internal fun buildVisibleFilters(features: Features): List<GenericListFilter> {
  val invoiceFilters =
    InvoiceStateFilter.getFilterValues(features.isEnabled(Features.Feature.INVOICES_SUPPORT_PENDING_PAYMENT_STATE))

  val allVisibleFilters: MutableList<GenericListFilter> = ArrayList()
  allVisibleFilters.addAll(invoiceFilters)
  if (features.isEnabled(Features.Feature.INVOICES_RECURRING)) {
    allVisibleFilters.addAll(SeriesStateFilter.visibleFilters)
  }
  return allVisibleFilters
}
