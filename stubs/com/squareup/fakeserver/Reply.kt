// Part of the back-end stand-in: what an endpoint answers, with JSON bodies written through Gson.
package com.squareup.fakeserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder

class Reply(
  val code: Int,
  val contentType: String?,
  val body: ByteArray,
  val headers: List<Pair<String, String>> = emptyList()
) {
  companion object {
    @JvmStatic
    fun json(value: Any?, code: Int = 200): Reply =
      Reply(code, "application/json; charset=utf-8", Json.gson.toJson(value).toByteArray(Charsets.UTF_8))

    @JvmStatic
    fun empty(code: Int = 204): Reply = Reply(code, null, ByteArray(0))

    @JvmStatic
    fun error(code: Int, message: String): Reply = json(mapOf("error" to message), code)
  }
}

internal object Json {
  val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
}
