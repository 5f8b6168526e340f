package com.squareup.invoices

/**
 * What the invoice history shows around its list: whether it has a create button, and whether
 * that button opens a bottom sheet of choices instead of going straight to a new invoice.
 */
interface InvoiceHistoryViewConfiguration {
  val shouldShowCreateButton: Boolean
  val shouldShowBottomSheet: Boolean
}
