package com.squareup.cdp.internal

import com.squareup.cdp.internal.json.CdpMessageJson
import com.squareup.eventstream.EntryDiagnosticsExtractor

/** Names a queued message in diagnostics by its kind, entity type, event and id, not its data. */
internal class CdpMessageDiagnosticsExtractor : EntryDiagnosticsExtractor<CdpMessageJson> {
  override fun extractDiagnostics(entry: CdpMessageJson): String =
    "CdpMessageJson(apiMethod=${entry.apiMethod}, entityType=${entry.entityType}, " +
        "eventName=${entry.eventName}, messageId=${entry.messageId}, " +
        "originalTimestamp=${entry.originalTimestamp})"
}
