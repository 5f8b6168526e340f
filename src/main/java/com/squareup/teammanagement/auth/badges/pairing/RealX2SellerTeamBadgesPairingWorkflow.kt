/*
 * Drives the seller-side screen for team badges pairing through three states: waiting for pairing,
 * paired, and ready to close. It reacts to pairing updates published on a shared bridge. While
 * waiting, it announces that pairing has started and listens for a success update. Once paired, it
 * listens for a completion update. Each state renders the same screen with its own header, image
 * state and close output. Closing the screen resets the bridge to NotPairing before emitting that
 * output.
 */
package com.squareup.teammanagement.auth.badges.pairing

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.teammanagement.auth.badges.pairing.TeamBadgesPairingOutput.NotPaired
import com.squareup.teammanagement.auth.badges.pairing.TeamBadgesPairingOutput.Paired
import com.squareup.teammanagement.auth.badges.pairing.TeamBadgesPairingState.NotPairing
import com.squareup.teammanagement.auth.badges.pairing.X2SellerTeamBadgesPairingState.PairingInProgress
import com.squareup.teammanagement.auth.badges.pairing.X2SellerTeamBadgesPairingState.PairingSuccessful
import com.squareup.teammanagement.auth.badges.pairing.X2SellerTeamBadgesPairingState.PairingSuccessfulAndShouldCloseWindow
import com.squareup.teammanagement.auth.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.transform
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import javax.inject.Inject

/**
 * Renders the X2 seller screen while team badges pairing is in progress.
 */
@ContributesBinding(boundType = X2SellerTeamBadgesPairingWorkflow::class, scope = ActivityScope::class)
class RealX2SellerTeamBadgesPairingWorkflow @Inject constructor(
  private val teamBadgesPairingStateBridge: TeamBadgesPairingStateBridge
) : StatefulWorkflow<
  TeamBadgesPairingInput,
  X2SellerTeamBadgesPairingState,
  TeamBadgesPairingOutput,
  LayerRendering
>(), X2SellerTeamBadgesPairingWorkflow {

  // Built once per workflow instance, so every render passes the same worker object to
  // runningWorker.
  private val onPairingSuccessfulWorker =
    filteredStateUpdatesWorker<TeamBadgesPairingState.PairingSuccessful>()
  private val onPairingCompletedWorker =
    filteredStateUpdatesWorker<TeamBadgesPairingState.PairingCompleted>()

  // Converts the bridge's Rx stream to a Flow, buffering so no update is dropped. It keeps only
  // updates of subtype T and casts them, which the reified type parameter makes possible.
  private inline fun <reified T : TeamBadgesPairingState> filteredStateUpdatesWorker() =
    teamBadgesPairingStateBridge.teamBadgesPairingStateUpdates
      .toFlowable(BackpressureStrategy.BUFFER)
      .asFlow()
      .asWorker()
      .transform { upstream -> upstream.filter { it is T }.map { it as T } }

  // The snapshot is not read, so a restored workflow always starts again from PairingInProgress.
  override fun initialState(
    props: TeamBadgesPairingInput,
    snapshot: Snapshot?
  ): X2SellerTeamBadgesPairingState = PairingInProgress

  override fun render(
    renderProps: TeamBadgesPairingInput,
    renderState: X2SellerTeamBadgesPairingState,
    context: RenderContext
  ): LayerRendering {
    return when (renderState) {
      PairingInProgress -> {
        // The first PairingSuccessful update moves the state to PairingSuccessful, carrying its
        // paired and unpaired UUIDs. The worker is no longer run once the state leaves
        // PairingInProgress.
        context.runningWorker(onPairingSuccessfulWorker, "onPairingSuccessfulWorker") {
          action {
            state = PairingSuccessful(it.pairedUUID, it.unpairedUUID)
          }
        }

        // Runs once for as long as this key keeps being rendered. It publishes a Pairing update
        // with the current user and their permission set.
        context.runningSideEffect("notifyPairingInProgress") {
          teamBadgesPairingStateBridge.notifyStateUpdate(
            TeamBadgesPairingState.Pairing(renderProps.currentUser, renderProps.currentUserPermissionSet)
          )
        }

        // Closing before any success update emits NotPaired.
        pairingScreen(
          header = ResourceString(R.string.x2_seller_badges_pairing_header),
          buyerDisplayImageState = BuyerDisplayImageState.Loading,
          outputOnClose = NotPaired,
          context = context
        )
      }

      is PairingSuccessful -> {
        // The UUIDs are copied into locals so the action lambda below captures them directly.
        val pairedUUID = renderState.pairedUUID
        val unpairedUUID = renderState.unpairedUUID
        // A PairingCompleted update keeps the same UUIDs and moves to the state that shows the
        // close-window header.
        context.runningWorker(onPairingCompletedWorker, "onPairingCompletedWorker") {
          action { state = PairingSuccessfulAndShouldCloseWindow(pairedUUID, unpairedUUID) }
        }

        // The image stays Loading here, but closing already emits Paired with both UUIDs.
        pairingScreen(
          header = ResourceString(R.string.x2_seller_badges_pairing_header),
          buyerDisplayImageState = BuyerDisplayImageState.Loading,
          outputOnClose = Paired(pairedUUID, unpairedUUID),
          context = context
        )
      }

      is PairingSuccessfulAndShouldCloseWindow -> pairingScreen(
        header = ResourceString(R.string.x2_seller_badges_pairing_header_close_window),
        buyerDisplayImageState = BuyerDisplayImageState.Success,
        outputOnClose = Paired(renderState.pairedUUID, renderState.unpairedUUID),
        context = context,
      )
    }
  }

  // Saves the current state, although initialState ignores the snapshot it is restored from.
  override fun snapshotState(state: X2SellerTeamBadgesPairingState): Snapshot {
    return state.toSnapshot()
  }

  // Every state shares the fixed title and close behaviour. Only the header, image state and
  // output differ.
  private fun pairingScreen(
    header: TextModel<String>,
    buyerDisplayImageState: BuyerDisplayImageState,
    outputOnClose: TeamBadgesPairingOutput,
    context: RenderContext
  ): X2SellerTeamBadgesPairingScreen {
    // The close handler first resets the bridge to NotPairing and only then emits the output, so
    // the shared pairing state is cleared whichever state the screen was closed from.
    return X2SellerTeamBadgesPairingScreen(
      ResourceString(R.string.x2_seller_badges_pairing_title),
      header,
      buyerDisplayImageState,
      context.eventHandler {
        // Clean up the pairing state.
        teamBadgesPairingStateBridge.notifyStateUpdate(NotPairing)

        // Propagate exit output.
        setOutput(outputOnClose)
      }
    )
  }
}
