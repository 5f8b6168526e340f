package com.squareup.ui.settings.giftcards

/**
 * Time in milliseconds.
 */
private const val SAVE_DEBOUNCE_MS: Long = 200
