package com.squareup.eventstream.v1

import com.squareup.eventstream.EntryDiagnosticsExtractor
import com.squareup.protos.eventstream.v1.Event

/** Names a queued event by its name, time and id, leaving out its data. */
internal class WireEventEntryDiagnosticsExtractor : EntryDiagnosticsExtractor<Event> {
  override fun extractDiagnostics(entry: Event): String =
    "Event(name=${entry.name}, recorded_at_usec=${entry.recorded_at?.instant_usec}, " +
        "uuid=${entry.uuid})"
}
