package com.squareup.speedtest

/** How the reader speed test ended: run it again, go on, or leave. */
sealed class SpeedTestOutput {
  object Retry : SpeedTestOutput()
  object Continue : SpeedTestOutput()
  object Cancel : SpeedTestOutput()
}
