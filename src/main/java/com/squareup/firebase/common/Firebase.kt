package com.squareup.firebase.common

/** The Firebase services the app uses (push messages), where the device can run them. */
interface Firebase {
  fun isAvailable(): Boolean
}
