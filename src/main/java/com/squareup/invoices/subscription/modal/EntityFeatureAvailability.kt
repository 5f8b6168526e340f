package com.squareup.invoices.subscription.modal

/**
 * Which invoice features an invoice or series may use: the free set, the set of sellers from
 * before the plus plan (legacy), or the plus plan's.
 */
enum class EntityFeatureAvailability {
  FREE,
  LEGACY,
  PLUS
}
