package com.squareup.internet

/**
 * The device's network connection as a logged event reports it: the kind of network (such as
 * "WIFI" or "MOBILE") and whether it is connected.
 */
data class InternetConnection(
  val type: String,
  val isConnected: Boolean
)
