// Stand-in for okhttp3.HttpUrl: an http or https URL, parsed and resolved through java.net.URI.
package okhttp3

import java.net.URI
import java.net.URISyntaxException
import java.net.URLDecoder
import java.net.URLEncoder

class HttpUrl private constructor(
  @get:JvmName("scheme") val scheme: String,
  @get:JvmName("host") val host: String,
  @get:JvmName("port") val port: Int,
  /** The path as it goes on the wire, always starting with '/'. */
  @get:JvmName("encodedPath") val encodedPath: String,
  @get:JvmName("encodedQuery") val encodedQuery: String?,
  @get:JvmName("encodedFragment") val encodedFragment: String?
) {
  @get:JvmName("isHttps") val isHttps: Boolean get() = scheme == "https"

  /** The decoded path segments; "/" gives one empty segment. */
  @get:JvmName("pathSegments") val pathSegments: List<String>
    get() = encodedPath.substring(1).split('/').map { percentDecode(it) }

  @get:JvmName("query") val query: String? get() = encodedQuery?.let { percentDecode(it) }

  @get:JvmName("queryParameterNames") val queryParameterNames: Set<String>
    get() = queryPairs().map { it.first }.toCollection(LinkedHashSet())

  fun queryParameter(name: String): String? = queryPairs().firstOrNull { it.first == name }?.second

  fun queryParameterValues(name: String): List<String?> =
    queryPairs().filter { it.first == name }.map { it.second }

  private fun queryPairs(): List<Pair<String, String?>> =
    encodedQuery?.split('&')?.map {
      val eq = it.indexOf('=')
      if (eq == -1) percentDecode(it) to null
      else percentDecode(it.substring(0, eq)) to percentDecode(it.substring(eq + 1))
    } ?: emptyList()

  /** [link] read against this URL, as a browser would follow it; null when it is no http(s) URL. */
  fun resolve(link: String): HttpUrl? =
    try {
      fromUri(toUri().resolve(URI(link)))
    } catch (e: URISyntaxException) {
      null
    }

  fun toUri(): URI = URI(toString())

  fun newBuilder(): Builder = Builder().also {
    it.scheme = scheme
    it.host = host
    it.port = port
    it.encodedPath = encodedPath
    it.encodedQuery = encodedQuery
    it.encodedFragment = encodedFragment
  }

  override fun toString(): String = buildString {
    append(scheme).append("://")
    append(if (host.contains(':')) "[$host]" else host)
    if (port != defaultPort(scheme)) append(':').append(port)
    append(encodedPath)
    if (encodedQuery != null) append('?').append(encodedQuery)
    if (encodedFragment != null) append('#').append(encodedFragment)
  }

  override fun equals(other: Any?): Boolean = other is HttpUrl && other.toString() == toString()

  override fun hashCode(): Int = toString().hashCode()

  class Builder {
    internal var scheme: String? = null
    internal var host: String? = null
    internal var port: Int = -1
    internal var encodedPath: String = "/"
    internal var encodedQuery: String? = null
    internal var encodedFragment: String? = null

    fun scheme(scheme: String): Builder = apply {
      require(scheme.equals("http", true) || scheme.equals("https", true)) {
        "unexpected scheme: $scheme"
      }
      this.scheme = scheme.lowercase()
    }

    fun host(host: String): Builder = apply {
      require(host.isNotEmpty()) { "unexpected host: $host" }
      // Only strips the brackets and lowers the case; OkHttp also converts international names to
      // punycode and rejects invalid hosts.
      this.host = host.removePrefix("[").removeSuffix("]").lowercase()
    }

    fun port(port: Int): Builder = apply {
      require(port in 1..65535) { "unexpected port: $port" }
      this.port = port
    }

    fun encodedPath(encodedPath: String): Builder = apply {
      require(encodedPath.startsWith("/")) { "unexpected encodedPath: $encodedPath" }
      this.encodedPath = encodedPath
    }

    // URLEncoder escapes more than OkHttp's path encoding does: '=' and '&' become %3D and %26
    // here, which OkHttp leaves as they are.
    fun addPathSegment(pathSegment: String): Builder = addEncodedPathSegment(percentEncode(pathSegment))

    fun addEncodedPathSegment(encodedPathSegment: String): Builder = apply {
      encodedPath = if (encodedPath.endsWith("/")) encodedPath + encodedPathSegment
      else "$encodedPath/$encodedPathSegment"
    }

    fun addQueryParameter(name: String, value: String?): Builder =
      addEncodedQueryParameter(percentEncode(name), value?.let { percentEncode(it) })

    fun addEncodedQueryParameter(encodedName: String, encodedValue: String?): Builder = apply {
      val pair = if (encodedValue == null) encodedName else "$encodedName=$encodedValue"
      encodedQuery = if (encodedQuery == null) pair else "$encodedQuery&$pair"
    }

    fun encodedQuery(encodedQuery: String?): Builder = apply { this.encodedQuery = encodedQuery }

    fun build(): HttpUrl {
      val scheme = checkNotNull(scheme) { "scheme == null" }
      return HttpUrl(
        scheme,
        checkNotNull(host) { "host == null" },
        if (port != -1) port else defaultPort(scheme),
        encodedPath,
        encodedQuery,
        encodedFragment
      )
    }
  }

  companion object {
    @JvmStatic
    fun defaultPort(scheme: String): Int = when (scheme) {
      "http" -> 80
      "https" -> 443
      else -> -1
    }

    /** Parses an http or https URL; throws when [this] is none. */
    @JvmStatic
    @JvmName("get")
    fun String.toHttpUrl(): HttpUrl =
      toHttpUrlOrNull() ?: throw IllegalArgumentException("Expected URL scheme 'http' or 'https' but was '$this'")

    /** Parses an http or https URL; null when [this] is none. */
    @JvmStatic
    @JvmName("parse")
    fun String.toHttpUrlOrNull(): HttpUrl? =
      try {
        // Parsing through java.net.URI gives null for a space or another character that URI
        // rejects, where OkHttp percent-encodes such characters instead.
        fromUri(URI(trim()))
      } catch (e: URISyntaxException) {
        null
      }

    private fun fromUri(uri: URI): HttpUrl? {
      val scheme = uri.scheme?.lowercase() ?: return null
      if (scheme != "http" && scheme != "https") return null
      val host = uri.host ?: return null
      // User info is dropped here, unlike OkHttp, which keeps it.
      val builder = Builder().scheme(scheme).host(host)
      if (uri.port != -1) builder.port(uri.port)
      val path = uri.rawPath
      builder.encodedPath(if (path.isNullOrEmpty()) "/" else path)
      builder.encodedQuery = uri.rawQuery
      builder.encodedFragment = uri.rawFragment
      return builder.build()
    }

    /** Encodes a path segment or query part so that only unreserved characters stay as they are. */
    internal fun percentEncode(value: String): String =
      URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("%7E", "~")

    /**
     * A '+' stays a plus here, though OkHttp reads it as a space in query parameters; a malformed
     * escape such as %zz makes URLDecoder throw, while OkHttp keeps it as written.
     */
    internal fun percentDecode(value: String): String =
      URLDecoder.decode(value.replace("+", "%2B"), "UTF-8")
  }
}
