package com.squareup.eventstream.v1

/** Writes an event's own fields, and the stream's common properties, as the event's JSON data. */
interface Es1JsonSerializer {
  fun serializeJsonData(
    event: EventStreamEvent,
    commonProperties: Map<String, String>
  ): String
}
