/*
 * Runs a full-screen blocking flow while a sync runs, showing a progress screen, then a short hold
 * at 100%, or a retryable failure screen with an optional sign-out dialog. JailState holds the
 * status, the attempt number and the latest internet state. Worker emissions move the status from
 * Init or Syncing to Completed or Failed through Action.JailKeeperProgressed, and Retry starts a
 * new sync. While this workflow is rendered, a side effect hides the system bars and tells the
 * notifier, and it undoes both when cancelled. State is saved as Parcelable bytes and read back in
 * initialState.
 */
package com.squareup.jail.workflow

import android.os.Parcel
import android.os.Parcelable
import com.squareup.account.LogoutHandler
import com.squareup.account.LogoutReason
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.dagger.ActivityScope
import com.squareup.jail.IsApiRequestProvider
import com.squareup.jail.JailDebugCodeGenerator
import com.squareup.jail.JailWorkflow
import com.squareup.jail.JailWorkflowResult
import com.squareup.jail.RealJailNotifier
import com.squareup.jail.analytics.JailAnalytics
import com.squareup.jail.impl.R
import com.squareup.jail.ui.JailKeeperSyncingScreen
import com.squareup.jail.ui.JailedScreen
import com.squareup.jail.ui.SignOutConfirmationDialogScreen
import com.squareup.jail.workflow.JailState.Status.Completed
import com.squareup.jail.workflow.JailState.Status.Failed
import com.squareup.jail.workflow.JailState.Status.Init
import com.squareup.jail.workflow.JailState.Status.Syncing
import com.squareup.jailkeeper.JailKeeper
import com.squareup.jailkeeper.JailScreenConfiguration
import com.squareup.loggedout.LoggedOutStarter
import com.squareup.navigationbar.visibility.NavigationBarVisibilityController
import com.squareup.statusbar.event.StatusBarEventManager
import com.squareup.ui.ActivityProvider
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

@ContributesBinding(ActivityScope::class, boundType = JailWorkflow::class)
internal class RealJailWorkflow @Inject constructor(
  private val activityProvider: ActivityProvider,
  private val isApiRequest: IsApiRequestProvider,
  private val jailAnalytics: JailAnalytics,
  private val jailDebugCodeGenerator: JailDebugCodeGenerator,
  private val jailKeeper: JailKeeper,
  private val jailScreenConfiguration: JailScreenConfiguration,
  private val logOutHandler: LogoutHandler,
  private val loggedOutStarter: LoggedOutStarter,
  private val t2StatusBarManager: StatusBarEventManager,
  private val navigationBarVisibilityController: NavigationBarVisibilityController,
  private val notifier: RealJailNotifier,
  private val workers: JailWorkers
) : StatefulWorkflow<Unit, JailState, JailWorkflowResult, Map<PosLayering, Screen<*, *>>>(),
  JailWorkflow {

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): JailState {
    // A null snapshot or an empty byte array falls through to JailState.init(). Non-empty bytes
    // must hold a parcelled JailState, because a null read throws at the !!.
    return snapshot?.run {
      this.bytes.takeIf { it.size > 0 }?.run {
        val parcel = Parcel.obtain()
        val bytes = toByteArray()
        parcel.unmarshall(bytes, 0, bytes.size)
        // unmarshall leaves the read position at the end of the data, so it must be reset to 0
        // before readParcelable can find the object.
        parcel.setDataPosition(0)

        val snapshot = parcel.readParcelable<JailState>(
          Snapshot::class.java.classLoader
        )!!

        // The parcel can be recycled here because the restored state has already been read out of
        // it.
        parcel.recycle()
        snapshot
      }
    } ?: JailState.init()
  }

  override fun render(
    renderProps: Unit,
    renderState: JailState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // This runs in every status, so internetState is current when a failure debug code is built
    // from it.
    context.runningWorker(workers.connectivityMonitorWorker()) {
      action {
        state = state.updatingInternetState(it)
      }
    }

    // The name is the same on every render, so the side effect starts once and runs until this
    // workflow stops rendering. That cancellation runs the finally block in stayFullScreen.
    context.runningSideEffect("hide status/navigation bar") { stayFullScreen() }

    return when (renderState.status) {
      Init, is Syncing -> {
        // This runs only in Init and Syncing, so the progress worker stops once the status becomes
        // Completed or Failed.
        context.runningWorker(workers.createProgressWorker(renderState.attempt)) {
          Action.JailKeeperProgressed(jailAnalytics, jailDebugCodeGenerator, it)
        }

        // Init has no percentage yet, so it shows 0.
        val progress = (renderState.status as? Syncing)?.percentageProgress ?: 0

        JailKeeperSyncingScreen(
          progress,
          isApiRequest.get()
        ).toOnlyPosScreen()
      }

      is JailState.Status.Completed -> {
        // For example, a sync that completes straight from Init has a delayMs of 0 and outputs
        // Complete at once. One that completes from Syncing has 800, which holds the 100% screen
        // for about 0.8 seconds.
        val delayMs = (renderState.status as Completed).delayMs
        context.runningWorker(delayWorker(delayMs), "delay") {
          action {
            setOutput(JailWorkflowResult.Complete)
          }
        }

        // Keeps a full progress screen onscreen until the delay has passed.
        JailKeeperSyncingScreen(
          100,
          isApiRequest.get()
        ).toOnlyPosScreen()
      }

      is Failed -> {
        // Show a retryable error screen.
        JailedScreen(
          shouldShowNetworkSettings = jailScreenConfiguration.shouldShowNetworkSettingsButton(),
          onRetry = {
            context.actionSink.send(RealJailWorkflow.Action.Retry(jailAnalytics, jailKeeper))
          },
          onLogOut = context.eventHandler {
            // This only raises the dialog flag. The sign-out itself waits until the user confirms
            // in the dialog.
            state = state.showingSignOutConfirmation(true)
          },
          onOpenNetworkSettings = ::openNetworkSettings,
          isApiRequest = isApiRequest.get(),
          jailCode = renderState.status.debugCode,
          attempt = renderState.attempt
        ).asLegacyScreen().let { screen ->
          var signOutDialog: Screen<*, *>? = null

          // If the flag is false, signOutDialog stays null and fullStack shows the error screen
          // alone.
          if (renderState.status.showingSignOutConfirmation) {
            signOutDialog = SignOutConfirmationDialogScreen(
              R.string.loading_register_failed_sign_out_dialog_title,
              R.string.loading_register_failed_sign_out_dialog_message,
              R.string.loading_register_failed_sign_out_dialog_confirm,
              R.string.loading_register_failed_sign_out_dialog_cancel,
              onClickSignOut = context.eventHandler { performSignOut(state.attempt) },
              onClickCancel = context.eventHandler { state = state.showingSignOutConfirmation(false) },
            ).asLegacyScreen()
          }

          PosLayering.fullStack(screen, dialog = signOutDialog)
        }
      }
    }
  }

  /**
   * The cast throws if a JailState is not Parcelable. initialState reads these bytes back with
   * readParcelable.
   */
  override fun snapshotState(state: JailState): Snapshot = (state as Parcelable).toSnapshot()

  /**
   * While we're suspended, hide the status and navigation bars.
   */
  internal suspend fun stayFullScreen() {
    // One key is shared by every enter/exit and hide/show call, so the finally block releases the
    // same requests made here.
    val key = RealJailWorkflow::class.java.name

    // awaitCancellation never returns normally, so cleanup happens only through finally when the
    // coroutine is cancelled.
    try {
      notifier.enteringJail()
      t2StatusBarManager.enterFullscreenMode(key)
      navigationBarVisibilityController.requestToHide(key)
      // Suspend until cancelled.
      awaitCancellation()
    } finally {
      notifier.leavingJail()
      t2StatusBarManager.exitFullscreenMode(key)
      navigationBarVisibilityController.requestToShow(key)
    }
  }

  /**
   * The activity is read before logging out, and the login screen opens only after the forced
   * logout.
   */
  private fun performSignOut(attempt: Int) {
    val activity = activityProvider.activity
    jailAnalytics.logExitedByLogout(attempt)
    logOutHandler.forceLogout(LogoutReason.ExitingJail)
    loggedOutStarter.showLogin(activity)
  }

  private fun openNetworkSettings() {
    activityProvider.activity.apply {
      startActivity(jailScreenConfiguration.networkSettingsIntent())
      // This replaces the default activity transition with a slide from the bottom.
      overridePendingTransition(
        com.squareup.widgets.R.anim.slide_in_bottom_opaque,
        com.squareup.widgets.R.anim.slide_out_bottom_opaque
      )
    }
  }

  // Emits once after delayMs.
  private fun delayWorker(delayMs: Long): Worker<Unit> = Worker.create {
    delay(delayMs)
    emit(Unit)
  }

  sealed class Action : WorkflowAction<Unit, JailState, JailWorkflowResult>() {
    data class JailKeeperProgressed(
      val jailAnalytics: JailAnalytics,
      val jailDebugCodeGenerator: JailDebugCodeGenerator,
      val toStatus: JailWorkers.Status
    ) : Action()

    data class Retry(
      val jailAnalytics: JailAnalytics,
      val jailKeeper: JailKeeper
    ) : Action()

    /**
     * Each branch reads the current state, may log analytics, and then replaces the state.
     */
    override fun Updater.apply() {
      when (this@Action) {
        is JailKeeperProgressed -> {
          val newStatus = when (toStatus) {
            JailWorkers.Status.Completed -> {
              jailAnalytics.logSyncCompleted(state.attempt)
              // For example, a Completed result while the status is Init gives Completed(0). A
              // Completed result after Syncing(40) gives Completed(800).
              val delayMs = if (state.status is Init) {
                // No progress was shown yet, so skip the delay.
                0L
              } else {
                800L
              }

              Completed(delayMs)
            }
            is JailWorkers.Status.Failed -> {
              // The code combines the failure reason with the latest internetState, which the
              // connectivity worker sets.
              val debugCode = jailDebugCodeGenerator.codeForFailureReason(
                toStatus.failureReason,
                state.internetState
              )

              // Only log on first failure.
              if (state.status !is Failed) {
                jailAnalytics.logSyncFailed(state.attempt, toStatus.failureReason, debugCode)
              }

              // Every failure sets showingSignOutConfirmation to false, so a repeat failure closes
              // an open sign-out dialog.
              Failed(debugCode, false)
            }
            is JailWorkers.Status.Syncing -> Syncing(toStatus.progressPercentage)
          }

          // copy keeps the attempt and internetState. Only the status changes.
          state = state.copy(status = newStatus)
        }
        is Retry -> {
          // The sync is requested before the state changes. state.retrying() then gives the state
          // that the next render uses to build the progress worker.
          jailKeeper.foregroundSync()
          state = state.retrying()
        }
      }
    }
  }

  // Render helpers for ease of reading.
  private fun <T : LayerRendering> T.toOnlyPosScreen():
    Map<PosLayering, Screen<*, *>> {
      // This places the rendering as the only body layer, with no dialog.
      return PosLayering.bodyScreen(this.asLegacyScreen())
    }
}
