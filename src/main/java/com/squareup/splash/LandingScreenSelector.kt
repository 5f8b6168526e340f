/*
 * Exposes the container tree key to use as the landing screen.
 */
package com.squareup.splash

import com.squareup.container.ContainerTreeKey

interface LandingScreenSelector {
  val landingScreen: ContainerTreeKey
}
