/*
 * Outcome of one push acknowledgement: request id or failure reason.
 */
package com.squareup.reliablepush

internal sealed class AckPushResult {
  data class Success(val appRequestId: String) : AckPushResult()
  data class Failure(val reason: String) : AckPushResult()
}
