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
import okio.ByteString

/**
 * A time of day: [hour_of_day] (0 to 23) and [minute_of_hour] (0 to 59).
 */
class LocalTime(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val hour_of_day: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val minute_of_hour: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<LocalTime, LocalTime.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hour_of_day = hour_of_day
    builder.minute_of_hour = minute_of_hour
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LocalTime) return false
    if (unknownFields != other.unknownFields) return false
    if (hour_of_day != other.hour_of_day) return false
    if (minute_of_hour != other.minute_of_hour) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (hour_of_day?.hashCode() ?: 0)
      result = result * 37 + (minute_of_hour?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (hour_of_day != null) result += """hour_of_day=$hour_of_day"""
    if (minute_of_hour != null) result += """minute_of_hour=$minute_of_hour"""
    return result.joinToString(prefix = "LocalTime{", separator = ", ", postfix = "}")
  }

  fun copy(
    hour_of_day: Int? = this.hour_of_day,
    minute_of_hour: Int? = this.minute_of_hour,
    unknownFields: ByteString = this.unknownFields
  ): LocalTime = LocalTime(hour_of_day, minute_of_hour, unknownFields)

  class Builder : Message.Builder<LocalTime, Builder>() {
    @JvmField
    var hour_of_day: Int? = null

    @JvmField
    var minute_of_hour: Int? = null

    fun hour_of_day(hour_of_day: Int?): Builder {
      this.hour_of_day = hour_of_day
      return this
    }

    fun minute_of_hour(minute_of_hour: Int?): Builder {
      this.minute_of_hour = minute_of_hour
      return this
    }

    override fun build(): LocalTime = LocalTime(
      hour_of_day,
      minute_of_hour,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LocalTime> = object : ProtoAdapter<LocalTime>(
      FieldEncoding.LENGTH_DELIMITED,
      LocalTime::class,
      "type.googleapis.com/squareup.common.time.LocalTime",
      PROTO_2,
      null
    ) {
      override fun encodedSize(value: LocalTime): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.hour_of_day)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.minute_of_hour)
        return size
      }

      override fun encode(writer: ProtoWriter, value: LocalTime) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.hour_of_day)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.minute_of_hour)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LocalTime {
        var hour_of_day: Int? = null
        var minute_of_hour: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hour_of_day = ProtoAdapter.INT32.decode(reader)
            2 -> minute_of_hour = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LocalTime(
          hour_of_day,
          minute_of_hour,
          unknownFields
        )
      }

      override fun redact(value: LocalTime): LocalTime = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<LocalTime> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}
