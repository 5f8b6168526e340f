/*
 * Builds a serializer for the ReadMtu singleton under its full dotted serial name, so decoding
 * returns that same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object ReaderOutputBleBackendOutputReadMtuCachedSerializerDelegate :
   Function0<KSerializer<Any>> {
 /**
  * Each call makes a fresh ObjectSerializer, and the cast to Any is unchecked.
  */
 override fun invoke(): KSerializer<Any> = ObjectSerializer(
     "com.squareup.cardreader.ReaderMessage.ReaderOutput.BleBackendOutput.ReadMtu",
     ReaderMessage.ReaderOutput.BleBackendOutput.ReadMtu
 ) as KSerializer<Any>
}
