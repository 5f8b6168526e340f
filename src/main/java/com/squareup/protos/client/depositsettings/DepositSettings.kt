package com.squareup.protos.client.depositsettings

import android.os.Parcelable
import com.squareup.protos.common.time.LocalTime
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The seller's deposit schedule: one entry a day of the week, Monday first; [pause_settlement] turns automatic deposits off; [settle_if_optional] deposits the weekend balance on Friday; [default_cutoff_at] is the usual close of day.
 */
class DepositSettings(
  day_of_week_deposit_settings: List<DayOfWeekDepositSettings> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val pause_settlement: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val settle_if_optional: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.common.time.LocalTime#ADAPTER"
  )
  @JvmField
  val default_cutoff_at: LocalTime? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DepositSettings, DepositSettings.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.depositsettings.DayOfWeekDepositSettings#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val day_of_week_deposit_settings: List<DayOfWeekDepositSettings> = immutableCopyOf("day_of_week_deposit_settings", day_of_week_deposit_settings)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.day_of_week_deposit_settings = day_of_week_deposit_settings
    builder.pause_settlement = pause_settlement
    builder.settle_if_optional = settle_if_optional
    builder.default_cutoff_at = default_cutoff_at
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DepositSettings) return false
    if (unknownFields != other.unknownFields) return false
    if (day_of_week_deposit_settings != other.day_of_week_deposit_settings) return false
    if (pause_settlement != other.pause_settlement) return false
    if (settle_if_optional != other.settle_if_optional) return false
    if (default_cutoff_at != other.default_cutoff_at) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + day_of_week_deposit_settings.hashCode()
      result = result * 37 + (pause_settlement?.hashCode() ?: 0)
      result = result * 37 + (settle_if_optional?.hashCode() ?: 0)
      result = result * 37 + (default_cutoff_at?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (day_of_week_deposit_settings.isNotEmpty()) result += """day_of_week_deposit_settings=$day_of_week_deposit_settings"""
    if (pause_settlement != null) result += """pause_settlement=$pause_settlement"""
    if (settle_if_optional != null) result += """settle_if_optional=$settle_if_optional"""
    if (default_cutoff_at != null) result += """default_cutoff_at=$default_cutoff_at"""
    return result.joinToString(prefix = "DepositSettings{", separator = ", ", postfix = "}")
  }

  fun copy(
    day_of_week_deposit_settings: List<DayOfWeekDepositSettings> = this.day_of_week_deposit_settings,
    pause_settlement: Boolean? = this.pause_settlement,
    settle_if_optional: Boolean? = this.settle_if_optional,
    default_cutoff_at: LocalTime? = this.default_cutoff_at,
    unknownFields: ByteString = this.unknownFields
  ): DepositSettings = DepositSettings(day_of_week_deposit_settings, pause_settlement, settle_if_optional, default_cutoff_at, unknownFields)

  class Builder : Message.Builder<DepositSettings, Builder>() {
    @JvmField
    var day_of_week_deposit_settings: List<DayOfWeekDepositSettings> = emptyList()

    @JvmField
    var pause_settlement: Boolean? = null

    @JvmField
    var settle_if_optional: Boolean? = null

    @JvmField
    var default_cutoff_at: LocalTime? = null

    fun day_of_week_deposit_settings(day_of_week_deposit_settings: List<DayOfWeekDepositSettings>): Builder {
      checkElementsNotNull(day_of_week_deposit_settings)
      this.day_of_week_deposit_settings = day_of_week_deposit_settings
      return this
    }

    fun pause_settlement(pause_settlement: Boolean?): Builder {
      this.pause_settlement = pause_settlement
      return this
    }

    fun settle_if_optional(settle_if_optional: Boolean?): Builder {
      this.settle_if_optional = settle_if_optional
      return this
    }

    fun default_cutoff_at(default_cutoff_at: LocalTime?): Builder {
      this.default_cutoff_at = default_cutoff_at
      return this
    }

    override fun build(): DepositSettings = DepositSettings(
      day_of_week_deposit_settings,
      pause_settlement,
      settle_if_optional,
      default_cutoff_at,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DepositSettings> = object : ProtoAdapter<DepositSettings>(
      FieldEncoding.LENGTH_DELIMITED,
      DepositSettings::class,
      "type.googleapis.com/squareup.client.depositsettings.DepositSettings",
      PROTO_2,
      null
    ) {
      override fun encodedSize(value: DepositSettings): Int {
        var size = value.unknownFields.size
        size += DayOfWeekDepositSettings.ADAPTER.asRepeated().encodedSizeWithTag(1, value.day_of_week_deposit_settings)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.pause_settlement)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.settle_if_optional)
        size += LocalTime.ADAPTER.encodedSizeWithTag(4, value.default_cutoff_at)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DepositSettings) {
        DayOfWeekDepositSettings.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.day_of_week_deposit_settings)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.pause_settlement)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.settle_if_optional)
        LocalTime.ADAPTER.encodeWithTag(writer, 4, value.default_cutoff_at)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DepositSettings {
        val day_of_week_deposit_settings = mutableListOf<DayOfWeekDepositSettings>()
        var pause_settlement: Boolean? = null
        var settle_if_optional: Boolean? = null
        var default_cutoff_at: LocalTime? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> day_of_week_deposit_settings.add(DayOfWeekDepositSettings.ADAPTER.decode(reader))
            2 -> pause_settlement = ProtoAdapter.BOOL.decode(reader)
            3 -> settle_if_optional = ProtoAdapter.BOOL.decode(reader)
            4 -> default_cutoff_at = LocalTime.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DepositSettings(
          day_of_week_deposit_settings,
          pause_settlement,
          settle_if_optional,
          default_cutoff_at,
          unknownFields
        )
      }

      override fun redact(value: DepositSettings): DepositSettings = value.copy(
        day_of_week_deposit_settings = value.day_of_week_deposit_settings.redactElements(DayOfWeekDepositSettings.ADAPTER),
        default_cutoff_at = value.default_cutoff_at?.let(LocalTime.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DepositSettings> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}
