/*
 * Removes a service charge from the cart and then reports the removal to analytics. A feature flag
 * decides whether the cart entry is located by its position or by its id.
 */
package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkout.v2.data.cart.CartDataStore
import com.squareup.checkout.v2.data.cart.model.CartServiceCharge
import com.squareup.dagger.ActivityScope
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.ENABLE_SERVICE_CHARGES_QUANTITY
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealServiceChargeActions @Inject constructor(
  private val features: Features,
  private val cartDataStore: CartDataStore,
  private val serviceChargeAnalytics: ServiceChargeAnalytics
) : ServiceChargeActions {

  override fun removeServiceCharge(
    serviceCharge: CartServiceCharge,
    serviceChargeIndex: Int
  ) {
    // With the quantity flag on, the entry is removed by serviceChargeIndex and the id plays no
    // part in removal; with the flag off, the index is ignored and removal is keyed on the id.
    if (features.isEnabled(ENABLE_SERVICE_CHARGES_QUANTITY)) {
      cartDataStore.removeCustomSurcharge(serviceChargeIndex)
    } else {
      cartDataStore.removeServiceCharge(serviceCharge.id)
    }
    // Runs after either branch, so the removal is logged with the charge's id whichever way it was
    // removed.
    serviceChargeAnalytics.serviceChargeRemoved(serviceCharge.id)
  }
}
