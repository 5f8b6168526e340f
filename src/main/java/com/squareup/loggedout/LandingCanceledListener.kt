package com.squareup.loggedout

/** Listens for explicit cancels of the landing action. */
interface LandingCanceledListener {
  /**
   * NoLandingCanceledListener is the implementation that does nothing when called.
   */
  fun onLandingCanceled()
}
