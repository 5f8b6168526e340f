/*
 * Builds a serializer for the DecodeR4PacketResponse.NotReady singleton under its full dotted
 * serial name, so decoding hands back that same object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.squareup.cardreader

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object ReaderOutputAudioBackendOutputDecodeR4PacketResponseNotReadyCachedSerializerDelegate :
   Function0<KSerializer<Any>> {
 /**
  * Each call creates a new ObjectSerializer, and the cast to Any is unchecked.
  */
 override fun invoke(): KSerializer<Any> = ObjectSerializer(
     "com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse.NotReady",
     ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse.NotReady
 ) as KSerializer<Any>
}
