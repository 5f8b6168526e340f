package com.squareup.invoices.ui

/**
 * Rows that may be added to the invoice dropdown list.
 */
sealed class InvoiceDropdownRow {
  /**
   * isRecurring false marks the invoices section header, and true marks the recurring series
   * header.
   */
  data class Header(val isRecurring: Boolean) : InvoiceDropdownRow()
  data class Filter(val genericListFilter: GenericListFilter) : InvoiceDropdownRow()
}
