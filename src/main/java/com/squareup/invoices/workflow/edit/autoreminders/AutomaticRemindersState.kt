/*
 * Models the screens of an automatic-reminders editor as a sealed, parcelable state hierarchy, so
 * any state can be written to and restored from an Android Parcel. Every variant carries the same
 * four list and settings values, so moving to another state can pass them along unchanged; only
 * EditReminder adds fields of its own.
 */
package com.squareup.invoices.workflow.edit.autoreminders

import android.os.Parcelable
import com.squareup.invoices.workflow.edit.InvoiceReminder
import com.squareup.invoices.workflow.edit.InvoiceRemindersListInfo
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings
import kotlinx.parcelize.Parcelize
import kotlin.math.abs

sealed class AutomaticRemindersState : Parcelable {
  /**
   * Each subclass overrides these as constructor properties, so data-class equality, copy() and
   * parcelling all include them.
   */
  abstract val remindersEnabled: Boolean
  abstract val remindersListInfo: InvoiceRemindersListInfo
  abstract val defaultListInfo: InvoiceRemindersListInfo
  abstract val reminderSettings: InvoiceAutomaticReminderSettings

  @Parcelize
  data class RemindersList(
    override val remindersEnabled: Boolean,
    override val remindersListInfo: InvoiceRemindersListInfo,
    override val defaultListInfo: InvoiceRemindersListInfo,
    override val reminderSettings: InvoiceAutomaticReminderSettings
  ) : AutomaticRemindersState(), Parcelable

  /**
   * @param editingIndex - index of the reminder in [remindersListInfo] that is being edited, NEW_REMINDER if adding new.
   * @param cachedDays - cached number of days for user to edit
   */
  @Parcelize
  data class EditReminder(
    val tempReminderToEdit: InvoiceReminder,
    val editingIndex: Int,
    override val remindersEnabled: Boolean,
    override val remindersListInfo: InvoiceRemindersListInfo,
    override val defaultListInfo: InvoiceRemindersListInfo,
    override val reminderSettings: InvoiceAutomaticReminderSettings,
    val cachedDays: Int = abs(tempReminderToEdit.relativeDays)
  ) : AutomaticRemindersState(), Parcelable {
    /**
     * Unless passed explicitly, cachedDays is computed from the reminder given at construction, so
     * a relativeDays of -3 or 3 both give 3; copy() with a new tempReminderToEdit keeps the old
     * cachedDays.
     */
    companion object {
      /**
       * Marks editingIndex as not yet in remindersListInfo; being negative it cannot match a real
       * list index.
       */
      const val NEW_REMINDER = -1
    }
  }

  /**
   * This variant and DuplicateDaysError have exactly RemindersList's fields, so only their type
   * tells them apart.
   */
  @Parcelize
  data class ToggleOffWarning(
    override val remindersEnabled: Boolean,
    override val remindersListInfo: InvoiceRemindersListInfo,
    override val defaultListInfo: InvoiceRemindersListInfo,
    override val reminderSettings: InvoiceAutomaticReminderSettings
  ) : AutomaticRemindersState(), Parcelable

  @Parcelize
  data class DuplicateDaysError(
    override val remindersEnabled: Boolean,
    override val remindersListInfo: InvoiceRemindersListInfo,
    override val defaultListInfo: InvoiceRemindersListInfo,
    override val reminderSettings: InvoiceAutomaticReminderSettings
  ) : AutomaticRemindersState(), Parcelable
}
