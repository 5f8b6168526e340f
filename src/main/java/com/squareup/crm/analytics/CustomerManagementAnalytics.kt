package com.squareup.crm.analytics

/** Analytics of the customer management settings: each switch turned on or off. */
interface CustomerManagementAnalytics {
  fun logCollectCustomerInfoBeforeToggled(enabled: Boolean)

  fun logCollectCustomerInfoAfterToggled(enabled: Boolean)

  fun logCardOnFileToggled(enabled: Boolean)

  fun logSaveCardPostTransactionToggled(enabled: Boolean)
}
