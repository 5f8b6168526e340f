/*
 * Turns a received response into an event batch upload result.
 */
package com.squareup.server.analytics;

import com.squareup.eventstream.EventBatchUploader;
import com.squareup.protos.common.messages.Empty;
import com.squareup.receiving.ReceivedResponse;

class EventStreamHelper {
  /**
   * Okay gives SUCCESS. An Error flagged retryable, or a SessionExpired error, gives RETRY. Any
   * other Error gives FAILURE. The cast to Error happens before the SessionExpired check, so any
   * response that is not Okay is handled as an Error.
   */
  static EventBatchUploader.Result getResult(ReceivedResponse<Empty> receivedResponse) {
    if (receivedResponse instanceof ReceivedResponse.Okay) {
      return EventBatchUploader.Result.SUCCESS;
    } else if (((ReceivedResponse.Error<Empty>) receivedResponse).getRetryable()
        || receivedResponse instanceof ReceivedResponse.Error.SessionExpired) {
      return EventBatchUploader.Result.RETRY;
    } else {
      return EventBatchUploader.Result.FAILURE;
    }
  }
}
