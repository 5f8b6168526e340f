// Stand-in for okio's BufferedSource (the maker's okio library): a Source with reads of typed values.
package okio

import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

interface BufferedSource : Source {
  /** The bytes read ahead from the underlying source. */
  val buffer: Buffer

  /** True when no more bytes can be read. */
  @Throws(IOException::class)
  fun exhausted(): Boolean

  /** Throws EOFException unless byteCount bytes can be read. */
  @Throws(IOException::class)
  fun require(byteCount: Long)

  /** True when byteCount bytes can be read. */
  @Throws(IOException::class)
  fun request(byteCount: Long): Boolean

  @Throws(IOException::class)
  fun readByte(): Byte

  @Throws(IOException::class)
  fun readShort(): Short

  @Throws(IOException::class)
  fun readShortLe(): Short

  @Throws(IOException::class)
  fun readInt(): Int

  @Throws(IOException::class)
  fun readIntLe(): Int

  @Throws(IOException::class)
  fun readLong(): Long

  @Throws(IOException::class)
  fun readLongLe(): Long

  @Throws(IOException::class)
  fun skip(byteCount: Long)

  @Throws(IOException::class)
  fun readByteString(): ByteString

  @Throws(IOException::class)
  fun readByteString(byteCount: Long): ByteString

  @Throws(IOException::class)
  fun readByteArray(): ByteArray

  @Throws(IOException::class)
  fun readByteArray(byteCount: Long): ByteArray

  @Throws(IOException::class)
  fun read(sink: ByteArray): Int

  @Throws(IOException::class)
  fun readFully(sink: ByteArray)

  @Throws(IOException::class)
  fun readAll(sink: Sink): Long

  @Throws(IOException::class)
  fun readUtf8(): String

  @Throws(IOException::class)
  fun readUtf8(byteCount: Long): String

  /** The next line without its "\n" or "\r\n", or null at the end. */
  @Throws(IOException::class)
  fun readUtf8Line(): String?

  @Throws(IOException::class)
  fun readString(charset: Charset): String

  @Throws(IOException::class)
  fun indexOf(b: Byte): Long

  fun inputStream(): InputStream
}
