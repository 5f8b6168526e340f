/*
 * Reasons a customization fetch can fail, each mapped to a prep output.
 */
package com.squareup.balance.squarecard.order.prep

enum class FailureReason {
  GENERIC,
  NO_OWNER_NAME,
  INELIGIBLE_USER
}
