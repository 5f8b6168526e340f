package com.squareup.cardreader

import java.nio.ByteBuffer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ByteArraySerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes a ByteBuffer as the bytes between its position and its limit; the buffer's position
 * is left as it was. Decoding gives a heap buffer holding those bytes.
 */
object ByteBufferSerializer : KSerializer<ByteBuffer> {
  private val bytes = ByteArraySerializer()

  override val descriptor: SerialDescriptor = bytes.descriptor

  override fun serialize(encoder: Encoder, value: ByteBuffer) {
    val copy = ByteArray(value.remaining())
    value.duplicate().get(copy)
    encoder.encodeSerializableValue(bytes, copy)
  }

  override fun deserialize(decoder: Decoder): ByteBuffer =
    ByteBuffer.wrap(decoder.decodeSerializableValue(bytes))
}
