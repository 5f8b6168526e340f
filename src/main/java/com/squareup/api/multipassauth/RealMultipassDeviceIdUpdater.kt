/*
 * Asks the server to update the device ID once per activity scope entry, after the first report of
 * an internet connection. The class is multibound as Scoped into the activity scope, so its work
 * starts in onEnterScope, and a feature flag gates it.
 */
package com.squareup.api.multipassauth

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.subscribeWith
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.SimpleResponse
import com.squareup.settings.server.Features
import io.reactivex.Single
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@ContributesMultibinding(ActivityScope::class)
@ForScope(ActivityScope::class)
@SingleIn(ActivityScope::class)
class RealMultipassDeviceIdUpdater @Inject constructor(
  private val connectivityMonitor: ConnectivityMonitor,
  private val multipassService: MultipassService,
  private val features: Features,
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    // When the flag is off, nothing subscribes and no request is sent for this scope.
    if (!features.isEnabled(Features.Feature.ATTEMPT_DEVICE_ID_UPDATE)) return

    connectivityMonitor.internetState()
        .filter { it == InternetState.CONNECTED }
        .take(1) // connected, time to fire!
        .switchMapSingle { updateDeviceIdIfNeeded() }
        .subscribeWith(scope)
  }

  override fun onExitScope() {
  }

  /**
   * Sends the service's default empty body and maps the call's result into a SuccessOrFailure.
   */
  private fun updateDeviceIdIfNeeded(): Single<SuccessOrFailure<SimpleResponse>> {
    return multipassService.updateDeviceIdIfNeeded()
        .successOrFailure()
  }
}
