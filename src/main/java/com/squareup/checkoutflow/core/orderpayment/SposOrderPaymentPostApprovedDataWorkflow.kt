package com.squareup.checkoutflow.core.orderpayment

/**
 * In milliseconds, so 120_000 is 120 seconds.
 */
const val POST_AUTH_TIMEOUT_MS = 120_000L // 2 minutes.
