// Stand-in for the workflow library (com.squareup.workflow1): Snapshot, the serialized state of a
// workflow, and the okio read/write helpers used to build one.
package com.squareup.workflow1

import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

/**
 * Bytes that a workflow saves its state into and restores it from. The bytes are made lazily, on
 * first read.
 */
class Snapshot private constructor(private val toByteString: () -> ByteString) {

  /** The serialized bytes, made on first use. */
  val bytes: ByteString by lazy { toByteString() }

  fun bytes(): ByteString = bytes

  /** Reads the bytes with [parser]; null when the snapshot is empty. */
  fun <T : Any> parse(parser: (BufferedSource) -> T): T? =
    if (bytes.size == 0) null else parser(Buffer().write(bytes))

  override fun equals(other: Any?): Boolean = other is Snapshot && other.bytes == bytes

  override fun hashCode(): Int = bytes.hashCode()

  override fun toString(): String = "Snapshot($bytes)"

  companion object {
    @JvmField
    val EMPTY: Snapshot = of(ByteString.EMPTY)

    @JvmStatic
    fun of(string: String): Snapshot = Snapshot { string.encodeUtf8() }

    @JvmStatic
    fun of(byteString: ByteString): Snapshot = Snapshot { byteString }

    @JvmStatic
    fun of(lazy: () -> ByteString): Snapshot = Snapshot(lazy)

    @JvmStatic
    fun of(integer: Int): Snapshot = Snapshot { Buffer().writeInt(integer).readByteString() }

    /** A snapshot whose bytes are what [lazy] writes into a buffer. */
    @JvmStatic
    fun write(lazy: (BufferedSink) -> Unit): Snapshot =
      Snapshot { Buffer().also { lazy(it) }.readByteString() }
  }
}

fun BufferedSink.writeBooleanAsInt(bool: Boolean): BufferedSink = writeInt(if (bool) 1 else 0)

fun BufferedSource.readBooleanFromInt(): Boolean = readInt() == 1

/** Writes the UTF-8 length of [str] then its bytes, for [readUtf8WithLength]. */
fun BufferedSink.writeUtf8WithLength(str: String): BufferedSink =
  writeByteStringWithLength(str.encodeUtf8())

fun BufferedSource.readUtf8WithLength(): String = readByteStringWithLength().utf8()

fun BufferedSink.writeByteStringWithLength(bytes: ByteString): BufferedSink =
  writeInt(bytes.size).write(bytes)

fun BufferedSource.readByteStringWithLength(): ByteString = readByteString(readInt().toLong())
