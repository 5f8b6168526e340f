// Stand-in for okhttp3.RequestBody: the content of a request, written to an okio sink on demand.
package okhttp3

import java.io.File
import okio.Buffer
import okio.BufferedSink

/**
 * Writes file bodies by reading the whole file into memory, where OkHttp streams it, and rejects a
 * bad byte range with IllegalArgumentException rather than OkHttp's
 * ArrayIndexOutOfBoundsException.
 */
abstract class RequestBody {
  abstract fun contentType(): MediaType?

  /** The number of bytes [writeTo] writes, or -1 when unknown. */
  open fun contentLength(): Long = -1L

  @Throws(java.io.IOException::class)
  abstract fun writeTo(sink: BufferedSink)

  /** The whole body as bytes, as it goes on the wire. */
  internal fun toByteArray(): ByteArray = Buffer().also { writeTo(it) }.readByteArray()

  companion object {
    @JvmStatic
    @JvmName("create")
    fun String.toRequestBody(contentType: MediaType? = null): RequestBody {
      val charset = contentType?.charset() ?: Charsets.UTF_8
      val type = if (contentType != null && contentType.charset() == null) {
        "$contentType; charset=utf-8".toMediaTypeOrNullInternal() ?: contentType
      } else {
        contentType
      }
      return toByteArray(charset).toRequestBody(type)
    }

    @JvmStatic
    @JvmOverloads
    @JvmName("create")
    fun ByteArray.toRequestBody(
      contentType: MediaType? = null,
      offset: Int = 0,
      byteCount: Int = size
    ): RequestBody {
      require(offset >= 0 && byteCount >= 0 && offset + byteCount <= size) { "bad range" }
      val bytes = this
      return object : RequestBody() {
        override fun contentType(): MediaType? = contentType
        override fun contentLength(): Long = byteCount.toLong()
        override fun writeTo(sink: BufferedSink) {
          sink.write(bytes, offset, byteCount)
        }
      }
    }

    @JvmStatic
    @JvmName("create")
    fun File.asRequestBody(contentType: MediaType? = null): RequestBody {
      val file = this
      return object : RequestBody() {
        override fun contentType(): MediaType? = contentType
        override fun contentLength(): Long = file.length()
        override fun writeTo(sink: BufferedSink) {
          sink.write(file.readBytes())
        }
      }
    }

    @JvmStatic
    fun create(contentType: MediaType?, content: String): RequestBody = content.toRequestBody(contentType)

    @JvmStatic
    fun create(contentType: MediaType?, content: ByteArray): RequestBody = content.toRequestBody(contentType)

    @JvmStatic
    fun create(contentType: MediaType?, file: File): RequestBody = file.asRequestBody(contentType)

    private fun String.toMediaTypeOrNullInternal(): MediaType? =
      with(MediaType) { this@toMediaTypeOrNullInternal.toMediaTypeOrNull() }
  }
}
