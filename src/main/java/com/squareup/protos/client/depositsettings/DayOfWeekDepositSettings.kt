package com.squareup.protos.client.depositsettings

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
 * The deposit interval of one day of the week ([day_of_week], ISO: 1 = Monday .. 7 = Sunday).
 */
class DayOfWeekDepositSettings(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val day_of_week: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.depositsettings.DepositInterval#ADAPTER",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val deposit_interval: DepositInterval,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DayOfWeekDepositSettings, DayOfWeekDepositSettings.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.day_of_week = day_of_week
    builder.deposit_interval = deposit_interval
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DayOfWeekDepositSettings) return false
    if (unknownFields != other.unknownFields) return false
    if (day_of_week != other.day_of_week) return false
    if (deposit_interval != other.deposit_interval) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (day_of_week?.hashCode() ?: 0)
      result = result * 37 + deposit_interval.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (day_of_week != null) result += """day_of_week=$day_of_week"""
    result += """deposit_interval=$deposit_interval"""
    return result.joinToString(prefix = "DayOfWeekDepositSettings{", separator = ", ", postfix = "}")
  }

  fun copy(
    day_of_week: Int? = this.day_of_week,
    deposit_interval: DepositInterval = this.deposit_interval,
    unknownFields: ByteString = this.unknownFields
  ): DayOfWeekDepositSettings = DayOfWeekDepositSettings(day_of_week, deposit_interval, unknownFields)

  class Builder : Message.Builder<DayOfWeekDepositSettings, Builder>() {
    @JvmField
    var day_of_week: Int? = null

    @JvmField
    var deposit_interval: DepositInterval? = null

    fun day_of_week(day_of_week: Int?): Builder {
      this.day_of_week = day_of_week
      return this
    }

    fun deposit_interval(deposit_interval: DepositInterval?): Builder {
      this.deposit_interval = deposit_interval
      return this
    }

    override fun build(): DayOfWeekDepositSettings = DayOfWeekDepositSettings(
      day_of_week,
      deposit_interval ?: throw missingRequiredFields(deposit_interval, "deposit_interval"),
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DayOfWeekDepositSettings> = object : ProtoAdapter<DayOfWeekDepositSettings>(
      FieldEncoding.LENGTH_DELIMITED,
      DayOfWeekDepositSettings::class,
      "type.googleapis.com/squareup.client.depositsettings.DayOfWeekDepositSettings",
      PROTO_2,
      null
    ) {
      override fun encodedSize(value: DayOfWeekDepositSettings): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.day_of_week)
        size += DepositInterval.ADAPTER.encodedSizeWithTag(2, value.deposit_interval)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DayOfWeekDepositSettings) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.day_of_week)
        DepositInterval.ADAPTER.encodeWithTag(writer, 2, value.deposit_interval)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DayOfWeekDepositSettings {
        var day_of_week: Int? = null
        var deposit_interval: DepositInterval? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> day_of_week = ProtoAdapter.INT32.decode(reader)
            2 -> deposit_interval = DepositInterval.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DayOfWeekDepositSettings(
          day_of_week,
          deposit_interval ?: throw missingRequiredFields(deposit_interval, "deposit_interval"),
          unknownFields
        )
      }

      override fun redact(value: DayOfWeekDepositSettings): DayOfWeekDepositSettings = value.copy(
        deposit_interval = DepositInterval.ADAPTER.redact(value.deposit_interval),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DayOfWeekDepositSettings> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}
