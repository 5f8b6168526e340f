/*
 * Gives the singleton card-presence check message its serializer, calling the library-internal
 * ObjectSerializer, which the suppressions allow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Builds the cached object serializer for [PaymentFeatureMessage.CheckCardPresence]. */
internal object CheckCardPresenceSerializerDelegate : () -> KSerializer<Any?> {
    /**
     * The cast is unchecked because generics are erased, so callers must pass only this object;
     * the serial name must match the one in PaymentFeatureMessageSerializerDelegate.
     */
    override fun invoke(): KSerializer<Any?> = ObjectSerializer(
        "com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage.CheckCardPresence",
        PaymentFeatureMessage.CheckCardPresence
    ) as KSerializer<Any?>
}
