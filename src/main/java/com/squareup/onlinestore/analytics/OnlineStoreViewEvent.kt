package com.squareup.onlinestore.analytics

/**
 * A view shown in the online store screens; [description] is the logged text.
 */
interface OnlineStoreViewEvent {
  val description: String
}
