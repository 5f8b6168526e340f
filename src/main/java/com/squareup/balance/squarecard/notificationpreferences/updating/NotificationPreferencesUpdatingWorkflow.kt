/*
 * Sends the given notification preferences to the remote data store and shows a loading screen
 * while the request runs. A Success result or a back press emits Updated. An Error result switches
 * to ErrorUpdatingPreferences, which hands rendering to the error child workflow with retry
 * allowed. Choosing retry there emits OnRetry instead of re-running the request here. The state is
 * saved as a parcelable snapshot so it can be restored.
 */
package com.squareup.balance.squarecard.notificationpreferences.updating

import com.squareup.balance.squarecard.impl.R
import com.squareup.balance.squarecard.notificationpreferences.NotificationPreferences
import com.squareup.balance.squarecard.notificationpreferences.NotificationPreferencesRemoteDataStore
import com.squareup.balance.squarecard.notificationpreferences.PreferencesDataResult
import com.squareup.balance.squarecard.notificationpreferences.common.NotificationPreferencesLoadingScreen
import com.squareup.balance.squarecard.notificationpreferences.error.NotificationPreferencesErrorOutput
import com.squareup.balance.squarecard.notificationpreferences.error.NotificationPreferencesErrorProps
import com.squareup.balance.squarecard.notificationpreferences.error.NotificationPreferencesErrorWorkflow
import com.squareup.balance.squarecard.notificationpreferences.updating.NotificationPreferencesUpdatingState.ErrorUpdatingPreferences
import com.squareup.balance.squarecard.notificationpreferences.updating.NotificationPreferencesUpdatingState.UpdatingPreferences
import com.squareup.balance.squarecard.notificationpreferences.updating.NotificationPreferencesUpdatingWorkflow.Action.DisplayError
import com.squareup.balance.squarecard.notificationpreferences.updating.NotificationPreferencesUpdatingWorkflow.Action.Exit
import com.squareup.balance.squarecard.notificationpreferences.updating.NotificationPreferencesUpdatingWorkflow.Action.Retry
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import javax.inject.Provider

internal typealias Output = NotificationPreferencesUpdatingOutput

/**
 * Props are the preferences to save; the error workflow is taken from its Provider on each render
 * of the error state.
 */
internal class NotificationPreferencesUpdatingWorkflow @Inject constructor(
  private val dataStore: NotificationPreferencesRemoteDataStore,
  private val errorWorkflow: Provider<NotificationPreferencesErrorWorkflow>
) : StatefulWorkflow<NotificationPreferences, NotificationPreferencesUpdatingState, Output,
    Map<PosLayering, Screen<*, *>>>() {

  override fun initialState(
    props: NotificationPreferences,
    snapshot: Snapshot?
  ): NotificationPreferencesUpdatingState {
    // A restored snapshot takes priority; with none, the workflow starts in UpdatingPreferences,
    // so a fresh start always sends the update request.
    return snapshot?.toParcelable<NotificationPreferencesUpdatingState>()
      ?: UpdatingPreferences
  }

  override fun render(
    renderProps: NotificationPreferences,
    renderState: NotificationPreferencesUpdatingState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (renderState) {
      UpdatingPreferences -> {
        // The worker keeps running across re-renders while the state stays UpdatingPreferences,
        // and it is cancelled once the state changes.
        val worker = dataStore.updatePreferences(renderProps)
          .asWorker()
        context.runningWorker(worker) {
          // Success ends the flow through Exit, and Error moves to the error state through
          // DisplayError.
          when (it) {
            is PreferencesDataResult.Success -> Exit
            PreferencesDataResult.Error -> DisplayError
          }
        }
        // Back from the loading screen also sends Exit, which emits Updated without waiting for
        // the request result.
        NotificationPreferencesLoadingScreen(
          onBack = { context.actionSink.send(Exit) }
        ).asLegacyScreen().toPosLayer(PosLayering.BODY)
      }
      ErrorUpdatingPreferences -> {
        val input =
          NotificationPreferencesErrorProps(
            title = ResourceString(R.string.notification_preferences_error_updating_notifications_title), allowRetry = true
          )
        // The empty key is enough because this state renders only one child.
        context.renderChild(
          child = errorWorkflow.get(),
          props = input,
          key = ""
        ) {
          // Retry is passed up as output: the request is not restarted here, and the state stays
          // ErrorUpdatingPreferences.
          when (it) {
            NotificationPreferencesErrorOutput.OnRetry -> Retry
            NotificationPreferencesErrorOutput.OnBack -> Exit
          }
        }
      }
    }
  }

  override fun snapshotState(state: NotificationPreferencesUpdatingState): Snapshot =
    state.toSnapshot()

  sealed class Action : WorkflowAction<NotificationPreferences, NotificationPreferencesUpdatingState, Output>() {
    object DisplayError : Action()
    object Exit : Action()
    object Retry : Action()

    // Only DisplayError changes state; Retry and Exit only set output.
    override fun Updater.apply() {
      when (this@Action) {
        Retry -> {
          setOutput(NotificationPreferencesUpdatingOutput.OnRetry)
        }
        DisplayError -> state = ErrorUpdatingPreferences
        // Exit covers both a successful update and every back press, and all of them are reported
        // as Updated.
        Exit -> setOutput(NotificationPreferencesUpdatingOutput.Updated)
      }
    }
  }
}
