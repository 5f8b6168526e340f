package com.squareup.push

/** Whether the push service can be used on this device. */
interface PushServiceAvailability {
  fun isAvailable(): Boolean
}
