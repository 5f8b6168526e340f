/*
 * Holds a list of BalanceInstrument messages under repeated tag 1. The constructor copies the
 * given list into an immutable one, so later changes to the caller's list never reach the message;
 * Builder, copy and newBuilder all pass through that constructor. ADAPTER writes each element as
 * its own tag-1 record and reads them back in order. CREATOR carries instances through a Parcel
 * with that adapter.
 */
package com.squareup.protos.bankc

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


/**
 * The balance instruments found.
 */
class ExternalListBalanceInstrumentsResponse(
  balance_instrument: List<BalanceInstrument> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ExternalListBalanceInstrumentsResponse, ExternalListBalanceInstrumentsResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.bankc.BalanceInstrument#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val balance_instrument: List<BalanceInstrument> = immutableCopyOf("balance_instrument", balance_instrument)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.balance_instrument = balance_instrument
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExternalListBalanceInstrumentsResponse) return false
    if (unknownFields != other.unknownFields) return false
    // Lists are compared element by element in order. The same instruments in a different order
    // make two responses unequal.
    if (balance_instrument != other.balance_instrument) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + balance_instrument.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints nothing, giving ExternalListBalanceInstrumentsResponse{}.
    if (balance_instrument.isNotEmpty()) result += """balance_instrument=${balance_instrument}"""
    return result.joinToString(prefix = "ExternalListBalanceInstrumentsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    balance_instrument: List<BalanceInstrument> = this.balance_instrument,
    unknownFields: ByteString = this.unknownFields,
  ): ExternalListBalanceInstrumentsResponse = ExternalListBalanceInstrumentsResponse(balance_instrument, unknownFields)

  class Builder : Message.Builder<ExternalListBalanceInstrumentsResponse, Builder>() {
    @JvmField
    var balance_instrument: List<BalanceInstrument> = emptyList()

    fun balance_instrument(balance_instrument: List<BalanceInstrument>): Builder {
      // This rejects null elements when the list is set, which matters for Java callers. The list
      // is stored as given and copied only when build runs the constructor.
      checkElementsNotNull(balance_instrument)
      this.balance_instrument = balance_instrument
      return this
    }

    override fun build(): ExternalListBalanceInstrumentsResponse = ExternalListBalanceInstrumentsResponse(balance_instrument = balance_instrument, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExternalListBalanceInstrumentsResponse> = object : ProtoAdapter<ExternalListBalanceInstrumentsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ExternalListBalanceInstrumentsResponse::class,
      "type.googleapis.com/squareup.bankc.ExternalListBalanceInstrumentsResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ExternalListBalanceInstrumentsResponse): Int {
        var size = value.unknownFields.size
        // Each element costs its own tag and length prefix. Three instruments add three tagged
        // records, and an empty list adds 0.
        size += BalanceInstrument.ADAPTER.asRepeated().encodedSizeWithTag(1, value.balance_instrument)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ExternalListBalanceInstrumentsResponse) {
        BalanceInstrument.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.balance_instrument)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ExternalListBalanceInstrumentsResponse {
        val balance_instrument = mutableListOf<BalanceInstrument>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 record appends one instrument. Wire order is kept, and duplicates stay
            // as separate entries.
            1 -> balance_instrument.add(BalanceInstrument.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ExternalListBalanceInstrumentsResponse(balance_instrument = balance_instrument, unknownFields = unknownFields)
      }

      // Each instrument is redacted by BalanceInstrument.ADAPTER, and the unknown bytes are
      // dropped. The list keeps the same length.
      override fun redact(value: ExternalListBalanceInstrumentsResponse): ExternalListBalanceInstrumentsResponse = value.copy(
        balance_instrument = value.balance_instrument.redactElements(BalanceInstrument.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ExternalListBalanceInstrumentsResponse> = AndroidMessage.newCreator<ExternalListBalanceInstrumentsResponse, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
