// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput.OnSecureTouchCanceled
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Invoking this object builds a new serializer for the OnSecureTouchCanceled singleton;
 * SecureTouchFeatureOutputSerializerFactory casts the Any-typed result for its first slot.
 */
internal object SecureTouchCanceledSerializerFactory : () -> KSerializer<Any> {

  override fun invoke(): KSerializer<Any> {
    // Writes no fields, and decoding returns this same instance.
    return ObjectSerializer(
        "com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput.OnSecureTouchCanceled",
        OnSecureTouchCanceled
    )
  }

}
