/*
 * Drives the notification preferences flow as a three-state machine: it starts by fetching, then
 * shows either the fetched preferences or an error screen, and finally exits with Unit output.
 * Each state renders one child workflow, taken from an injected Provider, and maps that child's
 * output to an Action. State changes only through these Actions: DisplayPreferences and
 * DisplayError replace the state, while Exit emits output and leaves the state as it is. No state
 * is snapshotted, so a restored workflow starts fetching again.
 */
package com.squareup.balance.squarecard.notificationpreferences

import com.squareup.balance.squarecard.impl.R
import com.squareup.balance.squarecard.notificationpreferences.NotificationPreferencesState.DisplayingError
import com.squareup.balance.squarecard.notificationpreferences.NotificationPreferencesState.DisplayingPreferences
import com.squareup.balance.squarecard.notificationpreferences.NotificationPreferencesState.FetchingPreferences
import com.squareup.balance.squarecard.notificationpreferences.NotificationPreferencesWorkflow.Action.DisplayError
import com.squareup.balance.squarecard.notificationpreferences.NotificationPreferencesWorkflow.Action.DisplayPreferences
import com.squareup.balance.squarecard.notificationpreferences.NotificationPreferencesWorkflow.Action.Exit
import com.squareup.balance.squarecard.notificationpreferences.display.NotificationDisplayPreferencesWorkflow
import com.squareup.balance.squarecard.notificationpreferences.error.NotificationPreferencesErrorProps
import com.squareup.balance.squarecard.notificationpreferences.error.NotificationPreferencesErrorWorkflow
import com.squareup.balance.squarecard.notificationpreferences.fetching.FetchingResult.Finished
import com.squareup.balance.squarecard.notificationpreferences.fetching.FetchingResult.OnBack
import com.squareup.balance.squarecard.notificationpreferences.fetching.NotificationPreferencesFetchingWorkflow
import com.squareup.container.PosLayering
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.renderChild
import javax.inject.Inject
import javax.inject.Provider

/**
 * A Workflow that manages screens related to notification preferences.
 */
internal class NotificationPreferencesWorkflow @Inject constructor(
  private val fetchingWorkflow: Provider<NotificationPreferencesFetchingWorkflow>,
  private val displayPreferencesWorkflow: Provider<NotificationDisplayPreferencesWorkflow>,
  private val errorWorkflow: Provider<NotificationPreferencesErrorWorkflow>
) : StatefulWorkflow<Unit, NotificationPreferencesState, Unit,
    Map<PosLayering, Screen<*, *>>>() {
  /**
   * Always starts in fetching and ignores any snapshot, since snapshotState never writes one.
   */
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): NotificationPreferencesState = FetchingPreferences

  override fun render(
    renderProps: Unit,
    renderState: NotificationPreferencesState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    return when (renderState) {
      // Maps the fetch child's output: back exits; a finished fetch routes on its data, sending
      // Error to the error screen and Success to the display screen.
      FetchingPreferences ->
        context.renderChild(fetchingWorkflow.get()) { result ->
          when (result) {
            OnBack -> Exit
            is Finished -> when (result.data) {
              PreferencesDataResult.Error -> DisplayError
              is PreferencesDataResult.Success -> DisplayPreferences(result.data as PreferencesDataResult.Success)
            }
          }
        }
      // The error screen gets a fixed fetching-error title and false as its second prop, and any
      // output from it exits the flow.
      DisplayingError ->
        context.renderChild(
          errorWorkflow.get(),
          NotificationPreferencesErrorProps(
            ResourceString(R.string.notification_preferences_error_fetching_notifications_title),
            false
          )
        ) { Exit }
      is DisplayingPreferences ->
        context.renderChild(displayPreferencesWorkflow.get(), renderState.preferences) { Exit }
    }
  }

  override fun snapshotState(state: NotificationPreferencesState): Snapshot? = null

  sealed class Action : WorkflowAction<Unit, NotificationPreferencesState, Unit>() {
    object Exit : Action()
    object DisplayError : Action()
    data class DisplayPreferences(val result: PreferencesDataResult.Success) : Action()

    /**
     * DisplayPreferences carries the Success result into the new state, which is then passed to
     * the display child as its props.
     */
    override fun Updater.apply() {
      when (this@Action) {
        is DisplayPreferences -> state = DisplayingPreferences(this@Action.result)
        is DisplayError -> state = DisplayingError
        // Exit only emits output, so the state stays whatever it was when the child finished.
        Exit -> setOutput(Unit)
      }
    }
  }
}
