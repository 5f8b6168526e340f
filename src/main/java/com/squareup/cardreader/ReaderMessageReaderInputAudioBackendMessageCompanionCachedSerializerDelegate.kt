// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds the polymorphic serializer for the sealed AudioBackendMessage hierarchy, covering eight
 * subtypes. The first array lists the subclasses and the second lists their serializers. The two
 * are paired by index, so both must keep the same length and order. For example, index 4 pairs
 * FeedSamples::class with FeedSamples.serializer(). A subtype added to one array but not the other
 * makes the construction fail at run time.
 */
@OptIn(InternalSerializationApi::class)
internal object ReaderMessageReaderInputAudioBackendMessageCompanionCachedSerializerDelegate : () -> KSerializer<Any> {
  /**
   * Subtypes that carry data use their generated serializer(). The four objects
   * (AudioReaderFeatureInitialized, PowerOnReader, OnResume and NotifyTransmissionComplete) use
   * ObjectSerializer, with the fully qualified name as the serial name. Those names are what the
   * encoded form records to tell subtypes apart, so changing a string breaks decoding of data that
   * was already written. The cast to KSerializer<Any> cannot fail here because generics are
   * erased. Serializing a value that is not an AudioBackendMessage therefore fails only later,
   * inside the serializer.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): KSerializer<Any> =
      SealedClassSerializer<ReaderMessage.ReaderInput.AudioBackendMessage>("com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage", ReaderMessage.ReaderInput.AudioBackendMessage::class,
      arrayOf(
              ReaderMessage.ReaderInput.AudioBackendMessage.InitializeAudioBackend::class,
              ReaderMessage.ReaderInput.AudioBackendMessage.AudioReaderFeatureInitialized::class,
              ReaderMessage.ReaderInput.AudioBackendMessage.PowerOnReader::class,
              ReaderMessage.ReaderInput.AudioBackendMessage.OnResume::class,
              ReaderMessage.ReaderInput.AudioBackendMessage.FeedSamples::class,
              ReaderMessage.ReaderInput.AudioBackendMessage.SetLegacyReaderType::class,
              ReaderMessage.ReaderInput.AudioBackendMessage.DecodeR4Packet::class,
              ReaderMessage.ReaderInput.AudioBackendMessage.NotifyTransmissionComplete::class
            ),
      arrayOf(
              ReaderMessage.ReaderInput.AudioBackendMessage.InitializeAudioBackend.serializer(),
              ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.AudioReaderFeatureInitialized",
                  ReaderMessage.ReaderInput.AudioBackendMessage.AudioReaderFeatureInitialized),
              ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.PowerOnReader",
                  ReaderMessage.ReaderInput.AudioBackendMessage.PowerOnReader),
              ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.OnResume",
                  ReaderMessage.ReaderInput.AudioBackendMessage.OnResume),
              ReaderMessage.ReaderInput.AudioBackendMessage.FeedSamples.serializer(),
              ReaderMessage.ReaderInput.AudioBackendMessage.SetLegacyReaderType.serializer(),
              ReaderMessage.ReaderInput.AudioBackendMessage.DecodeR4Packet.serializer(),
              ObjectSerializer("com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.NotifyTransmissionComplete",
                  ReaderMessage.ReaderInput.AudioBackendMessage.NotifyTransmissionComplete)
              )
    ) as KSerializer<Any>
}
