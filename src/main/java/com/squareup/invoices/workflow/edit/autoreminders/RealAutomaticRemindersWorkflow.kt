/*
 * Runs the automatic-reminders editor as a state machine over four states: a reminders list, an
 * editor for one reminder, a duplicate-days error dialog and a turn-off warning dialog. The
 * initial state is restored from a parceled snapshot or built from the props. render switches on
 * the current state and builds screens whose callbacks send actions that move between states. List
 * and edit screens go on the card layer, while each dialog is stacked over a non-interactive copy
 * of the list on the card and dialog layers. Edits go to a temporary reminder that is copied into
 * the list only on save, and output is set only when leaving the list with no duplicate days.
 */
package com.squareup.invoices.workflow.edit.autoreminders

import android.os.Parcel
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName.AUTOMATIC_REMINDERS_DISABLED
import com.squareup.analytics.RegisterTapName.AUTOMATIC_REMINDERS_ENABLED
import com.squareup.common.strings.R
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.CARD
import com.squareup.container.PosLayering.DIALOG
import com.squareup.container.toPosLayer
import com.squareup.container.toPosScreen
import com.squareup.features.invoices.shared.edit.workflow.autoreminders.AutomaticRemindersWorkflow
import com.squareup.features.invoices.shared.edit.workflow.impl.R.string
import com.squareup.invoices.workflow.edit.AutomaticRemindersOutput
import com.squareup.invoices.workflow.edit.AutomaticRemindersProps
import com.squareup.invoices.workflow.edit.InvoiceReminder
import com.squareup.invoices.workflow.edit.InvoiceRemindersListInfo
import com.squareup.invoices.workflow.edit.InvoiceRemindersListInfo.ConfigsInfo
import com.squareup.invoices.workflow.edit.InvoiceRemindersListInfo.InstancesInfo
import com.squareup.invoices.workflow.edit.autoreminders.AutomaticRemindersState.DuplicateDaysError
import com.squareup.invoices.workflow.edit.autoreminders.AutomaticRemindersState.EditReminder
import com.squareup.invoices.workflow.edit.autoreminders.AutomaticRemindersState.RemindersList
import com.squareup.invoices.workflow.edit.autoreminders.AutomaticRemindersState.ToggleOffWarning
import com.squareup.invoices.workflow.edit.autoreminders.EditReminderScreen.OffsetType
import com.squareup.invoices.workflow.edit.toReminder
import com.squareup.util.Res
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.max

/**
 * Logs toggle taps through analytics, builds list rows through reminderRowFactory and reads every
 * dialog and helper string from res.
 */
class RealAutomaticRemindersWorkflow @Inject constructor(
  private val analytics: Analytics,
  private val reminderRowFactory: ReminderRow.Factory,
  private val res: Res
) : StatefulWorkflow<
  AutomaticRemindersProps,
  AutomaticRemindersState,
  AutomaticRemindersOutput,
  Map<PosLayering, Screen<*, *>>>(),
  AutomaticRemindersWorkflow {

  /**
   * A null snapshot or one with zero bytes starts fresh in the list state, enabled only when the
   * props already carry at least one reminder. Any other snapshot is read back as the parceled
   * state written by snapshotState.
   */
  override fun initialState(
    props: AutomaticRemindersProps,
    snapshot: Snapshot?
  ): AutomaticRemindersState = snapshot?.bytes
      // Restore the parceled state from non-empty snapshot bytes.
      ?.takeIf { it.size > 0 }
      ?.let { bytes ->
        val parcel = Parcel.obtain()
        val byteArray = bytes.toByteArray()
        parcel.unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the read position at the end of the data, so it must be rewound before
        // reading or the parcelable read would find nothing.
        parcel.setDataPosition(0)
        // The non-null assertion throws if the bytes held no state, rather than silently falling
        // back to a fresh list.
        val restored =
          parcel.readParcelable<AutomaticRemindersState>(Snapshot::class.java.classLoader)!!
        // The parcel is recycled only after the state has been read out of it, since recycling
        // returns it to the shared pool.
        parcel.recycle()
        restored
      }
    ?: RemindersList(
      remindersEnabled = props.remindersListInfo.reminders.isNotEmpty(),
      remindersListInfo = props.remindersListInfo,
      defaultListInfo = props.defaultList,
      reminderSettings = props.reminderSettings
    )

  override fun render(
    renderProps: AutomaticRemindersProps,
    renderState: AutomaticRemindersState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Callbacks are called later from UI events, so they send actions through this sink rather
    // than changing state directly.
    val sink = context.actionSink
    return when (renderState) {

      is RemindersList -> {
        toScreen(
            renderState,
            renderState.remindersListInfo,
            renderProps.isPaymentRequestInSchedule,
            backPressed = {
              sink.send(action {
                // When reminders are turned off the output carries an empty list, but the stored
                // reminders stay in state so turning them back on restores them.
                val reminders =
                  if (state.remindersEnabled) state.remindersListInfo.reminders else emptyList()
                // Leaving with two reminders on the same day is blocked. The same four fields are
                // carried into the error state so dismissing the dialog rebuilds an identical
                // list.
                if (reminders.containsDuplicateDays()) {
                  state = DuplicateDaysError(
                      state.remindersEnabled,
                      state.remindersListInfo,
                      state.defaultListInfo,
                      state.reminderSettings
                  )
                } else {
                  // The second output value is true only when the list holds configs rather than
                  // instances.
                  setOutput(
                      AutomaticRemindersOutput(
                          reminders,
                          state.remindersListInfo is ConfigsInfo
                      )
                  )
                }
              })
            },
            remindersToggled = { enabled ->
              sink.send(action {
                analytics.logTap(
                    if (enabled) {
                      AUTOMATIC_REMINDERS_ENABLED
                    } else {
                      AUTOMATIC_REMINDERS_DISABLED
                    }
                )

                // The cast relies on the state still being a list when the action runs, which
                // holds because this callback is only rendered for the list state.
                val previousState = state as RemindersList
                val remindersListInfo = previousState.remindersListInfo
                if (enabled) {
                  // Turning on keeps the current reminders if there are any and otherwise loads
                  // the defaults, so an empty list becomes the default reminders when toggled on.
                  state = previousState.copy(
                      remindersEnabled = enabled,
                      remindersListInfo = remindersListInfo.reminders.takeIf { it.isNotEmpty() }
                          ?.run { remindersListInfo }
                          ?: renderState.defaultListInfo
                  )
                } else {
                  // Turning off is not applied yet: the warning keeps remindersEnabled true so the
                  // list underneath still shows as on until the user confirms.
                  state = ToggleOffWarning(
                      true,
                      remindersListInfo = remindersListInfo,
                      defaultListInfo = renderState.defaultListInfo,
                      reminderSettings = previousState.reminderSettings
                  )
                }
              })
            },
            reminderPressed = { reminderIndex ->
              sink.send(action {
                val previousState = state as RemindersList
                // Opens the editor on a copy of the tapped reminder, leaving the list untouched
                // until save.
                state = editReminder(previousState, reminderIndex)
              })
            },
            addReminder = {
              sink.send(action {
                val previousState = state as RemindersList
                state = editNewReminder(previousState)
              })
            }
        ).asLegacyScreen()
            .toPosLayer(CARD)
      }

      is DuplicateDaysError -> MainAndModal.stack(
          toBodyScreen(
              renderState,
              renderState.remindersListInfo,
              renderProps.isPaymentRequestInSchedule
          ).asLegacyScreen(),
          toDialogScreen(renderState) {
            // Dismissing the error returns to the list with everything unchanged so the clashing
            // days can be edited.
            sink.send(action {
              state = RemindersList(
                  renderState.remindersEnabled,
                  renderState.remindersListInfo,
                  renderState.defaultListInfo,
                  renderState.reminderSettings
              )
            })
          }.asLegacyScreen()
      ).toPosScreen(CARD, DIALOG)

      is ToggleOffWarning -> MainAndModal.stack(
          toBodyScreen(
              renderState,
              renderState.remindersListInfo,
              renderProps.isPaymentRequestInSchedule
          ).asLegacyScreen(),
          toDialogScreen(renderState,
              positiveClick = {
                sink.send(action {
                  // Confirming turns reminders off but keeps the list, so the reminders come back
                  // if they are turned on again.
                  state = RemindersList(
                      remindersEnabled = false,
                      remindersListInfo = renderState.remindersListInfo,
                      defaultListInfo = renderState.defaultListInfo,
                      reminderSettings = renderState.reminderSettings
                  )
                })
              },
              negativeClick = {
                sink.send(action {
                  // Cancelling leaves reminders on, undoing the pending toggle.
                  state = RemindersList(
                      remindersEnabled = true,
                      remindersListInfo = renderState.remindersListInfo,
                      defaultListInfo = renderState.defaultListInfo,
                      reminderSettings = renderState.reminderSettings
                  )
                })
              }
          ).asLegacyScreen()
      ).toPosScreen(CARD, DIALOG)

      is EditReminder -> {
        // The text field starts from the reminder's custom message, or an empty string when it has
        // none. Each edit writes the new message into the temporary reminder only.
        val editableText = context.renderEditText1(
            renderState.tempReminderToEdit.customMessage ?: ""
        ) { msg ->
          action {
            state = (state as EditReminder).copy(
                tempReminderToEdit = renderState.tempReminderToEdit.updateCustomMessage(msg)
            )
          }
        }
        toScreen(
            renderState,
            editableText,
            onCancel = {
              sink.send(action {
                val previousState = state as EditReminder
                // Cancelling throws away the temporary reminder and any offset or message changes
                // made to it.
                state = remindersListNoChanges(previousState)
              })
            },
            savePressed = {
              sink.send(action {
                val previousState = state as EditReminder
                state = remindersListWithReminderSaved(previousState)
              })
            },
            removeReminder = {
              sink.send(action {
                val previousState = state as EditReminder
                state = remindersListWithReminderRemoved(previousState)
              })
            },
            updateReminderOffset = { newOffset ->
              sink.send(action {
                val previousState = state as EditReminder
                state = setOffset(previousState, newOffset)
              })
            },
            updateReminderOffsetType = { newOffsetType ->
              sink.send(action {
                val previousState = state as EditReminder
                state = setOffsetType(previousState, newOffsetType)
              })
            }
        ).asLegacyScreen()
            .toPosLayer(CARD)
      }
    }
  }

  /**
   * Produces the snapshot that initialState reads back on restore.
   */
  override fun snapshotState(state: AutomaticRemindersState): Snapshot = state.toSnapshot()

  /**
   * The editor shows the size of relativeDays while the offset type carries its sign, so -3 is
   * shown as 3 with BEFORE. The flag is true only for an existing reminder, where editingIndex is
   * not -1.
   */
  private fun toScreen(
        state: EditReminder,
        message: WorkflowEditableText,
        onCancel: () -> Unit,
        savePressed: () -> Unit,
        removeReminder: () -> Unit,
        updateReminderOffset: (Int) -> Unit,
        updateReminderOffsetType: (EditReminderScreen.OffsetType) -> Unit,
    ): EditReminderScreen {
      return EditReminderScreen(
          abs(state.tempReminderToEdit.relativeDays),
          state.tempReminderToEdit.getOffsetType(),
          message,
          state.reminderSettings.custom_message_char_limit,
          state.editingIndex != -1,
          onCancel,
          savePressed,
          removeReminder,
          updateReminderOffset,
          updateReminderOffsetType
      )
    }

  /**
   * The add button is enabled only while reminders are on and the count is below the limit. With a
   * limit of 3, a third reminder disables it.
   */
  private fun toScreen(
    state: RemindersList,
    invoiceReminderListInfo: InvoiceRemindersListInfo,
    isPaymentRequestInPaymentSchedule: Boolean,
    backPressed: () -> Unit,
    remindersToggled: (Boolean) -> Unit,
    reminderPressed: (Int) -> Unit,
    addReminder: () -> Unit
  ): RemindersListScreen {
    val reminderRows = reminderRowFactory.fromInfo(invoiceReminderListInfo)
    val helperText = state.helperText(isPaymentRequestInPaymentSchedule)
    return RemindersListScreen(
        state.remindersEnabled,
        reminderRows,
        invoiceReminderListInfo.reminders.size <
            state.reminderSettings.automatic_reminder_count_limit &&
            state.remindersEnabled,
        helperText,
        backPressed,
        remindersToggled,
        reminderPressed,
        addReminder
    )
  }

  /**
   * The list drawn under the duplicate-days dialog gets no-op callbacks, so taps on it do nothing
   * while the dialog is shown.
   */
  private fun toBodyScreen(
    state: DuplicateDaysError,
    invoiceReminderListInfo: InvoiceRemindersListInfo,
    isPaymentRequestInPaymentSchedule: Boolean
  ): RemindersListScreen {
    val reminderRows = reminderRowFactory.fromInfo(invoiceReminderListInfo)
    val helperText = state.helperText(isPaymentRequestInPaymentSchedule)
    return RemindersListScreen(
        state.remindersEnabled,
        reminderRows,
        invoiceReminderListInfo.reminders.size <
            state.reminderSettings.automatic_reminder_count_limit &&
            state.remindersEnabled,
        helperText,
        { },
        { },
        { },
        { }
    )
  }

  /**
   * The error dialog has a single OK button, and pressing it returns to the list.
   */
  private fun toDialogScreen(
    state: DuplicateDaysError,
    positiveClick: () -> Unit
  ): AutomaticReminderErrorDialogScreen =
    AutomaticReminderErrorDialogScreen(
        res.getString(string.reminder_save_error_duplicate_days_title),
        res.getString(string.reminder_save_error_duplicate_days_body),
        AutomaticReminderErrorDialogScreen.DialogButton(
            res.getString(R.string.ok),
            positiveClick
        )
    )

  /**
   * Like the duplicate-days body, the list under the warning dialog ignores all input through
   * no-op callbacks.
   */
  private fun toBodyScreen(
    state: ToggleOffWarning,
    invoiceReminderListInfo: InvoiceRemindersListInfo,
    isPaymentRequestInPaymentSchedule: Boolean
  ): RemindersListScreen {
    val reminderRows = reminderRowFactory.fromInfo(invoiceReminderListInfo)
    val helperText = state.helperText(isPaymentRequestInPaymentSchedule)
    return RemindersListScreen(
        state.remindersEnabled,
        reminderRows,
        invoiceReminderListInfo.reminders.size <
            state.reminderSettings.automatic_reminder_count_limit &&
            state.remindersEnabled,
        helperText,
        { },
        { },
        { },
        { }
    )
  }

  /**
   * OK confirms turning reminders off and Cancel keeps them on, as handled by the two clicks in
   * render.
   */
  private fun toDialogScreen(
    state: ToggleOffWarning,
    positiveClick: () -> Unit,
    negativeClick: () -> Unit
  ): AutomaticReminderErrorDialogScreen =
    AutomaticReminderErrorDialogScreen(
        res.getString(string.turn_off_reminders_title),
        res.getString(string.turn_off_reminders_body),
        AutomaticReminderErrorDialogScreen.DialogButton(
            res.getString(R.string.ok),
            positiveClick
        ),
        AutomaticReminderErrorDialogScreen.DialogButton(
            res.getString(R.string.cancel),
            negativeClick
        )
    )

  /**
   * Works on a copy built from the reminder at reminderIndex and records that index so save
   * replaces, and remove deletes, the same entry. An index outside the list throws.
   */
  internal fun editReminder(
    previousState: RemindersList,
    reminderIndex: Int
  ): EditReminder {
    val invoiceReminder = previousState.remindersListInfo.reminders[reminderIndex]
    return EditReminder(
        tempReminderToEdit = invoiceReminder.buildUponFixedMessage(),
        editingIndex = reminderIndex,
        remindersEnabled = previousState.remindersEnabled,
        remindersListInfo = previousState.remindersListInfo,
        defaultListInfo = previousState.defaultListInfo,
        reminderSettings = previousState.reminderSettings
    )
  }

  internal fun editNewReminder(previousState: RemindersList): EditReminder {
    val relativeDaysList = previousState.remindersListInfo.reminders
        .map { it.relativeDays }
    // A new reminder is set one day after the last reminder in list order, or on day 1 when the
    // list is empty. For days -3, 0 and 7 it gets 8.
    val lastDay = relativeDaysList.lastOrNull()?.plus(1) ?: 1
    // The new reminder is built from the proto kind that matches the list, configs or instances.
    // Index -1 marks it as not yet in the list.
    val newReminder = when (previousState.remindersListInfo) {
      is ConfigsInfo -> newReminderConfigProto(lastDay).toReminder()
      is InstancesInfo -> newReminderInstanceProto(lastDay).toReminder()
    }
    return EditReminder(
        tempReminderToEdit = newReminder,
        editingIndex = -1,
        remindersEnabled = previousState.remindersEnabled,
        remindersListInfo = previousState.remindersListInfo,
        defaultListInfo = previousState.defaultListInfo,
        reminderSettings = previousState.reminderSettings
    )
  }

  /**
   * Rebuilds the list state from the fields the editor carried along, dropping only the temporary
   * reminder.
   */
  internal fun remindersListNoChanges(
    previousState: EditReminder
  ): RemindersList = RemindersList(
      remindersEnabled = previousState.remindersEnabled,
      remindersListInfo = previousState.remindersListInfo,
      defaultListInfo = previousState.defaultListInfo,
      reminderSettings = previousState.reminderSettings
  )

  internal fun remindersListWithReminderSaved(
    previousState: EditReminder
  ): RemindersList {
    // Index -1 appends the temporary reminder as a new entry, and any other index replaces the
    // reminder being edited.
    val newRemindersList = if (previousState.editingIndex == -1) {
      // creating a new reminder
      previousState.remindersListInfo
          .addReminder(previousState.tempReminderToEdit)
    } else {
      previousState.remindersListInfo
          .setReminder(previousState.tempReminderToEdit, previousState.editingIndex)
    }
    // The saved list is sorted by days and the enabled flag is recomputed from whether any
    // reminders remain.
    return RemindersList(
        remindersEnabled = newRemindersList.reminders.isNotEmpty(),
        remindersListInfo = newRemindersList.sortByDays(),
        defaultListInfo = previousState.defaultListInfo,
        reminderSettings = previousState.reminderSettings
    )
  }

  internal fun remindersListWithReminderRemoved(
    previousState: EditReminder
  ): RemindersList {
    // Deletes the reminder being edited. Removing the last one makes the list empty, so reminders
    // become disabled.
    val newRemindersList = previousState.remindersListInfo.removeAt(previousState.editingIndex)
    return RemindersList(
        remindersEnabled = newRemindersList.reminders.isNotEmpty(),
        remindersListInfo = newRemindersList,
        defaultListInfo = previousState.defaultListInfo,
        reminderSettings = previousState.reminderSettings
    )
  }

  internal fun setOffset(
    previousState: EditReminder,
    newOffset: Int
  ): EditReminder {
    // A zero offset resets the relative days to 0; otherwise the current sign is kept.
    val newRelativeDays: Int =
      if (newOffset == 0) {
        0
      } else if (previousState.tempReminderToEdit.relativeDays > 0) {
        newOffset
      } else if (previousState.tempReminderToEdit.relativeDays < 0) {
        -newOffset
      } else {
        // When the reminder is ON (zero days) the days stay 0, but cachedDays still records the
        // new offset for a later switch to BEFORE or AFTER. For example, offset 5 while ON keeps 0
        // days and caches 5.
        previousState.tempReminderToEdit.relativeDays
      }

    // cachedDays always holds the last entered offset, even when relativeDays did not take it.
    return previousState.copy(
        tempReminderToEdit = previousState.tempReminderToEdit.updateRelativeDays(newRelativeDays),
        cachedDays = newOffset
    )
  }

  internal fun setOffsetType(
    previousState: EditReminder,
    newOffsetType: OffsetType
  ): EditReminder {
    // The cached offset is raised to at least 1 so BEFORE or AFTER never give 0 days. A cached 0
    // becomes 1, so BEFORE gives -1.
    val newRelativeDay = max(previousState.cachedDays, 1)
    return previousState.copy(
        tempReminderToEdit = previousState.tempReminderToEdit.updateRelativeDays(
            when (newOffsetType) {
              OffsetType.BEFORE -> -newRelativeDay
              OffsetType.ON -> 0
              OffsetType.AFTER -> newRelativeDay
            }
        ),
        cachedDays = newRelativeDay
    )
  }
  /**
   * Helper text appears only for a payment request in a payment schedule, and its wording depends
   * on whether reminders are on. Otherwise it is null.
   */
  private fun AutomaticRemindersState.helperText(
    isPaymentRequestInPaymentSchedule: Boolean
  ): String? {
    return if (isPaymentRequestInPaymentSchedule) {
      if (remindersEnabled) {
        res.getString(string.invoice_automatic_reminders_wont_be_sent_after_paid)
      } else {
        res.getString(string.invoice_automatic_reminders_explanation)
      }
    } else {
      null
    }
  }

  /**
   * Maps the sign of relativeDays to the offset type: negative is BEFORE, positive is AFTER and
   * zero is ON.
   */
  private fun InvoiceReminder.getOffsetType(): OffsetType {
    return if (relativeDays < 0) {
      OffsetType.BEFORE
    } else if (relativeDays > 0) {
      OffsetType.AFTER
    } else {
      OffsetType.ON
    }
  }
}
