// Stand-in for the wire runtime's ProtoReader (the maker's wire library): reads protobuf wire
// format tag by tag. A message is read between beginMessage and endMessage; fields the caller
// doesn't know are kept per message and returned by endMessageAndGetUnknownFields. A scalar read
// where the field came length-delimited reads a packed repeated field, one element per nextTag.
package com.squareup.wire

import java.io.EOFException
import java.io.IOException
import java.net.ProtocolException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class ProtoReader(private val source: BufferedSource) {
  /** Bytes read so far. */
  private var pos = 0L

  /** Where the current message ends; Long.MAX_VALUE at the top level (the end of the source). */
  private var limit = Long.MAX_VALUE

  /** Where the pending length-delimited value ends. */
  private var pushedLimit = Long.MAX_VALUE

  /** Where the packed field being read ends, or -1. */
  private var packedLimit = -1L

  private var state = STATE_LENGTH_DELIMITED
  private var tag = -1
  private var nextFieldEncoding: FieldEncoding? = null
  private var recursionDepth = 0

  /** Unknown fields of each open message, by depth. */
  private val unknownFields = ArrayList<Buffer?>()

  @Throws(IOException::class)
  fun beginMessage(): Long {
    check(state == STATE_LENGTH_DELIMITED) { "Unexpected call to beginMessage()" }
    if (++recursionDepth > RECURSION_LIMIT) throw IOException("Wire recursion limit exceeded")
    while (unknownFields.size < recursionDepth) unknownFields.add(null)
    unknownFields[recursionDepth - 1]?.clear()
    val token = limit
    limit = pushedLimit
    pushedLimit = -1L
    state = STATE_TAG
    return token
  }

  @Throws(IOException::class)
  fun endMessageAndGetUnknownFields(token: Long): ByteString {
    val buffer = if (recursionDepth > 0) unknownFields[recursionDepth - 1] else null
    val bytes = buffer?.readByteString() ?: ByteString.EMPTY
    endMessage(token)
    return bytes
  }

  @Throws(IOException::class)
  fun endMessage(token: Long) {
    check(state == STATE_TAG) { "Unexpected call to endMessage()" }
    check(--recursionDepth >= 0) { "No corresponding call to beginMessage()" }
    if (limit != Long.MAX_VALUE && pos != limit) throw IOException("Expected to end at $limit but was $pos")
    limit = token
    packedLimit = -1L
  }

  private fun atEnd(): Boolean =
    if (limit == Long.MAX_VALUE) source.exhausted() else pos >= limit

  /** The next field's tag, or -1 at the end of the current message. */
  @Throws(IOException::class)
  fun nextTag(): Int {
    if (state == STATE_PACKED) {
      if (pos < packedLimit) return tag
      if (pos > packedLimit) throw IOException("Expected to end packed field at $packedLimit but was $pos")
      packedLimit = -1L
      state = STATE_TAG
    } else if (state != STATE_TAG) {
      throw IllegalStateException("Unexpected call to nextTag()")
    }
    while (!atEnd()) {
      val key = internalReadVarint32()
      if (key == 0) throw ProtocolException("Unexpected tag 0")
      tag = key ushr 3
      when (val wireType = key and 0x7) {
        STATE_START_GROUP -> skipGroup(tag)
        STATE_END_GROUP -> throw ProtocolException("Unexpected end group")
        STATE_LENGTH_DELIMITED -> {
          nextFieldEncoding = FieldEncoding.LENGTH_DELIMITED
          state = STATE_LENGTH_DELIMITED
          val length = internalReadVarint32()
          if (length < 0) throw ProtocolException("Negative length: $length")
          pushedLimit = pos + length
          if (pushedLimit > limit) throw EOFException()
          return tag
        }
        STATE_VARINT, STATE_FIXED64, STATE_FIXED32 -> {
          nextFieldEncoding = FieldEncoding.get(wireType)
          state = wireType
          return tag
        }
        else -> throw ProtocolException("Unexpected field encoding: $wireType")
      }
    }
    return -1
  }

  /** The wire type of the field nextTag returned. */
  fun peekFieldEncoding(): FieldEncoding? = nextFieldEncoding

  /** Reads the current field and keeps it among the unknown fields. */
  @Throws(IOException::class)
  fun readUnknownField(tag: Int) {
    val encoding = peekFieldEncoding()!!
    val value = encoding.rawProtoAdapter().decode(this)
    addUnknownField(tag, encoding, value)
  }

  /** Keeps [value] under [tag] among the current message's unknown fields. */
  @Suppress("UNCHECKED_CAST")
  fun addUnknownField(tag: Int, fieldEncoding: FieldEncoding, value: Any?) {
    val depth = maxOf(recursionDepth, 1)
    while (unknownFields.size < depth) unknownFields.add(null)
    val buffer = unknownFields[depth - 1] ?: Buffer().also { unknownFields[depth - 1] = it }
    (fieldEncoding.rawProtoAdapter() as ProtoAdapter<Any>).encodeWithTag(ProtoWriter(buffer), tag, value)
  }

  /** Reads every field of the current message, handing each tag to [tagHandler]; returns the unknown fields. */
  @Throws(IOException::class)
  inline fun forEachTag(tagHandler: (Int) -> Any): ByteString {
    val token = beginMessage()
    while (true) {
      val tag = nextTag()
      if (tag == -1) break
      tagHandler(tag)
    }
    return endMessageAndGetUnknownFields(token)
  }

  @Throws(IOException::class)
  fun skip() {
    when (state) {
      STATE_LENGTH_DELIMITED -> readBytes()
      STATE_VARINT -> readVarint64()
      STATE_FIXED64 -> readFixed64()
      STATE_FIXED32 -> readFixed32()
      STATE_PACKED -> {
        skipBytes(packedLimit - pos)
      }
      else -> throw IllegalStateException("Unexpected call to skip()")
    }
  }

  private fun skipGroup(expectedEndTag: Int) {
    while (!atEnd()) {
      val key = internalReadVarint32()
      val t = key ushr 3
      when (key and 0x7) {
        STATE_START_GROUP -> skipGroup(t)
        STATE_END_GROUP -> {
          if (t == expectedEndTag) return
          throw ProtocolException("Unexpected end group")
        }
        STATE_LENGTH_DELIMITED -> skipBytes(internalReadVarint32().toLong())
        STATE_VARINT -> internalReadVarint64()
        STATE_FIXED64 -> skipBytes(8)
        STATE_FIXED32 -> skipBytes(4)
        else -> throw ProtocolException("Unexpected field encoding")
      }
    }
    throw EOFException()
  }

  private fun skipBytes(n: Long) {
    source.skip(n)
    pos += n
  }

  @Throws(IOException::class)
  fun readBytes(): ByteString {
    val count = beforeLengthDelimited()
    val bytes = if (count == -1L) source.readByteString() else source.readByteString(count)
    pos += bytes.size
    return bytes
  }

  @Throws(IOException::class)
  fun readString(): String {
    val count = beforeLengthDelimited()
    val bytes = if (count == -1L) source.readByteArray() else source.readByteArray(count)
    pos += bytes.size
    return String(bytes, Charsets.UTF_8)
  }

  /** The length of the pending value, or -1 for "the rest of the source" at the top level. */
  private fun beforeLengthDelimited(): Long {
    check(state == STATE_LENGTH_DELIMITED) { "Expected LENGTH_DELIMITED but was $state" }
    val count = if (pushedLimit == Long.MAX_VALUE) -1L else pushedLimit - pos
    state = STATE_TAG
    pushedLimit = -1L
    return count
  }

  /** Enters a packed field when a scalar is read from a length-delimited field. */
  private fun beforeScalar(expected: Int) {
    when (state) {
      expected -> state = STATE_TAG
      STATE_LENGTH_DELIMITED -> {
        if (pushedLimit == Long.MAX_VALUE) {
          // A scalar at the top level: read it as is.
          state = STATE_TAG
        } else {
          packedLimit = pushedLimit
          pushedLimit = -1L
          state = STATE_PACKED
        }
      }
      STATE_PACKED -> Unit
      else -> throw ProtocolException("Expected wire type $expected but was $state")
    }
  }

  @Throws(IOException::class)
  fun readVarint32(): Int {
    beforeScalar(STATE_VARINT)
    return internalReadVarint64().toInt()
  }

  @Throws(IOException::class)
  fun readVarint64(): Long {
    beforeScalar(STATE_VARINT)
    return internalReadVarint64()
  }

  @Throws(IOException::class)
  fun readFixed32(): Int {
    beforeScalar(STATE_FIXED32)
    val value = source.readIntLe()
    pos += 4
    return value
  }

  @Throws(IOException::class)
  fun readFixed64(): Long {
    beforeScalar(STATE_FIXED64)
    val value = source.readLongLe()
    pos += 8
    return value
  }

  private fun internalReadVarint32(): Int = internalReadVarint64().toInt()

  private fun internalReadVarint64(): Long {
    var shift = 0
    var result = 0L
    while (shift < 64) {
      val b = source.readByte()
      pos++
      result = result or ((b.toLong() and 0x7f) shl shift)
      if (b.toInt() and 0x80 == 0) return result
      shift += 7
    }
    throw ProtocolException("WireInput encountered a malformed varint")
  }

  private companion object {
    const val RECURSION_LIMIT = 65
    const val STATE_VARINT = 0
    const val STATE_FIXED64 = 1
    const val STATE_LENGTH_DELIMITED = 2
    const val STATE_START_GROUP = 3
    const val STATE_END_GROUP = 4
    const val STATE_FIXED32 = 5
    const val STATE_TAG = 6
    const val STATE_PACKED = 7
  }
}
