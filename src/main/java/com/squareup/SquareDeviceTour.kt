/*
 * Contract for choosing a redirect result for a Flow traversal; the nested NoSquareDeviceTour
 * returns null for every traversal.
 */
package com.squareup

import com.squareup.container.RedirectStep
import flow.Traversal
import javax.inject.Inject

interface SquareDeviceTour {
  fun redirectForTour(traversal: Traversal): RedirectStep.Result?

  @Suppress("MaxLineLength")
  class NoSquareDeviceTour @Inject constructor() : SquareDeviceTour {
    override fun redirectForTour(traversal: Traversal): RedirectStep.Result? = null
  }

  @Suppress("MatchingDeclarationName")
  companion object {
    const val LEAVING = "Leaving Device or Feature Tour"
  }
}
