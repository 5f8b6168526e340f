package com.squareup.dipper.events

/**
 * Data about the link to a reader that the reader code publishes for loggers, such as the
 * Bluetooth link-layer events.
 */
abstract class CardReaderDataEvent
