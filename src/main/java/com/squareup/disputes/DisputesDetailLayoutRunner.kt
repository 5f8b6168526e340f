/*
 * Fills the disputes detail layout from the disputed payment carried by each rendering, and
 * forwards taps and back presses to that rendering's callbacks. The Binding registers the layout
 * under the screen's key, and its coordinator asks the Factory for one runner per inflated view.
 * On each rendering, showRendering writes amounts, reason and overview text, then resets the
 * optional rows and buttons. It then shows the deadline and challenge or accept buttons, or the
 * submission row, based on the payment's resolution and actionable status. The action bar title is
 * chosen from the same two fields in createActionBarConfig.
 */
package com.squareup.disputes

import android.view.View
import android.widget.Button
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.disputes.impl.R
import com.squareup.marketfont.MarketTextView
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.phrase.Phrase
import com.squareup.protos.client.cbms.ActionableStatus.ACTIONABLE
import com.squareup.protos.client.cbms.ActionableStatus.NO_ACTION_DISPUTED_AMOUNT_TOO_LOW
import com.squareup.protos.client.cbms.ActionableStatus.NO_ACTION_REFUNDED
import com.squareup.protos.client.cbms.ActionableStatus.VIEWABLE
import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.protos.client.cbms.DisputedPayment.DisputeReasonCategory.ACH_CREDIT_NOT_PROCESSED
import com.squareup.protos.client.cbms.DisputedPayment.DisputeReasonCategory.ACH_INSUFFICIENT_FUNDS
import com.squareup.protos.client.cbms.DisputedPayment.DisputeReasonCategory.ACH_UNAUTHORIZED
import com.squareup.protos.client.cbms.DisputedPayment.DisputeReasonCategory.AMOUNT_DIFFERS
import com.squareup.protos.client.cbms.DisputedPayment.DisputeReasonCategory.CANCELLED
import com.squareup.protos.client.cbms.DisputedPayment.DisputeReasonCategory.COMPLIANCE
import com.squareup.protos.client.cbms.DisputedPayment.DisputeReasonCategory.CUSTOMER_REQUESTS_CREDIT
import com.squareup.protos.client.cbms.DisputedPayment.DisputeReasonCategory.DISSATISFIED
import com.squareup.protos.client.cbms.DisputedPayment.DisputeReasonCategory.DUPLICATE
import com.squareup.protos.client.cbms.DisputedPayment.DisputeReasonCategory.EMV_LIABILITY_SHIFT
import com.squareup.protos.client.cbms.DisputedPayment.DisputeReasonCategory.FRAUD
import com.squareup.protos.client.cbms.DisputedPayment.DisputeReasonCategory.NOT_AS_DESCRIBED
import com.squareup.protos.client.cbms.DisputedPayment.DisputeReasonCategory.NOT_RECEIVED
import com.squareup.protos.client.cbms.DisputedPayment.DisputeReasonCategory.NO_KNOWLEDGE
import com.squareup.protos.client.cbms.DisputedPayment.DisputeReasonCategory.PAID_BY_OTHER_MEANS
import com.squareup.protos.client.cbms.DisputedPayment.DisputeReasonCategory.UNAUTHORIZED
import com.squareup.protos.client.cbms.DisputedPayment.Resolution
import com.squareup.protos.client.cbms.DisputedPayment.Resolution.ACCEPTED
import com.squareup.protos.client.cbms.DisputedPayment.Resolution.DISPUTE_REOPENED
import com.squareup.protos.client.cbms.DisputedPayment.Resolution.LOST
import com.squareup.protos.client.cbms.DisputedPayment.Resolution.NEW_DISPUTE
import com.squareup.protos.client.cbms.DisputedPayment.Resolution.REVERSED
import com.squareup.protos.client.cbms.DisputedPayment.Resolution.WON
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.DateTime
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.text.Formatter
import com.squareup.text.MediumDateTime
import com.squareup.text.MediumForm
import com.squareup.text.MediumFormNoYear
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.ProtoTimes
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow.pos.ui.setBackHandler
import com.squareup.workflow1.ui.LayoutRunner
import com.squareup.workflow1.ui.ViewEnvironment
import java.text.DateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * Keeps the formatters and every row of one inflated view for its whole life; the locale is read
 * from its provider each time a date is formatted, not captured once.
 */
class DisputesDetailLayoutRunner(
  private val view: View,
  private val moneyFormatter: Formatter<Money>,
  private val mediumDateFormatter: DateFormat,
  private val mediumDateNoYearFormatter: DateFormat,
  private val dateTimeFormatter: DateFormat,
  private val locale: Provider<Locale>
) : LayoutRunner<DisputesDetailScreen> {

  /**
   * These views are looked up a single time, when the runner is built, so every later rendering
   * rewrites the same view objects instead of fresh ones; the layout must contain each of these
   * ids.
   */
  private val context = view.context
  private val disputedAmountRow = view.findViewById<NohoRow>(R.id.disputed_amount_row)
  private val deadlineRow = view.findViewById<NohoRow>(R.id.deadline_row)
  private val reasonRow = view.findViewById<NohoRow>(R.id.reason_row)
  private val overviewRow = view.findViewById<NohoRow>(R.id.overview_row)
  private val heldAmountRow = view.findViewById<NohoRow>(R.id.held_amount_row)
  private val heldAmountText = view.findViewById<MarketTextView>(R.id.held_amount_description)
  private val receiptRow = view.findViewById<NohoRow>(R.id.receipt_row)
  private val transactionAmountRow = view.findViewById<NohoRow>(R.id.transaction_amount_row)
  private val transactionDateRow = view.findViewById<NohoRow>(R.id.transaction_date_row)
  private val cardRow = view.findViewById<NohoRow>(R.id.card_row)
  private val challengeButton = view.findViewById<Button>(R.id.challenge_button)
  private val acceptButton = view.findViewById<Button>(R.id.accept_button)
  private val viewSubmissionRow = view.findViewById<NohoRow>(R.id.view_submission)

  override fun showRendering(
    rendering: DisputesDetailScreen,
    viewEnvironment: ViewEnvironment
  ) {
    // The force unwrap throws if no action bar is found for this view; the config is rebuilt on
    // every rendering so the title follows the current resolution and status.
    NohoActionBar.findActionBar(view)!!.setConfig(createActionBarConfig(rendering))
    // Replaced on every rendering so a back press always calls the newest rendering's callback,
    // not one captured from an earlier state.
    view.setBackHandler { rendering.onBackFromDisputesDetail() }
    val disputedPayment = rendering.disputedPayment

    disputedAmountRow.value = (format(disputedPayment.current_disputed_amount))
    reasonRow.description = context.getString(descriptionForReason(disputedPayment))
    heldAmountRow.value = (format(disputedPayment.current_amount_held))

    // Style order matters: ACTIONABLE is tested before resolution, so a reopened dispute that is
    // actionable gets the reopened text but the actionable appearance, not the pending one.
    if (hasOverviewText(disputedPayment)) {
      overviewRow.description = getOverviewText(disputedPayment)
      overviewRow.descriptionAppearanceId = (if (disputedPayment.current_actionable_status == ACTIONABLE) {
        // Dispute can be challenged or accepted.
        R.style.TextAppearance_Disputes_Description_Actionable
      } else if (disputedPayment.resolution === DisputedPayment.Resolution.WON ||
        disputedPayment.resolution === DisputedPayment.Resolution.REVERSED
      ) {
        // Dispute has been won or reversed.
        R.style.TextAppearance_Disputes_Description_Won
      } else if (disputedPayment.resolution === DisputedPayment.Resolution.LOST) {
        // Dispute has been lost.
        R.style.TextAppearance_Disputes_Description_Lost
      } else {
        // Dispute is still pending.
        R.style.TextAppearance_Disputes_Description_Pending
      })
    } else {
      // Cleared explicitly because the row is reused; otherwise text from an earlier rendering
      // would remain when the new payment needs no overview.
      overviewRow.description = null
    }

    // All optional views are first put back to their default visibility, because the same views
    // persist across renderings; without this, buttons shown for an earlier actionable state would
    // stay visible after the dispute moved on.
    deadlineRow.visibility = View.GONE
    challengeButton.visibility = View.GONE
    acceptButton.visibility = View.GONE
    viewSubmissionRow.visibility = View.GONE
    heldAmountRow.visibility = View.VISIBLE
    heldAmountText.visibility = View.VISIBLE
    // Only payments whose resolution is in OPEN_DISPUTE_RESOLUTIONS keep the held amount visible.
    // Among those, ACTIONABLE shows the deadline plus both buttons, VIEWABLE shows only the
    // submission row, and any other status shows none of them.
    if (OPEN_DISPUTE_RESOLUTIONS.contains(disputedPayment.resolution)) {
      if (disputedPayment.current_actionable_status == ACTIONABLE) {
        // first() throws when information_request is empty, so an actionable payment must carry at
        // least one request; only the first request's customer due time is used as the deadline.
        val customerDueAt = disputedPayment.information_request.first().customer_due_at
        deadlineRow.value = formatMedium(customerDueAt)
        deadlineRow.visibility = View.VISIBLE

        challengeButton.visibility = View.VISIBLE
        acceptButton.visibility = View.VISIBLE

        // Listeners are set again on every rendering so each click reaches the current rendering's
        // callbacks rather than those of the rendering that first showed the buttons.
        challengeButton.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            rendering.onChallenge()
          }
        })
        acceptButton.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            rendering.onAccept()
          }
        })
      } else if (disputedPayment.current_actionable_status === VIEWABLE) {
        viewSubmissionRow.visibility = View.VISIBLE

        viewSubmissionRow.setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            rendering.onLoadChallengeSummary()
          }
        })
      }
    } else {
      heldAmountRow.visibility = View.GONE
      heldAmountText.visibility = View.GONE
    }

    transactionAmountRow.value = (format(disputedPayment.payment_amount))
    // payment_created_at may be null, in which case the row value is set to null instead of a
    // formatted date and time.
    transactionDateRow.value = disputedPayment.payment_created_at?.let { formatMediumWithTime(it) }

    // Joins the looked-up brand name and the card suffix with one space, for example a brand
    // string "Visa" and suffix "1234" give "Visa 1234".
    cardRow.value = ("${context.getString(
        nameForInstrument(disputedPayment.payment_card_brand))} ${disputedPayment.payment_card_pan_suffix}"
    )

    // Only the last four characters of the payment token go into the "token" slot; a token such as
    // "abcdef1234" yields "1234", and a token shorter than four characters is shown whole.
    receiptRow.value = (Phrase.from(context, R.string.dispute_receipt_token)
        .put("token", disputedPayment.payment_token.takeLast(4))
        .format())

    // The click passes the full token, not the shortened text shown in the row.
    receiptRow.setOnClickListener(object : DebouncedOnClickListener() {
      override fun doClick(view: View) {
        rendering.onReceiptClicked(disputedPayment.payment_token)
      }
    })
  }

  /**
   * New and reopened disputes show the pending title when their status is in NO_ACTION_STATUSES,
   * otherwise the open title with the latest reporting date. Lost, won, reversed and accepted
   * share the closed title, and any unlisted resolution gives an empty title.
   */
  private fun createActionBarConfig(screen: DisputesDetailScreen): NohoActionBar.Config {
    val disputedPayment = screen.disputedPayment
    val builder = NohoActionBar.Config.Builder()

    builder.setTitle(when (disputedPayment.resolution) {
      NEW_DISPUTE, DISPUTE_REOPENED -> {
        if (disputedPayment.current_actionable_status in NO_ACTION_STATUSES) {
          ResourceString(R.string.dispute_detail_title_pending)
        } else {
          // The reporting date is formatted without a year and placed into the phrase's "date"
          // slot.
          FixedText(format(disputedPayment.latest_reporting_date, R.string.dispute_detail_title_open))
        }
      }
      LOST, WON, REVERSED, ACCEPTED -> ResourceString(R.string.dispute_detail_title_closed)
      Resolution.UNDER_REVIEW -> ResourceString(R.string.dispute_detail_title_under_review)
      Resolution.PENDING_RESOLUTION -> ResourceString(R.string.dispute_detail_title_pending)
      else -> TextModel.empty
    })

    // The up arrow calls the same callback as the back handler, so both ways out of the screen
    // behave alike.
    builder.setUpButton(UpIcon.BACK_ARROW) { screen.onBackFromDisputesDetail() }
    return builder.build()
  }

  private fun format(money: Money): CharSequence = moneyFormatter.format(money)
  /**
   * Converts the proto DateTime to a Date using the locale current at call time, then formats it
   * in medium form with the year.
   */
  private fun formatMedium(dateTime: DateTime): CharSequence =
      mediumDateFormatter.format(ProtoTimes.asDate(dateTime, locale.get()))
  private fun formatMediumWithTime(dateTime: DateTime): CharSequence =
      dateTimeFormatter.format(ProtoTimes.asDate(dateTime, locale.get()))
  /**
   * Puts the medium date with year into the "date" slot of the given phrase resource; used for the
   * lost-dispute overview.
   */
  private fun formatInString(dateTime: DateTime, phraseId: Int): CharSequence =
      Phrase.from(context, phraseId)
          .put("date", formatMedium(dateTime))
          .format()
  /**
   * Same pattern as the DateTime helpers but uses the no-year formatter, so a YearMonthDay shows
   * day and month only.
   */
  private fun format(yearMonthDay: YearMonthDay): CharSequence =
      mediumDateNoYearFormatter.format(yearMonthDay.asDate())
  private fun format(yearMonthDay: YearMonthDay, phraseId: Int): CharSequence =
      Phrase.from(context, phraseId)
          .put("date", format(yearMonthDay))
          .format()

  /**
   * Maps each reason category to its string resource. UNKNOWN and any value not listed, including
   * a null reason, fall through to the unknown reason text.
   */
  private fun descriptionForReason(disputedPayment: DisputedPayment): Int = when (disputedPayment.dispute_reason) {
    AMOUNT_DIFFERS -> {
      R.string.dispute_reason_amount_differs
    }

    CANCELLED -> {
      R.string.dispute_reason_cancelled
    }

    DUPLICATE -> R.string.dispute_reason_duplicate

    NO_KNOWLEDGE -> {
      R.string.dispute_reason_no_knowledge
    }

    NOT_AS_DESCRIBED -> {
      R.string.dispute_reason_not_as_described
    }

    NOT_RECEIVED -> {
      R.string.dispute_reason_not_received
    }

    PAID_BY_OTHER_MEANS -> {
      R.string.dispute_reason_paid_by_other_means
    }

    UNAUTHORIZED -> {
      R.string.dispute_reason_unauthorized
    }

    EMV_LIABILITY_SHIFT -> {
      R.string.dispute_reason_emv_liability_shift
    }

    CUSTOMER_REQUESTS_CREDIT -> {
      R.string.dispute_reason_customer_requests_credit
    }

    DISSATISFIED -> {
      R.string.dispute_reason_dissatisfied
    }

    FRAUD -> {
      R.string.dispute_reason_fraud
    }

    COMPLIANCE -> {
      R.string.dispute_reason_compliance
    }

    ACH_UNAUTHORIZED -> {
      R.string.dispute_reason_ach_unauthorized
    }

    ACH_INSUFFICIENT_FUNDS -> {
      R.string.dispute_reason_ach_insufficient_funds
    }

    ACH_CREDIT_NOT_PROCESSED -> {
      R.string.dispute_reason_ach_credit_not_processed
    }

    DisputedPayment.DisputeReasonCategory.UNKNOWN -> R.string.dispute_reason_unknown
    else -> {
      R.string.dispute_reason_unknown
    }
  }

  /**
   * Branch order matters: resolution checks run before actionable status checks, so a lost dispute
   * whose status is NO_ACTION_REFUNDED still shows the lost text with its decision date. An
   * unlisted resolution reaches the empty-string branch.
   */
  private fun getOverviewText(disputedPayment: DisputedPayment): CharSequence = when {
    disputedPayment.resolution === DISPUTE_REOPENED -> {
      context.getString(R.string.dispute_detail_description_reopened)
    }
    disputedPayment.resolution === LOST -> {
      // Uses the date the resolution was decided, with year, inside the lost description phrase.
      formatInString(disputedPayment.resolution_decided_at,
          R.string.dispute_detail_description_lost)
    }
    disputedPayment.resolution === WON || disputedPayment.resolution === REVERSED -> {
      context.getString(R.string.dispute_detail_description_won)
    }
    disputedPayment.resolution === ACCEPTED -> {
      context.getString(R.string.dispute_detail_description_accepted)
    }
    disputedPayment.current_actionable_status === NO_ACTION_DISPUTED_AMOUNT_TOO_LOW -> {
      context.getString(R.string.dispute_detail_description_no_action_low)
    }
    disputedPayment.current_actionable_status === NO_ACTION_REFUNDED -> {
      context.getString(R.string.dispute_detail_description_no_action_refunded)
    }
    disputedPayment.resolution === Resolution.UNDER_REVIEW -> {
      context.getString(R.string.dispute_detail_description_under_review)
    }
    disputedPayment.resolution === Resolution.PENDING_RESOLUTION -> {
      context.getString(R.string.dispute_detail_description_pending)
    }
    else -> {
      ""
    }
  }

  /**
   * Only certain situations need overview text.
   */
  private fun hasOverviewText(disputedPayment: DisputedPayment): Boolean =
    disputedPayment.resolution !== NEW_DISPUTE ||
        disputedPayment.current_actionable_status === NO_ACTION_DISPUTED_AMOUNT_TOO_LOW ||
        disputedPayment.current_actionable_status === NO_ACTION_REFUNDED

  /**
   * Receives the formatters from injection, where the qualifier annotations tell the three
   * DateFormat instances apart, and passes them unchanged into each runner it creates.
   */
  class Factory @Inject constructor(
    private val moneyFormatter: Formatter<Money>,
    @MediumForm private val mediumDateFormatter: DateFormat,
    @MediumFormNoYear private val mediumDateNoYearFormatter: DateFormat,
    @MediumDateTime private val dateTimeFormatter: DateFormat,
    private val locale: Provider<Locale>
  ) {

    /**
     * Called by the coordinator once per inflated view, so each view gets its own runner and its
     * own looked-up rows.
     */
    fun create(view: View): DisputesDetailLayoutRunner {
      return DisputesDetailLayoutRunner(view,
          moneyFormatter,
          mediumDateFormatter,
          mediumDateNoYearFormatter,
          dateTimeFormatter,
          locale)
    }
  }

  /**
   * Ties the screen key, the layout resource and a screen hint to the coordinator; the section is
   * supplied by the caller and goes into the hint together with the analytics name.
   */
  class Binding(section: Class<out Any>, factory: Factory) : BasePosViewBuilder.LayoutBinding by BasePosViewBuilder.RealLayoutBinding(
    DisputesDetailScreen::class.asLegacyScreenKey(),
    R.layout.disputes_detail_view,
    ScreenHint(
        analyticsName = "Disputes: Disputes Detail",
        section = section
    ),
    InflaterDelegate.Real,
    // Each inflated view is driven by a coordinator wrapping a runner from the factory.
    { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, factory::create, viewEnvironment)
    }
  )
}
