// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.squareup.cardreader

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds a polymorphic serializer for the two UserInteractionFeatureMessage cases on each call.
 * Both cases are objects, so each is encoded as its discriminator alone and decodes to the same
 * singleton.
 */
object UserInteractionFeatureMessageSerializerProvider : Function0<KSerializer<Any>> {
  @OptIn(InternalSerializationApi::class)
  override fun invoke(): KSerializer<Any> {
    // The classes and serializers are paired by index and must stay aligned. The serial names
    // duplicate those in the Identify and InitializeUserInteractionFeature providers, so a change
    // must be made in all three places. The cast to KSerializer<Any> is unchecked, and any other
    // subtype throws at serialization time.
    return SealedClassSerializer(
        serialName = "com.squareup.cardreader.ReaderMessage.ReaderInput.UserInteractionFeatureMessage",
        baseClass = ReaderMessage.ReaderInput.UserInteractionFeatureMessage::class,
        subclasses = arrayOf<KClass<out ReaderMessage.ReaderInput.UserInteractionFeatureMessage>>(
            ReaderMessage.ReaderInput.UserInteractionFeatureMessage.InitializeUserInteractionFeature::class,
            ReaderMessage.ReaderInput.UserInteractionFeatureMessage.Identify::class),
        subclassSerializers = arrayOf<KSerializer<out ReaderMessage.ReaderInput.UserInteractionFeatureMessage>>(
            ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.UserInteractionFeatureMessage.InitializeUserInteractionFeature",
                ReaderMessage.ReaderInput.UserInteractionFeatureMessage.InitializeUserInteractionFeature),
            ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderInput.UserInteractionFeatureMessage.Identify",
                ReaderMessage.ReaderInput.UserInteractionFeatureMessage.Identify))) as KSerializer<Any>
  }
}
