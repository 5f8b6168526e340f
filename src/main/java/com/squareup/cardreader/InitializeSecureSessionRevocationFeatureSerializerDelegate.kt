/*
 * Gives the singleton revocation-feature initialization message its serializer; the suppressions
 * allow the internal ObjectSerializer and the unchecked cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.LocalSecureSessionFeature
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Builds the cached object serializer for [LocalSecureSessionFeature.InitializeSecureSessionRevocationFeature]. */
internal object InitializeSecureSessionRevocationFeatureSerializerDelegate : () -> KSerializer<Any?> {
    /**
     * The returned serializer encodes no fields and decodes to this one instance; its serial name
     * must equal the one in LocalSecureSessionFeatureSerializerDelegate.
     */
    override fun invoke(): KSerializer<Any?> = ObjectSerializer(
        "com.squareup.cardreader.ReaderMessage.ReaderInput.LocalSecureSessionFeature.InitializeSecureSessionRevocationFeature",
        LocalSecureSessionFeature.InitializeSecureSessionRevocationFeature
    ) as KSerializer<Any?>
}
