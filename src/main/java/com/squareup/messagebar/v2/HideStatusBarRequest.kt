package com.squareup.messagebar.v2

import com.squareup.workflow1.ui.ViewEnvironmentKey

/**
 * Whether the views below ask for the status bar to be hidden ([requested]); the message bar reads
 * it from the [com.squareup.workflow1.ui.ViewEnvironment]. Unset, nothing is requested.
 */
data class HideStatusBarRequest(
  val requested: Boolean = false
) {
  companion object : ViewEnvironmentKey<HideStatusBarRequest>(HideStatusBarRequest::class) {
    override val default: HideStatusBarRequest = HideStatusBarRequest()
  }
}
