package com.squareup.authenticator.locationswitching

/**
 * Interface used to trigger starting the location switch workflow.
 */
interface LocationSwitchingStarter {

  /**
   * Starts the location switch workflow.
   */
  fun startLocationSwitch()
}
