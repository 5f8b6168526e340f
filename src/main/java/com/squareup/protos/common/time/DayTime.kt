package com.squareup.protos.common.time

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

/**
 * A time of day on a day of the week: [day_of_week] is the ISO day (1 = Monday .. 7 = Sunday).
 */
class DayTime(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val day_of_week: Int,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.common.time.LocalTime#ADAPTER",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val time_at: LocalTime,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DayTime, DayTime.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.day_of_week = day_of_week
    builder.time_at = time_at
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DayTime) return false
    if (unknownFields != other.unknownFields) return false
    if (day_of_week != other.day_of_week) return false
    if (time_at != other.time_at) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + day_of_week.hashCode()
      result = result * 37 + time_at.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """day_of_week=$day_of_week"""
    result += """time_at=$time_at"""
    return result.joinToString(prefix = "DayTime{", separator = ", ", postfix = "}")
  }

  fun copy(
    day_of_week: Int = this.day_of_week,
    time_at: LocalTime = this.time_at,
    unknownFields: ByteString = this.unknownFields
  ): DayTime = DayTime(day_of_week, time_at, unknownFields)

  class Builder : Message.Builder<DayTime, Builder>() {
    @JvmField
    var day_of_week: Int? = null

    @JvmField
    var time_at: LocalTime? = null

    fun day_of_week(day_of_week: Int?): Builder {
      this.day_of_week = day_of_week
      return this
    }

    fun time_at(time_at: LocalTime?): Builder {
      this.time_at = time_at
      return this
    }

    override fun build(): DayTime = DayTime(
      day_of_week ?: throw missingRequiredFields(day_of_week, "day_of_week"),
      time_at ?: throw missingRequiredFields(time_at, "time_at"),
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DayTime> = object : ProtoAdapter<DayTime>(
      FieldEncoding.LENGTH_DELIMITED,
      DayTime::class,
      "type.googleapis.com/squareup.common.time.DayTime",
      PROTO_2,
      null
    ) {
      override fun encodedSize(value: DayTime): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.day_of_week)
        size += LocalTime.ADAPTER.encodedSizeWithTag(2, value.time_at)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DayTime) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.day_of_week)
        LocalTime.ADAPTER.encodeWithTag(writer, 2, value.time_at)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DayTime {
        var day_of_week: Int? = null
        var time_at: LocalTime? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> day_of_week = ProtoAdapter.INT32.decode(reader)
            2 -> time_at = LocalTime.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DayTime(
          day_of_week ?: throw missingRequiredFields(day_of_week, "day_of_week"),
          time_at ?: throw missingRequiredFields(time_at, "time_at"),
          unknownFields
        )
      }

      override fun redact(value: DayTime): DayTime = value.copy(
        time_at = LocalTime.ADAPTER.redact(value.time_at),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DayTime> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}
