package com.squareup.badbus

/** Where events are posted for the [BadBus] to hand to its subscribers. */
interface BadEventSink {
  fun post(event: Any)
}
