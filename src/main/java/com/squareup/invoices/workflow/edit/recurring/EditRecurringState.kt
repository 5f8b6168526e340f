package com.squareup.invoices.workflow.edit.recurring

import com.squareup.invoices.recurrence.RecurrenceInfo
import com.squareup.invoices.recurrence.RecurrenceRule
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.readBooleanFromInt
import com.squareup.workflow1.readUtf8WithLength
import com.squareup.workflow1.writeBooleanAsInt
import com.squareup.workflow1.writeUtf8WithLength
import okio.Buffer
import okio.BufferedSink
import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import java.util.Date

/**
 * The screen the recurrence editor shows, with the recurrence being edited. The frequency screen
 * keeps the last rule ([Frequency.cachedRecurrenceRule]) to bring back when the invoice is made
 * recurring again; the ends screen the last count entered ([Ends.cachedCount]).
 */
sealed class EditRecurringState {
  abstract val recurrenceInfo: RecurrenceInfo

  data class Frequency(
    override val recurrenceInfo: RecurrenceInfo,
    val cachedRecurrenceRule: RecurrenceRule =
      recurrenceInfo.recurrenceRule ?: RecurrenceRule.defaultRecurrenceRule()
  ) : EditRecurringState()

  data class RepeatEvery(override val recurrenceInfo: RecurrenceInfo) : EditRecurringState()

  data class Ends(
    override val recurrenceInfo: RecurrenceInfo,
    val cachedCount: Int = recurrenceInfo.recurrenceRule?.endCount ?: DEFAULT_END_COUNT
  ) : EditRecurringState()

  data class EndsDate(override val recurrenceInfo: RecurrenceInfo) : EditRecurringState()

  /** The state's kind, its recurrence and what it caches, read back by [fromByteString]. */
  fun takeSnapshot(): Snapshot = Snapshot.write { sink ->
    sink.writeUtf8WithLength(javaClass.simpleName)
    sink.writeRecurrenceInfo(recurrenceInfo)
    when (this) {
      is Frequency -> sink.writeUtf8WithLength(cachedRecurrenceRule.toRRule())
      is Ends -> sink.writeInt(cachedCount)
      is RepeatEvery, is EndsDate -> Unit
    }
  }

  companion object {
    /** The count a series ends after when none was entered yet. */
    const val DEFAULT_END_COUNT = 1

    fun fromByteString(bytes: ByteString): EditRecurringState {
      val source = Buffer().write(bytes)
      val kind = source.readUtf8WithLength()
      val rule = source.readUtf8WithLength().takeIf { it.isNotEmpty() }
      val recurrenceInfo = RecurrenceInfo(
          recurrenceRule = rule?.let { RecurrenceRule.fromByteString(it.encodeUtf8()) },
          startDate = Date(source.readLong()),
          isSeriesActive = source.readBooleanFromInt()
      )
      return when (kind) {
        Frequency::class.java.simpleName -> Frequency(
            recurrenceInfo, RecurrenceRule.fromRRule(source.readUtf8WithLength())
        )
        RepeatEvery::class.java.simpleName -> RepeatEvery(recurrenceInfo)
        Ends::class.java.simpleName -> Ends(recurrenceInfo, source.readInt())
        EndsDate::class.java.simpleName -> EndsDate(recurrenceInfo)
        else -> error("Unknown EditRecurringState $kind")
      }
    }

    private fun BufferedSink.writeRecurrenceInfo(recurrenceInfo: RecurrenceInfo) {
      writeUtf8WithLength(recurrenceInfo.recurrenceRule?.toRRule() ?: "")
      writeLong(recurrenceInfo.startDate.time)
      writeBooleanAsInt(recurrenceInfo.isSeriesActive)
    }
  }
}
