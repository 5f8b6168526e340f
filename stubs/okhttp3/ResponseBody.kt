// Stand-in for okhttp3.ResponseBody: the bytes a server sent back, read once.
package okhttp3

import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import okio.BufferedSource
import okio.buffer
import okio.source

/**
 * Decodes string and charStream with the Content-Type charset or UTF-8 only, without OkHttp's
 * check for a leading byte-order mark that overrides the charset.
 */
abstract class ResponseBody : Closeable {
  abstract fun contentType(): MediaType?

  /** The number of bytes, or -1 when unknown. */
  abstract fun contentLength(): Long

  abstract fun byteStream(): InputStream

  /** The same bytes as [byteStream], as an okio source; reading one consumes the other. */
  open fun source(): BufferedSource = byteStream().source().buffer()

  fun bytes(): ByteArray = byteStream().use { it.readBytes() }

  @Throws(java.io.IOException::class)
  fun string(): String = String(bytes(), contentType()?.charset() ?: Charsets.UTF_8)

  fun charStream(): Reader = InputStreamReader(byteStream(), contentType()?.charset() ?: Charsets.UTF_8)

  override fun close() {
    byteStream().close()
  }

  companion object {
    @JvmStatic
    @JvmName("create")
    fun ByteArray.toResponseBody(contentType: MediaType? = null): ResponseBody {
      val bytes = this
      return object : ResponseBody() {
        private val stream = ByteArrayInputStream(bytes)
        override fun contentType(): MediaType? = contentType
        override fun contentLength(): Long = bytes.size.toLong()
        override fun byteStream(): InputStream = stream
      }
    }

    @JvmStatic
    @JvmName("create")
    fun String.toResponseBody(contentType: MediaType? = null): ResponseBody =
      toByteArray(contentType?.charset() ?: Charsets.UTF_8).toResponseBody(contentType)

    @JvmStatic
    fun create(contentType: MediaType?, content: ByteArray): ResponseBody = content.toResponseBody(contentType)

    @JvmStatic
    fun create(contentType: MediaType?, content: String): ResponseBody = content.toResponseBody(contentType)
  }
}
