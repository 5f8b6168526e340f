package com.squareup.encryption

import com.squareup.util.Base64
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test

/** Bytes written through the stream's write methods come out base-64 encoded. */
class Base64OutputStreamTest {
  @Test fun writtenBytesAreEncoded() {
    val bytes = ByteArray(2000) { it.toByte() }
    val out = ByteArrayOutputStream()

    Base64OutputStream(out, Base64.NO_WRAP).use { it.write(bytes) }

    assertEquals(Base64.encodeToString(bytes, Base64.NO_WRAP), out.toString("US-ASCII"))
  }
}
