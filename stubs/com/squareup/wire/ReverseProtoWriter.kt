// Stand-in for the wire runtime's ReverseProtoWriter (the maker's wire library): writes protobuf
// wire format back to front, so a nested message's length can follow its body being written.
package com.squareup.wire

import java.io.IOException
import okio.Buffer
import okio.BufferedSink
import okio.ByteString

class ReverseProtoWriter {
  /** Written pieces, the last written first. */
  private val chunks = ArrayDeque<ByteArray>()

  /** Bytes written so far. */
  var byteCount: Int = 0
    private set

  private fun prepend(bytes: ByteArray) {
    if (bytes.isEmpty()) return
    chunks.addFirst(bytes)
    byteCount += bytes.size
  }

  private inline fun forward(block: ProtoWriter.() -> Unit) {
    val buffer = Buffer()
    ProtoWriter(buffer).block()
    prepend(buffer.readByteArray())
  }

  /** Writes what [block] writes through a front-to-back writer, before everything written so far. */
  @Throws(IOException::class)
  fun writeForward(block: (ProtoWriter) -> Unit) {
    forward { block(this) }
  }

  fun writeBytes(value: ByteString) = prepend(value.toByteArray())

  fun writeString(value: String) = prepend(value.toByteArray(Charsets.UTF_8))

  fun writeTag(fieldNumber: Int, fieldEncoding: FieldEncoding) = forward { writeTag(fieldNumber, fieldEncoding) }

  internal fun writeSignedVarint32(value: Int) = forward { writeSignedVarint32(value) }

  fun writeVarint32(value: Int) = forward { writeVarint32(value) }

  fun writeVarint64(value: Long) = forward { writeVarint64(value) }

  fun writeFixed32(value: Int) = forward { writeFixed32(value) }

  fun writeFixed64(value: Long) = forward { writeFixed64(value) }

  /** Hands the bytes, first to last, to [sink]. */
  @Throws(IOException::class)
  fun writeTo(sink: BufferedSink) {
    for (chunk in chunks) sink.write(chunk)
    chunks.clear()
    byteCount = 0
  }
}
