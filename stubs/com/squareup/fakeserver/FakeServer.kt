// Stand-in for the app's back end: a small HTTP server on this machine (the JDK's
// com.sun.net.httpserver) that serves the endpoints the app's Retrofit services call, keeping
// its state in memory for as long as it runs.
//
// Its port comes from the system property "fakeserver.port" or the environment variable
// FAKESERVER_PORT (default 0: any free port). Run it alone with FakeServer's main (see README).
package com.squareup.fakeserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class FakeServer @JvmOverloads constructor(
  private val port: Int = configuredPort(),
  endpoints: List<Endpoints> = AllEndpoints.list
) : AutoCloseable {
  private val routes = mutableListOf<Route>()
  private val state = ConcurrentHashMap<Class<*>, Any>()
  private var httpServer: HttpServer? = null
  private var executor: ExecutorService? = null
  /** The port to bind: once bound, a server closed and started again keeps its port (and URL). */
  private var bindPort = port

  /** Who has signed in, and their sessions. */
  val sessions = Sessions()

  init {
    for (endpoint in endpoints) endpoint.install(this)
  }

  /** Serves [method] requests to [path]; "{name}" in the path matches one segment. */
  @JvmOverloads
  fun route(method: String, path: String, authenticated: Boolean = false, handler: Handler) {
    routes += Route(method.uppercase(), path, authenticated, handler)
  }

  /** The one [type] this server keeps, made by [create] the first time it is asked for. */
  @Suppress("UNCHECKED_CAST")
  fun <T : Any> state(type: Class<T>, create: () -> T): T = state.getOrPut(type) { create() } as T

  inline fun <reified T : Any> state(noinline create: () -> T): T = state(T::class.java, create)

  /** Starts serving on the loopback interface and returns this. */
  @Synchronized
  fun start(): FakeServer {
    check(httpServer == null) { "already started" }
    val pool = Executors.newCachedThreadPool { runnable ->
      Thread(runnable, "FakeServer").apply { isDaemon = true }
    }
    val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), bindPort), 0)
    server.executor = pool
    server.createContext("/") { exchange -> exchange.use { serve(it) } }
    server.start()
    httpServer = server
    executor = pool
    bindPort = server.address.port
    return this
  }

  /** The port served on; only known once started when the setting is 0. */
  val boundPort: Int
    get() = checkNotNull(httpServer) { "not started" }.address.port

  /** The base URL to give the app, ending in '/'. */
  val url: String
    get() {
      val host = InetAddress.getLoopbackAddress().hostAddress
      return "http://${if (host.contains(':')) "[$host]" else host}:$boundPort/"
    }

  @Synchronized
  override fun close() {
    httpServer?.stop(0)
    executor?.shutdownNow()
    httpServer = null
    executor = null
  }

  private fun serve(exchange: HttpExchange) {
    val method = exchange.requestMethod.uppercase()
    val path = exchange.requestURI.rawPath
    val reply = try {
      dispatch(method, path, exchange)
    } catch (e: BadRequest) {
      Reply.error(400, e.message ?: "bad request")
    } catch (e: Exception) {
      Reply.error(500, e.toString())
    }
    val bytes = reply.body
    reply.contentType?.let { exchange.responseHeaders.set("Content-Type", it) }
    for ((name, value) in reply.headers) exchange.responseHeaders.add(name, value)
    if (bytes.isEmpty()) {
      exchange.sendResponseHeaders(reply.code, -1)
    } else {
      exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
      exchange.responseBody.write(bytes)
    }
  }

  private fun dispatch(method: String, path: String, exchange: HttpExchange): Reply {
    var pathMatched = false
    for (route in routes) {
      val params = route.match(path) ?: continue
      pathMatched = true
      if (route.method != method) continue
      val request = Request(
        method = method,
        path = path,
        pathParams = params,
        query = parseQuery(exchange.requestURI.rawQuery),
        headers = exchange.requestHeaders.mapKeys { it.key.lowercase() },
        body = exchange.requestBody.readBytes()
      )
      if (route.authenticated) {
        request.session = sessions.find(request.header("Authorization"))
          ?: return Reply.error(401, "no session")
      }
      return route.handler.handle(request)
    }
    return if (pathMatched) Reply.error(405, "$method not allowed on $path")
    else Reply.error(404, "no endpoint for $method $path")
  }

  private class Route(val method: String, path: String, val authenticated: Boolean, val handler: Handler) {
    private val names = mutableListOf<String>()
    private val pattern = Regex(
      path.split('/').joinToString("/") { segment ->
        if (segment.startsWith("{") && segment.endsWith("}")) {
          names += segment.substring(1, segment.length - 1)
          "([^/]+)"
        } else {
          Regex.escape(segment)
        }
      }
    )

    fun match(path: String): Map<String, String>? {
      val result = pattern.matchEntire(path) ?: return null
      return names.zip(result.groupValues.drop(1).map { decode(it) }).toMap()
    }
  }

  companion object {
    /** The port setting: system property fakeserver.port, then FAKESERVER_PORT, else 0. */
    @JvmStatic
    fun configuredPort(): Int =
      (System.getProperty("fakeserver.port") ?: System.getenv("FAKESERVER_PORT"))?.trim()?.toInt() ?: 0

    private fun parseQuery(rawQuery: String?): Map<String, List<String>> {
      if (rawQuery.isNullOrEmpty()) return emptyMap()
      val result = LinkedHashMap<String, MutableList<String>>()
      for (pair in rawQuery.split('&')) {
        val eq = pair.indexOf('=')
        val name = decode(if (eq == -1) pair else pair.substring(0, eq))
        val value = if (eq == -1) "" else decode(pair.substring(eq + 1))
        result.getOrPut(name) { mutableListOf() } += value
      }
      return result
    }

    private fun decode(value: String): String = java.net.URLDecoder.decode(value.replace("+", "%2B"), "UTF-8")

    /** Runs the server until the process is stopped, printing its URL. */
    @JvmStatic
    fun main(args: Array<String>) {
      val server = FakeServer().start()
      println("FakeServer serving at ${server.url}")
      Thread.currentThread().join()
    }
  }
}

/** One group of endpoints, installed into a server when it is made. */
fun interface Endpoints {
  fun install(server: FakeServer)
}

/** Answers one request. */
fun interface Handler {
  fun handle(request: Request): Reply
}
