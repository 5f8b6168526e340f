// Stand-in for okio's BufferedSink (the maker's okio library): a Sink with writes of typed values.
package okio

import java.io.IOException
import java.io.OutputStream
import java.nio.charset.Charset

interface BufferedSink : Sink {
  /** The bytes written but not yet handed on to the underlying sink. */
  val buffer: Buffer

  @Throws(IOException::class)
  fun write(byteString: ByteString): BufferedSink

  @Throws(IOException::class)
  fun write(source: ByteArray): BufferedSink

  @Throws(IOException::class)
  fun write(source: ByteArray, offset: Int, byteCount: Int): BufferedSink

  /** Moves byteCount bytes of [source] into this sink. */
  @Throws(IOException::class)
  fun write(source: Source, byteCount: Long): BufferedSink

  /** Moves everything [source] has into this sink and returns the number of bytes. */
  @Throws(IOException::class)
  fun writeAll(source: Source): Long

  @Throws(IOException::class)
  fun writeUtf8(string: String): BufferedSink

  @Throws(IOException::class)
  fun writeString(string: String, charset: Charset): BufferedSink

  @Throws(IOException::class)
  fun writeByte(b: Int): BufferedSink

  @Throws(IOException::class)
  fun writeShort(s: Int): BufferedSink

  @Throws(IOException::class)
  fun writeShortLe(s: Int): BufferedSink

  @Throws(IOException::class)
  fun writeInt(i: Int): BufferedSink

  @Throws(IOException::class)
  fun writeIntLe(i: Int): BufferedSink

  @Throws(IOException::class)
  fun writeLong(v: Long): BufferedSink

  @Throws(IOException::class)
  fun writeLongLe(v: Long): BufferedSink

  /** Hands the buffered bytes on to the underlying sink without flushing it. */
  @Throws(IOException::class)
  fun emit(): BufferedSink

  fun outputStream(): OutputStream
}
