// Stand-in for okhttp3.OkHttpClient: runs each call through its interceptors, then hands the
// request to the JDK's java.net.http.HttpClient, which does the real exchange.
package okhttp3

import java.io.IOException
import java.io.InterruptedIOException
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.net.http.HttpTimeoutException
import java.time.Duration
import java.util.concurrent.CancellationException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Passes each call, after its interceptors, to a JDK HttpClient fixed to HTTP/1.1 on an unbounded
 * thread pool. OkHttp uses its own connections and by default caps enqueued calls at 64, and 5 per
 * host.
 */
open class OkHttpClient internal constructor(builder: Builder) : Call.Factory {
  @get:JvmName("interceptors") val interceptors: List<Interceptor> = builder.interceptors.toList()
  @get:JvmName("networkInterceptors") val networkInterceptors: List<Interceptor> =
    builder.networkInterceptors.toList()
  @get:JvmName("connectTimeoutMillis") val connectTimeoutMillis: Int = builder.connectTimeout
  @get:JvmName("readTimeoutMillis") val readTimeoutMillis: Int = builder.readTimeout
  @get:JvmName("writeTimeoutMillis") val writeTimeoutMillis: Int = builder.writeTimeout
  /**
   * Kept and copied only; unlike OkHttp, nothing here times out a whole call.
   */
  @get:JvmName("callTimeoutMillis") val callTimeoutMillis: Int = builder.callTimeout
  @get:JvmName("followRedirects") val followRedirects: Boolean = builder.followRedirects

  /** The JDK client, shared with every client made by [newBuilder] with the same connect timeout. */
  internal val transport: Transport =
    builder.transport?.takeIf { it.connectTimeoutMillis == connectTimeoutMillis && it.followRedirects == followRedirects }
      ?: Transport(connectTimeoutMillis, followRedirects)

  constructor() : this(Builder())

  override fun newCall(request: Request): Call = RealCall(this, request)

  open fun newBuilder(): Builder = Builder(this)

  class Builder {
    internal val interceptors = mutableListOf<Interceptor>()
    internal val networkInterceptors = mutableListOf<Interceptor>()
    internal var connectTimeout = 10_000
    internal var readTimeout = 10_000
    internal var writeTimeout = 10_000
    internal var callTimeout = 0
    internal var followRedirects = true
    internal var transport: Transport? = null

    constructor()

    internal constructor(client: OkHttpClient) {
      interceptors += client.interceptors
      networkInterceptors += client.networkInterceptors
      connectTimeout = client.connectTimeoutMillis
      readTimeout = client.readTimeoutMillis
      writeTimeout = client.writeTimeoutMillis
      callTimeout = client.callTimeoutMillis
      followRedirects = client.followRedirects
      transport = client.transport
    }

    fun addInterceptor(interceptor: Interceptor): Builder = apply { interceptors += interceptor }

    fun addNetworkInterceptor(interceptor: Interceptor): Builder = apply { networkInterceptors += interceptor }

    fun interceptors(): MutableList<Interceptor> = interceptors

    fun connectTimeout(timeout: Long, unit: TimeUnit): Builder = apply { connectTimeout = millis(timeout, unit) }

    fun readTimeout(timeout: Long, unit: TimeUnit): Builder = apply { readTimeout = millis(timeout, unit) }

    fun writeTimeout(timeout: Long, unit: TimeUnit): Builder = apply { writeTimeout = millis(timeout, unit) }

    fun callTimeout(timeout: Long, unit: TimeUnit): Builder = apply { callTimeout = millis(timeout, unit) }

    fun followRedirects(followRedirects: Boolean): Builder = apply { this.followRedirects = followRedirects }

    fun build(): OkHttpClient = OkHttpClient(this)

    private fun millis(timeout: Long, unit: TimeUnit): Int {
      require(timeout >= 0) { "timeout < 0" }
      return unit.toMillis(timeout).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
    }
  }

  /** Sends a request over the JDK's HTTP client, with the whole body read into memory. */
  internal class Transport(val connectTimeoutMillis: Int, val followRedirects: Boolean) {
    private val client: HttpClient by lazy {
      HttpClient.newBuilder()
        .version(HttpClient.Version.HTTP_1_1)
        .followRedirects(if (followRedirects) HttpClient.Redirect.NORMAL else HttpClient.Redirect.NEVER)
        .apply { if (connectTimeoutMillis > 0) connectTimeout(Duration.ofMillis(connectTimeoutMillis.toLong())) }
        .executor(dispatcher)
        .build()
    }

    /**
     * The read timeout becomes the JDK limit on waiting for the response, not OkHttp's per-read
     * socket timeout, and both bodies are held whole in memory.
     */
    fun send(request: Request, readTimeoutMillis: Int, call: RealCall): Response {
      val body = request.body
      val bytes = body?.toByteArray()
      val jdkRequest = HttpRequest.newBuilder(URI(request.url.toString()))
        .method(
          request.method,
          if (bytes == null) HttpRequest.BodyPublishers.noBody()
          else HttpRequest.BodyPublishers.ofByteArray(bytes)
        )
        .apply { if (readTimeoutMillis > 0) timeout(Duration.ofMillis(readTimeoutMillis.toLong())) }
      for ((name, value) in request.headers) {
        if (name.lowercase() !in RESTRICTED_HEADERS) jdkRequest.header(name, value)
      }
      val contentType = body?.contentType()
      if (contentType != null && request.header("Content-Type") == null) {
        jdkRequest.header("Content-Type", contentType.toString())
      }

      val future = client.sendAsync(jdkRequest.build(), HttpResponse.BodyHandlers.ofByteArray())
      call.inFlight = future
      if (call.isCanceled()) future.cancel(true)
      val jdkResponse = try {
        future.get()
      } catch (e: CancellationException) {
        throw IOException("Canceled", e)
      } catch (e: InterruptedException) {
        Thread.currentThread().interrupt()
        throw InterruptedIOException("interrupted")
      } catch (e: ExecutionException) {
        when (val cause = e.cause) {
          is HttpTimeoutException -> throw java.net.SocketTimeoutException(cause.message)
          is IOException -> throw cause
          else -> throw IOException(cause)
        }
      }

      val headers = Headers.Builder()
      for ((name, values) in jdkResponse.headers().map()) {
        if (name.startsWith(":")) continue
        for (value in values) headers.add(name, value)
      }
      val builtHeaders = headers.build()
      return Response.Builder()
        .request(request)
        .protocol(if (jdkResponse.version() == HttpClient.Version.HTTP_2) Protocol.HTTP_2 else Protocol.HTTP_1_1)
        .code(jdkResponse.statusCode())
        .message(REASONS[jdkResponse.statusCode()] ?: "")
        .headers(builtHeaders)
        .body(jdkResponse.body().toResponseBody(builtHeaders["Content-Type"]?.toMediaTypeOrNull()))
        .build()
    }

    companion object {
      /** Headers the JDK's client sets itself and refuses from callers. */
      private val RESTRICTED_HEADERS = setOf("connection", "content-length", "expect", "host", "upgrade")

      private val REASONS = mapOf(
        200 to "OK", 201 to "Created", 202 to "Accepted", 204 to "No Content",
        301 to "Moved Permanently", 302 to "Found", 304 to "Not Modified",
        400 to "Bad Request", 401 to "Unauthorized", 403 to "Forbidden", 404 to "Not Found",
        405 to "Method Not Allowed", 409 to "Conflict", 415 to "Unsupported Media Type",
        422 to "Unprocessable Entity", 429 to "Too Many Requests",
        500 to "Internal Server Error", 502 to "Bad Gateway", 503 to "Service Unavailable"
      )
    }
  }

  internal companion object {
    /** Runs enqueued calls and the JDK client's work on daemon threads. */
    val dispatcher: ExecutorService = Executors.newCachedThreadPool { runnable ->
      Thread(runnable, "OkHttp Dispatcher").apply { isDaemon = true }
    }
  }
}

/** One call: the client's interceptors in order, then the JDK exchange. */
internal class RealCall(private val client: OkHttpClient, private val originalRequest: Request) : Call {
  private val executed = AtomicBoolean()
  @Volatile private var canceled = false
  @Volatile internal var inFlight: CompletableFuture<*>? = null

  override fun request(): Request = originalRequest

  override fun execute(): Response {
    check(executed.compareAndSet(false, true)) { "Already Executed" }
    if (canceled) throw IOException("Canceled")
    // Network interceptors follow the application ones directly, without OkHttp's retry, bridge,
    // cache and connect steps between them.
    val interceptors = client.interceptors + client.networkInterceptors + Interceptor { chain ->
      client.transport.send(chain.request(), client.readTimeoutMillis, this)
    }
    return Chain(interceptors, 0, originalRequest).proceed(originalRequest)
  }

  /**
   * Already Executed is checked on the dispatcher thread, not on the caller's thread as in OkHttp,
   * and an IOException from onResponse reaches onFailure, which OkHttp avoids.
   */
  override fun enqueue(responseCallback: Callback) {
    OkHttpClient.dispatcher.execute {
      val response = try {
        execute()
      } catch (e: IOException) {
        responseCallback.onFailure(this, e)
        return@execute
      }
      try {
        responseCallback.onResponse(this, response)
      } catch (e: IOException) {
        responseCallback.onFailure(this, e)
      }
    }
  }

  override fun cancel() {
    canceled = true
    inFlight?.cancel(true)
  }

  override fun isExecuted(): Boolean = executed.get()

  override fun isCanceled(): Boolean = canceled

  override fun clone(): Call = RealCall(client, originalRequest)

  private inner class Chain(
    private val interceptors: List<Interceptor>,
    private val index: Int,
    private val request: Request
  ) : Interceptor.Chain {
    override fun request(): Request = request

    override fun call(): Call = this@RealCall

    override fun proceed(request: Request): Response {
      if (canceled) throw IOException("Canceled")
      return interceptors[index].intercept(Chain(interceptors, index + 1, request))
    }
  }
}
