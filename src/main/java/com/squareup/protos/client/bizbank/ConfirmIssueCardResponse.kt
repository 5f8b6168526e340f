/*
 * Carries the reply to a card-issue confirmation, a Status, a wallet flag and the card's data
 * reused from ListCardsResponse.CardData, as an immutable Wire protocol-buffer message. The
 * companion ADAPTER writes the three fields under tags 1 to 3, delegating the two nested messages
 * to Status.ADAPTER and CardData.ADAPTER, then appends any unrecognised bytes kept from decoding.
 * Builder and copy produce changed instances, and redact redacts both nested messages and clears
 * the unknown bytes while leaving the flag alone.
 */
package com.squareup.protos.client.bizbank

import android.os.Parcelable
import com.squareup.protos.client.Status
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
 * The ordered card, and whether it may go into a wallet before it arrives.
 */
public class ConfirmIssueCardResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  @JvmField
  public val status: Status? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  public val can_immediately_add_to_wallet: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.bizbank.ListCardsResponse${'$'}CardData#ADAPTER"
  )
  @JvmField
  public val card_data: ListCardsResponse.CardData? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ConfirmIssueCardResponse, ConfirmIssueCardResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the three fields and the unknown bytes so an unmodified rebuild equals this reply.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.can_immediately_add_to_wallet = can_immediately_add_to_wallet
    builder.card_data = card_data
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Status and card data compare with their own equals; differing unknown bytes alone make two
   * replies unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConfirmIssueCardResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (can_immediately_add_to_wallet != other.can_immediately_add_to_wallet) return false
    if (card_data != other.card_data) return false
    return true
  }

  /**
   * With unknown-bytes hash u, status hash s, flag hash b and card hash c the result is ((u*37 +
   * s)*37 + b)*37 + c, with 0 for any null field, cached after the first call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (can_immediately_add_to_wallet?.hashCode() ?: 0)
      result = result * 37 + (card_data?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, each nested message through its own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=${status}"""
    if (can_immediately_add_to_wallet != null) result += """can_immediately_add_to_wallet=${can_immediately_add_to_wallet}"""
    if (card_data != null) result += """card_data=${card_data}"""
    return result.joinToString(prefix = "ConfirmIssueCardResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep current values, so copy(card_data = null) drops only the card data.
   */
  public fun copy(
    status: Status? = this.status,
    can_immediately_add_to_wallet: Boolean? = this.can_immediately_add_to_wallet,
    card_data: ListCardsResponse.CardData? = this.card_data,
    unknownFields: ByteString = this.unknownFields
  ): ConfirmIssueCardResponse = ConfirmIssueCardResponse(status, can_immediately_add_to_wallet, card_data, unknownFields)

  /**
   * Public fields plus chaining setters, for building a reply from Java or Kotlin.
   */
  public class Builder : Message.Builder<ConfirmIssueCardResponse, Builder>() {
    @JvmField
    public var status: Status? = null

    @JvmField
    public var can_immediately_add_to_wallet: Boolean? = null

    @JvmField
    public var card_data: ListCardsResponse.CardData? = null

    public fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    public fun can_immediately_add_to_wallet(can_immediately_add_to_wallet: Boolean?): Builder {
      this.can_immediately_add_to_wallet = can_immediately_add_to_wallet
      return this
    }

    public fun card_data(card_data: ListCardsResponse.CardData?): Builder {
      this.card_data = card_data
      return this
    }

    override fun build(): ConfirmIssueCardResponse = ConfirmIssueCardResponse(status, can_immediately_add_to_wallet, card_data, buildUnknownFields())
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConfirmIssueCardResponse> = object : ProtoAdapter<ConfirmIssueCardResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ConfirmIssueCardResponse::class,
      "type.googleapis.com/squareup.client.bizbank.ConfirmIssueCardResponse",
      Syntax.PROTO_2,
      null
    ) {
      // Null fields add 0; the sum must match encode's output since it becomes the length prefix
      // when this reply is nested.
      override fun encodedSize(value: ConfirmIssueCardResponse): Int {
        var size = value.unknownFields.size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.can_immediately_add_to_wallet)
        size += ListCardsResponse.CardData.ADAPTER.encodedSizeWithTag(3, value.card_data)
        return size
      }

      // Writes tags 1, 2, 3 in order and then the unknown bytes.
      override fun encode(writer: ProtoWriter, value: ConfirmIssueCardResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.can_immediately_add_to_wallet)
        ListCardsResponse.CardData.ADAPTER.encodeWithTag(writer, 3, value.card_data)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ConfirmIssueCardResponse {
        var status: Status? = null
        var can_immediately_add_to_wallet: Boolean? = null
        var card_data: ListCardsResponse.CardData? = null
        // A repeated tag replaces the earlier value; unrecognised tags are kept in unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> can_immediately_add_to_wallet = ProtoAdapter.BOOL.decode(reader)
            3 -> card_data = ListCardsResponse.CardData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConfirmIssueCardResponse(status, can_immediately_add_to_wallet, card_data, unknownFields)
      }

      // Status and card data are each redacted by their own adapters when present; the wallet flag
      // is kept and unknown bytes are dropped.
      override fun redact(value: ConfirmIssueCardResponse): ConfirmIssueCardResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        card_data = value.card_data?.let(ListCardsResponse.CardData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Declared after ADAPTER so the Parcel creator gets an initialised adapter.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<ConfirmIssueCardResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
