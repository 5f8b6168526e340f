// Stand-in for the workflow library before 1.0 (com.squareup.workflow): its Snapshot, which is
// the same bytes-of-state as the workflow1 Snapshot, RenderingAndSnapshot, a rendering with
// the snapshot of the workflow that rendered it, and the okio helpers that write and read state.
package com.squareup.workflow

import okio.BufferedSink
import okio.BufferedSource
import okio.ByteString.Companion.encodeUtf8

/** The serialized state of a workflow; the workflow1 class serves both. */
typealias Snapshot = com.squareup.workflow1.Snapshot

/** A rendering of a root workflow and the snapshot of its state when it rendered. */
data class RenderingAndSnapshot<out RenderingT>(
  val rendering: RenderingT,
  val snapshot: Snapshot
)

/** Writes 1 for true and 0 for false, for [readBooleanFromInt]. */
fun BufferedSink.writeBooleanAsInt(bool: Boolean): BufferedSink = writeInt(if (bool) 1 else 0)

fun BufferedSource.readBooleanFromInt(): Boolean = readInt() == 1

/** Writes the UTF-8 length of [str] then its bytes, for [readUtf8WithLength]. */
fun BufferedSink.writeUtf8WithLength(str: String): BufferedSink =
  writeInt(str.encodeUtf8().size).write(str.encodeUtf8())

fun BufferedSource.readUtf8WithLength(): String = readByteString(readInt().toLong()).utf8()

/** Writes whether [str] is there, then [str] as [writeUtf8WithLength] does when it is. */
fun BufferedSink.writeOptionalUtf8WithLength(str: String?): BufferedSink =
  writeNullable(str) { writeUtf8WithLength(it) }

fun BufferedSource.readOptionalUtf8WithLength(): String? = readNullable { readUtf8WithLength() }

/** Writes whether [obj] is there, then [obj] by [writer] when it is, for [readNullable]. */
inline fun <T : Any> BufferedSink.writeNullable(
  obj: T?,
  writer: BufferedSink.(T) -> Unit
): BufferedSink = apply {
  writeBooleanAsInt(obj != null)
  obj?.let { writer(it) }
}

/** Reads what [writeNullable] wrote: null, or the value that [reader] reads. */
inline fun <T : Any> BufferedSource.readNullable(reader: BufferedSource.() -> T): T? =
  if (readBooleanFromInt()) reader() else null

/** Writes the ordinal of [enumVal], for [readEnumByOrdinal]. */
fun <T : Enum<T>> BufferedSink.writeEnumByOrdinal(enumVal: T): BufferedSink = writeInt(enumVal.ordinal)

inline fun <reified T : Enum<T>> BufferedSource.readEnumByOrdinal(): T =
  enumValues<T>()[readInt()]
