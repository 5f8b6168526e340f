package com.squareup.projects

import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.locals

/**
 * Adds a filter button with popover to this context, configured by [block].
 */
fun <P, F> UiModelContext<P>.marketFilterButtonWithPopover(
  filterConfig: FilterButtonWithPopover.FilterConfig<F>,
  block: FilterButtonWithPopover.Model<P, F>.() -> Unit = {}
) {
  // Locals are set before block runs, so block can see them. The model is added only once it is
  // configured.
  FilterButtonWithPopover.Model(createParams(), filterConfig)
      .locals(locals)
      .apply { block(this) }
      .also { add(it) }
}
