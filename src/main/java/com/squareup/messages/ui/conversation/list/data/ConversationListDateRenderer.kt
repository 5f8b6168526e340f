/*
 * Turns a conversation summary's preview timestamp into display text. Recent messages get relative
 * phrases such as just now, minutes, hours, yesterday or days ago, and older ones get a short-form
 * date. Elapsed time is the injected clock's current millis minus the preview's createdAt. A
 * summary without a preview renders as empty text.
 */
package com.squareup.messages.ui.conversation.list.data

import com.squareup.messages.model.ConversationSummary
import com.squareup.messages.model.ConversationSummary.PreviewModel
import com.squareup.messages.ui.conversation.list.impl.R
import com.squareup.text.ShortForm
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Clock
import java.text.DateFormat
import java.util.Date
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ConversationListDateRenderer @Inject constructor(
  @ShortForm private val shortDateFormat: DateFormat,
  private val clock: Clock
) {

  fun renderConversationDate(summary: ConversationSummary): TextModel<CharSequence> =
    summary.previewModel
        ?.let { renderAsRelativeTimestamp(it) }
        ?: TextModel.Companion.empty

  private fun getCreatedAtDuration(previewModel: PreviewModel): Duration =
    (clock.currentTimeMillis - previewModel.createdAt).toDuration(DurationUnit.MILLISECONDS)

  private fun renderAsRelativeTimestamp(previewModel: PreviewModel): TextModel<CharSequence> {
    val createdAtDuration = getCreatedAtDuration(previewModel)
    // Branches are tested in order, so each threshold applies only after the shorter ones fail;
    // e.g. 90 minutes fails minutes < 60, then gives inWholeHours 1, so it renders as 1 hour ago.
    return when {
      createdAtDuration.inWholeSeconds < 60 ->
        ResourceString(R.string.conversation_list_timestamp_just_now)

      createdAtDuration.inWholeMinutes < 60 ->
        PhraseModel(R.string.conversation_list_timestamp_minutes_ago)
            .with(
                "minutes",
                createdAtDuration.inWholeMinutes.toString()
            )

      createdAtDuration.inWholeHours < 24 ->
        PhraseModel(R.string.conversation_list_timestamp_hours_ago)
            .with(
                "hours",
                createdAtDuration.inWholeHours.toString()
            )

      // inWholeDays truncates, so anything from 24 up to just under 48 hours counts as yesterday;
      // e.g. 47 hours gives 1 day.
      createdAtDuration.inWholeDays < 2 ->
        ResourceString(R.string.conversation_list_timestamp_yesterday)

      createdAtDuration.inWholeDays < 7 ->
        PhraseModel(R.string.conversation_list_timestamp_days_ago)
            .with(
                "days",
                createdAtDuration.inWholeDays.toString()
            )

      else -> renderCreatedAtAsDate(previewModel)
    }
  }

  /**
   * Past a week, the absolute date comes from the injected short-form DateFormat and is wrapped as
   * fixed text.
   */
  private fun renderCreatedAtAsDate(previewModel: PreviewModel): TextModel<CharSequence> {
    val date = Date(previewModel.createdAt)
    val s = shortDateFormat.format(date)
    return FixedText(s)
  }
}
