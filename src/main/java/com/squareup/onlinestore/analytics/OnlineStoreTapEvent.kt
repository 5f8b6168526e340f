package com.squareup.onlinestore.analytics

/**
 * A tap in the online store screens; [description] is the logged text.
 */
abstract class OnlineStoreTapEvent {
  abstract val description: String
}
