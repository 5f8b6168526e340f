// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Returns a new ObjectSerializer for the RequestSystemInfo singleton on each call. It writes no
 * fields and decodes to that same instance, and its serial name is the object's fully qualified
 * path, so that string fixes the encoded form.
 */
object RequestSystemInfoSerializerProvider : Function0<KSerializer<Any>> {
  override fun invoke(): KSerializer<Any> {
    return ObjectSerializer(
        "com.squareup.cardreader.ReaderMessage.ReaderInput.SystemFeatureMessage.RequestSystemInfo",
        ReaderMessage.ReaderInput.SystemFeatureMessage.RequestSystemInfo) as KSerializer<Any>
  }
}
