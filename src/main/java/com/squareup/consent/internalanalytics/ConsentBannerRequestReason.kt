/*
 * Reasons for a banner request, logged by their enum name.
 */
package com.squareup.consent.internalanalytics

internal enum class ConsentBannerRequestReason {
  CreateAccount,
  Activation,
  HomeScreen
}
