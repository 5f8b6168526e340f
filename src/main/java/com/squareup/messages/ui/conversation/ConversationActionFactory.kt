package com.squareup.messages.ui.conversation

/**
 * 60000 milliseconds, that is, one minute.
 */
const val NEW_MESSAGE_SPOKEN_AT_MILLIS_OFFSET = 60000L
