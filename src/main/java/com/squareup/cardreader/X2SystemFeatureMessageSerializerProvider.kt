/*
 * Provides a polymorphic serializer for X2SystemFeatureMessage whose only registered case is
 * SetDockedState. That case is encoded through its own serializer, with its fully qualified name
 * as the discriminator. Only the unchecked-cast warning is suppressed here, because this file does
 * not use ObjectSerializer.
 */
@file:Suppress("UNCHECKED_CAST")

package com.squareup.cardreader

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object X2SystemFeatureMessageSerializerProvider : Function0<KSerializer<Any>> {
  @OptIn(InternalSerializationApi::class)
  override fun invoke(): KSerializer<Any> {
    // A new case needs an entry at the same index in both arrays, and an unregistered subclass
    // throws at serialization time.
    return SealedClassSerializer(
        serialName = "com.squareup.cardreader.ReaderMessage.ReaderInput.X2SystemFeatureMessage",
        baseClass = ReaderMessage.ReaderInput.X2SystemFeatureMessage::class,
        subclasses = arrayOf<KClass<out ReaderMessage.ReaderInput.X2SystemFeatureMessage>>(
            ReaderMessage.ReaderInput.X2SystemFeatureMessage.SetDockedState::class),
        subclassSerializers = arrayOf<KSerializer<out ReaderMessage.ReaderInput.X2SystemFeatureMessage>>(
            ReaderMessage.ReaderInput.X2SystemFeatureMessage.SetDockedState.serializer())) as KSerializer<Any>
  }
}
