package com.squareup.separatedprintouts.api

import com.squareup.container.ContainerTreeKey

/** Starts the separated printouts flow from a screen of the buyer flow. */
interface SeparatedPrintoutsLauncher {
  /** Starts the flow for [input] through a bootstrap screen above [parentKey]. */
  fun launchViaBootstrapScreen(parentKey: ContainerTreeKey, input: SeparatedPrintoutsInput)
}
