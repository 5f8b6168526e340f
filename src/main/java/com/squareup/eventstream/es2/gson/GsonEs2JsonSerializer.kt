package com.squareup.eventstream.es2.gson

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.squareup.eventstream.v2.AndroidEvent
import com.squareup.eventstream.v2.AppEvent
import com.squareup.eventstream.v2.Es2JsonSerializer

/**
 * Writes an ES2 event's JSON data with [gson]: the device state first, then the common
 * properties, then the event's own (non-transient) fields; a later value wins over an earlier one
 * of the same name.
 */
class GsonEs2JsonSerializer(private val gson: Gson) : Es2JsonSerializer {
  override fun serializeJsonData(
    appEvent: AppEvent,
    commonProperties: Map<String, String>,
    deviceState: AndroidEvent
  ): String {
    val json = JsonObject()
    deviceState.toMap().forEach { (name, value) -> json.add(name, gson.toJsonTree(value)) }
    commonProperties.forEach { (name, value) -> json.addProperty(name, value) }
    val eventJson = gson.toJsonTree(appEvent)
    if (eventJson.isJsonObject) {
      eventJson.asJsonObject.entrySet().forEach { (name, value) -> json.add(name, value) }
    }
    return gson.toJson(json)
  }
}
