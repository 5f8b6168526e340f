/*
 * State of a speed test run: either starting with its durations, or finished with its outcome.
 */
package com.squareup.speedtest

import java.util.UUID

sealed class SpeedTestState {
  data class Starting(
    val durations: List<Long>,
    val workerUuid: String = UUID.randomUUID().toString()
  ) : SpeedTestState()

  data class Finished(
    val isSuccessful: Boolean,
    val primaryButtonText: String?
  ) : SpeedTestState()
}
