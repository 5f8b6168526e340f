/*
 * Gives the singleton Default feature choice a standalone serializer built on the library-internal
 * ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateInternalFeatures
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Builds the cached object serializer for [CreateInternalFeatures.Default]. */
internal object CreateInternalFeaturesDefaultSerializerDelegate : () -> KSerializer<Any?> {
    /**
     * Keep this serial name identical to the one CreateInternalFeaturesCompanionSerializerDelegate
     * pairs with Default, or the two serializers will name the same object differently.
     */
    override fun invoke(): KSerializer<Any?> = ObjectSerializer(
        "com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateInternalFeatures.Default",
        CreateInternalFeatures.Default
    ) as KSerializer<Any?>
}
