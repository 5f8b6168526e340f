// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionInvalid
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Invoking this object builds a new serializer for the OnSecureSessionInvalid singleton, typed as
 * Any; SecureSessionFeatureOutputSerializerFactory casts it for its fourth subclass slot.
 */
internal object SecureSessionInvalidSerializerFactory : () -> KSerializer<Any> {

  override fun invoke(): KSerializer<Any> {
    // Encodes only this serial name and decodes to the same instance.
    return ObjectSerializer(
        "com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnSecureSessionInvalid",
        OnSecureSessionInvalid
    )
  }

}
