// Part of the back-end stand-in: the CDP analytics upload. Each batch of messages is kept, as
// the JSON objects sent, under the API key the batch names in its header; a batch without a key
// is refused.
package com.squareup.fakeserver

import com.google.gson.JsonObject

object CdpEndpoints : Endpoints {
  const val API_KEY_HEADER = "X-Cdp-Api-Key"

  /** The messages received, in order, by API key. */
  class Store {
    private val byApiKey = LinkedHashMap<String, MutableList<JsonObject>>()

    @Synchronized
    fun add(apiKey: String, messages: List<JsonObject>) {
      byApiKey.getOrPut(apiKey) { mutableListOf() } += messages
    }

    @Synchronized
    fun messages(apiKey: String): List<JsonObject> = byApiKey[apiKey].orEmpty().toList()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/cdp/batch") { request ->
      val apiKey = request.header(API_KEY_HEADER)
      if (apiKey.isNullOrEmpty()) return@route Reply.error(401, "missing API key")
      val body = request.json<JsonObject>()
      val batch = body.getAsJsonArray("batch") ?: throw BadRequest("missing batch")
      store(server).add(apiKey, batch.map { it.asJsonObject })
      Reply.json(emptyMap<String, Any>())
    }
  }
}
