package com.squareup.invoices

import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.USE_APP_REFRESH
import javax.inject.Inject

/**
 * The invoice history of the refreshed app. With the app refresh on, creating comes from the app's
 * own "new" button (the home header's), so the history shows no create button of its own, hence no
 * bottom sheet either; with it off, the history shows its create button and the bottom sheet of
 * choices, as [ShowCreateNewButtonConfiguration] does. The flag is read each time.
 */
class AppRefreshNewButtonConfiguration @Inject constructor(
  private val features: Features
) : InvoiceHistoryViewConfiguration {
  override val shouldShowCreateButton: Boolean
    get() = !features.isEnabled(USE_APP_REFRESH)
  override val shouldShowBottomSheet: Boolean
    get() = !features.isEnabled(USE_APP_REFRESH)
}
