package com.squareup.pushmessages

/** Registers the device with the push service; tells whether push messages are coming. */
interface PushServiceRegistrar {
  val pushServiceEnabled: Boolean
}
