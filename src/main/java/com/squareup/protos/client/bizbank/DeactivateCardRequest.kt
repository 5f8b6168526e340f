/*
 * A request that names a card by its token and gives a reason for taking it out of use, with the
 * reason limited to four numbered values. Both fields are optional. The class holds the immutable
 * fields, the Builder collects them for build(), and the companion ADAPTER reads and writes the
 * protobuf form in tag order, keeping any tags it does not know as unknown fields. CREATOR reuses
 * ADAPTER for Android parcels, and the nested DeactivationReason enum maps wire numbers to
 * constants and back.
 */
package com.squareup.protos.client.bizbank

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
import okio.ByteString

/**
 * Deactivates a Square card, for the reason given.
 */
class DeactivateCardRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val card_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.bizbank.DeactivateCardRequest\$DeactivationReason#ADAPTER",
  )
  @JvmField
  val deactivation_reason: DeactivationReason? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<DeactivateCardRequest, DeactivateCardRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.card_token = card_token
    builder.deactivation_reason = deactivation_reason
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeactivateCardRequest) return false
    // Unknown fields count toward equality, so two requests with the same token and reason but
    // different kept bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (card_token != other.card_token) return false
    if (deactivation_reason != other.deactivation_reason) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cached field on the message, and 0 means not yet computed, so a result that
    // happens to be 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; with
      // hashes 1, 2 and 3 the result is (1*37+2)*37+3 = 1446.
      result = result * 37 + (card_token?.hashCode() ?: 0)
      result = result * 37 + (deactivation_reason?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out entirely, so a request with only a reason prints
    // DeactivateCardRequest{deactivation_reason=LOST}.
    if (card_token != null) result += """card_token=${card_token}"""
    if (deactivation_reason != null) result += """deactivation_reason=${deactivation_reason}"""
    return result.joinToString(prefix = "DeactivateCardRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    card_token: String? = this.card_token,
    deactivation_reason: DeactivationReason? = this.deactivation_reason,
    unknownFields: ByteString = this.unknownFields,
  ): DeactivateCardRequest = DeactivateCardRequest(card_token, deactivation_reason, unknownFields)

  class Builder : Message.Builder<DeactivateCardRequest, Builder>() {
    @JvmField
    var card_token: String? = null

    fun card_token(card_token: String?): Builder {
      this.card_token = card_token
      return this
    }

    @JvmField
    var deactivation_reason: DeactivationReason? = null

    fun deactivation_reason(deactivation_reason: DeactivationReason?): Builder {
      this.deactivation_reason = deactivation_reason
      return this
    }

    override fun build(): DeactivateCardRequest = DeactivateCardRequest(card_token = card_token, deactivation_reason = deactivation_reason, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DeactivateCardRequest> = object : ProtoAdapter<DeactivateCardRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      DeactivateCardRequest::class,
      "type.googleapis.com/squareup.client.bizbank.DeactivateCardRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: DeactivateCardRequest): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag gives 0 for a null field, so absent fields cost nothing. This sum
        // must equal the bytes encode writes, because an enclosing message takes its length prefix
        // from it.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.card_token)
        size += DeactivationReason.ADAPTER.encodedSizeWithTag(2, value.deactivation_reason)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DeactivateCardRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.card_token)
        DeactivationReason.ADAPTER.encodeWithTag(writer, 2, value.deactivation_reason)
        // Unknown fields are written after the known ones, so re-encoding a decoded request keeps
        // tags this code does not declare.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DeactivateCardRequest {
        var card_token: String? = null
        var deactivation_reason: DeactivationReason? = null
        // forEachTag runs the block once for each field in the message and returns the unknown
        // fields it gathered; when a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> card_token = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              deactivation_reason = DeactivationReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // For a number with no constant, say 9, fromValue returns null and the adapter
              // throws. The raw 9 is then kept as an unknown varint under tag 2, so it is written
              // back unchanged.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return DeactivateCardRequest(card_token = card_token, deactivation_reason = deactivation_reason, unknownFields = unknownFields)
      }

      // Neither field is marked redacted, so only the unknown fields are dropped.
      override fun redact(value: DeactivateCardRequest): DeactivateCardRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<DeactivateCardRequest> = AndroidMessage.newCreator<DeactivateCardRequest, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }

  enum class DeactivationReason(
    override val value: Int
  ) : WireEnum {
    /**
     * Wire numbers start at 1, and 0 or anything above 4 has no constant.
     */
    LOST(1),
    STOLEN(2),
    CARD_NOT_RECEIVED(3),
    CANCEL(4),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DeactivationReason> = object : EnumAdapter<DeactivationReason>(
        DeactivationReason::class,
        Syntax.PROTO_2,
        null
      ) {
        // This delegates to fromValue below, and a null from there is what raises the exception
        // that decode catches.
        override fun fromValue(value: Int): DeactivationReason? = DeactivationReason.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): DeactivationReason? = when (value) {
        1 -> LOST
        2 -> STOLEN
        3 -> CARD_NOT_RECEIVED
        4 -> CANCEL
        else -> null
      }
    }
  }
}
