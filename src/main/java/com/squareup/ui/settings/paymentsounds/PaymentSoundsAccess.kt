/*
 * Gates the payment sounds section: it is shown only when the Mastercard EMV tones feature is
 * enabled, and it requires the manage checkout settings permission.
 */
package com.squareup.ui.settings.paymentsounds

import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.ui.settings.checkout.CheckoutSettingsSectionAccess
import javax.inject.Inject

/**
 * SectionAccess instance for the Payment Sounds Section
 */
class PaymentSoundsAccess @Inject constructor(
  private val features: @JvmSuppressWildcards Features
) : CheckoutSettingsSectionAccess(features) {
  /**
   * Replaces the inherited visibility check, so only this feature flag is consulted.
   */
  override fun determineVisibility(): Boolean =
    features.isEnabled(Features.Feature.CAN_PLAY_MASTERCARD_EMV_TONES)

  override fun getPermissions(): Set<Permission> = setOf(Permission.MANAGE_CHECKOUT_SETTINGS)
}
