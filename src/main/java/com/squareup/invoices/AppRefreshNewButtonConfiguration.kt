package com.squareup.invoices

import javax.inject.Inject

/**
 * The invoice history of the refreshed app, where creating comes from the app's own "new" button:
 * the history shows no create button of its own, hence no bottom sheet either.
 */
class AppRefreshNewButtonConfiguration @Inject constructor() : InvoiceHistoryViewConfiguration {
  override val shouldShowCreateButton: Boolean = false
  override val shouldShowBottomSheet: Boolean = false
}
