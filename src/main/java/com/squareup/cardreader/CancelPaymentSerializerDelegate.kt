/*
 * Gives the singleton payment-cancel message its serializer; the suppressions let this file call
 * kotlinx.serialization's internal ObjectSerializer and make the unchecked cast to
 * KSerializer<Any?>.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Builds the cached object serializer for [PaymentFeatureMessage.CancelPayment]. */
internal object CancelPaymentSerializerDelegate : () -> KSerializer<Any?> {
    /**
     * Each call builds a new serializer, and its serial name must stay identical to the one
     * PaymentFeatureMessageSerializerDelegate uses for this object.
     */
    override fun invoke(): KSerializer<Any?> = ObjectSerializer(
        "com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.CancelPayment",
        PaymentFeatureMessage.CancelPayment
    ) as KSerializer<Any?>
}
