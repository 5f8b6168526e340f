package com.squareup.onlinestore.analytics

/** A screen of the online store being shown, told by its [description]. */
interface OnlineStoreViewEvent {
  val description: String
}
