/*
 * Carries a client Status and a card record from ListCardsResponse as a proto2 message whose two
 * fields are themselves messages. Each field is sized, written, read and redacted by that nested
 * type's own adapter. This message adds only the tags, 1 for status and 2 for card, and the
 * unknown bytes. Equality, hashing and string output likewise delegate to the nested objects, so
 * changes in Status or CardData show through here.
 */
package com.squareup.protos.client.bizbank

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import com.squareup.protos.client.Status

/**
 * Whether the card was frozen or unfrozen, and the card as it is now.
 */
class ToggleCardFreezeResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER",
  )
  @JvmField
  val status: Status? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.bizbank.ListCardsResponse${'$'}CardData#ADAPTER",
  )
  @JvmField
  val card: ListCardsResponse.CardData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ToggleCardFreezeResponse, ToggleCardFreezeResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Hands the same nested objects to the builder, which works because they are immutable messages.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.card = card
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Delegates to the nested messages' equals, so their unknown bytes also decide equality.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToggleCardFreezeResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (card != other.card) return false
    return true
  }

  /**
   * Folds in the nested hashes as result*37 plus each one, with null as 0, and caches the total
   * once it is non-zero.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (card?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Nested messages print through their own toString, so any masking they apply carries over here.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=${status}"""
    if (card != null) result += """card=${card}"""
    return result.joinToString(prefix = "ToggleCardFreezeResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    card: ListCardsResponse.CardData? = this.card,
    unknownFields: ByteString = this.unknownFields,
  ): ToggleCardFreezeResponse = ToggleCardFreezeResponse(status = status, card = card, unknownFields = unknownFields)

  class Builder : Message.Builder<ToggleCardFreezeResponse, Builder>() {
    @JvmField
    var status: Status? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    @JvmField
    var card: ListCardsResponse.CardData? = null

    fun card(card: ListCardsResponse.CardData?): Builder {
      this.card = card
      return this
    }

    override fun build(): ToggleCardFreezeResponse = ToggleCardFreezeResponse(status = status, card = card, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ToggleCardFreezeResponse> = object : ProtoAdapter<ToggleCardFreezeResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ToggleCardFreezeResponse::class,
      "type.googleapis.com/squareup.client.bizbank.ToggleCardFreezeResponse",
      Syntax.PROTO_2,
      null
    ) {
      // Each present nested message adds its tag, a length prefix and the size its own adapter
      // reports; a null one adds nothing.
      override fun encodedSize(value: ToggleCardFreezeResponse): Int {
        var size = value.unknownFields.size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += ListCardsResponse.CardData.ADAPTER.encodedSizeWithTag(2, value.card)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ToggleCardFreezeResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        ListCardsResponse.CardData.ADAPTER.encodeWithTag(writer, 2, value.card)
        writer.writeBytes(value.unknownFields)
      }

      // Each nested message is read from its length-delimited span by its own adapter. A second
      // tag 2 replaces the first card instead of merging with it.
      override fun decode(reader: ProtoReader): ToggleCardFreezeResponse {
        var status: Status? = null
        var card: ListCardsResponse.CardData? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> card = ListCardsResponse.CardData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ToggleCardFreezeResponse(status = status, card = card, unknownFields = unknownFields)
      }

      // Redaction recurses into status and card through their adapters, so their redacted-field
      // rules apply here. A null field stays null, and the unknown bytes are dropped.
      override fun redact(value: ToggleCardFreezeResponse): ToggleCardFreezeResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        card = value.card?.let(ListCardsResponse.CardData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ToggleCardFreezeResponse> = AndroidMessage.newCreator<ToggleCardFreezeResponse, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
