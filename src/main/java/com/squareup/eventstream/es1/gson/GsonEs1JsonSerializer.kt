package com.squareup.eventstream.es1.gson

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.eventstream.v1.Es1JsonSerializer
import com.squareup.eventstream.v1.EventStreamEvent

/**
 * Writes an ES1 event's JSON data with [gson]: the event's own (non-transient) fields, then the
 * common properties, which win over fields of the same name.
 */
class GsonEs1JsonSerializer(private val gson: Gson) : Es1JsonSerializer {
  override fun serializeJsonData(
    event: EventStreamEvent,
    commonProperties: Map<String, String>
  ): String {
    val json = gson.toJsonTree(event).let { if (it.isJsonObject) it.asJsonObject else JsonObject() }
    commonProperties.forEach { (name, value) -> json.addProperty(name, value) }
    return gson.toJson(json)
  }
}
