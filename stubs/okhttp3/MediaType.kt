// Stand-in for okhttp3.MediaType: a parsed Content-Type value (type/subtype and an optional charset).
package okhttp3

import java.nio.charset.Charset

class MediaType private constructor(
  private val mediaType: String,
  @get:JvmName("type") val type: String,
  @get:JvmName("subtype") val subtype: String,
  private val charsetName: String?
) {
  /** The charset named by the value, or [defaultValue] when it names none or one this JVM lacks. */
  @JvmOverloads
  fun charset(defaultValue: Charset? = null): Charset? =
    try {
      if (charsetName != null) Charset.forName(charsetName) else defaultValue
    } catch (e: IllegalArgumentException) {
      defaultValue
    }

  override fun toString(): String = mediaType

  override fun equals(other: Any?): Boolean = other is MediaType && other.mediaType == mediaType

  override fun hashCode(): Int = mediaType.hashCode()

  companion object {
    private val TYPE_SUBTYPE = Regex("""([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)""")

    /** Parses "type/subtype; charset=..."; throws when the value is no media type. */
    @JvmStatic
    @JvmName("get")
    fun String.toMediaType(): MediaType {
      val parts = split(';')
      val match = TYPE_SUBTYPE.matchEntire(parts[0].trim())
        ?: throw IllegalArgumentException("No subtype found for: \"$this\"")
      var charset: String? = null
      for (parameter in parts.drop(1)) {
        val eq = parameter.indexOf('=')
        if (eq == -1) continue
        val name = parameter.substring(0, eq).trim()
        if (name.equals("charset", ignoreCase = true)) {
          charset = parameter.substring(eq + 1).trim().removeSurrounding("\"")
        }
      }
      return MediaType(
        this,
        match.groupValues[1].lowercase(),
        match.groupValues[2].lowercase(),
        charset
      )
    }

    /** Like [toMediaType], but null for a value that is no media type. */
    @JvmStatic
    @JvmName("parse")
    fun String.toMediaTypeOrNull(): MediaType? =
      try {
        toMediaType()
      } catch (e: IllegalArgumentException) {
        null
      }
  }
}
