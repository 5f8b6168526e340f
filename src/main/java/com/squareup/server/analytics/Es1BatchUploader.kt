package com.squareup.server.analytics

import com.squareup.eventstream.EventBatchUploader
import com.squareup.eventstream.EventBatchUploader.Result
import com.squareup.protos.eventstream.v1.Event
import com.squareup.protos.eventstream.v1.LogEventStreamRequest
import com.squareup.receiving.ReceivedResponse
import javax.inject.Inject

/** Uploads a batch of ES1 events in one request, waiting for the answer. */
class Es1BatchUploader @Inject constructor(
  private val service: EventStreamService
) : EventBatchUploader<Event> {
  override fun upload(batch: List<Event>): Result =
    service.logEvents(LogEventStreamRequest(batch)).blocking().toUploadResult()
}

/**
 * Accepted batches are done; a batch the server rejects or refuses as a client error is dropped;
 * a server or network failure leaves the batch queued for the next try.
 */
internal fun ReceivedResponse<*>.toUploadResult(): Result = when (this) {
  is ReceivedResponse.Okay.Accepted -> Result.SUCCESS
  is ReceivedResponse.Okay.Rejected -> Result.FAILURE
  is ReceivedResponse.Error -> if (retryable) Result.RETRY else Result.FAILURE
}
