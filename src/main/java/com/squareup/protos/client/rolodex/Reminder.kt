/*
 * Wraps one optional scheduled_at time as a Wire message and reads and writes it in protobuf form
 * through ADAPTER, keeping any unrecognised tags as unknown-field bytes. Builders, copy and decode
 * all funnel into the constructor. equals and hashCode treat the unknown bytes as part of the
 * value, while redact strips them.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.protos.common.time.DateTime
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * When a note's author wants to be reminded of it.
 */
class Reminder(
  scheduled_at: DateTime? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Reminder, Reminder.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  @JvmField
  val scheduled_at: DateTime? = scheduled_at

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.scheduled_at = scheduled_at
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Reminder) return false
    if (unknownFields() != other.unknownFields()) return false
    if (scheduled_at != other.scheduled_at) return false
    return true
  }

  /**
   * Cached in super.hashCode with 0 as the not-yet-computed mark; with unknown-field hash u and
   * scheduled_at null, the result is u*37+0 = 37u.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (scheduled_at?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A Reminder with no scheduled_at prints as Reminder{}, even when it carries unknown fields.
    if (scheduled_at != null) result += """scheduled_at=$scheduled_at"""
    return result.joinToString(prefix = "Reminder{", separator = ", ", postfix = "}")
  }

  fun copy(
    scheduled_at: DateTime? = this.scheduled_at,
    unknownFields: ByteString = this.unknownFields()
  ): Reminder = Reminder(scheduled_at, unknownFields)

  /**
   * build() pairs the scheduled_at that was set with the unknown fields gathered by
   * buildUnknownFields.
   */
  class Builder : Message.Builder<Reminder, Builder>() {
    @JvmField
    var scheduled_at: DateTime? = null

    fun scheduled_at(scheduled_at: DateTime?): Builder {
      this.scheduled_at = scheduled_at
      return this
    }

    override fun build(): Reminder = Reminder(
      scheduled_at = scheduled_at,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Reminder> = object : ProtoAdapter<Reminder>(
      FieldEncoding.LENGTH_DELIMITED,
      Reminder::class,
      "type.googleapis.com/squareup.client.rolodex.Reminder",
      Syntax.PROTO_2,
      null
    ) {
      // A null scheduled_at contributes 0, so an empty Reminder's size is just the length of its
      // unknown bytes; encode below must write the same parts.
      override fun encodedSize(value: Reminder): Int {
        var size = value.unknownFields().size
        size += DateTime.ADAPTER.encodedSizeWithTag(1, value.scheduled_at)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Reminder) {
        DateTime.ADAPTER.encodeWithTag(writer, 1, value.scheduled_at)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): Reminder {
        var scheduled_at: DateTime? = null
        // Tag 1 decodes a DateTime; any other tag is kept by readUnknownField and ends up in the
        // returned unknown-field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> scheduled_at = DateTime.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Reminder(
          scheduled_at = scheduled_at,
          unknownFields = unknownFields
        )
      }

      // The time is passed through DateTime's own redact rather than cleared, and unknown fields
      // are dropped.
      override fun redact(value: Reminder): Reminder = value.copy(
        scheduled_at = value.scheduled_at?.let(DateTime.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Reminder> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
