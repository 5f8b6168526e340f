/*
 * Decides whether the jail screen must cover the app, using the lock status from a foreground sync
 * of the jail keeper, and renders that screen while the app is locked. The starting state comes
 * from such a sync. While Idle, every gatekeeper update runs the sync again. While InJail, the
 * jail workflow is rendered as a child, and its body and optional dialog are wrapped in container
 * screens until the child reports completion.
 */
package com.squareup.jail.gatekeeper

import com.squareup.container.PosLayering
import com.squareup.container.inversion.LogsNavigation
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.gatekeeper.Gatekeeping
import com.squareup.jail.JailWorkflow
import com.squareup.jail.JailWorkflowResult
import com.squareup.jail.foregroundSyncIfNeeded
import com.squareup.jail.ui.SignOutConfirmationDialogScreen
import com.squareup.jail.ui.maybeWithMessageBar
import com.squareup.jailkeeper.JailKeeper
import com.squareup.messagebar.api.ReaderMessageBar
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.modal.AlertContainerScreen
import com.squareup.workflow1.ui.modal.AlertScreen
import javax.inject.Inject

class RealJailKeeperGatekeeper @Inject constructor(
  gatekeeping: Gatekeeping,
  private val jailKeeper: JailKeeper,
  private val jailWorkflow: JailWorkflow,
  private val messageBar: ReaderMessageBar,
  private val res: Res,
) : StatefulWorkflow<
  @JvmSuppressWildcards Any,
  RealJailKeeperGatekeeper.State,
  Nothing,
  @JvmSuppressWildcards AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>?
  >(), Gatekeeper {
  /**
   * Built once, so every Idle render passes the same worker to runningWorker.
   */
  private val onUpdateGatekeepers: Worker<Gatekeeping.UpdateGatekeepers> =
    gatekeeping.onUpdateGatekeepers.asWorker()

  /**
   * Props and snapshot are ignored; the state always comes from a fresh sync.
   */
  override fun initialState(
    props: Any,
    snapshot: Snapshot?
  ): State = updateState()

  /**
   * Nothing is saved, so a restore goes through initialState and syncs again.
   */
  override fun snapshotState(state: State): Snapshot? = null

  enum class State {
    InJail,
    Idle
  }

  override fun render(
    renderProps: Any,
    renderState: State,
    context: RenderContext
  ): AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>? = when (renderState) {
    State.Idle -> {
      // A locked result moves the state to InJail, which stops this worker because only the Idle
      // branch runs it.
      context.runningWorker(onUpdateGatekeepers) {
        action {
          state = updateState()
        }
      }
      // A null rendering means no jail layer is shown over the app.
      null
    }
    State.InJail -> {
      val jailScreens = context.renderChild(jailWorkflow, Unit) { output ->
        when (output) {
          // Complete is the only output; going back to Idle starts listening for gatekeeper
          // updates again.
          JailWorkflowResult.Complete -> action { state = State.Idle }
        }
      }

      // The BODY layer must be present and must be a LayerRendering, otherwise the cast throws.
      val body = jailScreens[PosLayering.BODY]?.data as LayerRendering
      // A SignOutConfirmationDialogScreen is the only dialog accepted; any other type throws. No
      // dialog gives an empty alert list.
      val dialog = when (val dialogThing = jailScreens[PosLayering.DIALOG]?.data) {
        null -> null
        is SignOutConfirmationDialogScreen -> dialogThing.toAlertScreen()
        else -> error("Unexpected dialog type: ${dialogThing::class.java.simpleName}")
      }

      // The body is wrapped in sheet, modal and card containers, and the card layer is named
      // "JAIL". The dialog, if any, becomes the only alert.
      AlertContainerScreen(
          PosCardContainerScreen(
              PosMarketModalContainerScreen(
                  PosSheetContainerScreen(
                      LogsNavigation(body).maybeWithMessageBar(messageBar)!!
                  )
              ),
              layerName = "JAIL"
          ),
          listOfNotNull(
              dialog
          )
      )
    }
  }

  /**
   * Anything other than true for isLocked, false included, yields Idle.
   */
  private fun updateState(): State {
    val foreground = jailKeeper.foregroundSyncIfNeeded()

    return when (foreground.isLocked) {
      true -> State.InJail
      else -> State.Idle
    }
  }

  /**
   * Each string resource on the dialog is resolved through res. The positive button signs out and
   * the negative one cancels.
   */
  private fun SignOutConfirmationDialogScreen.toAlertScreen(): AlertScreen {
    return AlertScreen(
        buttons =
          mapOf(
              AlertScreen.Button.POSITIVE to res.getString(signOutActionTitle),
              AlertScreen.Button.NEGATIVE to res.getString(
                  cancelActionTitle
              )
          ),
        message = res.getString(message),
        title = res.getString(title),
        onEvent = {
          when (it) {
            is AlertScreen.Event.ButtonClicked -> {
              // Buttons other than positive or negative do nothing.
              when (it.button) {
                AlertScreen.Button.POSITIVE -> onClickSignOut()
                AlertScreen.Button.NEGATIVE -> onClickCancel()
                else -> Unit
              }
            }

            // Dismissing the alert without a button counts as a cancel.
            AlertScreen.Event.Canceled -> onClickCancel()
          }
        }
    )
  }
}
