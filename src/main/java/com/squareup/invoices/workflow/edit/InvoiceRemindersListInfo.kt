/*
 * Holds an editable list of invoice reminders in one of two shapes: configs alone, or instances
 * together with the invoice's first-sent and due dates. The `reminders` getter gives a common read
 * view over whichever list the variant holds. `addReminder`, `setReminder`, `removeAt` and
 * `sortByDays` never change the receiver; each one copies the list, edits the copy and returns a
 * new object of the same variant.
 */
package com.squareup.invoices.workflow.edit

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.common.time.YearMonthDay
import kotlinx.parcelize.Parcelize

/**
 * [Parcelable] wrapper for a [List] of reminders, holding either reminder configs or
 * reminder instances together with the invoice dates they relate to.
 */
sealed class InvoiceRemindersListInfo : Parcelable {
  /**
   * Reads the list held by the current variant, so callers need not match on the subtype.
   */
  val reminders: List<InvoiceReminder>
    get() = when (this) {
      is ConfigsInfo -> configs
      is InstancesInfo -> instances
    }

  @Parcelize
  data class ConfigsInfo(
    val configs: List<InvoiceReminder.Config>
  ) : InvoiceRemindersListInfo()

  @Parcelize
  data class InstancesInfo(
    val instances: List<InvoiceReminder.Instance>,
    val invoiceFirstSentDate: YearMonthDay,
    val paymentRequestDueDate: YearMonthDay
  ) : InvoiceRemindersListInfo()

  fun addReminder(reminder: InvoiceReminder) = setReminder(reminder, NEW_REMINDER_INDEX)

  /** Replaces the reminder at [index], or appends it when [index] is [NEW_REMINDER_INDEX]. */
  fun setReminder(
    reminder: InvoiceReminder,
    index: Int
  ) = when (this) {
    is ConfigsInfo -> {
      // A reminder of the other kind fails this cast with a ClassCastException, so configs and
      // instances never mix in one list.
      reminder as InvoiceReminder.Config
      // The mutable copy leaves the receiver's list unchanged; an index outside 0 until size makes
      // `set` throw IndexOutOfBoundsException.
      copy(configs = configs.toMutableList().apply {
        if (index == NEW_REMINDER_INDEX) {
          add(reminder)
        } else {
          set(index, reminder)
        }
      })
    }

    is InstancesInfo -> {
      reminder as InvoiceReminder.Instance
      copy(instances = instances.toMutableList().apply {
        if (index == NEW_REMINDER_INDEX) {
          add(reminder)
        } else {
          set(index, reminder)
        }
      })
    }
  }

  /**
   * An index outside the list makes this throw IndexOutOfBoundsException, as it would for any
   * list.
   */
  fun removeAt(index: Int) = when (this) {
    is ConfigsInfo -> copy(configs = configs.toMutableList().apply { removeAt(index) })
    is InstancesInfo -> copy(instances = instances.toMutableList().apply { removeAt(index) })
  }

  /**
   * `sortedBy` is stable, so reminders with days 7, -3, 0 become -3, 0, 7, and equal days keep
   * their order.
   */
  fun sortByDays() = when (this) {
    is ConfigsInfo -> copy(configs = configs.sortedBy { it.relativeDays })
    is InstancesInfo -> copy(instances = instances.sortedBy { it.relativeDays })
  }

  companion object {
    /**
     * -1 is never a valid list index, so it can safely mark an append.
     */
    private const val NEW_REMINDER_INDEX = -1
  }
}
