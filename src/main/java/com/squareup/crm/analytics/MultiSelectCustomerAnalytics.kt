package com.squareup.crm.analytics

/**
 * Analytics of acting on several customers at once; [multiSelectModeAnalyticsName] names the
 * action ("Add To Group", "Merge Customers", "Bulk Delete").
 */
interface MultiSelectCustomerAnalytics {
  fun logSelectAll(
    multiSelectModeAnalyticsName: String,
    contactCount: Int?
  )

  fun logDeselectAll(multiSelectModeAnalyticsName: String)

  fun logConfirmAction(
    multiSelectModeAnalyticsName: String,
    success: Boolean,
    contactTokens: List<String>?,
    newContactToken: String?,
    groupToken: String?
  )
}
