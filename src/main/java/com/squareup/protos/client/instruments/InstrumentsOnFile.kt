/*
 * Holds a list of InstrumentSummary messages under one repeated tag, with each element written as
 * its own tag-1 field. The companion ADAPTER encodes the list through asRepeated and decodes it by
 * appending one element per tag-1 field in wire order. It redacts by running every element through
 * InstrumentSummary.ADAPTER. The list defaults to empty rather than null, and an empty list writes
 * no bytes and decodes back to an empty list.
 */
package com.squareup.protos.client.instruments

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
 * The payment instruments a customer keeps on file.
 */
class InstrumentsOnFile(
  instrument: List<InstrumentSummary> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<InstrumentsOnFile, InstrumentsOnFile.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated, so three instruments appear as three separate tag-1 entries.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.instruments.InstrumentSummary#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val instrument: List<InstrumentSummary> = immutableCopyOf("instrument", instrument)

  override fun newBuilder(): Builder {
    val builder = Builder()
    // Assigned directly rather than through instrument(), so no element check runs here.
    builder.instrument = instrument
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InstrumentsOnFile) return false
    if (unknownFields() != other.unknownFields()) return false
    // List equality depends on order, so the same instruments in a different order make the
    // messages unequal.
    if (instrument != other.instrument) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // The list is never null, and an empty list contributes its hash of 1 rather than the 0 that
      // nullable fields give.
      result = result * 37 + instrument.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints "InstrumentsOnFile{}".
    if (instrument.isNotEmpty()) result += """instrument=$instrument"""
    return result.joinToString(prefix = "InstrumentsOnFile{", separator = ", ", postfix = "}")
  }

  fun copy(
    instrument: List<InstrumentSummary> = this.instrument,
    unknownFields: ByteString = this.unknownFields()
  ): InstrumentsOnFile = InstrumentsOnFile(instrument, unknownFields)

  class Builder : Message.Builder<InstrumentsOnFile, Builder>() {
    @JvmField
    var instrument: List<InstrumentSummary> = emptyList()

    fun instrument(instrument: List<InstrumentSummary>): Builder {
      // Rejects a list that contains null before storing it; assigning the public var directly
      // skips this check.
      checkElementsNotNull(instrument)
      this.instrument = instrument
      return this
    }

    override fun build(): InstrumentsOnFile = InstrumentsOnFile(
      instrument = instrument,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InstrumentsOnFile> = object : ProtoAdapter<InstrumentsOnFile>(
      FieldEncoding.LENGTH_DELIMITED,
      InstrumentsOnFile::class,
      "type.googleapis.com/squareup.client.instruments.InstrumentsOnFile",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: InstrumentsOnFile): Int {
        var size = value.unknownFields().size
        // asRepeated adds one tagged, length-prefixed size per element, so an empty list
        // contributes 0.
        size += InstrumentSummary.ADAPTER.asRepeated().encodedSizeWithTag(1, value.instrument)
        return size
      }

      override fun encode(writer: ProtoWriter, value: InstrumentsOnFile) {
        InstrumentSummary.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.instrument)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): InstrumentsOnFile {
        val instrument = mutableListOf<InstrumentSummary>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 field appends one element as it is read, which keeps the list in wire
            // order.
            1 -> instrument.add(InstrumentSummary.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return InstrumentsOnFile(
          instrument = instrument,
          unknownFields = unknownFields
        )
      }

      // redactElements applies InstrumentSummary.ADAPTER.redact to each element, so the redacted
      // list keeps the original length and order.
      override fun redact(value: InstrumentsOnFile): InstrumentsOnFile = value.copy(
        instrument = value.instrument.redactElements(InstrumentSummary.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<InstrumentsOnFile> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
