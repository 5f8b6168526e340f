package com.squareup.eventstream

/** Describes a queued event for a report of a damaged queue, without its private data. */
interface EntryDiagnosticsExtractor<T> {
  fun extractDiagnostics(entry: T): String
}
