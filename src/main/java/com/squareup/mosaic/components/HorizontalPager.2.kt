package com.squareup.mosaic.components

import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/**
 * Starts with a no-op page callback, user input enabled and no smooth scroll; block runs
 * afterwards and may change these.
 */
public fun <P : Any> UiModelContext<P>.horizontalPager(
  supportNestedScrolling: Boolean = false,
  block: HorizontalPager.Model<P>.() -> Unit = {},
) {
  add(
    locals(
      HorizontalPager.Model(
        createParams(),
        0,
        onPageSelected = {},
        userInputEnabled = true,
        smoothScroll = false,
        supportNestedScrolling = supportNestedScrolling,
      ),
      locals
    ).apply(block)
  )
}
