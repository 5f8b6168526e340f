package com.squareup.pushmessages

/** Reads the payload of a push message. */
object PushMessageOps {
  /** The payload's key naming what kind of message it is. */
  const val OP_KEY = "op"

  /** The payload's kind, or null when it has none (a plain notification). */
  @JvmStatic
  fun getOpKey(params: Map<String, String>): String? = params[OP_KEY]
}
