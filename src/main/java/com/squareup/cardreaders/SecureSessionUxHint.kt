package com.squareup.cardreaders

/**
 * What the secure-session server suggests the seller do after a denial. The order is kept on
 * parcels (by ordinal), so new hints go at the end.
 */
enum class SecureSessionUxHint {
  NO_SUGGESTED_ACTION,
  SUGGEST_RETRY,
  SUGGEST_ACTIVATION
}
