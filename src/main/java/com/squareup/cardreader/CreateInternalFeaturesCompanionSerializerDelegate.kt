/*
 * Builds the polymorphic serializer for the sealed internal-features choice, whose two subtypes
 * are both singletons and so each get an ObjectSerializer. The opt-in covers
 * SealedClassSerializer, and the suppressions cover the internal ObjectSerializer and the
 * unchecked cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateInternalFeatures
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Builds the cached sealed serializer for [CreateInternalFeatures]. */
internal object CreateInternalFeaturesCompanionSerializerDelegate : () -> KSerializer<Any?> {
    /**
     * The class array and the serializer array are paired by position. For example, encoding Bran
     * finds Bran::class at index 1, uses the serializer at index 1 and records its serial name as
     * the type. Adding a subtype means adding to both arrays at the same index.
     */
    override fun invoke(): KSerializer<Any?> = SealedClassSerializer<CreateInternalFeatures>(
        "com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateInternalFeatures",
        CreateInternalFeatures::class, arrayOf(
            CreateInternalFeatures.Default::class,
            CreateInternalFeatures.Bran::class
        ), arrayOf(
            ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateInternalFeatures.Default",
                CreateInternalFeatures.Default
            ),
            ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateInternalFeatures.Bran",
                CreateInternalFeatures.Bran
            )
        )
    ) as KSerializer<Any?>
}
