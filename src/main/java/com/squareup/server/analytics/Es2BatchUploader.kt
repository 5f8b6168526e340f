package com.squareup.server.analytics

import com.squareup.eventstream.EventBatchUploader
import com.squareup.eventstream.EventBatchUploader.Result
import com.squareup.protos.sawmill.EventstreamV2Event
import com.squareup.protos.sawmill.LogEventstreamV2Request
import javax.inject.Inject

/** Uploads a batch of ES2 events in one request, waiting for the answer. */
class Es2BatchUploader @Inject constructor(
  private val service: EventStreamService
) : EventBatchUploader<EventstreamV2Event> {
  override fun upload(batch: List<EventstreamV2Event>): Result =
    service.logEventsV2(LogEventstreamV2Request(batch)).blocking().toUploadResult()
}
