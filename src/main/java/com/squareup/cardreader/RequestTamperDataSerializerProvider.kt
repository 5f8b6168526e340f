// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Returns a new ObjectSerializer for the RequestTamperData singleton on each call. It writes no
 * fields and decodes to that same instance, and its serial name must match the one in
 * TamperFeatureMessageSerializerProvider.
 */
object RequestTamperDataSerializerProvider : Function0<KSerializer<Any>> {
  override fun invoke(): KSerializer<Any> {
    return ObjectSerializer(
        "com.squareup.cardreader.ReaderMessage.ReaderInput.TamperFeatureMessage.RequestTamperData",
        ReaderMessage.ReaderInput.TamperFeatureMessage.RequestTamperData) as KSerializer<Any>
  }
}
