// Part of the back-end stand-in: protocol-buffer bodies, read and written by the Wire message's
// ProtoAdapter.
package com.squareup.fakeserver

import com.squareup.wire.ProtoAdapter
import java.io.IOException

const val PROTOBUF = "application/x-protobuf"

/** The body as a [adapter] message; an empty body is the message with no fields set. */
fun <T : Any> Request.proto(adapter: ProtoAdapter<T>): T {
  val type = header("Content-Type")
  if (type != null && !type.startsWith(PROTOBUF)) throw BadRequest("expected $PROTOBUF, got $type")
  return try {
    adapter.decode(body)
  } catch (e: IOException) {
    throw BadRequest("bad protobuf: ${e.message}")
  }
}

/** A protocol-buffer reply of [value]. */
fun <T : Any> protoReply(adapter: ProtoAdapter<T>, value: T, code: Int = 200): Reply =
  Reply(code, PROTOBUF, adapter.encode(value))
