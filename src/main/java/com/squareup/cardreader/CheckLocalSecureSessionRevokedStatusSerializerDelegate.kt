/*
 * Gives the singleton revoked-status check message its serializer; the suppressions permit the
 * internal ObjectSerializer call and the unchecked cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.LocalSecureSessionFeature
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Builds the cached object serializer for [LocalSecureSessionFeature.CheckLocalSecureSessionRevokedStatus]. */
internal object CheckLocalSecureSessionRevokedStatusSerializerDelegate : () -> KSerializer<Any?> {
    /**
     * ObjectSerializer writes no fields and decodes back to this same instance; keep the serial
     * name equal to the one LocalSecureSessionFeatureSerializerDelegate uses.
     */
    override fun invoke(): KSerializer<Any?> = ObjectSerializer(
        "com.squareup.cardreader.ReaderMessage.ReaderInput.LocalSecureSessionFeature.CheckLocalSecureSessionRevokedStatus",
        LocalSecureSessionFeature.CheckLocalSecureSessionRevokedStatus
    ) as KSerializer<Any?>
}
