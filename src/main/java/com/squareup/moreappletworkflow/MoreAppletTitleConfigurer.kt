package com.squareup.moreappletworkflow

import com.squareup.noho.NohoLabel

/**
 * Applies an optional top padding, given as a dimension resource, to a title label.
 */
internal class MoreAppletTitleConfigurer(private val paddingTop: Int?) : (NohoLabel) -> Unit {
  override fun invoke(view: NohoLabel) {
    // A null paddingTop gives zero top padding; other sides are always zero.
    view.setPadding(0, paddingTop?.let { view.resources.getDimensionPixelOffset(it) } ?: 0, 0, 0)
  }
}
