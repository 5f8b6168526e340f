// Part of the back-end stand-in: one request as an endpoint sees it, with its body decoded as
// JSON (through Gson) when asked.
package com.squareup.fakeserver

import com.google.gson.JsonParseException
import java.lang.reflect.Type

class Request internal constructor(
  val method: String,
  val path: String,
  val pathParams: Map<String, String>,
  val query: Map<String, List<String>>,
  /** Header names in lower case. */
  val headers: Map<String, List<String>>,
  val body: ByteArray
) {
  /** The signed-in session, for routes that need one. */
  var session: Sessions.Session? = null
    internal set

  fun header(name: String): String? = headers[name.lowercase()]?.firstOrNull()

  fun pathParam(name: String): String = pathParams[name] ?: throw BadRequest("missing path parameter $name")

  fun queryParam(name: String): String? = query[name]?.firstOrNull()

  fun <T> json(type: Type): T =
    try {
      Json.gson.fromJson<T>(String(body, Charsets.UTF_8), type) ?: throw BadRequest("empty body")
    } catch (e: JsonParseException) {
      throw BadRequest("bad JSON: ${e.message}")
    }

  inline fun <reified T> json(): T = json(T::class.java)
}

/** A request the server cannot read; answered with 400. */
class BadRequest(message: String) : RuntimeException(message)
