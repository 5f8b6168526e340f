package com.squareup.eventstream.v2

/** Writes the JSON data of an ES2 event. */
interface Es2JsonSerializer {
  /**
   * The JSON object of [appEvent]'s own fields, [commonProperties], and the device state that
   * [deviceState] holds.
   */
  fun serializeJsonData(
    appEvent: AppEvent,
    commonProperties: Map<String, String>,
    deviceState: AndroidEvent
  ): String
}
