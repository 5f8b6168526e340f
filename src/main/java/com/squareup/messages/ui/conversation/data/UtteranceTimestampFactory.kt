/*
 * Builds the display timestamp for a conversation utterance by pairing a relative "time since"
 * text with a phrase naming how the utterance arrived. getTimestampFor is the only public entry
 * point; it calls getTimeSince, which buckets the elapsed milliseconds against the companion
 * constants and falls back to a formatted calendar date, and getContactMethodDescription, which
 * picks a medium resource through asContactMethodDescription and descriptionFor. The two injected
 * DateFormat instances are used only for utterances older than a week.
 */
package com.squareup.messages.ui.conversation.data

import androidx.annotation.StringRes
import com.squareup.messages.model.AppointmentReservationSummary
import com.squareup.messages.model.BotUtterance
import com.squareup.messages.model.CustomerUtterance
import com.squareup.messages.model.MerchantUtterance
import com.squareup.messages.model.ServiceUtterance
import com.squareup.messages.model.UtteranceSummary
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.protos.messenger.v2.Medium
import com.squareup.text.MediumForm
import com.squareup.text.MediumFormNoYear
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Dates
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlin.NoWhenBranchMatchedException

/**
 * Provides time stamps relevant to every [UtteranceSummary], entailing a user-friendly "time-since"
 * string, and a description of how the utterance was communicated.
 */
class UtteranceTimestampFactory
/**
 * The no-year format is used when the utterance falls in the current calendar year, the full
 * medium format otherwise.
 */
@Inject
constructor(
  @MediumForm private val mediumDateFormat: DateFormat,
  @MediumFormNoYear private val mediumDateFormatNoYear: DateFormat
) {

  // Durations in milliseconds; ONE_WEEK equals 7 * ONE_DAY, and the bucket order in getTimeSince
  // relies on these growing from ONE_MINUTE to ONE_WEEK.
  private companion object {
    private const val ONE_MINUTE = 60 * 1000L
    private const val TWO_HOURS = 2 * 60 * ONE_MINUTE
    private const val ONE_HOUR = 60 * ONE_MINUTE
    private const val ONE_DAY = 24 * ONE_HOUR
    private const val TWO_DAYS = 2 * ONE_DAY
    private const val ONE_WEEK = 7 * 24 * ONE_HOUR
  }

  // Always returns WithUtteranceTimestamp; NoUtteranceTimestamp is never produced here.
  fun getTimestampFor(
    utterance: UtteranceSummary,
    currentTimeMillis: Long
  ): UtteranceTimestamp {
    return UtteranceTimestamp.WithUtteranceTimestamp(
        getTimeSince(utterance, currentTimeMillis),
        getContactMethodDescription(utterance)
    )
  }

  /** React a little differently depending on the kind of utterance. */
  private fun getContactMethodDescription(utterance: UtteranceSummary): TextModel<CharSequence> = when (utterance) {
    is AppointmentReservationSummary ->
      descriptionFor(R.string.utterance_timestamp_medium_appointments)
    is CustomerUtterance.CustomerTextUtterance,
    is BotUtterance,
    is CustomerUtterance.CustomerPhotosUtterance,
    is CustomerUtterance.CustomerFeedbackUtterance,
    is MerchantUtterance -> when (utterance) {
      is ServiceUtterance -> throw NoWhenBranchMatchedException()
      else -> asContactMethodDescription(utterance.medium)
    }
    else -> throw NoWhenBranchMatchedException()
  }

  private fun getTimeSince(
    utterance: UtteranceSummary,
    currentTimeMillis: Long
  ): TextModel<CharSequence> {
    // Elapsed milliseconds; if spokenAtMillis is later than currentTimeMillis this is negative and
    // lands in the "just now" branch.
    val timeSince = currentTimeMillis - utterance.spokenAtMillis
    return when {
      timeSince < ONE_MINUTE ->
        ResourceString(R.string.utterance_timestamp_time_since_just_now)
      // Integer division truncates, so 59 minutes 59 seconds shows 59 minutes.
      timeSince < ONE_HOUR -> PhraseModel(R.string.utterance_timestamp_time_since_minutes_ago)
          .with("minutes", (timeSince / ONE_MINUTE).toInt().toString())
      // Covers 60 to 119 minutes, so 90 minutes reads as one hour ago rather than a count.
      timeSince < TWO_HOURS ->
        ResourceString(R.string.utterance_timestamp_time_since_one_hour_ago)
      // From two hours up, hours are truncated: 5 hours 30 minutes gives 5.
      timeSince < ONE_DAY -> PhraseModel(R.string.utterance_timestamp_time_since_hours_ago)
          .with("hours", (timeSince / ONE_HOUR).toInt().toString())
      timeSince < TWO_DAYS ->
        ResourceString(R.string.utterance_timestamp_time_since_yesterday)
      // From two days up to a week, days are truncated: 6.9 days gives 6.
      timeSince < ONE_WEEK -> PhraseModel(R.string.utterance_timestamp_time_since_days_ago)
          .with("days", (timeSince / ONE_DAY).toInt().toString())
      else -> {
        // Past a week the text switches from relative to an absolute date; the years come from
        // calendars built by Dates.toCalendar for both instants.
        val spokenAtByMillis = Date(utterance.spokenAtMillis)
        val spokenAtYear = Dates.toCalendar(spokenAtByMillis).get(Calendar.YEAR)
        val currentYear = Dates.toCalendar(Date(currentTimeMillis)).get(Calendar.YEAR)
        val text = if (spokenAtYear == currentYear) {
          mediumDateFormatNoYear.format(spokenAtByMillis)
        } else {
          mediumDateFormat.format(spokenAtByMillis)
        }
        FixedText(text)
      }
    }
  }

  /** Returns the contact method description depending on the medium. */
  private fun asContactMethodDescription(medium: Medium?): TextModel<CharSequence> {
    // A null medium or any medium other than these three yields a FixedText with no characters.
    return when (medium) {
      Medium.SMS -> descriptionFor(R.string.utterance_timestamp_medium_sms)
      Medium.EMAIL -> descriptionFor(R.string.utterance_timestamp_medium_email)
      Medium.FACEBOOK -> descriptionFor(R.string.utterance_timestamp_medium_facebook)
      else -> FixedText("")
    }
  }

  // Nests the medium resource into the shared description phrase under the "medium" key, so every
  // contact method uses the same wording around it.
  private fun descriptionFor(@StringRes contactMethodRes: Int): TextModel<CharSequence> {
    return PhraseModel(R.string.utterance_timestamp_medium_description).with(
        "medium",
        ResourceString(contactMethodRes)
    )
  }
}
