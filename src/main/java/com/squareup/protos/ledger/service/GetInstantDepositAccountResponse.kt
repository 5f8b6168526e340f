/*
 * Reports the status of the card used for instant deposits as one optional CardStatus enum, in an
 * immutable Wire message that can also go into an Android Parcel. Values come from the
 * constructor's default arguments, from copy(), or from Builder, and newBuilder() copies state
 * back into a Builder. The companion ADAPTER sizes and encodes the enum under tag 1. Its decode
 * stores a status number it does not recognise as an unknown varint, so the number is written out
 * again on re-encoding; redact only empties the unknown fields.
 */
package com.squareup.protos.ledger.service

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
import okio.ByteString
import com.squareup.protos.simple_instrument_store.model.Brand
import com.squareup.protos.ledger.service.GetInstantDepositAccountResponse.CardStatus


/**
 * The card that instant deposits go to, and its state.
 */
class GetInstantDepositAccountResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.ledger.service.GetInstantDepositAccountResponse${'$'}CardStatus#ADAPTER",
  )
  @JvmField
  val card_status: CardStatus? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GetInstantDepositAccountResponse, GetInstantDepositAccountResponse.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.card_status = card_status
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetInstantDepositAccountResponse) return false
    // Unknown bytes count toward equality. A response carrying an unrecognised status number
    // therefore differs from one with a null card_status and no unknown fields.
    if (unknownFields != other.unknownFields) return false
    if (card_status != other.card_status) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode here is the cache inherited from Message, and 0 means not computed yet. A null
    // status adds 0 through the elvis operator.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (card_status?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (card_status != null) result += """card_status=${card_status}"""
    // Only set fields are listed. VERIFIED gives
    // "GetInstantDepositAccountResponse{card_status=VERIFIED}", and a null status gives
    // "GetInstantDepositAccountResponse{}".
    return result.joinToString(prefix = "GetInstantDepositAccountResponse{", separator = ", ", postfix = "}")
  }

  /**
   * The parameters default to this message's own values, so copy() with no arguments returns an
   * equal message. redact below relies on this to replace only the unknown fields.
   */
  fun copy(
    card_status: CardStatus? = this.card_status,
    unknownFields: ByteString = this.unknownFields,
  ): GetInstantDepositAccountResponse = GetInstantDepositAccountResponse(card_status, unknownFields)

  class Builder : Message.Builder<GetInstantDepositAccountResponse, Builder>() {
    @JvmField
    var card_status: CardStatus? = null

    fun card_status(card_status: CardStatus?): Builder {
      this.card_status = card_status
      return this
    }

    override fun build(): GetInstantDepositAccountResponse = GetInstantDepositAccountResponse(card_status = card_status, unknownFields = buildUnknownFields())
  }

  /**
   * The verification states of an instant deposit card.
   */
  enum class CardStatus(
    override val value: Int
  ) : WireEnum {
    VERIFIED(1),
    VERIFICATION_PENDING(2),
    VERIFICATION_EXPIRED(3),
    FAILED(4),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CardStatus> = object : EnumAdapter<CardStatus>(
        CardStatus::class,
        Syntax.PROTO_2,
        null
      ) {
        // Returning null here is what makes the enum adapter report an unknown constant while
        // decoding.
        override fun fromValue(value: Int): CardStatus? = CardStatus.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): CardStatus? = when (value) {
        1 -> VERIFIED
        2 -> VERIFICATION_PENDING
        3 -> VERIFICATION_EXPIRED
        4 -> FAILED
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetInstantDepositAccountResponse> = object : ProtoAdapter<GetInstantDepositAccountResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetInstantDepositAccountResponse::class,
      "type.googleapis.com/squareup.ledger.service.GetInstantDepositAccountResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: GetInstantDepositAccountResponse): Int {
        // Starts from the retained unknown bytes, then adds 0 for a null status, or the tag and
        // varint size when a status is set.
        var size = value.unknownFields.size
        size += CardStatus.ADAPTER.encodedSizeWithTag(1, value.card_status)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetInstantDepositAccountResponse) {
        CardStatus.ADAPTER.encodeWithTag(writer, 1, value.card_status)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetInstantDepositAccountResponse {
        var card_status: CardStatus? = null
        // forEachTag runs the lambda for every tag in this message. It returns the unknown fields
        // collected on the reader, including any added in the catch below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              card_status = CardStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised number, say 7, leaves card_status null but is stored as an unknown
              // varint under tag 1, so encoding the result writes 7 back out.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetInstantDepositAccountResponse(card_status = card_status, unknownFields = unknownFields)
      }

      override fun redact(value: GetInstantDepositAccountResponse): GetInstantDepositAccountResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Builds Parcel support on top of ADAPTER, so it must come after ADAPTER in the companion.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GetInstantDepositAccountResponse> = AndroidMessage.newCreator<GetInstantDepositAccountResponse, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
