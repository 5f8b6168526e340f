package com.squareup.sdk.orders.converter

import com.squareup.protos.client.bills.Cart

/**
 * Converts from the Bills [Cart] protocol buffer model to the Connect V2 order model.
 */
interface CartToOrderConverter {
    /** This value should be updated when we change the logic on how CartToOrderConverter
     *  converts a Cart to an order.
     */
    companion object {
        /**
         * Both convert overloads produce output governed by this version.
         */
        const val CONVERTER_VERSION = 3
    }

    /**
     * Convert the payment order into an order.
     * @param orderJava [com.squareup.payment.Order]
     */
    fun convert(orderJava: com.squareup.payment.Order): OrderConversionResult

    /**
     * Convert the cart into an order.
     * @param cart [Cart] protocol buffer.
     */
    fun convert(cart: Cart): OrderConversionResult
}
