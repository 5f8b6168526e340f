/*
 * Turns bizbank dispute protos into UI rows. `map` builds one list row from a
 * `TransactionDispute`: the merchant name (or a dated default title), the unsigned amount and the
 * status text. `mapDisputeEvents` builds the detail screen. It starts with a detail row and a
 * progress title row, then adds one row per recognised event, with ids counted up from 0. Last, it
 * marks the last selectable event row as selected. Each event's title, description, icon and
 * styles come from its public status and whether it is a future event. Dates and money go through
 * the injected formatters and the current locale.
 */
package com.squareup.balance.squarecard.disputes.data

import androidx.annotation.DrawableRes
import com.squareup.balance.squarecard.disputes.data.DisputeEventType.CreditDebited
import com.squareup.balance.squarecard.disputes.data.DisputeEventType.CreditIssued
import com.squareup.balance.squarecard.disputes.data.DisputeEventType.FutureStatusChange
import com.squareup.balance.squarecard.disputes.data.DisputeEventType.StatusChanged
import com.squareup.balance.squarecard.disputes.detail.SquareCardDisputeRow
import com.squareup.balance.squarecard.disputes.detail.SquareCardDisputeRow.DisputeDetailRow
import com.squareup.balance.squarecard.disputes.detail.SquareCardDisputeRow.DisputeEventRow
import com.squareup.balance.squarecard.disputes.detail.SquareCardDisputeRow.ProgressTitleRow
import com.squareup.balance.squarecard.disputes.detail.SquareCardDisputeRow.SelectableDisputeEventRow
import com.squareup.balance.squarecard.disputes.impl.R
import com.squareup.balance.squarecard.disputes.list.UiTransactionDispute.DisputeRow
import com.squareup.money.abs
import com.squareup.protos.bizbank.Event
import com.squareup.protos.bizbank.PublicStatus
import com.squareup.protos.bizbank.PublicStatus.INFORMATION_NEEDED
import com.squareup.protos.bizbank.PublicStatus.IN_PROGRESS
import com.squareup.protos.bizbank.PublicStatus.PENDING_REVIEW
import com.squareup.protos.bizbank.PublicStatus.RESOLVED
import com.squareup.protos.bizbank.PublicStatus.SELLER_LOST
import com.squareup.protos.bizbank.PublicStatus.SELLER_WON
import com.squareup.protos.bizbank.PublicStatus.UNKNOWN_PUBLIC_STATUS
import com.squareup.protos.bizbank.TransactionDispute
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.DateTime
import com.squareup.text.Formatter
import com.squareup.text.MediumForm
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.ProtoTimes
import java.text.DateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * The locale is a `Provider`, read on every date format, so each date uses the locale in effect at
 * call time.
 */
class SquareCardDisputeMapper @Inject constructor(
  @MediumForm private val dateFormatter: DateFormat,
  private val moneyFormatter: Formatter<Money>,
  private val locale: Provider<Locale>
) {

  /**
   * `id`, `dispute_amount` and `public_status` must be non-null, or `!!` throws. The status text
   * can still be null for statuses that `localizedStatus` does not list.
   */
  fun map(dispute: TransactionDispute): DisputeRow {
    val disputeModel = SquareCardDispute(
        transactionDisputeId = dispute.id!!,
        merchantName = dispute.localizedMerchantName(),
        amount = dispute.dispute_amount!!.localizedAmount(),
        status = dispute.public_status!!.localizedStatus()
    )

    return DisputeRow(disputeModel)
  }

  fun mapDisputeEvents(
    dispute: SquareCardDispute,
    events: List<Event>
  ): List<SquareCardDisputeRow> {
    // `id` goes up for every event, including those that map to null, so row ids can have gaps.
    // For example, events [status change, unrecognised, credit issued] get ids 2, 3 and 4, and
    // only rows 2 and 4 are kept.
    var id = 0
    val detailRows = listOf(
        DisputeDetailRow(id++, dispute),
        ProgressTitleRow(id++, ResourceString(R.string.square_card_disputes_progress))
    )

    val eventRows = events.mapNotNull {
      it.toDisputeEventRow(id++)
    }

    // The detail and title rows are never selectable rows, so only an event row can become the
    // default selection.
    return (detailRows + eventRows).selectDefaultEvent()
  }

  /**
   * Checks the event's fields in a fixed order: status change, future status change, credit
   * debited, credit issued. The first non-null one decides the row. An event with none of them
   * gives null and is dropped.
   */
  private fun Event.toDisputeEventRow(
    rowId: Int
  ): SquareCardDisputeRow? {
    // This runs before the type check, so a missing `event_at` throws even for an event that would
    // have been dropped.
    val eventDate = event_at!!.localizedDate()
    val event = when {
      status_change_event != null -> {
        // A status change event must carry a `public_status`, or `!!` throws.
        val publicStatus = status_change_event!!.public_status!!
        DisputeEvent(
            eventAt = eventDate,
            title = publicStatus.mapStatusTitle(isFutureEvent = false),
            description = publicStatus.mapStatusDescription(isFutureEvent = false, formattedDate = eventDate),
            type = StatusChanged,
            labelStyleRes = R.style.DisputeLabel,
            descriptionStyleRes = R.style.DisputeDescription,
            iconRes = publicStatus.mapIcon(isFutureEvent = false),
            iconBackgroundRes = publicStatus.mapBackground(isFutureEvent = false)
        )
      }
      // Future events use the "Future" styles and future icons and backgrounds. Their description
      // is a fixed phrase with the event date filled in as the estimated resolution date.
      future_status_change_event != null -> {
        val publicStatus = future_status_change_event!!.public_status!!
        DisputeEvent(
            eventAt = eventDate,
            title = publicStatus.mapStatusTitle(isFutureEvent = true),
            description = publicStatus.mapStatusDescription(isFutureEvent = true, formattedDate = eventDate),
            type = FutureStatusChange,
            labelStyleRes = R.style.DisputeLabelFuture,
            descriptionStyleRes = R.style.DisputeDescriptionFuture,
            iconRes = publicStatus.mapIcon(isFutureEvent = true),
            iconBackgroundRes = publicStatus.mapBackground(isFutureEvent = true)
        )
      }
      // Credit events get a fixed debit or credit icon, and no background is passed here. Their
      // title comes from the amount, not from a status.
      credit_debited_event != null -> {
        DisputeEvent(
            eventAt = eventDate,
            title = generateCreditTitle(credit_debited_event!!.amount!!, isDebited = true),
            description = generateCreditDescription(isDebited = true),
            type = CreditDebited,
            labelStyleRes = R.style.DisputeLabel,
            descriptionStyleRes = R.style.DisputeDescription,
            iconRes = R.drawable.ic_vd_square_card_dispute_debit
        )
      }
      credit_issued_event != null -> {
        DisputeEvent(
            eventAt = eventDate,
            title = generateCreditTitle(credit_issued_event!!.amount!!, isDebited = false),
            description = generateCreditDescription(isDebited = false),
            type = CreditIssued,
            labelStyleRes = R.style.DisputeLabel,
            descriptionStyleRes = R.style.DisputeDescription,
            iconRes = R.drawable.ic_vd_square_card_dispute_credit
        )
      }
      else -> null
    }

    // Future status changes become plain, unselectable rows. Every other event becomes a
    // selectable row that starts unselected.
    event?.let {
      return when (it.type) {
        is FutureStatusChange -> DisputeEventRow(rowId, it)
        else -> SelectableDisputeEventRow(rowId, it, false)
      }
    }

    return null
  }

  /**
   * The amount goes through `localizedAmount`, which drops its sign. A debit of -25.00 therefore
   * shows as 25.00, and the debited or credited phrase tells the direction.
   */
  private fun generateCreditTitle(
    amount: com.squareup.protos.common.Money,
    isDebited: Boolean
  ) = amount.localizedAmount()
      .toString()
      .let {
        if (isDebited) {
          PhraseModel(R.string.square_card_disputes_status_debited_title)
              .with("dispute_amount", it)
        } else {
          PhraseModel(R.string.square_card_disputes_status_credited_title)
              .with("dispute_amount", it)
        }
      }

  private fun generateCreditDescription(isDebited: Boolean) =
    if (isDebited) {
      ResourceString(R.string.square_card_disputes_status_debited_description)
    } else {
      ResourceString(R.string.square_card_disputes_status_credited_description)
    }

  /**
   * Uses the merchant name from the dispute form when it is present. Otherwise it falls back to a
   * default phrase with the seller's dispute date, which must then be non-null.
   */
  private fun TransactionDispute.localizedMerchantName(): TextModel<CharSequence> =
    if (dispute_form?.merchant_name != null) {
      FixedText(dispute_form!!.merchant_name!!)
    } else {
      PhraseModel(R.string.square_card_disputes_default_title)
          .with("localized_dispute_date", seller_disputed_date!!.localizedDate())
    }

  /**
   * `INFORMATION_NEEDED` always gets its own background. Every other status gets the future or
   * default background, depending on the flag.
   */
  @DrawableRes
  private fun PublicStatus.mapBackground(isFutureEvent: Boolean) =
    when (this) {
      INFORMATION_NEEDED -> R.drawable.square_card_disputes_more_info_image_background
      else ->
        if (isFutureEvent) R.drawable.square_card_disputes_future_image_background
        else R.drawable.square_card_disputes_default_image_background
    }

  /**
   * Only `IN_PROGRESS` and the three resolution statuses switch to "incomplete" icons for future
   * events. `UNKNOWN_PUBLIC_STATUS` shares the filed icon.
   */
  @DrawableRes
  private fun PublicStatus.mapIcon(isFutureEvent: Boolean) =
    when (this) {
      INFORMATION_NEEDED -> R.drawable.ic_vd_square_card_dispute_information_needed
      PENDING_REVIEW -> R.drawable.ic_vd_square_card_dispute_received
      IN_PROGRESS ->
        when (isFutureEvent) {
          true -> R.drawable.ic_vd_square_card_dispute_filed_incomplete
          false -> R.drawable.ic_vd_square_card_dispute_filed
        }
      SELLER_WON, SELLER_LOST, RESOLVED ->
        when (isFutureEvent) {
          true -> R.drawable.ic_vd_square_card_dispute_resolved_incomplete
          false -> R.drawable.ic_vd_square_card_dispute_resolved
        }
      UNKNOWN_PUBLIC_STATUS -> R.drawable.ic_vd_square_card_dispute_filed
    }

  /**
   * For a future event, the status is ignored and every status gets the same estimated-date
   * description.
   */
  private fun PublicStatus.mapStatusDescription(
    isFutureEvent: Boolean,
    formattedDate: String
  ): TextModel<CharSequence>? {
    if (isFutureEvent) return PhraseModel(R.string.square_card_disputes_status_future_description)
        .with("resolution_estimated_date", formattedDate)

    return when (this) {
      INFORMATION_NEEDED -> ResourceString(R.string.square_card_disputes_status_information_needed_description)
      PENDING_REVIEW -> ResourceString(R.string.square_card_disputes_status_pending_description)
      IN_PROGRESS -> ResourceString(R.string.square_card_disputes_status_in_progress_description)
      SELLER_WON -> ResourceString(R.string.square_card_disputes_status_seller_won_description)
      SELLER_LOST -> ResourceString(R.string.square_card_disputes_status_seller_lost_description)
      // A past resolution has no estimate to give and no description of its own, so the row shows
      // only its title and date.
      RESOLVED -> null
      // An unrecognised status has no description to show.
      UNKNOWN_PUBLIC_STATUS -> null
    }
  }

  /**
   * Only `IN_PROGRESS` has a separate future title. `UNKNOWN_PUBLIC_STATUS` gives no title.
   */
  private fun PublicStatus.mapStatusTitle(isFutureEvent: Boolean): TextModel<CharSequence>? =
    when (this) {
      INFORMATION_NEEDED -> ResourceString(R.string.square_card_disputes_status_information_needed_title)
      PENDING_REVIEW -> ResourceString(R.string.square_card_disputes_status_pending_title)
      IN_PROGRESS -> {
        if (isFutureEvent) {
          ResourceString(R.string.square_card_disputes_status_in_progress_incomplete)
        } else {
          ResourceString(R.string.square_card_disputes_status_in_progress_title)
        }
      }
      SELLER_WON -> ResourceString(R.string.square_card_disputes_status_seller_won_title)
      SELLER_LOST -> ResourceString(R.string.square_card_disputes_status_seller_lost_title)
      RESOLVED -> ResourceString(R.string.square_card_disputes_status_resolved_title)
      UNKNOWN_PUBLIC_STATUS -> null
    }

  /**
   * The `else` branch covers `UNKNOWN_PUBLIC_STATUS` and any status not listed, giving null status
   * text.
   */
  private fun PublicStatus.localizedStatus(): TextModel<String>? =
    when (this) {
      INFORMATION_NEEDED -> ResourceString(R.string.square_card_disputes_information_needed)
      PENDING_REVIEW -> ResourceString(R.string.square_card_disputes_pending_review)
      IN_PROGRESS -> ResourceString(R.string.square_card_disputes_in_progress)
      SELLER_WON -> ResourceString(R.string.square_card_disputes_seller_won)
      SELLER_LOST -> ResourceString(R.string.square_card_disputes_seller_lost)
      RESOLVED -> ResourceString(R.string.square_card_disputes_resolved)
      else -> null
    }

  /**
   * Formats the absolute value, so every amount shown by this mapper is unsigned.
   */
  private fun com.squareup.protos.common.Money.localizedAmount(): CharSequence =
    moneyFormatter.format(abs())

  /**
   * Converts the proto time to a `Date` with the current locale, then formats it in medium form.
   */
  private fun DateTime.localizedDate(): String = dateFormatter.format(
      ProtoTimes.asDate(this, locale.get())
  )

  // We need to select the last available [DisputeEvent], to mark it as selected by default.
  // In order to do that, we need to find the last SelectableDisputeEventRow in the list and replace it
  // with a new one with `selected = true`.
  private fun List<SquareCardDisputeRow>.selectDefaultEvent(): List<SquareCardDisputeRow> {
    // This is -1 when there is no selectable row, so no index matches and the list comes back
    // unchanged. Example: for [detail 0, title 1, selectable 2, future 3], index 2 is selected,
    // because the trailing future row cannot be selected.
    val indexOfAvailableEvent = indexOfLast { it is SelectableDisputeEventRow }

    return mapIndexed { index, item ->
      if (index == indexOfAvailableEvent) {
        (item as SelectableDisputeEventRow).copy(isSelected = true)
      } else {
        item
      }
    }
  }
}
