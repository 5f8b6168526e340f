/*
 * Drives a notification-preferences screen through three states: showing the preferences, saving
 * an edit in the background while staying on screen, and saving on the way out through a child
 * workflow. render picks what to show from the current state. User callbacks, the save worker and
 * the child's output all send Actions, and Action.apply either replaces the state or emits Unit to
 * the parent. State is written to a Snapshot and read back from Parcel bytes in initialState.
 */
package com.squareup.balance.squarecard.notificationpreferences.display

import android.os.Parcel
import com.squareup.balance.squarecard.notificationpreferences.NotificationPreferences
import com.squareup.balance.squarecard.notificationpreferences.NotificationPreferencesRemoteDataStore
import com.squareup.balance.squarecard.notificationpreferences.NotificationReceiverType
import com.squareup.balance.squarecard.notificationpreferences.PreferencesDataResult
import com.squareup.balance.squarecard.notificationpreferences.display.NotificationDisplayPreferencesState.DisplayingPreferences
import com.squareup.balance.squarecard.notificationpreferences.display.NotificationDisplayPreferencesState.UpdatingPreferences
import com.squareup.balance.squarecard.notificationpreferences.display.NotificationDisplayPreferencesState.UpdatingPreferencesOnExit
import com.squareup.balance.squarecard.notificationpreferences.display.NotificationDisplayPreferencesWorkflow.Action.DisplayCouldNotUpdatePreferences
import com.squareup.balance.squarecard.notificationpreferences.display.NotificationDisplayPreferencesWorkflow.Action.DisplayPreferences
import com.squareup.balance.squarecard.notificationpreferences.display.NotificationDisplayPreferencesWorkflow.Action.Exit
import com.squareup.balance.squarecard.notificationpreferences.display.NotificationDisplayPreferencesWorkflow.Action.UpdateAndFinish
import com.squareup.balance.squarecard.notificationpreferences.display.NotificationDisplayPreferencesWorkflow.Action.UpdateNotificationPreferences
import com.squareup.balance.squarecard.notificationpreferences.updating.NotificationPreferencesUpdatingOutput
import com.squareup.balance.squarecard.notificationpreferences.updating.NotificationPreferencesUpdatingWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Sink
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import javax.inject.Provider

/**
 * The child workflow comes from a Provider, and get() is called on every render of
 * UpdatingPreferencesOnExit.
 */
internal class NotificationDisplayPreferencesWorkflow @Inject constructor(
  private val dataStore: NotificationPreferencesRemoteDataStore,
  private val updatingWorkflow: Provider<NotificationPreferencesUpdatingWorkflow>
) : StatefulWorkflow<
    PreferencesDataResult.Success,
    NotificationDisplayPreferencesState,
    Unit,
    Map<PosLayering, Screen<*, *>>>() {
  /**
   * Restores a parcelled state when the snapshot has bytes. Otherwise it starts by displaying the
   * preferences carried in the props.
   */
  override fun initialState(
    props: PreferencesDataResult.Success,
    snapshot: Snapshot?
  ): NotificationDisplayPreferencesState {
    // An empty snapshot restores nothing.
    val restored = snapshot?.bytes()
        ?.takeIf { it.size > 0 }
        ?.let { bytes ->
          val parcel = Parcel.obtain()
          val byteArray = bytes.toByteArray()
          // unmarshall leaves the read position at the end of the data. The position must go back
          // to zero before reading, or nothing would be read.
          parcel.unmarshall(byteArray, 0, byteArray.size)
          parcel.setDataPosition(0)
          // The class loader is used to find the state's Parcelable creator. The !! throws if the
          // parcel held a null state.
          val state = parcel.readParcelable<NotificationDisplayPreferencesState>(
              Snapshot::class.java.classLoader
          )!!
          // The parcel is recycled only after the state has been read out of it.
          parcel.recycle()
          state
        }
    return restored ?: DisplayingPreferences(props.preferences)
  }

  override fun render(
    renderProps: PreferencesDataResult.Success,
    renderState: NotificationDisplayPreferencesState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val actionSink = context.actionSink
    return when (renderState) {
      is DisplayingPreferences -> displayingPreferencesScreen(
          actionSink, renderState, renderProps,
          onBack = { updatedPrefs ->
            if (updatedPrefs != renderState.preferences) {
              // Back compares the edited preferences with the displayed ones using equals. If they
              // differ, the on-exit save starts with both sets. If they match, the workflow exits
              // at once with no network call.
              actionSink.send(UpdateAndFinish(renderState.preferences, updatedPrefs))
            } else {
              actionSink.send(Exit)
            }
          },
          onErrorShown = {
            actionSink.send(DisplayPreferences(renderState.preferences))
          }
      )
      is UpdatingPreferences -> {
        // The worker exists only while the state is UpdatingPreferences. Any action that changes
        // the state stops calling runningWorker, so the runtime stops the save.
        val updateWorker =
          dataStore.updatePreferences(renderState.preferences)
              .asWorker()
        context.runningWorker(updateWorker) {
          when (it) {
            // On failure the screen goes back to the preferences from before the edit and shows
            // the error. On success it shows the preferences returned by the data store.
            PreferencesDataResult.Error -> DisplayCouldNotUpdatePreferences(renderState.preferences)
            is PreferencesDataResult.Success -> DisplayPreferences(it.preferences)
          }
        }
        // No onErrorShown is passed here, so the default no-op is used. Back during a save hands
        // the desired preferences to the on-exit child, which also ends this worker.
        displayingPreferencesScreen(
            actionSink, renderState, renderProps,
            onBack = { actionSink.send(UpdateAndFinish(renderState.preferences, renderState.desiredPreferences)) }
        )
      }
      is UpdatingPreferencesOnExit -> context.renderChild(updatingWorkflow.get(), renderState.desiredPreferences) {
        when (it) {
          // Updated ends the workflow. OnRetry returns to displaying the pre-edit preferences and
          // drops the desired edit.
          NotificationPreferencesUpdatingOutput.Updated -> Exit
          NotificationPreferencesUpdatingOutput.OnRetry -> DisplayPreferences(renderState.preferences)
        }
      }
    }
  }

  private fun displayingPreferencesScreen(
    sink: Sink<Action>,
    state: NotificationDisplayPreferencesState,
    props: PreferencesDataResult.Success,
    onBack: (NotificationPreferences) -> Unit,
    onErrorShown: () -> Unit = {
      // Do nothing.
    }
  ): Map<PosLayering, Screen<*, *>> {
    // While saving, the screen shows the pending edit instead of the last confirmed values. For
    // example, if cardDeclines is being turned on, it already appears on and the receiver reads
    // EMAIL.
    val shownPrefs = if (state is UpdatingPreferences) state.desiredPreferences else state.preferences
    // Only DisplayingPreferences can show the error. Each update request pairs the state's
    // confirmed preferences with the new ones, so a failed save has a baseline to revert to.
    return NotificationDisplayPreferencesScreen(
        email = props.email,
        localPreferences = shownPrefs,
        localReceiver = shownPrefs.toReceiverType(),
        showError = (state as? DisplayingPreferences)?.showError ?: false,
        onBack = onBack,
        onUpdateRequested = { updatedPrefs ->
          sink.send(
              UpdateNotificationPreferences(state.preferences, updatedPrefs)
          )
        },
        onErrorShown = onErrorShown
    )
        .asLegacyScreen()
        .toPosLayer(PosLayering.BODY)
  }

  private fun NotificationPreferences.toReceiverType(): NotificationReceiverType {
    // Enabled card-decline notifications select the email receiver.
    return if (cardDeclines.isEnabled) NotificationReceiverType.EMAIL else NotificationReceiverType.NONE
  }

  /**
   * Writes the state in the form that initialState reads back from a Parcel.
   */
  override fun snapshotState(state: NotificationDisplayPreferencesState): Snapshot =
    state.toSnapshot()

  sealed class Action : WorkflowAction<PreferencesDataResult.Success, NotificationDisplayPreferencesState, Unit>() {
    data class UpdateNotificationPreferences(
      val preferences: NotificationPreferences,
      val desiredPreferences: NotificationPreferences
    ) : Action()

    data class DisplayPreferences(
      val preferences: NotificationPreferences
    ) : Action()

    data class DisplayCouldNotUpdatePreferences(
      val preferences: NotificationPreferences
    ) : Action()

    data class UpdateAndFinish(
      val preferences: NotificationPreferences,
      val desiredPreferences: NotificationPreferences
    ) : Action()

    object Exit : Action()

    // Every action except Exit replaces the state. UpdateAndFinish hands control to the child
    // save, and DisplayCouldNotUpdatePreferences is the only action that sets showError.
    override fun WorkflowAction<PreferencesDataResult.Success, NotificationDisplayPreferencesState, Unit>.Updater.apply() {
      when (this@Action) {
        is UpdateNotificationPreferences -> state =
          UpdatingPreferences(preferences, desiredPreferences)
        is DisplayPreferences -> state =
          DisplayingPreferences(preferences)
        is DisplayCouldNotUpdatePreferences -> state =
          DisplayingPreferences(preferences, showError = true)
        is UpdateAndFinish -> state = UpdatingPreferencesOnExit(preferences, desiredPreferences)
        // Exit leaves the state unchanged and emits Unit, which tells the parent this screen is
        // done.
        Exit -> setOutput(Unit)
      }
    }
  }
}
