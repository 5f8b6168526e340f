package com.squareup.eventstream.v2

import com.squareup.eventstream.EntryDiagnosticsExtractor
import com.squareup.protos.sawmill.EventstreamV2Event

/** Names a queued event in diagnostics: its catalog, time and uuid, without its data. */
internal class ES2EventEntryDiagnosticsExtractor : EntryDiagnosticsExtractor<EventstreamV2Event> {
  override fun extractDiagnostics(entry: EventstreamV2Event): String =
    "EventstreamV2Event(catalog_name=${entry.catalog_name}, " +
        "recorded_at_usec=${entry.recorded_at_usec}, uuid=${entry.uuid})"
}
