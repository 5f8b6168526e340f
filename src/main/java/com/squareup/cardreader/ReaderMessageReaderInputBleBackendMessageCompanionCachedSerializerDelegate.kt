// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package com.squareup.cardreader

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Builds the polymorphic serializer for the sealed BleBackendMessage hierarchy of four subtypes.
 * The subclass array and the serializer array are paired by index, so index 2 pairs
 * OnAckVectorReceived::class with OnAckVectorReceived.serializer(). Both arrays must keep the same
 * length and order.
 */
@OptIn(InternalSerializationApi::class)
internal object ReaderMessageReaderInputBleBackendMessageCompanionCachedSerializerDelegate : () -> KSerializer<Any> {
  /**
   * All four subtypes use their generated serializer(), so no ObjectSerializer appears here. The
   * unchecked cast to KSerializer<Any> succeeds because of erasure, so a value of the wrong type
   * fails only during serialization.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): KSerializer<Any> =
      SealedClassSerializer<ReaderMessage.ReaderInput.BleBackendMessage>("com.squareup.cardreader.ReaderMessage.ReaderInput.BleBackendMessage", ReaderMessage.ReaderInput.BleBackendMessage::class,
      arrayOf(
              ReaderMessage.ReaderInput.BleBackendMessage.InitializeBleBackend::class,
              ReaderMessage.ReaderInput.BleBackendMessage.OnDataReceived::class,
              ReaderMessage.ReaderInput.BleBackendMessage.OnAckVectorReceived::class,
              ReaderMessage.ReaderInput.BleBackendMessage.OnMtuReceived::class
            ),
      arrayOf(
              ReaderMessage.ReaderInput.BleBackendMessage.InitializeBleBackend.serializer(),
              ReaderMessage.ReaderInput.BleBackendMessage.OnDataReceived.serializer(),
              ReaderMessage.ReaderInput.BleBackendMessage.OnAckVectorReceived.serializer(),
              ReaderMessage.ReaderInput.BleBackendMessage.OnMtuReceived.serializer()
              )
    ) as KSerializer<Any>
}
