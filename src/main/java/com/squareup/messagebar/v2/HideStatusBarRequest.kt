package com.squareup.messagebar.v2

import com.squareup.workflow1.ui.ViewEnvironmentKey

/**
 * Put in the [com.squareup.workflow1.ui.ViewEnvironment] by a container that asks the message bar
 * to stay hidden; without one, nothing is requested.
 */
data class HideStatusBarRequest(
  val requested: Boolean = true
) {
  companion object : ViewEnvironmentKey<HideStatusBarRequest>(HideStatusBarRequest::class) {
    override val default: HideStatusBarRequest = HideStatusBarRequest(requested = false)
  }
}
