// Stand-in for okhttp3.Request: an HTTP request's URL, method, headers and body.
package okhttp3

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Checks the method against a body only for GET, HEAD, POST, PUT and PATCH, so PROPPATCH and
 * REPORT may go without a body here while OkHttp requires one for them.
 */
class Request internal constructor(
  @get:JvmName("url") val url: HttpUrl,
  @get:JvmName("method") val method: String,
  @get:JvmName("headers") val headers: Headers,
  @get:JvmName("body") val body: RequestBody?,
  internal val tags: Map<Class<*>, Any>
) {
  fun header(name: String): String? = headers[name]

  fun headers(name: String): List<String> = headers.values(name)

  fun <T> tag(type: Class<out T>): T? = type.cast(tags[type])

  fun newBuilder(): Builder = Builder(this)

  override fun toString(): String = "Request{method=$method, url=$url}"

  open class Builder {
    internal var url: HttpUrl? = null
    internal var method: String = "GET"
    internal var headers: Headers.Builder = Headers.Builder()
    internal var body: RequestBody? = null
    internal var tags = mutableMapOf<Class<*>, Any>()

    constructor()

    internal constructor(request: Request) {
      url = request.url
      method = request.method
      headers = request.headers.newBuilder()
      body = request.body
      tags = request.tags.toMutableMap()
    }

    open fun url(url: HttpUrl): Builder = apply { this.url = url }

    /** Takes "ws:" and "wss:" as their http forms, as well as http and https URLs. */
    open fun url(url: String): Builder {
      val httpUrl = when {
        url.startsWith("ws:", ignoreCase = true) -> "http:${url.substring(3)}"
        url.startsWith("wss:", ignoreCase = true) -> "https:${url.substring(4)}"
        else -> url
      }
      return url(httpUrl.toHttpUrl())
    }

    open fun header(name: String, value: String): Builder = apply { headers[name] = value }

    open fun addHeader(name: String, value: String): Builder = apply { headers.add(name, value) }

    open fun removeHeader(name: String): Builder = apply { headers.removeAll(name) }

    open fun headers(headers: Headers): Builder = apply { this.headers = headers.newBuilder() }

    open fun get(): Builder = method("GET", null)

    open fun head(): Builder = method("HEAD", null)

    open fun post(body: RequestBody): Builder = method("POST", body)

    open fun put(body: RequestBody): Builder = method("PUT", body)

    open fun patch(body: RequestBody): Builder = method("PATCH", body)

    @JvmOverloads
    open fun delete(body: RequestBody? = null): Builder = method("DELETE", body)

    open fun method(method: String, body: RequestBody?): Builder = apply {
      require(method.isNotEmpty()) { "method.isEmpty() == true" }
      if (body == null) {
        require(method != "POST" && method != "PUT" && method != "PATCH") {
          "method $method must have a request body."
        }
      } else {
        require(method != "GET" && method != "HEAD") { "method $method must not have a request body." }
      }
      this.method = method
      this.body = body
    }

    open fun <T> tag(type: Class<in T>, tag: T?): Builder = apply {
      if (tag == null) tags.remove(type) else tags[type] = type.cast(tag)!!
    }

    open fun build(): Request =
      Request(checkNotNull(url) { "url == null" }, method, headers.build(), body, tags.toMap())
  }
}
