package com.squareup.ui.settings.giftcards

/**
 * The same key must be used wherever this error is added and removed.
 */
private const val ERROR_LOAD_KEY = "ERROR_LOAD_KEY"
