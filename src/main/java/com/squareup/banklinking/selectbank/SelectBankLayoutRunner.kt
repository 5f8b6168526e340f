package com.squareup.banklinking.selectbank

/**
 * The value is in milliseconds, so 300L is 0.3 seconds.
 */
private const val SEARCH_DELAY_MS = 300L
