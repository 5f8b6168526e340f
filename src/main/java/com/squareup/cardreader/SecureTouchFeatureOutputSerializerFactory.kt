/*
 * Builds the polymorphic serializer for SecureTouchFeatureOutput from its three subclasses. All
 * three are singletons whose serializers come from the ObjectSerializer factories in this package.
 * Each factory returns an Any-typed serializer, so every entry is cast to its subclass type before
 * it is paired.
 */
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput.OnPinAccessibilityInstructionsDismissed
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput.OnPinAccessibilityInstructionsDisplayed
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput.OnSecureTouchCanceled
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

internal object SecureTouchFeatureOutputSerializerFactory :
    () -> KSerializer<SecureTouchFeatureOutput> {

  /**
   * These three casts are unchecked; they hold only because each factory wraps the object listed
   * at the same index.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): KSerializer<SecureTouchFeatureOutput> {
    // Reordering one array without the other would pair a class with another object's serializer.
    return SealedClassSerializer(
        "com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput",
        SecureTouchFeatureOutput::class,
        arrayOf(OnSecureTouchCanceled::class,
            OnPinAccessibilityInstructionsDisplayed::class,
            OnPinAccessibilityInstructionsDismissed::class
        ),
        arrayOf(
            SecureTouchCanceledSerializerFactory() as KSerializer<OnSecureTouchCanceled>,
            PinAccessibilityInstructionsDisplayedSerializerFactory() as KSerializer<OnPinAccessibilityInstructionsDisplayed>,
            PinAccessibilityInstructionsDismissedSerializerFactory() as KSerializer<OnPinAccessibilityInstructionsDismissed>
        )
    )
  }

}
