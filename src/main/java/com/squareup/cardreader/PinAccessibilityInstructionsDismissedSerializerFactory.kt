// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput.OnPinAccessibilityInstructionsDismissed
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Invoking this object builds a new serializer for the OnPinAccessibilityInstructionsDismissed
 * singleton; SecureTouchFeatureOutputSerializerFactory casts the Any-typed result for its third
 * slot.
 */
internal object PinAccessibilityInstructionsDismissedSerializerFactory : () -> KSerializer<Any> {

  override fun invoke(): KSerializer<Any> {
    // Writes only this serial name, which marks this case in polymorphic output, so renaming it
    // changes the encoded form.
    return ObjectSerializer(
        "com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput.OnPinAccessibilityInstructionsDismissed",
        OnPinAccessibilityInstructionsDismissed
    )
  }

}
