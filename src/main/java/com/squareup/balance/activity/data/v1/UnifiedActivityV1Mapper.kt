/*
 * Turns a bizbank UnifiedActivity proto into UnifiedActivityV1 display data. The label comes from
 * the description. The optional sub label is built from the activity type, the activity state and
 * the latest event time. toUnifiedActivityData is the entry point and calls label and subLabel.
 * subLabel formats dates with the injected DateFormat and reads the Locale from its provider at
 * each format. Sub labels are text models: resource strings, phrases with date and activity_text
 * placeholders, or fixed text. Null means the activity shows no sub label.
 */
package com.squareup.balance.activity.data.v1

import com.squareup.balance.activity.data.UnifiedActivityData
import com.squareup.balance.activity.data.UnifiedActivityV1
import com.squareup.balance.activity.impl.R
import com.squareup.protos.bizbank.GetUnifiedActivitiesRequest
import com.squareup.protos.bizbank.UnifiedActivity
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.DECLINED
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.DISPUTED
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.DISPUTE_REVERSED
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.DISPUTE_WON
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.INITIATED
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.PENDING
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.REFUNDED
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.REVERSED
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.SETTLED
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState.VOIDED
import com.squareup.protos.bizbank.UnifiedActivity.ActivityType.CARD_PAYMENT
import com.squareup.protos.bizbank.UnifiedActivity.ActivityType.CARD_PROCESSING_ADJUSTMENTS
import com.squareup.protos.bizbank.UnifiedActivity.ActivityType.CARD_PROCESSING_SALES
import com.squareup.protos.bizbank.UnifiedActivity.ActivityType.CHECK_TRANSFER_IN
import com.squareup.protos.bizbank.UnifiedActivity.ActivityType.DEBIT_CARD_TRANSFER_IN
import com.squareup.protos.bizbank.UnifiedActivity.ActivityType.DIRECT_DEPOSIT_IN
import com.squareup.protos.bizbank.UnifiedActivity.ActivityType.DIRECT_DEPOSIT_IN_CHARGEBACK
import com.squareup.protos.bizbank.UnifiedActivity.ActivityType.DIRECT_DEPOSIT_OUT
import com.squareup.protos.bizbank.UnifiedActivity.ActivityType.INSTANT_TRANSFER_OUT
import com.squareup.protos.bizbank.UnifiedActivity.ActivityType.PAYROLL_CANCELLATION
import com.squareup.protos.bizbank.UnifiedActivity.ActivityType.STANDARD_TRANSFER_OUT
import com.squareup.text.MediumFormNoYear
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.ProtoTimes
import java.text.DateFormat
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * The Locale provider is read each time a date is formatted, so a locale change applies to the
 * next activity mapped.
 */
class UnifiedActivityV1Mapper @Inject constructor(
  @MediumFormNoYear private val dateFormatter: DateFormat,
  private val locale: Provider<Locale>
) {

  /**
   * Only the PENDING request category puts subLabel into pending mode; every other category gets
   * the date- and state-based sub labels.
   */
  fun toUnifiedActivityData(
    unifiedActivity: UnifiedActivity,
    activityStateCategory: GetUnifiedActivitiesRequest.ActivityStateCategory
  ): UnifiedActivityData = UnifiedActivityV1(
      unifiedActivity,
      unifiedActivity.label,
      unifiedActivity.subLabel(
          activityStateCategory == GetUnifiedActivitiesRequest.ActivityStateCategory.PENDING
      )
  )

  /**
   * The non-null assertion throws when description is null, so every activity passed to the mapper
   * must carry a description.
   */
  val UnifiedActivity.label: String
    get() = description!!

  /**
   * In pending mode, subLabel returns before any date is formatted, and only CHECK_TRANSFER_IN
   * gets text. Outside pending mode, the result depends on activity_type.
   */
  fun UnifiedActivity.subLabel(isPending: Boolean): TextModel<CharSequence>? {
    if (isPending) {
      return when (activity_type) {
        CHECK_TRANSFER_IN -> ResourceCharSequence(R.string.balance_activity_sub_label_transfer_in_pending)
        // Note: we don't need pending handling for CARD_PAYMENT transactions because the sub label
        //       for CARD_PAYMENT maps the state directly.
        else -> null
      }
    }

    // Formats latest_event_at on each call, or returns null when it is missing.
    val formattedDate = {
      latest_event_at?.let { dateFormatter.format(ProtoTimes.asDate(it, locale.get())) }
    }

    // Runs block only when latest_event_at is present and yields null otherwise. The elvis
    // fallbacks after the CHECK_TRANSFER_IN and incoming-deposit branches supply dateless text.
    // CARD_PAYMENT and PAYROLL_CANCELLATION have no fallback, so they stay null without a date.
    val dateWrapper = fun(block: (String) -> TextModel<CharSequence>?): TextModel<CharSequence>? {
      return formattedDate()?.let { block(it) }
    }

    return when (activity_type) {
      CARD_PAYMENT -> dateWrapper {
        // INITIATED and PENDING both read as pending, and SETTLED and REVERSED both read as
        // completed. Any unlisted state leaves activityText null.
        val activityText = when (activity_state) {
          INITIATED, PENDING -> R.string.state_pending
          SETTLED, REVERSED -> R.string.state_completed
          VOIDED -> R.string.state_voided
          DECLINED -> R.string.state_declined
          REFUNDED -> R.string.state_refunded
          DISPUTED -> R.string.state_disputed
          DISPUTE_REVERSED -> R.string.state_dispute_reversed
          DISPUTE_WON -> R.string.state_dispute_won
          else -> null
        }
        if (activityText != null) {
          PhraseModel(R.string.balance_activity_sub_label_date_activity_text)
              .with("date", it)
              .with("activity_text", activityText)
        } else {
          // A card payment in an unmapped state shows only the formatted date, with no state text.
          dateToViewString(it)
        }
      }
      PAYROLL_CANCELLATION -> dateWrapper {
        PhraseModel(R.string.balance_activity_sub_label_payroll_cancellation)
            .with("date", it)
      }
      CHECK_TRANSFER_IN -> dateWrapper {
        // A declined check shows the declined state next to the date; any other state reads as a
        // transfer in.
        val activityText = if (activity_state == DECLINED) {
          R.string.state_declined
        } else {
          R.string.balance_activity_sub_label_transfer_in
        }
        PhraseModel(R.string.balance_activity_sub_label_date_activity_text)
            .with("date", it)
            .with("activity_text", activityText)
      } ?: ResourceCharSequence(R.string.balance_activity_sub_label_transfer_in)
      // The three incoming types share one phrase, so a chargeback reads the same as a deposit.
      DIRECT_DEPOSIT_IN, DIRECT_DEPOSIT_IN_CHARGEBACK, DEBIT_CARD_TRANSFER_IN -> dateWrapper {
        PhraseModel(R.string.balance_activity_sub_label_date_activity_text)
            .with("date", it)
            .with("activity_text", R.string.balance_activity_sub_label_transfer_in)
      } ?: ResourceCharSequence(R.string.balance_activity_sub_label_transfer_in)
      // Outgoing transfers and card processing entries get fixed text without a date, even when
      // latest_event_at is set.
      DIRECT_DEPOSIT_OUT, STANDARD_TRANSFER_OUT -> ResourceCharSequence(
          R.string.balance_activity_sub_label_transfer_out
      )
      INSTANT_TRANSFER_OUT -> ResourceCharSequence(R.string.balance_activity_sub_label_instant_transfer_out)
      CARD_PROCESSING_SALES, CARD_PROCESSING_ADJUSTMENTS -> ResourceCharSequence(
          R.string.balance_activity_sub_label_card_processing
      )

      else -> dateToViewString(formattedDate().orEmpty())
    }
  }

  /**
   * In the fallback branch, orEmpty turns a missing date into an empty string, and this method
   * returns null for it. An activity with no latest_event_at therefore gets no sub label instead
   * of blank fixed text.
   */
  private fun dateToViewString(date: String): TextModel<CharSequence>? {
    return if (date.isEmpty()) null else FixedText(date)
  }
}
