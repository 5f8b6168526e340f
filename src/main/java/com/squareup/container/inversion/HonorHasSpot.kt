package com.squareup.container.inversion

import com.squareup.workflow1.ui.ViewEnvironmentKey

/**
 * [ViewEnvironmentKey] for whether HasSpot should be honored. Defaults to true.
 */
internal object HonorHasSpot :
  ViewEnvironmentKey<Boolean>(Boolean::class) {
  /**
   * Used when the view environment holds no value for this key.
   */
  override val default: Boolean = true
}
