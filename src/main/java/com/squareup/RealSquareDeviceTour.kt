/*
 * Decides whether a Flow traversal is redirected into a tour. A redirect is chosen only when the
 * destination's top key is one of that destination's home screens and the settings say a tour
 * should show; the device tour takes precedence over the feature tour.
 */
package com.squareup

import com.squareup.container.ContainerTreeKey
import com.squareup.container.RedirectStep
import com.squareup.ui.main.Home
import flow.Traversal
import javax.inject.Inject

class RealSquareDeviceTour @Inject constructor(
  private val home: Home,
  private val squareDeviceTourSettings: SquareDeviceTourSettings,
  private val squareDeviceTourRedirector: SquareDeviceTourRedirector
) : SquareDeviceTour {
  override fun redirectForTour(traversal: Traversal): RedirectStep.Result? {
    val top = traversal.destination.top<ContainerTreeKey>()
    if (top in home.getHomeScreens(traversal.destination) && squareDeviceTourSettings.shouldShowTour()) {
      // Recorded before choosing which tour, so it happens even when the redirector returns null.
      squareDeviceTourSettings.notifyTourShowing()
      return when {
        squareDeviceTourSettings.shouldShowDeviceTour() -> {
          squareDeviceTourRedirector.redirectForDeviceTour(traversal)
        }
        else -> squareDeviceTourRedirector.redirectForFeatureTour(traversal)
      }
    }
    return null
  }
}
