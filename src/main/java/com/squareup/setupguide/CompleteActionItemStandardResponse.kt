/*
 * Success check for complete-action-item replies. A CompleteActionItemResponse succeeds only when
 * status.success is exactly true, so a null or false flag counts as failure.
 */
package com.squareup.setupguide

import com.squareup.protos.checklist.service.CompleteActionItemResponse
import com.squareup.server.StandardResponse
import com.squareup.wire.Message

class CompleteActionItemStandardResponse<T : Message<T, *>>(
  factory: StandardResponse.Factory<T>
) : StandardResponse<T>(factory) {
  override fun isSuccessful(response: T): Boolean {
    // Any other message type throws NotImplementedError.
    return when (response) {
      is CompleteActionItemResponse ->
        response.status.success == true
      else -> throw NotImplementedError("Missing response type: $response")
    }
  }
}
