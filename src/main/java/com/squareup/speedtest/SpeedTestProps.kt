package com.squareup.speedtest

/**
 * What the reader speed test is started with: the text of the button that goes on once it is
 * done, or null for the test's own default.
 */
data class SpeedTestProps(val primaryButtonText: String?)
