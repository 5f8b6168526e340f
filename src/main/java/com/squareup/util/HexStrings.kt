package com.squareup.util

import java.util.Random

/** Hex strings for ids made on the client. */
object HexStrings {
  private const val BYTE_COUNT = 16

  /** [BYTE_COUNT] bytes from [random], as lower-case hex (two characters a byte). */
  @JvmStatic
  fun randomHexString(random: Random): String {
    val bytes = ByteArray(BYTE_COUNT)
    random.nextBytes(bytes)
    return bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }
  }
}
