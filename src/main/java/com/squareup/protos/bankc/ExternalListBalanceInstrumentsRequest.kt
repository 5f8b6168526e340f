/*
 * Carries a unit token at tag 1 and an instrument kind at tag 2 as a proto2 message. The
 * constructor, Builder and copy all produce immutable instances, and newBuilder loads the fields
 * and the kept unknown bytes back into a Builder so a changed copy can be built. ADAPTER turns
 * instances into protobuf bytes and back, keeping tags it does not model. CREATOR moves instances
 * through an Android Parcel using that same adapter.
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
 * Lists a unit's balance instruments of one kind.
 */
class ExternalListBalanceInstrumentsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val unit_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.bankc.BalanceInstrumentType#ADAPTER",
  )
  @JvmField
  val instrument_type: BalanceInstrumentType? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ExternalListBalanceInstrumentsRequest, ExternalListBalanceInstrumentsRequest.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.unit_token = unit_token
    builder.instrument_type = instrument_type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count toward equality. Two requests with the same token and kind but different
   * kept bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExternalListBalanceInstrumentsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (unit_token != other.unit_token) return false
    if (instrument_type != other.instrument_type) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached hashCode field from the base message uses 0 to mean "not yet computed". A hash
    // that really works out to 0 is recomputed on each call, which gives the same answer because
    // instances never change.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (unit_token?.hashCode() ?: 0)
      result = result * 37 + (instrument_type?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out. A request with only unit_token "u1" prints as
    // ExternalListBalanceInstrumentsRequest{unit_token=u1}, with the token passed through sanitize
    // first.
    if (unit_token != null) result += """unit_token=${sanitize(unit_token)}"""
    if (instrument_type != null) result += """instrument_type=${instrument_type}"""
    return result.joinToString(prefix = "ExternalListBalanceInstrumentsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    unit_token: String? = this.unit_token,
    instrument_type: BalanceInstrumentType? = this.instrument_type,
    unknownFields: ByteString = this.unknownFields,
  ): ExternalListBalanceInstrumentsRequest = ExternalListBalanceInstrumentsRequest(unit_token, instrument_type, unknownFields)

  class Builder : Message.Builder<ExternalListBalanceInstrumentsRequest, Builder>() {
    @JvmField
    var unit_token: String? = null

    @JvmField
    var instrument_type: BalanceInstrumentType? = null

    fun unit_token(unit_token: String?): Builder {
      this.unit_token = unit_token
      return this
    }

    fun instrument_type(instrument_type: BalanceInstrumentType?): Builder {
      this.instrument_type = instrument_type
      return this
    }

    // Unknown bytes gathered on the Builder, including those added by newBuilder, are carried into
    // the new message.
    override fun build(): ExternalListBalanceInstrumentsRequest = ExternalListBalanceInstrumentsRequest(unit_token = unit_token, instrument_type = instrument_type, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ExternalListBalanceInstrumentsRequest> = object : ProtoAdapter<ExternalListBalanceInstrumentsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ExternalListBalanceInstrumentsRequest::class,
      "type.googleapis.com/squareup.bankc.ExternalListBalanceInstrumentsRequest",
      Syntax.PROTO_2,
      null
    ) {
      // This must add up to exactly what encode writes. A null field adds 0 bytes, and the kept
      // unknown bytes count in full.
      override fun encodedSize(value: ExternalListBalanceInstrumentsRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.unit_token)
        size += BalanceInstrumentType.ADAPTER.encodedSizeWithTag(2, value.instrument_type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ExternalListBalanceInstrumentsRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.unit_token)
        BalanceInstrumentType.ADAPTER.encodeWithTag(writer, 2, value.instrument_type)
        // Unknown bytes go after the known fields. A message that is decoded and then encoded
        // again therefore still carries tags this class does not model.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ExternalListBalanceInstrumentsRequest {
        var unit_token: String? = null
        var instrument_type: BalanceInstrumentType? = null
        // forEachTag walks every field in the input and returns the unknown ones gathered by
        // readUnknownField and addUnknownField. If a tag appears twice, the later value overwrites
        // the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> unit_token = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              instrument_type = BalanceInstrumentType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An instrument number with no constant, such as 2, is kept as a varint unknown
              // field under tag 2 instead of failing the decode. In that case instrument_type
              // keeps whatever it held before.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return ExternalListBalanceInstrumentsRequest(unit_token = unit_token, instrument_type = instrument_type, unknownFields = unknownFields)
      }

      // Neither field is marked as redacted, so redaction drops only the unknown bytes and keeps
      // unit_token and instrument_type.
      override fun redact(value: ExternalListBalanceInstrumentsRequest): ExternalListBalanceInstrumentsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ExternalListBalanceInstrumentsRequest> = AndroidMessage.newCreator<ExternalListBalanceInstrumentsRequest, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
