/*
 * Decides whether the logged-in app must be covered by the passcode lock screen or by the
 * permission denied screen, and renders that screen over the screen passed in as props. The state
 * starts from a restored snapshot or from the lock screen monitor's current answer. It then
 * changes as two workers feed it: lock screen events and gatekeeper update signals. Render picks a
 * child workflow by state and wraps its result in alert, card, modal and sheet containers. It
 * returns null when Idle or when the child renders nothing.
 */
package com.squareup.gatekeeper.loggedin

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.PosLayering.BODY
import com.squareup.container.PosLayering.CARD_OVER_SHEET
import com.squareup.container.PosLayering.DIALOG
import com.squareup.container.PosLayering.SHEET
import com.squareup.container.inversion.LogsNavigation
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.container.inversion.firstInCardOver
import com.squareup.gatekeeper.Gatekeeper
import com.squareup.gatekeeper.Gatekeeping
import com.squareup.gatekeeper.loggedin.PasscodeGatekeeper.State
import com.squareup.gatekeeper.loggedin.PasscodeGatekeeper.State.Idle
import com.squareup.gatekeeper.loggedin.PasscodeGatekeeper.State.ShowingEnterPasscodeToUnlock
import com.squareup.gatekeeper.loggedin.PasscodeGatekeeper.State.ShowingPermissionDenied
import com.squareup.permissions.ui.LockScreenMonitor
import com.squareup.teammanagement.auth.lockscreen.LockScreenWorkflow
import com.squareup.teammanagement.auth.permissionscreen.PermissionScreenWorkflow
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.backstack.BackStackScreen
import com.squareup.workflow1.ui.modal.AlertContainerScreen
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.BackpressureStrategy.BUFFER
import kotlinx.coroutines.reactive.asFlow
import javax.inject.Inject

class PasscodeGatekeeper @Inject constructor(
  gatekeeping: Gatekeeping,
  private val lockScreenMonitor: LockScreenMonitor,
  private val permissionScreenWorkflow: PermissionScreenWorkflow,
  private val lockScreenWorkflow: LockScreenWorkflow
) : StatefulWorkflow<Any, State, Nothing, AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>?>(),
    Gatekeeper {

  /**
   * Monitor events are buffered as a Flowable so none are dropped when they arrive faster than the
   * workflow handles them. They are then bridged to a coroutine Flow and a worker.
   */
  private val lockScreenEvents =
    lockScreenMonitor.events.toFlowable(BUFFER).asFlow()
      .asWorker()

  /**
   * Each emission re-evaluates the state through onUpdate.
   */
  private val update =
    gatekeeping.onUpdateGatekeepers.asWorker()

  override fun initialState(
    props: Any,
    snapshot: Snapshot?
  ): State {
    val savedState = snapshot?.toParcelable<State>()

    // A restored permission denied state is dropped; the lock screen check decides instead.
    if (savedState != null && savedState != ShowingPermissionDenied) return savedState

    // With nothing usable saved, start on the lock screen only if the monitor says it should show
    // now.
    return if (lockScreenMonitor.lockScreenShouldShow()) {
      ShowingEnterPasscodeToUnlock
    } else {
      Idle
    }
  }

  override fun render(
    renderProps: Any,
    renderState: State,
    context: RenderContext
  ): AlertContainerScreen<PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<Any, LogsNavigation<*>>, LogsNavigation<*>>, LogsNavigation<*>>>? {
    // Both workers are declared on every render pass, whatever the state, so events still arrive
    // while Idle.
    context.runningWorker(lockScreenEvents) {
      onLockScreenEvent(it)
    }
    context.runningWorker(update) { onUpdate }
    return when (renderState) {
      Idle -> null
      ShowingPermissionDenied -> {
        // A null from the child makes the whole render null.
        context.renderChild(permissionScreenWorkflow, Unit)?.let { body ->
          AlertContainerScreen(
              firstInCardOver(
                  LogsNavigation(body),
                  PosSheetContainerScreen(renderProps),
                  name = "PERMISSION_DENIED_CARD"
              )
          )
        }
      }
      ShowingEnterPasscodeToUnlock -> {
        // The lock screen child returns screens keyed by layer, and only SHEET and CARD_OVER_SHEET
        // are placed. The checks below throw IllegalStateException if it produces a dialog or a
        // body.
        context.renderChild(lockScreenWorkflow, Unit)?.let { layers ->
          check(layers[DIALOG] == null) {
            "Expect no DIALOG from LockScreenWorkflow, got ${layers[DIALOG]}"
          }
          check(layers[BODY] == null) {
            "Expect no BODY from LockScreenWorkflow, got ${layers[BODY]}"
          }
          val overSheetBody: LogsNavigation<*>? =
            (layers[CARD_OVER_SHEET] as Screen?)?.data?.let { LogsNavigation(it) }
          val sheetBody: LogsNavigation<*>? = (layers[SHEET] as Screen?)?.data?.let { LogsNavigation(it) }

          // The sheet layer becomes the sheet modal over the props, and the card-over-sheet layer
          // becomes the card above it. A missing layer gives an empty list rather than a screen.
          AlertContainerScreen(
              PosCardContainerScreen(
                  PosMarketModalContainerScreen(
                      PosSheetContainerScreen(
                          beneathModals = renderProps,
                          modals = sheetBody?.let { listOf(BackStackScreen(it)) }.orEmpty(),
                          layerName = "ENTER_PASSCODE_SHEET"
                      )
                  ),
                  overSheetBody?.let { listOf(BackStackScreen(it)) }.orEmpty(),
                  "ENTER_PASSCODE_CARD"
              )
          )
        }
      }
    }
  }

  override fun snapshotState(state: State): Snapshot = state.toSnapshot()

  /**
   * Runs the updater below inside a named action, and the returned lambda is invoked at once with
   * Unit.
   */
  internal fun onLockScreenEvent(event: LockScreenMonitor.Event) =
    action("onLockScreenEvent") { onLockScreenEventAction(event)(Unit) }

  /**
   * The lock screen comes over anything; the permission denied screen comes over the unlocked
   * screens. Each hide event only leaves its own state.
   */
  private fun WorkflowAction<Any, State, Nothing>.Updater.onLockScreenEventAction(
    event: LockScreenMonitor.Event
  ): (Unit) -> Unit = {
    state = when (event) {
      LockScreenMonitor.Event.ShowLockScreen -> ShowingEnterPasscodeToUnlock
      LockScreenMonitor.Event.HideLockScreen ->
        if (state == ShowingEnterPasscodeToUnlock) Idle else state
      // Example: a ShowPermissionDenied event while the lock screen shows keeps
      // ShowingEnterPasscodeToUnlock, so the lock screen stays on top.
      LockScreenMonitor.Event.ShowPermissionDenied ->
        if (state == ShowingEnterPasscodeToUnlock) state else ShowingPermissionDenied
      LockScreenMonitor.Event.HidePermissionDenied ->
        if (state != ShowingPermissionDenied) {
          state
        } else if (lockScreenMonitor.lockScreenShouldShow()) {
          ShowingEnterPasscodeToUnlock
        } else {
          Idle
        }
    }
  }

  /*
   * Keeps the permission denied screen if it is showing; otherwise shows the passcode
   * screen when the lock screen should show, and nothing when it should not.
   */
  private val onUpdate: WorkflowAction<Any, State, Nothing> = action {
    state =
      when (state) {
        ShowingPermissionDenied -> ShowingPermissionDenied
        else -> if (lockScreenMonitor.lockScreenShouldShow()) {
          ShowingEnterPasscodeToUnlock
        } else {
          Idle
        }
      }
  }

  /**
   * Each constant is parcelled by its name, so renaming one makes valueOf throw when a snapshot
   * saved under the old name is restored.
   */
  enum class State : Parcelable {
    ShowingPermissionDenied,
    ShowingEnterPasscodeToUnlock,
    Idle;

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = with(out) {
      writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
        override fun createFromParcel(parcel: Parcel): State {
          // A null string read from the parcel fails the non-null assertion.
          return State.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<State?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
}
