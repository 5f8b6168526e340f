@file:JvmName("ProtoSnapshots")

package com.squareup.workflow.pos

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.workflow1.readByteStringWithLength
import com.squareup.workflow1.writeBooleanAsInt
import com.squareup.workflow1.writeByteStringWithLength
import okio.BufferedSink
import okio.BufferedSource

/** Writes [message]'s encoding after its length, for [readProtoWithLength]. */
fun BufferedSink.writeProtoWithLength(message: Message<*, *>): BufferedSink =
  writeByteStringWithLength(message.encodeByteString())

/** Reads a message written by [writeProtoWithLength], with [adapter]. */
fun <T> BufferedSource.readProtoWithLength(adapter: ProtoAdapter<T>): T =
  adapter.decode(readByteStringWithLength())

/**
 * Writes whether there is a [message], then the message as [writeProtoWithLength] does; read it
 * back with `if (readBooleanFromInt()) readProtoWithLength(adapter) else null`.
 */
fun BufferedSink.writeOptionalProtoWithLength(message: Message<*, *>?): BufferedSink {
  writeBooleanAsInt(message != null)
  if (message != null) writeProtoWithLength(message)
  return this
}

/** Writes the count of [messages], then each as [writeProtoWithLength] does. */
fun BufferedSink.writeProtosWithLength(messages: List<Message<*, *>>): BufferedSink {
  writeInt(messages.size)
  messages.forEach { writeProtoWithLength(it) }
  return this
}

/** Reads the messages written by [writeProtosWithLength], with [adapter]. */
fun <T> BufferedSource.readProtosWithLength(adapter: ProtoAdapter<T>): List<T> =
  List(readInt()) { readProtoWithLength(adapter) }
