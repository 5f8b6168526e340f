package com.squareup.ui.main

import com.squareup.picasso.Picasso
import com.squareup.workflow1.ui.ViewEnvironmentKey

/** The [NoThumbor] Picasso in a view environment, which loads images as they are. */
object NoThumborPicassoKey : ViewEnvironmentKey<Picasso>(Picasso::class) {
  override val default: Picasso
    get() = error(
        "${NoThumborPicassoKey::class} should have been provided by container."
    )
}
