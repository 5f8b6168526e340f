/*
 * Models four kinds of date choice, each with a display title, and gives them a byte format for
 * saving. A choice is either a day offset, a fixed calendar date, a custom pick or never.
 * writeDateOption emits a length-prefixed class-name tag, the title and then any payload.
 * readDateOption consumes the same fields in the same order to rebuild the matching subclass.
 */
package com.squareup.invoices.workflow.edit

import android.os.Parcelable
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.wire.ProtoAdapter
import com.squareup.workflow.pos.readProtoWithLength
import com.squareup.workflow.pos.writeProtoWithLength
import com.squareup.workflow.readUtf8WithLength
import com.squareup.workflow.writeUtf8WithLength
import kotlinx.parcelize.Parcelize
import okio.BufferedSink
import okio.BufferedSource

sealed class DateOption : Parcelable {

  abstract val title: String

  @Parcelize
  class RelativeDate(val relativeDays: Long, override val title: String) : DateOption()

  @Parcelize
  class StaticDate(val date: YearMonthDay, override val title: String) : DateOption()

  @Parcelize
  class CustomDate(override val title: String) : DateOption()

  @Parcelize
  class Never(override val title: String) : DateOption()

  companion object {
    /** Writes the option's class name and title, followed by its type-specific payload. */
    fun BufferedSink.writeDateOption(option: DateOption) {
      // The fully qualified class name acts as the type tag, so renaming or moving a subclass
      // makes previously written data unreadable.
      writeUtf8WithLength(option::class.java.name)
      writeUtf8WithLength(option.title)
      // CustomDate and Never write nothing after the title.
      if (option is RelativeDate) {
        writeLong(option.relativeDays)
      } else if (option is StaticDate) {
        writeProtoWithLength(option.date)
      }
    }

    /**
     * Expects data produced by writeDateOption; an unrecognized tag throws IllegalStateException
     * after both strings have already been consumed from the source.
     */
    fun BufferedSource.readDateOption(): DateOption {
      val type = readUtf8WithLength()
      val title = readUtf8WithLength()
      return when (type) {
        RelativeDate::class.java.name -> RelativeDate(
            readLong(),
            title
        )
        StaticDate::class.java.name -> StaticDate(
            readProtoWithLength(ProtoAdapter.get(YearMonthDay::class.java)),
            title
        )
        CustomDate::class.java.name -> CustomDate(title)
        Never::class.java.name -> Never(title)
        else -> throw IllegalStateException("Unable to create a DateOption from this BufferedSource.")
      }
    }
  }
}
