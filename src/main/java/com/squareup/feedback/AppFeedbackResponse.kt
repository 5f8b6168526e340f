/*
 * Common contract for feedback responses: each one exposes its status.
 */
package com.squareup.feedback

import com.squareup.protos.client.Status

interface AppFeedbackResponse {
  val status: Status
}
