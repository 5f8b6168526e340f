// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.squareup.cardreader

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds a polymorphic serializer for the four TamperFeatureMessage cases on each call. All four
 * cases are objects, so every entry is an ObjectSerializer that encodes only the discriminator and
 * decodes back to the matching singleton.
 */
object TamperFeatureMessageSerializerProvider : Function0<KSerializer<Any>> {
  /**
   * The opt-in is required because the SealedClassSerializer constructor is internal serialization
   * API.
   */
  @OptIn(InternalSerializationApi::class)
  override fun invoke(): KSerializer<Any> {
    // Each serializer sits at the same index as its class, so InitializeTamperFeature pairs with
    // the first ObjectSerializer and ClearFlaggedStatus with the fourth. The arrays must stay
    // equal in length and order. These serial names repeat the strings in the four single-object
    // providers, so renaming a case means updating each copy, or the encoded discriminators will
    // disagree. The cast to KSerializer<Any> is unchecked, and an unregistered subtype throws at
    // serialization time.
    return SealedClassSerializer(
        serialName = "com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage",
        baseClass = ReaderMessage.ReaderInput.TamperFeatureMessage::class,
        subclasses = arrayOf<KClass<out ReaderMessage.ReaderInput.TamperFeatureMessage>>(
            ReaderMessage.ReaderInput.TamperFeatureMessage.InitializeTamperFeature::class,
            ReaderMessage.ReaderInput.TamperFeatureMessage.RequestTamperStatus::class,
            ReaderMessage.ReaderInput.TamperFeatureMessage.RequestTamperData::class,
            ReaderMessage.ReaderInput.TamperFeatureMessage.ClearFlaggedStatus::class),
        subclassSerializers = arrayOf<KSerializer<out ReaderMessage.ReaderInput.TamperFeatureMessage>>(
            ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage.InitializeTamperFeature",
                ReaderMessage.ReaderInput.TamperFeatureMessage.InitializeTamperFeature),
            ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage.RequestTamperStatus",
                ReaderMessage.ReaderInput.TamperFeatureMessage.RequestTamperStatus),
            ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage.RequestTamperData",
                ReaderMessage.ReaderInput.TamperFeatureMessage.RequestTamperData),
            ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage.ClearFlaggedStatus",
                ReaderMessage.ReaderInput.TamperFeatureMessage.ClearFlaggedStatus))) as KSerializer<Any>
  }
}
