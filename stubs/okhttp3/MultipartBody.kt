// Stand-in for okhttp3.MultipartBody: a multipart/form-data (or other multipart) request body.
package okhttp3

import java.util.UUID
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink

/**
 * Builds the whole encoded body as a byte array again on each call of contentLength or writeTo,
 * and gives every part a Content-Length line from its actual bytes. OkHttp instead streams parts
 * to the sink, writes Content-Length only for parts whose length is known, and reports -1 for the
 * whole body when any part's length is unknown.
 */
class MultipartBody internal constructor(
  private val boundary: String,
  @get:JvmName("type") val type: MediaType,
  @get:JvmName("parts") val parts: List<Part>
) : RequestBody() {
  private val contentType = "$type; boundary=$boundary".toMediaType()

  fun boundary(): String = boundary

  override fun contentType(): MediaType = contentType

  override fun contentLength(): Long = encoded().size.toLong()

  override fun writeTo(sink: BufferedSink) {
    sink.write(encoded())
  }

  private fun encoded(): ByteArray {
    val out = java.io.ByteArrayOutputStream()
    fun line(text: String = "") = out.write("$text\r\n".toByteArray(Charsets.UTF_8))
    for (part in parts) {
      line("--$boundary")
      part.headers?.forEach { (name, value) -> line("$name: $value") }
      part.body.contentType()?.let { line("Content-Type: $it") }
      val bytes = part.body.toByteArray()
      line("Content-Length: ${bytes.size}")
      line()
      out.write(bytes)
      line()
    }
    line("--$boundary--")
    return out.toByteArray()
  }

  class Part private constructor(
    @get:JvmName("headers") val headers: Headers?,
    @get:JvmName("body") val body: RequestBody
  ) {
    companion object {
      @JvmStatic
      fun create(body: RequestBody): Part = create(null, body)

      @JvmStatic
      fun create(headers: Headers?, body: RequestBody): Part {
        require(headers?.get("Content-Type") == null) { "Unexpected header: Content-Type" }
        require(headers?.get("Content-Length") == null) { "Unexpected header: Content-Length" }
        return Part(headers, body)
      }

      @JvmStatic
      fun createFormData(name: String, value: String): Part =
        createFormData(name, null, value.toRequestBody())

      /** A form field named [name], sent as a file called [filename] when that is given. */
      @JvmStatic
      fun createFormData(name: String, filename: String?, body: RequestBody): Part {
        val disposition = buildString {
          append("form-data; name=").appendQuoted(name)
          if (filename != null) append("; filename=").appendQuoted(filename)
        }
        return create(Headers.Builder().add("Content-Disposition", disposition).build(), body)
      }

      private fun StringBuilder.appendQuoted(key: String): StringBuilder {
        append('"')
        for (ch in key) {
          when (ch) {
            '\n' -> append("%0A")
            '\r' -> append("%0D")
            '"' -> append("%22")
            else -> append(ch)
          }
        }
        return append('"')
      }
    }
  }

  class Builder @JvmOverloads constructor(private val boundary: String = UUID.randomUUID().toString()) {
    private var type = MIXED
    private val parts = mutableListOf<Part>()

    fun setType(type: MediaType): Builder = apply {
      require(type.type == "multipart") { "multipart != $type" }
      this.type = type
    }

    fun addPart(body: RequestBody): Builder = addPart(Part.create(body))

    fun addPart(headers: Headers?, body: RequestBody): Builder = addPart(Part.create(headers, body))

    fun addFormDataPart(name: String, value: String): Builder = addPart(Part.createFormData(name, value))

    fun addFormDataPart(name: String, filename: String?, body: RequestBody): Builder =
      addPart(Part.createFormData(name, filename, body))

    fun addPart(part: Part): Builder = apply { parts += part }

    fun build(): MultipartBody {
      check(parts.isNotEmpty()) { "Multipart body must have at least one part." }
      return MultipartBody(boundary, type, parts.toList())
    }
  }

  companion object {
    @JvmField val MIXED = "multipart/mixed".toMediaType()
    @JvmField val FORM = "multipart/form-data".toMediaType()
  }
}
