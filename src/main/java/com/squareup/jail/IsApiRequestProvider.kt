package com.squareup.jail

/** Whether the activity was started by an API request. */
interface IsApiRequestProvider {
  fun get(): Boolean
}
