package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.checkout.v2.data.cart.model.CartServiceCharge

/** What can be done to a service charge in the cart. */
interface ServiceChargeActions {
  /** Removes [serviceCharge], which sits at [serviceChargeIndex] among the cart's charges. */
  fun removeServiceCharge(
    serviceCharge: CartServiceCharge,
    serviceChargeIndex: Int
  )
}
