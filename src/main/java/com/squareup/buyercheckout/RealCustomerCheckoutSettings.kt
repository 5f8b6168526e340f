package com.squareup.buyercheckout

import com.f2prateek.rx.preferences2.Preference
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BUYER_CHECKOUT
import javax.inject.Inject

/**
 * The customer checkout choices kept in the device's preferences. Both read as off while the
 * account doesn't have the buyer checkout.
 */
class RealCustomerCheckoutSettings @Inject constructor(
  private val features: Features,
  @DefaultCustomerCheckoutEnabled private val defaultCustomerCheckoutEnabled: Preference<Boolean>,
  @SkipCartScreenEnabled private val skipCartScreenEnabled: Preference<Boolean>
) : CustomerCheckoutSettings {
  override fun isDefaultCustomerCheckoutEnabled(): Boolean =
    features.isEnabled(BUYER_CHECKOUT) && defaultCustomerCheckoutEnabled.get()

  override fun setDefaultCustomerCheckoutEnabled(enabled: Boolean) {
    defaultCustomerCheckoutEnabled.set(enabled)
  }

  override fun isSkipCartScreenEnabled(): Boolean =
    features.isEnabled(BUYER_CHECKOUT) && skipCartScreenEnabled.get()

  override fun setSkipCartScreenEnabled(enabled: Boolean) {
    skipCartScreenEnabled.set(enabled)
  }
}
