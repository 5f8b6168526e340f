package com.squareup.messages.ui.conversation.view

import com.squareup.workflow1.ui.ViewEnvironmentKey

/**
 * A workflow [ViewEnvironment] key that passes the measured height of the current banner in pixels.
 *
 * Defaults to 0.
 */
internal object BannerHeightEnvironmentKey : ViewEnvironmentKey<Int>(
  Int::class,
) {
  /**
   * 0 applies whenever no banner height has been supplied.
   */
  override val default = 0
}
