package com.squareup.loyalty.cardlinked.redemption.impl.workflow

/**
 * Shared top-level constant, so a change to this text is seen by all code that uses it.
 */
const val ANALYTICS_LOG_SCREEN_SHOWN =
  "analytics_log_screen_shown"
