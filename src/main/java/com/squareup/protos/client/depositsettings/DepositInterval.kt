package com.squareup.protos.client.depositsettings

import android.os.Parcelable
import com.squareup.protos.common.time.DayTime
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
 * When a day's deposit closes: the [cutoff_at] day and time, and whether what came in by then is deposited the same day.
 */
class DepositInterval(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.common.time.DayTime#ADAPTER",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val cutoff_at: DayTime,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val same_day_settlement_enabled: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<DepositInterval, DepositInterval.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.cutoff_at = cutoff_at
    builder.same_day_settlement_enabled = same_day_settlement_enabled
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DepositInterval) return false
    if (unknownFields != other.unknownFields) return false
    if (cutoff_at != other.cutoff_at) return false
    if (same_day_settlement_enabled != other.same_day_settlement_enabled) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + cutoff_at.hashCode()
      result = result * 37 + (same_day_settlement_enabled?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """cutoff_at=$cutoff_at"""
    if (same_day_settlement_enabled != null) result += """same_day_settlement_enabled=$same_day_settlement_enabled"""
    return result.joinToString(prefix = "DepositInterval{", separator = ", ", postfix = "}")
  }

  fun copy(
    cutoff_at: DayTime = this.cutoff_at,
    same_day_settlement_enabled: Boolean? = this.same_day_settlement_enabled,
    unknownFields: ByteString = this.unknownFields
  ): DepositInterval = DepositInterval(cutoff_at, same_day_settlement_enabled, unknownFields)

  class Builder : Message.Builder<DepositInterval, Builder>() {
    @JvmField
    var cutoff_at: DayTime? = null

    @JvmField
    var same_day_settlement_enabled: Boolean? = null

    fun cutoff_at(cutoff_at: DayTime?): Builder {
      this.cutoff_at = cutoff_at
      return this
    }

    fun same_day_settlement_enabled(same_day_settlement_enabled: Boolean?): Builder {
      this.same_day_settlement_enabled = same_day_settlement_enabled
      return this
    }

    override fun build(): DepositInterval = DepositInterval(
      cutoff_at ?: throw missingRequiredFields(cutoff_at, "cutoff_at"),
      same_day_settlement_enabled,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DepositInterval> = object : ProtoAdapter<DepositInterval>(
      FieldEncoding.LENGTH_DELIMITED,
      DepositInterval::class,
      "type.googleapis.com/squareup.client.depositsettings.DepositInterval",
      PROTO_2,
      null
    ) {
      override fun encodedSize(value: DepositInterval): Int {
        var size = value.unknownFields.size
        size += DayTime.ADAPTER.encodedSizeWithTag(1, value.cutoff_at)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.same_day_settlement_enabled)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DepositInterval) {
        DayTime.ADAPTER.encodeWithTag(writer, 1, value.cutoff_at)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.same_day_settlement_enabled)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DepositInterval {
        var cutoff_at: DayTime? = null
        var same_day_settlement_enabled: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> cutoff_at = DayTime.ADAPTER.decode(reader)
            2 -> same_day_settlement_enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DepositInterval(
          cutoff_at ?: throw missingRequiredFields(cutoff_at, "cutoff_at"),
          same_day_settlement_enabled,
          unknownFields
        )
      }

      override fun redact(value: DepositInterval): DepositInterval = value.copy(
        cutoff_at = DayTime.ADAPTER.redact(value.cutoff_at),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DepositInterval> = AndroidMessage.newCreator(ADAPTER)
    private const val serialVersionUID: Long = 0L
  }
}
