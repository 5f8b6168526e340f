/*
 * Declares queries for paywall gating and free-tier status, and actions that show paywall or
 * upgrade UI.
 */
package com.squareup.subscription

interface SubscriptionIntegrationController {
  fun isFeaturePaywallGated(feature: PaywallFeature): Boolean
  fun isUserOnFreeTier(): Boolean
  fun showPaywall(feature: PaywallFeature)
  fun showUpgradeDialog()

  /**
   * Features that a paywall can gate, passed to the gating check and to showPaywall.
   */
  enum class PaywallFeature {
    CONFIRMATION_REQUEST,
    MULTI_STAFF_RESERVATIONS,
    ONLINE_BOOKING_NO_SHOW,
    RESOURCE_MANAGEMENT,
    PROCESSING_TIME,
  }
}
