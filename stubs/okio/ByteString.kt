// Stand-in for okio's ByteString (the maker's okio library): an immutable sequence of bytes.
package okio

import java.io.OutputStream
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Base64

open class ByteString internal constructor(internal val data: ByteArray) : Comparable<ByteString>, java.io.Serializable {
  @get:JvmName("size")
  val size: Int get() = data.size

  @JvmName("getByte")
  operator fun get(index: Int): Byte = data[index]

  fun utf8(): String = String(data, Charsets.UTF_8)

  fun string(charset: Charset): String = String(data, charset)

  fun base64(): String = Base64.getEncoder().encodeToString(data)

  fun base64Url(): String = Base64.getUrlEncoder().encodeToString(data)

  fun hex(): String {
    val out = StringBuilder(data.size * 2)
    for (b in data) {
      out.append(HEX[(b.toInt() shr 4) and 0xf]).append(HEX[b.toInt() and 0xf])
    }
    return out.toString()
  }

  fun md5(): ByteString = digest("MD5")

  fun sha1(): ByteString = digest("SHA-1")

  fun sha256(): ByteString = digest("SHA-256")

  fun sha512(): ByteString = digest("SHA-512")

  private fun digest(algorithm: String) = ByteString(MessageDigest.getInstance(algorithm).digest(data))

  /**
   * This and toAsciiUppercase decode as UTF-8, change case and re-encode. So non-ASCII letters
   * change too, and bytes that aren't valid UTF-8 become replacement characters. okio changes only
   * the bytes A to Z and keeps every other byte.
   */
  fun toAsciiLowercase(): ByteString = ByteString(utf8().lowercase().toByteArray(Charsets.UTF_8))

  fun toAsciiUppercase(): ByteString = ByteString(utf8().uppercase().toByteArray(Charsets.UTF_8))

  @JvmOverloads
  fun substring(beginIndex: Int = 0, endIndex: Int = size): ByteString {
    require(beginIndex >= 0 && endIndex <= size && beginIndex <= endIndex) {
      "beginIndex=$beginIndex endIndex=$endIndex size=$size"
    }
    return if (beginIndex == 0 && endIndex == size) this else ByteString(data.copyOfRange(beginIndex, endIndex))
  }

  fun startsWith(prefix: ByteString): Boolean = rangeEquals(0, prefix, 0, prefix.size)

  fun endsWith(suffix: ByteString): Boolean = rangeEquals(size - suffix.size, suffix, 0, suffix.size)

  fun rangeEquals(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean {
    if (offset < 0 || otherOffset < 0 || offset + byteCount > size || otherOffset + byteCount > other.size) {
      return false
    }
    for (i in 0 until byteCount) if (data[offset + i] != other.data[otherOffset + i]) return false
    return true
  }

  @JvmOverloads
  fun indexOf(other: ByteString, fromIndex: Int = 0): Int {
    for (i in maxOf(fromIndex, 0)..size - other.size) {
      if (rangeEquals(i, other, 0, other.size)) return i
    }
    return -1
  }

  fun toByteArray(): ByteArray = data.copyOf()

  fun write(out: OutputStream) {
    out.write(data)
  }

  override fun equals(other: Any?): Boolean =
    other === this || (other is ByteString && other.data.contentEquals(data))

  override fun hashCode(): Int = data.contentHashCode()

  override fun compareTo(other: ByteString): Int {
    val n = minOf(size, other.size)
    for (i in 0 until n) {
      val a = data[i].toInt() and 0xff
      val b = other.data[i].toInt() and 0xff
      if (a != b) return if (a < b) -1 else 1
    }
    return size.compareTo(other.size)
  }

  /**
   * Always gives the hex of every byte, while okio's ByteString shows short printable contents as
   * text= and shortens long contents.
   */
  override fun toString(): String = if (data.isEmpty()) "[size=0]" else "[hex=${hex()}]"

  companion object {
    private val HEX = "0123456789abcdef".toCharArray()

    @JvmField
    val EMPTY: ByteString = ByteString(ByteArray(0))

    /** A copy of [data]: later changes to the array don't show in the ByteString. */
    @JvmStatic
    fun of(vararg data: Byte): ByteString = ByteString(data.copyOf())

    @JvmStatic
    @JvmName("of")
    fun ByteArray.toByteString(offset: Int = 0, byteCount: Int = size): ByteString {
      require(offset >= 0 && byteCount >= 0 && offset + byteCount <= size)
      return ByteString(copyOfRange(offset, offset + byteCount))
    }

    @JvmStatic
    @JvmName("encodeUtf8")
    fun String.encodeUtf8(): ByteString = ByteString(toByteArray(Charsets.UTF_8))

    @JvmStatic
    @JvmName("encodeString")
    fun String.encode(charset: Charset = Charsets.UTF_8): ByteString = ByteString(toByteArray(charset))

    /** Null when this isn't Base64 (standard or URL-safe alphabet, padding optional). */
    @JvmStatic
    @JvmName("decodeBase64")
    fun String.decodeBase64(): ByteString? {
      // Spaces and tabs inside the text, or both alphabets mixed in one string, give null here.
      // okio skips that whitespace and accepts either alphabet.
      val text = trim().replace("\n", "").replace("\r", "")
      return try {
        val urlSafe = text.indexOf('-') >= 0 || text.indexOf('_') >= 0
        val decoder = if (urlSafe) Base64.getUrlDecoder() else Base64.getDecoder()
        ByteString(decoder.decode(text))
      } catch (e: IllegalArgumentException) {
        null
      }
    }

    @JvmStatic
    @JvmName("decodeHex")
    fun String.decodeHex(): ByteString {
      require(length % 2 == 0) { "Unexpected hex string: $this" }
      val out = ByteArray(length / 2)
      for (i in out.indices) {
        val hi = Character.digit(this[i * 2], 16)
        val lo = Character.digit(this[i * 2 + 1], 16)
        require(hi >= 0 && lo >= 0) { "Unexpected hex string: $this" }
        out[i] = ((hi shl 4) + lo).toByte()
      }
      return ByteString(out)
    }
  }
}
