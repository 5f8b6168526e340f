/*
 * Listener that does nothing when the landing is canceled.
 */
package com.squareup.loggedout

internal object NoLandingCanceledListener : LandingCanceledListener {
  override fun onLandingCanceled() = Unit
}
