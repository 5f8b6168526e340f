/*
 * Checks the Multipass session status every time the device reports a connection, for as long as
 * the logged-in scope lives. The class is multibound as Scoped into that scope, so onEnterScope
 * starts the checks when the feature flag allows.
 */
package com.squareup.api.multipassauth

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.connectivity.ConnectivityMonitor
import com.squareup.connectivity.InternetState
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.subscribeWith
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.SimpleResponse
import com.squareup.settings.server.Features
import io.reactivex.Single
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@ContributesMultibinding(LoggedInScope::class)
@ForScope(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
class RealMultipassSessionValidator @Inject constructor(
  private val connectivityMonitor: ConnectivityMonitor,
  private val multipassService: MultipassService,
  private val features: Features,
) : Scoped {
  override fun onEnterScope(scope: MortarScope) {
    if (!features.isEnabled(Features.Feature.VALIDATE_SESSION_ON_START)) return

    // There is no take(1), so every CONNECTED emission, such as one after a reconnect, triggers
    // another status call. switchMapSingle drops a pending call when a newer one starts.
    connectivityMonitor.internetState()
        .filter { it == InternetState.CONNECTED }
        .switchMapSingle { validateSession() }
        .subscribeWith(scope)
  }

  override fun onExitScope() {
  }

  private fun validateSession(): Single<SuccessOrFailure<SimpleResponse>> {
    return multipassService.status()
        .successOrFailure()
  }
}
