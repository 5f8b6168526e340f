/*
 * Supplies a subscription controller that gates no feature and shows no paywall or upgrade UI,
 * while still reporting the user as on the free tier.
 */
package com.squareup.subscription

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.subscription.SubscriptionIntegrationController.PaywallFeature
import javax.inject.Inject

/**
 * Anvil binds this class as the SubscriptionIntegrationController in the logged-in scope.
 */
@ContributesBinding(LoggedInScope::class)
class NoSubscriptionIntegrationController @Inject constructor() :
  SubscriptionIntegrationController {
  override fun isFeaturePaywallGated(feature: PaywallFeature) = false
  override fun showPaywall(feature: PaywallFeature) {}
  override fun showUpgradeDialog() {}
  /**
   * This stays true even though isFeaturePaywallGated is false for every feature.
   */
  override fun isUserOnFreeTier() = true
}
