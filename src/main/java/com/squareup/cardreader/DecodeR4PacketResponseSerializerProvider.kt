// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.squareup.cardreader

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds a polymorphic serializer limited to the two DecodeR4PacketResponse cases on each call.
 * The opt-in on invoke is needed for the internal SealedClassSerializer constructor.
 */
object DecodeR4PacketResponseSerializerProvider : Function0<KSerializer<Any>> {
  @OptIn(InternalSerializationApi::class)
  override fun invoke(): KSerializer<Any> {
    // The entries are paired by index. NotReady is an object and gets an ObjectSerializer, while
    // DecodedR4Packet uses its own generated serializer. Both names also appear in
    // AudioBackendOutputSerializerProvider, so a rename must be made in both places. The cast is
    // unchecked, and passing any other type fails at serialization time.
    return SealedClassSerializer(
        serialName = "com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse",
        baseClass = ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse::class,
        subclasses = arrayOf<KClass<out ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse>>(
            ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse.NotReady::class,
            ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse.DecodedR4Packet::class),
        subclassSerializers = arrayOf<KSerializer<out ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse>>(
            ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse.NotReady",
                ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse.NotReady),
            ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse.DecodedR4Packet.serializer())) as KSerializer<Any>
  }
}
