/*
 * Supplies redirect results for a traversal, one method for each kind of tour.
 */
package com.squareup

import com.squareup.container.RedirectStep
import flow.Traversal

interface SquareDeviceTourRedirector {
  fun redirectForDeviceTour(traversal: Traversal): RedirectStep.Result?
  fun redirectForFeatureTour(traversal: Traversal): RedirectStep.Result?
}
