package com.squareup.ui.main

import com.squareup.picasso.Picasso
import com.squareup.workflow1.ui.ViewEnvironmentKey

/**
 * [ViewEnvironment] key for [Picasso] objects provided when the PosContainer is initialized.
 */
object PicassoKey : ViewEnvironmentKey<Picasso>(Picasso::class) {
  /**
   * Has no fallback: reading this key before the container provides a Picasso throws
   * IllegalStateException.
   */
  override val default: Picasso
    get() = error(
        "${PicassoKey::class} should have been provided by container."
    )
}
