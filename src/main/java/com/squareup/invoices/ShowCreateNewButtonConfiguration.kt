package com.squareup.invoices

import javax.inject.Inject

/**
 * The invoice history with its create buttons: the create button is shown and opens the bottom
 * sheet choosing between a one-time invoice and a recurring series.
 */
class ShowCreateNewButtonConfiguration @Inject constructor() : InvoiceHistoryViewConfiguration {
  override val shouldShowCreateButton: Boolean = true
  override val shouldShowBottomSheet: Boolean = true
}
