// Stand-in for the wire runtime's ProtoWriter (the maker's wire library): writes protobuf wire
// format front to back into a sink.
package com.squareup.wire

import java.io.IOException
import okio.BufferedSink
import okio.ByteString

/**
 * Tags are the field number shifted left three bits, or'd with the encoding's value; varints go
 * out seven bits per byte, low bits first, with the high bit set on every byte but the last; fixed
 * values go out little-endian.
 */
class ProtoWriter(private val sink: BufferedSink) {

  @Throws(IOException::class)
  fun writeBytes(value: ByteString) {
    sink.write(value)
  }

  @Throws(IOException::class)
  fun writeString(value: String) {
    sink.writeUtf8(value)
  }

  @Throws(IOException::class)
  fun writeTag(fieldNumber: Int, fieldEncoding: FieldEncoding) {
    writeVarint32(makeTag(fieldNumber, fieldEncoding))
  }

  /** Negative values take ten bytes, as int64 would. */
  @Throws(IOException::class)
  internal fun writeSignedVarint32(value: Int) {
    if (value >= 0) writeVarint32(value) else writeVarint64(value.toLong())
  }

  @Throws(IOException::class)
  fun writeVarint32(value: Int) {
    var v = value
    while (v and 0x7f.inv() != 0) {
      sink.writeByte((v and 0x7f) or 0x80)
      v = v ushr 7
    }
    sink.writeByte(v)
  }

  @Throws(IOException::class)
  fun writeVarint64(value: Long) {
    var v = value
    while (v and 0x7fL.inv() != 0L) {
      sink.writeByte(((v and 0x7f) or 0x80).toInt())
      v = v ushr 7
    }
    sink.writeByte(v.toInt())
  }

  @Throws(IOException::class)
  fun writeFixed32(value: Int) {
    sink.writeIntLe(value)
  }

  @Throws(IOException::class)
  fun writeFixed64(value: Long) {
    sink.writeLongLe(value)
  }

  companion object {
    internal fun makeTag(fieldNumber: Int, fieldEncoding: FieldEncoding): Int =
      (fieldNumber shl 3) or fieldEncoding.value

    @JvmStatic
    fun tagSize(tag: Int): Int = varint32Size(makeTag(tag, FieldEncoding.VARINT))

    /** Bytes for an int32 written as a varint: ten when negative. */
    @JvmStatic
    fun int32Size(value: Int): Int = if (value >= 0) varint32Size(value) else 10

    @JvmStatic
    fun varint32Size(value: Int): Int = when {
      value and (-1 shl 7) == 0 -> 1
      value and (-1 shl 14) == 0 -> 2
      value and (-1 shl 21) == 0 -> 3
      value and (-1 shl 28) == 0 -> 4
      else -> 5
    }

    @JvmStatic
    fun varint64Size(value: Long): Int {
      var v = value
      var size = 1
      while (v and 0x7fL.inv() != 0L) {
        size++
        v = v ushr 7
      }
      return size
    }

    @JvmStatic
    fun encodeZigZag32(n: Int): Int = (n shl 1) xor (n shr 31)

    @JvmStatic
    fun decodeZigZag32(n: Int): Int = (n ushr 1) xor -(n and 1)

    @JvmStatic
    fun encodeZigZag64(n: Long): Long = (n shl 1) xor (n shr 63)

    @JvmStatic
    fun decodeZigZag64(n: Long): Long = (n ushr 1) xor -(n and 1)

    internal fun utf8Size(value: String): Int {
      var size = 0
      var i = 0
      while (i < value.length) {
        val c = value[i].code
        when {
          c < 0x80 -> size += 1
          c < 0x800 -> size += 2
          c in 0xd800..0xdbff && i + 1 < value.length && value[i + 1].code in 0xdc00..0xdfff -> {
            size += 4
            i++
          }
          else -> size += 3
        }
        i++
      }
      return size
    }
  }
}
