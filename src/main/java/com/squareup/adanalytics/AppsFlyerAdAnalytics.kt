package com.squareup.adanalytics

/**
 * 5000 ms, that is five seconds.
 */
private const val START_DELAY_TIMEOUT_MS = 5000L
