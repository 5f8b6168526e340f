/*
 * Builds a serializer for the OnAudioBackendInitialized singleton under its full dotted serial
 * name, so decoding returns that same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object ReaderOutputAudioBackendOutputOnAudioBackendInitializedCachedSerializerDelegate :
   Function0<KSerializer<Any>> {
 /**
  * Each call creates a new ObjectSerializer, and the cast widening it to Any is unchecked.
  */
 override fun invoke(): KSerializer<Any> = ObjectSerializer(
     "com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.OnAudioBackendInitialized",
     ReaderMessage.ReaderOutput.AudioBackendOutput.OnAudioBackendInitialized
 ) as KSerializer<Any>
}
