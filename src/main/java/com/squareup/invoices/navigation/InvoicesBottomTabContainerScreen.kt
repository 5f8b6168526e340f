package com.squareup.invoices.navigation

/**
 * Marks a screen to be shown inside the bottom-tab container.
 */
data class InvoicesBottomTabContainerScreen<T : Any>(
  val wrapped: T
)
