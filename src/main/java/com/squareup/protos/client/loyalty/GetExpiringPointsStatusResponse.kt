/*
 * Holds an optional status and a list of deadlines, each deadline being an optional time paired
 * with an optional point count, all as immutable protobuf messages that keep unrecognized fields.
 * The outer ADAPTER writes the status as tag 1 and each deadline as its own tag-2 entry. It hands
 * each entry to ExpiringPointsDeadline.ADAPTER, which writes the time as tag 1 and the count as
 * tag 2. Decoding runs the same path in reverse and keeps deadlines in the order they arrive. Each
 * class has its own Builder, copy and Parcel CREATOR, and caches its hash because instances never
 * change.
 */
package com.squareup.protos.client.loyalty

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import com.squareup.protos.client.Status
import com.squareup.protos.common.time.DateTime
import okio.ByteString

/**
 * When a loyalty account's points expire: each coming deadline and how many points lapse then.
 */
class GetExpiringPointsStatusResponse(
  status: Status? = null,
  upcoming_deadlines: List<GetExpiringPointsStatusResponse.ExpiringPointsDeadline> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetExpiringPointsStatusResponse, GetExpiringPointsStatusResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * A null status is absent and adds no bytes when encoded.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  /**
   * The nested class is named by its binary name, with the $ escaped so Kotlin doesn't treat it as
   * a string template. REPEATED means the list is written as separate tag-2 entries.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.loyalty.GetExpiringPointsStatusResponse\$ExpiringPointsDeadline#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf copies the list into an unmodifiable one and fails on any null element, naming
   * this field in the message. The decoder's mutable list and a caller's list stay detached from
   * the message.
   */
  @JvmField
  val upcoming_deadlines: List<GetExpiringPointsStatusResponse.ExpiringPointsDeadline> = immutableCopyOf("upcoming_deadlines", upcoming_deadlines)

  /**
   * The builder receives the same unmodifiable list, not a copy; its setter swaps in a whole new
   * list rather than editing this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.upcoming_deadlines = upcoming_deadlines
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetExpiringPointsStatusResponse) return false
    // Unknown bytes are part of equality, and lists compare element by element in order, so the
    // same deadlines in another order are unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (upcoming_deadlines != other.upcoming_deadlines) return false
    return true
  }

  override fun hashCode(): Int {
    // The value is cached in super.hashCode, with 0 meaning not yet computed. A mix that equals 0
    // is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      // The list hash depends on element order, matching equals.
      result = result * 37 + upcoming_deadlines.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    // A null status and an empty deadline list are omitted, so a default response prints as
    // GetExpiringPointsStatusResponse{}.
    if (upcoming_deadlines.isNotEmpty()) result += """upcoming_deadlines=$upcoming_deadlines"""
    return result.joinToString(prefix = "GetExpiringPointsStatusResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value. The result passes through the constructor, so a
   * supplied list is copied again.
   */
  fun copy(
    status: Status? = this.status,
    upcoming_deadlines: List<GetExpiringPointsStatusResponse.ExpiringPointsDeadline> = this.upcoming_deadlines,
    unknownFields: ByteString = this.unknownFields()
  ): GetExpiringPointsStatusResponse = GetExpiringPointsStatusResponse(status, upcoming_deadlines, unknownFields)

  class Builder : Message.Builder<GetExpiringPointsStatusResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var upcoming_deadlines: List<GetExpiringPointsStatusResponse.ExpiringPointsDeadline> = emptyList()

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    // checkElementsNotNull rejects a null element as soon as the list is set, rather than waiting
    // for build.
    fun upcoming_deadlines(upcoming_deadlines: List<GetExpiringPointsStatusResponse.ExpiringPointsDeadline>): Builder {
      checkElementsNotNull(upcoming_deadlines)
      this.upcoming_deadlines = upcoming_deadlines
      return this
    }

    override fun build(): GetExpiringPointsStatusResponse = GetExpiringPointsStatusResponse(
      status = status,
      upcoming_deadlines = upcoming_deadlines,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Points that lapse at one time.
   */
  class ExpiringPointsDeadline(
    expires_at: DateTime? = null,
    expiring_points_amount: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<ExpiringPointsDeadline, ExpiringPointsDeadline.Builder>(ADAPTER, unknownFields) {
    /**
     * A null time means absent and adds no bytes.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
    )
    @JvmField
    val expires_at: DateTime? = expires_at

    /**
     * INT64 is written as a plain varint, so 300 takes two bytes after its tag, while any negative
     * amount takes ten.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val expiring_points_amount: Long? = expiring_points_amount

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.expires_at = expires_at
      builder.expiring_points_amount = expiring_points_amount
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ExpiringPointsDeadline) return false
      // Both fields and the unknown bytes must match; a null amount equals only another null
      // amount.
      if (unknownFields() != other.unknownFields()) return false
      if (expires_at != other.expires_at) return false
      if (expiring_points_amount != other.expiring_points_amount) return false
      return true
    }

    override fun hashCode(): Int {
      // The hash is cached in super.hashCode, where 0 means not yet computed; this is sound
      // because the fields are fixed at construction.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (expires_at?.hashCode() ?: 0)
        // An amount of 1500 hashes to 1500, so with a running result of r the step gives r * 37 +
        // 1500; a null amount adds 0.
        result = result * 37 + (expiring_points_amount?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Only fields that are set are printed, so an empty deadline shows as
      // ExpiringPointsDeadline{}.
      if (expires_at != null) result += """expires_at=$expires_at"""
      if (expiring_points_amount != null) result += """expiring_points_amount=$expiring_points_amount"""
      return result.joinToString(prefix = "ExpiringPointsDeadline{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments default to the current values, so copy(expiring_points_amount = 0L) changes only
     * the count.
     */
    fun copy(
      expires_at: DateTime? = this.expires_at,
      expiring_points_amount: Long? = this.expiring_points_amount,
      unknownFields: ByteString = this.unknownFields()
    ): ExpiringPointsDeadline = ExpiringPointsDeadline(expires_at, expiring_points_amount, unknownFields)

    class Builder : Message.Builder<ExpiringPointsDeadline, Builder>() {
      @JvmField
      var expires_at: DateTime? = null

      @JvmField
      var expiring_points_amount: Long? = null

      fun expires_at(expires_at: DateTime?): Builder {
        this.expires_at = expires_at
        return this
      }

      fun expiring_points_amount(expiring_points_amount: Long?): Builder {
        this.expiring_points_amount = expiring_points_amount
        return this
      }

      override fun build(): ExpiringPointsDeadline = ExpiringPointsDeadline(
        expires_at = expires_at,
        expiring_points_amount = expiring_points_amount,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ExpiringPointsDeadline> = object : ProtoAdapter<ExpiringPointsDeadline>(
        FieldEncoding.LENGTH_DELIMITED,
        ExpiringPointsDeadline::class,
        "type.googleapis.com/squareup.client.loyalty.GetExpiringPointsStatusResponse.ExpiringPointsDeadline",
        Syntax.PROTO_2,
        null
      ) {
        // This must equal the byte count of encode, because the outer adapter uses it as this
        // entry's length prefix. Null fields add 0.
        override fun encodedSize(value: ExpiringPointsDeadline): Int {
          var size = value.unknownFields().size
          size += DateTime.ADAPTER.encodedSizeWithTag(1, value.expires_at)
          size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.expiring_points_amount)
          return size
        }

        // The time goes first, then the count, then the unknown bytes, so re-encoding places
        // unrecognized data after the known fields.
        override fun encode(writer: ProtoWriter, value: ExpiringPointsDeadline) {
          DateTime.ADAPTER.encodeWithTag(writer, 1, value.expires_at)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expiring_points_amount)
          writer.writeBytes(value.unknownFields())
        }

        // forEachTag reads this deadline's bytes only and returns its unknown tags. A repeated tag
        // keeps the last value read.
        override fun decode(reader: ProtoReader): ExpiringPointsDeadline {
          var expires_at: DateTime? = null
          var expiring_points_amount: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> expires_at = DateTime.ADAPTER.decode(reader)
              2 -> expiring_points_amount = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ExpiringPointsDeadline(
            expires_at = expires_at,
            expiring_points_amount = expiring_points_amount,
            unknownFields = unknownFields
          )
        }

        // The time is redacted through DateTime.ADAPTER and the unknown bytes are dropped; the
        // point count is kept as it is.
        override fun redact(value: ExpiringPointsDeadline): ExpiringPointsDeadline = value.copy(
          expires_at = value.expires_at?.let(DateTime.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * This is declared after ADAPTER, since companion properties initialize in order and
       * newCreator needs it.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<ExpiringPointsDeadline> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetExpiringPointsStatusResponse> = object : ProtoAdapter<GetExpiringPointsStatusResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetExpiringPointsStatusResponse::class,
      "type.googleapis.com/squareup.client.loyalty.GetExpiringPointsStatusResponse",
      Syntax.PROTO_2,
      null
    ) {
      // Each deadline adds its tag, its length prefix and its own encodedSize; an empty list adds
      // 0. The total must agree with encode.
      override fun encodedSize(value: GetExpiringPointsStatusResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += GetExpiringPointsStatusResponse.ExpiringPointsDeadline.ADAPTER.asRepeated().encodedSizeWithTag(2, value.upcoming_deadlines)
        return size
      }

      // The status is written first, then the deadlines in list order, then the unknown bytes.
      override fun encode(writer: ProtoWriter, value: GetExpiringPointsStatusResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        GetExpiringPointsStatusResponse.ExpiringPointsDeadline.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.upcoming_deadlines)
        writer.writeBytes(value.unknownFields())
      }

      // Each tag 2 decodes one nested deadline and appends it, so N entries on the wire give a
      // list of N in arrival order. A second tag 1 replaces the first status.
      override fun decode(reader: ProtoReader): GetExpiringPointsStatusResponse {
        var status: Status? = null
        val upcoming_deadlines = mutableListOf<GetExpiringPointsStatusResponse.ExpiringPointsDeadline>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> upcoming_deadlines.add(GetExpiringPointsStatusResponse.ExpiringPointsDeadline.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetExpiringPointsStatusResponse(
          status = status,
          upcoming_deadlines = upcoming_deadlines,
          unknownFields = unknownFields
        )
      }

      // The status and every deadline are redacted through their own adapters, so the list keeps
      // its length, and the unknown bytes are dropped.
      override fun redact(value: GetExpiringPointsStatusResponse): GetExpiringPointsStatusResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        upcoming_deadlines = value.upcoming_deadlines.redactElements(GetExpiringPointsStatusResponse.ExpiringPointsDeadline.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This must follow ADAPTER, because companion properties initialize in order and newCreator
     * takes the adapter.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GetExpiringPointsStatusResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
