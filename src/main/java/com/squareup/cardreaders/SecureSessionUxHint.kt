package com.squareup.cardreaders

/**
 * What the secure-session server suggests the seller do after a denial. The order is kept on
 * parcels (by ordinal), so new hints go at the end.
 */
enum class SecureSessionUxHint {
  SECURESESSION_FEATURE_SERVER_UX_HINT_NO_SUGGESTED_ACTION,
  SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_RETRY,
  SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_ACTIVATION,
  SECURESESSION_FEATURE_SERVER_UX_HINT_SUGGEST_CONTACT_SUPPORT
}
