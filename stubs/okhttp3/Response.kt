// Stand-in for okhttp3.Response: the status, headers and body a server answered a request with.
package okhttp3

import java.io.Closeable

/**
 * Carries only request, protocol, message, code, headers and body, without OkHttp's handshake,
 * prior, network and cache responses or send and receive times.
 */
class Response internal constructor(
  @get:JvmName("request") val request: Request,
  @get:JvmName("protocol") val protocol: Protocol,
  @get:JvmName("message") val message: String,
  @get:JvmName("code") val code: Int,
  @get:JvmName("headers") val headers: Headers,
  @get:JvmName("body") val body: ResponseBody?
) : Closeable {
  /** True for a code in 200..299. */
  val isSuccessful: Boolean get() = code in 200..299

  @JvmOverloads
  fun header(name: String, defaultValue: String? = null): String? = headers[name] ?: defaultValue

  fun headers(name: String): List<String> = headers.values(name)

  fun newBuilder(): Builder = Builder(this)

  override fun close() {
    checkNotNull(body) { "response is not eligible for a body and must not be closed" }.close()
  }

  override fun toString(): String = "Response{protocol=$protocol, code=$code, message=$message, url=${request.url}}"

  open class Builder {
    internal var request: Request? = null
    internal var protocol: Protocol? = null
    internal var code = -1
    internal var message: String? = null
    internal var headers: Headers.Builder = Headers.Builder()
    internal var body: ResponseBody? = null

    constructor()

    internal constructor(response: Response) {
      request = response.request
      protocol = response.protocol
      code = response.code
      message = response.message
      headers = response.headers.newBuilder()
      body = response.body
    }

    open fun request(request: Request): Builder = apply { this.request = request }

    open fun protocol(protocol: Protocol): Builder = apply { this.protocol = protocol }

    open fun code(code: Int): Builder = apply { this.code = code }

    open fun message(message: String): Builder = apply { this.message = message }

    open fun header(name: String, value: String): Builder = apply { headers[name] = value }

    open fun addHeader(name: String, value: String): Builder = apply { headers.add(name, value) }

    open fun headers(headers: Headers): Builder = apply { this.headers = headers.newBuilder() }

    open fun body(body: ResponseBody?): Builder = apply { this.body = body }

    open fun build(): Response {
      check(code >= 0) { "code < 0: $code" }
      return Response(
        checkNotNull(request) { "request == null" },
        checkNotNull(protocol) { "protocol == null" },
        checkNotNull(message) { "message == null" },
        code,
        headers.build(),
        body
      )
    }
  }
}
