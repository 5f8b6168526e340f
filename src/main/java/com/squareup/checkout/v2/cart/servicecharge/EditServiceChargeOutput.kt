package com.squareup.checkout.v2.cart.servicecharge

import com.squareup.checkout.v2.data.cart.model.CartServiceCharge
import com.squareup.payment.Order

/**
 *  Represents the output data from the workflow
 */
sealed class EditServiceChargeOutput {
    /**
     * Tells the parent to go back without updating the service charge
     */
    object Closed : EditServiceChargeOutput()

    /**
     * Tells the parent to go back with the updated service charge
     *
     * @param order The order entity holding the services charge info
     */
    data class Saved(
        val order: Order?
    ) : EditServiceChargeOutput()

    /**
     * Tells the parent to go back with removal of the service charge
     *
     * @param serviceCharge The service charge that is removed
     * @param serviceChargeIndex The index of the target service charge for edit
     */
    data class Removed(
        val serviceCharge: CartServiceCharge,
        val serviceChargeIndex: Int
    ) : EditServiceChargeOutput()
}
