/*
 * Decides whether invoicing can be offered for the current cart, based on two feature flags and on
 * whether the transaction holds service charges.
 */
package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.prices.transaction.TransactionWrapper
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ENABLE_INVOICING_SERVICE_CHARGE_CART
import com.squareup.settings.server.Features.Feature.ENABLE_SERVICE_CHARGES
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealServiceChargeFeatureConfig @Inject constructor(
  private val features: Features,
  private val transactionWrapper: TransactionWrapper
) : ServiceChargeFeatureConfig {

  /**
   * Recomputed on every read, so the answer follows the transaction as its service charges change.
   */
  override val invoicingSupported: Boolean
    get() = !isInvoicingDisabled()

  /**
   * Invoicing is disabled when service charges are enabled and the transaction has service charges,
   * unless the feature [ENABLE_INVOICING_SERVICE_CHARGE_CART] is enabled.
   */
  private fun isInvoicingDisabled(): Boolean {
    // Example: with ENABLE_SERVICE_CHARGES on and a charge in the transaction, this returns true
    // only while the cart flag is off. If either of the first two conditions is false, it returns
    // false and invoicing stays supported.
    return features.isEnabled(ENABLE_SERVICE_CHARGES) &&
      transactionWrapper.hasServiceCharges &&
      !features.isEnabled(ENABLE_INVOICING_SERVICE_CHARGE_CART)
  }
}
