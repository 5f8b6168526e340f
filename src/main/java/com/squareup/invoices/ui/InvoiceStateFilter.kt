/*
 * Maps invoice list filter choices to server StateFilter values and string resources, and supplies
 * both the ordered list of filters to offer and the default filter for an invoice display state.
 * Each constant carries a title id, a label id and the StateFilter it stands for; the UI reads
 * text and search hints through GenericListFilter. Constants are parcelled by name only, so
 * writeToParcel and CREATOR must stay paired and constant names must stay stable.
 */
package com.squareup.invoices.ui

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.squareup.invoices.applet.R
import com.squareup.protos.client.invoice.InvoiceDisplayDetails.DisplayState
import com.squareup.protos.client.invoice.StateFilter

/**
 * Title and label point at the same string resource for every constant.
 */
enum class InvoiceStateFilter(
  override val title: Int,
  override val label: Int,
  val stateFilter: StateFilter
) : GenericListFilter {
  UNKNOWN(
      R.string.invoice_display_state_unknown, R.string.invoice_display_state_unknown,
      StateFilter.UNKNOWN),
  ALL_SENT(
      R.string.invoice_state_filter_all_sent, R.string.invoice_state_filter_all_sent,
      StateFilter.ALL_SENT),
  ALL_OUTSTANDING(
      R.string.invoice_state_filter_all_outstanding, R.string.invoice_state_filter_all_outstanding,
      StateFilter.ALL_OUTSTANDING),
  DRAFT(R.string.invoice_display_state_draft, R.string.invoice_display_state_draft, StateFilter.DRAFT),
  PAID(R.string.invoice_display_state_paid, R.string.invoice_display_state_paid, StateFilter.PAID),
  PARTIALLY_PAID(
      R.string.invoice_display_state_partially_paid, R.string.invoice_display_state_partially_paid,
      StateFilter.PARTIALLY_PAID),
  PAYMENT_PENDING(
      R.string.invoice_display_state_payment_pending, R.string.invoice_display_state_payment_pending,
      StateFilter.PAYMENT_PENDING),
  SCHEDULED(
      R.string.invoice_display_state_scheduled, R.string.invoice_display_state_scheduled,
      StateFilter.SCHEDULED),
  ALL_UNSUCCESSFUL(
      R.string.invoice_state_filter_unsuccessful, R.string.invoice_state_filter_unsuccessful,
      StateFilter.ALL_UNSUCCESSFUL),
  ARCHIVED(R.string.invoice_display_state_archived, R.string.invoice_display_state_archived,
      StateFilter.ARCHIVED);

  /**
   * Returns the label string rather than the title; with the current entries both give the same
   * text.
   */
  override fun formatTitle(resources: Resources): String = resources.getString(label)

  /**
   * ALL_UNSUCCESSFUL has no hint of its own and falls into else, so it shows the all-invoices
   * hint, like ALL_SENT and UNKNOWN.
   */
  override val searchBarHint: Int
    get() = when (this) {
      ALL_SENT, UNKNOWN -> R.string.invoice_search_all_invoices
      ALL_OUTSTANDING -> R.string.invoice_search_all_outstanding
      DRAFT -> R.string.invoice_search_drafts
      PAID -> R.string.invoice_search_paid
      PARTIALLY_PAID -> R.string.invoice_search_partially_paid
      PAYMENT_PENDING -> R.string.invoice_search_payment_pending
      SCHEDULED -> R.string.invoice_search_scheduled
      ARCHIVED -> R.string.invoice_search_archived
      else -> R.string.invoice_search_all_invoices
    }

  /**
   * Fixed for every constant: these filters are always state filters and never recurring-list
   * filters.
   */
  override val isStateFilter: Boolean get() = true

  override val isRecurringListFilter: Boolean get() = false

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // Only the constant name is written; createFromParcel rebuilds the same enum instance with
    // valueOf, so renaming a constant breaks restoring state parcelled under the old name.
    out.writeString(name)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<InvoiceStateFilter> =
      object : Parcelable.Creator<InvoiceStateFilter> {
        override fun createFromParcel(parcel: Parcel): InvoiceStateFilter {
          // A null string fails the !! check, and a name with no matching constant makes valueOf
          // throw IllegalArgumentException.
          return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InvoiceStateFilter?> {
          return arrayOfNulls(size)
        }
      }

    /**
     * UNKNOWN is never offered. The base list has eight entries; with pendingEnabled, inserting at
     * index 5 puts PAYMENT_PENDING just before SCHEDULED, giving nine, so reordering the literal
     * list changes where it lands.
     */
    @JvmStatic fun getFilterValues(pendingEnabled: Boolean): List<GenericListFilter> {
      val filterValues = arrayListOf<GenericListFilter>(
          ALL_SENT, ALL_OUTSTANDING, DRAFT, PAID, PARTIALLY_PAID, SCHEDULED,
          ALL_UNSUCCESSFUL, ARCHIVED)
      if (pendingEnabled) {
        // Placed right after PARTIALLY_PAID.
        filterValues.add(5, PAYMENT_PENDING)
      }
      return filterValues
    }

    /**
     * A null or unlisted state falls to else and yields UNKNOWN; for example REFUNDED maps to PAID
     * and RECURRING to SCHEDULED.
     */
    @JvmStatic fun getDefaultInvoiceStateFilterForDisplayState(
      displayState: DisplayState?
    ): InvoiceStateFilter {
      return when (displayState) {
        DisplayState.UNPAID, DisplayState.OVERDUE, DisplayState.CANCELLED ->
          ALL_SENT
        DisplayState.PAID, DisplayState.REFUNDED ->
          PAID
        DisplayState.DRAFT ->
          DRAFT
        DisplayState.SCHEDULED, DisplayState.RECURRING ->
          SCHEDULED
        DisplayState.FAILED, DisplayState.PARTIALLY_PAID, DisplayState.PAYMENT_PENDING,
        DisplayState.UNDELIVERED ->
          ALL_OUTSTANDING
        else ->
          UNKNOWN
      }
    }
  }
}
