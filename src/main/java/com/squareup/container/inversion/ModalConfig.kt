package com.squareup.container.inversion

import com.squareup.workflow1.ui.ViewEnvironmentKey

/**
 * Tells the screens beneath the modal layers whether a modal is shown over them
 * ([modalsAreShowing]), so that they can, say, stop taking focus.
 */
class ModalConfig {
  var modalsAreShowing: Boolean = false

  /** Read from a [com.squareup.workflow1.ui.ViewEnvironment]; with none given, no modals. */
  companion object : ViewEnvironmentKey<ModalConfig>(ModalConfig::class) {
    override val default: ModalConfig get() = ModalConfig()
  }
}
