package com.squareup.onlinestore.analytics

/** A tap in the online store, told by its [description]. */
abstract class OnlineStoreTapEvent {
  abstract val description: String
}
