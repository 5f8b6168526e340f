/*
 * A proto2 Wire message with no fields that acts as a signal: its only content is whatever unknown
 * fields it was decoded or built with. ADAPTER writes and reads nothing but those bytes, the
 * Builder only carries them into build(), and CREATOR parcels the message through ADAPTER.
 */
package com.squareup.comms.protos.buyer

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax

import java.io.IOException

import okio.ByteString

/**
 * Sent by the buyer side when a chip card was swiped where a gift card was expected. It carries no
 * fields.
 */
class OnChipCardSwipedInPlaceOfGiftCard(
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<OnChipCardSwipedInPlaceOfGiftCard, OnChipCardSwipedInPlaceOfGiftCard.Builder>(
    ADAPTER, unknownFields
) {

  override fun newBuilder(): Builder {
    val builder = Builder()
    // Only unknown fields exist to carry over into the builder.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OnChipCardSwipedInPlaceOfGiftCard) return false
    return unknownFields() == other.unknownFields()
  }

  /**
   * Unlike the other messages here, the hash is not cached; it is recomputed from the unknown
   * fields on every call.
   */
  override fun hashCode(): Int = unknownFields().hashCode()

  /**
   * Unknown fields are not printed, so two unequal instances can print the same.
   */
  override fun toString(): String = "OnChipCardSwipedInPlaceOfGiftCard{}"

  class Builder : Message.Builder<OnChipCardSwipedInPlaceOfGiftCard, Builder>() {
    override fun build(): OnChipCardSwipedInPlaceOfGiftCard =
      OnChipCardSwipedInPlaceOfGiftCard(buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<OnChipCardSwipedInPlaceOfGiftCard> =
        object : ProtoAdapter<OnChipCardSwipedInPlaceOfGiftCard>(
            FieldEncoding.LENGTH_DELIMITED,
            OnChipCardSwipedInPlaceOfGiftCard::class,
            "type.googleapis.com/squareup.comms.OnChipCardSwipedInPlaceOfGiftCard",
            Syntax.PROTO_2,
            null
        ) {
          // With no unknown fields, the encoded message is zero bytes long.
          override fun encodedSize(value: OnChipCardSwipedInPlaceOfGiftCard): Int =
            value.unknownFields().size

          @Throws(IOException::class)
          override fun encode(writer: ProtoWriter, value: OnChipCardSwipedInPlaceOfGiftCard) {
            writer.writeBytes(value.unknownFields())
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader): OnChipCardSwipedInPlaceOfGiftCard {
            // Every tag, whatever its number, is kept as an unknown field.
            val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
            return OnChipCardSwipedInPlaceOfGiftCard(unknownFields)
          }

          // Redaction discards everything and gives an instance equal to one built with no
          // arguments.
          override fun redact(value: OnChipCardSwipedInPlaceOfGiftCard) =
            OnChipCardSwipedInPlaceOfGiftCard(ByteString.EMPTY)
        }

    @JvmField
    val CREATOR: Parcelable.Creator<OnChipCardSwipedInPlaceOfGiftCard> =
      AndroidMessage.newCreator(ADAPTER)
  }
}
