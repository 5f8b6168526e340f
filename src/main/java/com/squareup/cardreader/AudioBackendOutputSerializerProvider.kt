// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.squareup.cardreader

import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Returns a new polymorphic serializer for every concrete AudioBackendOutput message each time it
 * is called. It is a Function0, so it can be passed around or invoked as a plain zero-argument
 * function.
 */
object AudioBackendOutputSerializerProvider : Function0<KSerializer<Any>> {
  /**
   * The opt-in is required because the SealedClassSerializer constructor is marked as internal
   * serialization API.
   */
  @OptIn(InternalSerializationApi::class)
  override fun invoke(): KSerializer<Any> {
    // The subclasses and subclassSerializers arrays are paired by index, so they must match in
    // length and order. Each serial name is written as the type discriminator, so changing a
    // string changes the encoded form and older data stops decoding. The two
    // DecodeR4PacketResponse cases are registered here directly under the same names used by
    // DecodeR4PacketResponseSerializerProvider, so keep both lists in step. The cast to
    // KSerializer<Any> is unchecked, and serializing anything outside these eight classes throws a
    // SerializationException.
    return SealedClassSerializer(
        serialName = "com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput",
        baseClass = ReaderMessage.ReaderOutput.AudioBackendOutput::class,
        subclasses = arrayOf<KClass<out ReaderMessage.ReaderOutput.AudioBackendOutput>>(
            ReaderMessage.ReaderOutput.AudioBackendOutput.OnAudioBackendInitialized::class,
            ReaderMessage.ReaderOutput.AudioBackendOutput.StopSendingToReader::class,
            ReaderMessage.ReaderOutput.AudioBackendOutput.OnCarrierDetectEvent::class,
            ReaderMessage.ReaderOutput.AudioBackendOutput.SendToReader::class,
            ReaderMessage.ReaderOutput.AudioBackendOutput.OnConnectionTimeout::class,
            ReaderMessage.ReaderOutput.AudioBackendOutput.OnCommsRateUpdated::class,
            ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse.NotReady::class,
            ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse.DecodedR4Packet::class),
        subclassSerializers = arrayOf<KSerializer<out ReaderMessage.ReaderOutput.AudioBackendOutput>>(
            ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.OnAudioBackendInitialized",
                ReaderMessage.ReaderOutput.AudioBackendOutput.OnAudioBackendInitialized),
            ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.StopSendingToReader",
                ReaderMessage.ReaderOutput.AudioBackendOutput.StopSendingToReader),
            ReaderMessage.ReaderOutput.AudioBackendOutput.OnCarrierDetectEvent.serializer(),
            ReaderMessage.ReaderOutput.AudioBackendOutput.SendToReader.serializer(),
            ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.OnConnectionTimeout",
                ReaderMessage.ReaderOutput.AudioBackendOutput.OnConnectionTimeout),
            ReaderMessage.ReaderOutput.AudioBackendOutput.OnCommsRateUpdated.serializer(),
            ObjectSerializer(
                "com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse.NotReady",
                ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse.NotReady),
            ReaderMessage.ReaderOutput.AudioBackendOutput.DecodeR4PacketResponse.DecodedR4Packet.serializer())) as KSerializer<Any>
  }
}
