/*
 * Acts as a logged-out gatekeeper that waits for consent launch requests and, while one is
 * pending, shows the consent-before-destination workflow as a market-style gate over the props it
 * is given. Requests arrive from the launcher's flow through a worker, and each one moves the
 * state to the banner-before-destination case. The child's output sends the state back to Idle.
 * State is parcelable, so a pending destination survives a snapshot and restore.
 */
package com.squareup.consent.loggedout

import android.os.Parcelable
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.consent.asMarketStyleGate
import com.squareup.container.inversion.LogsNavigation
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.loggedout.LoggedOutScope
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.modal.AlertContainerScreen
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

/** Show consent banner requested by [LoggedOutConsentLauncher]. */
@ContributesMultibinding(LoggedOutScope::class, Gatekeeper::class)
internal class LoggedOutConsentGatekeeper
@Inject constructor(
  private val consentLaunchRequests: LoggedOutConsentLauncher,
  private val consentWorkflow: LoggedOutConsentBannerBeforeDestinationWorkflow,
) : StatefulWorkflow<Any, LoggedOutConsentGatekeeper.State, Nothing, AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>?>(),
  Gatekeeper {

  sealed class State : Parcelable {
    @Parcelize
    data class ConsentBannerBeforeDestination(
      val destinationAfterBanner: LoggedOutDestinationAfterConsent
    ) : State()

    @Parcelize
    object Idle : State()
  }

  // Restores the pending destination from a snapshot when there is one; otherwise it starts Idle.
  override fun initialState(
    props: Any,
    snapshot: Snapshot?
  ): State = snapshot?.toParcelable<State>() ?: State.Idle

  override fun render(
    renderProps: Any,
    renderState: State,
    context: RenderContext
  ): AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>? {
    // The worker runs on every render whatever the state, so a new request replaces any
    // destination that is already waiting.
    context.runningWorker(
      consentLaunchRequests.requests.asWorker()
    ) { destinationAfterConsent ->
      action { state = State.ConsentBannerBeforeDestination(destinationAfterConsent) }
    }

    val screen = when (renderState) {
      is State.ConsentBannerBeforeDestination -> {
        // If the child renders no banner, Gatekeeper.noGate(renderProps) is returned in place of
        // the gate, and this state holds until the child emits.
        context.renderChild(
          consentWorkflow,
          renderState.destinationAfterBanner
        ) {
          action { state = State.Idle }
        }?.asMarketStyleGate(renderProps) ?: Gatekeeper.noGate(renderProps)
      }
      // Idle renders null, so this gatekeeper shows no gate.
      State.Idle -> null
    }

    return screen
  }

  override fun snapshotState(state: State): Snapshot =
    state.toSnapshot()
}
