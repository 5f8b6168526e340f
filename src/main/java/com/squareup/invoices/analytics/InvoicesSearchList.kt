/*
 * Singleton click event named Search List, Invoices feature, no properties.
 */
package com.squareup.invoices.analytics

object InvoicesSearchList : InvoicesClickEvent(
  "Search List",
  FEATURE_INVOICES
)
