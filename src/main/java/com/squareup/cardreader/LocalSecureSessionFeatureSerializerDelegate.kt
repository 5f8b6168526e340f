/*
 * Builds the sealed serializer for the secure-session feature messages. Both subtypes are
 * singletons, so each is paired with an ObjectSerializer whose serial name matches the name in its
 * own standalone delegate file.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.LocalSecureSessionFeature
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Builds the cached sealed serializer for [LocalSecureSessionFeature]. */
internal object LocalSecureSessionFeatureSerializerDelegate : () -> KSerializer<Any?> {
    /**
     * Classes and serializers are matched by index, so decoding a value tagged with the
     * CheckLocalSecureSessionRevokedStatus name picks index 1 and returns that singleton. The
     * serial-name strings here must not differ from those in the standalone delegates.
     */
    override fun invoke(): KSerializer<Any?> = SealedClassSerializer<LocalSecureSessionFeature>(
        "com.squareup.cardreader.ReaderMessage.ReaderInput.LocalSecureSessionFeature",
        LocalSecureSessionFeature::class, arrayOf(
            LocalSecureSessionFeature.InitializeSecureSessionRevocationFeature::class,
            LocalSecureSessionFeature.CheckLocalSecureSessionRevokedStatus::class
        ), arrayOf(
            ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.LocalSecureSessionFeature.InitializeSecureSessionRevocationFeature",
                LocalSecureSessionFeature.InitializeSecureSessionRevocationFeature
            ),
            ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.LocalSecureSessionFeature.CheckLocalSecureSessionRevokedStatus",
                LocalSecureSessionFeature.CheckLocalSecureSessionRevokedStatus
            )
        )
    ) as KSerializer<Any?>
}
