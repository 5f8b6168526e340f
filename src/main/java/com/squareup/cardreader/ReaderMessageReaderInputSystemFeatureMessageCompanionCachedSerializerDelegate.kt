// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage.InitializeSystemFeature
import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage.RequestSystemInfo
import com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage.SetFeatureFlags
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds the sealed-class serializer for SystemFeatureMessage, which registers three subclasses,
 * and hands it out through invoke.
 */
@OptIn(InternalSerializationApi::class)
internal object ReaderMessageReaderInputSystemFeatureMessageCompanionCachedSerializerDelegate
        : Function0<KSerializer<Any>> {
    // Classes and serializers pair by index. Index 0 pairs InitializeSystemFeature with an
    // ObjectSerializer, index 1 pairs SetFeatureFlags with its own serializer(), and index 2 pairs
    // RequestSystemInfo with an ObjectSerializer. Reordering one array without the other would
    // give a subclass the wrong serializer.
    override fun invoke(): KSerializer<Any> =
    SealedClassSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput" +
            ".SystemFeatureMessage",
            SystemFeatureMessage::class, arrayOf(InitializeSystemFeature::class, SetFeatureFlags::class,
            RequestSystemInfo::class), arrayOf(ObjectSerializer
    ("com.squareup.cardreader.ReaderMessage.ReaderInput" +
            ".SystemFeatureMessage.InitializeSystemFeature",
            InitializeSystemFeature), SetFeatureFlags.serializer(), ObjectSerializer
    ("com.squareup.cardreader.ReaderMessage.ReaderInput" +
            ".SystemFeatureMessage.RequestSystemInfo",
            RequestSystemInfo))) as KSerializer<Any>
}
