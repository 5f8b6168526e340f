package com.squareup.checkout.v2.cart.servicecharge

import android.os.Parcelable
import com.squareup.checkout.v2.data.cart.model.CartServiceCharge
import com.squareup.payment.Order
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Only the charge and its index survive parceling; order comes back null after restore.
 */
@Parcelize
data class EditServiceChargeProps(
    val serviceCharge: CartServiceCharge,
    val serviceChargeIndex: Int = -1
) : Parcelable {
    /**
     * The order entity bears the info of service charges of the cart.
     */
    @IgnoredOnParcel
    var order: Order? = null
}
