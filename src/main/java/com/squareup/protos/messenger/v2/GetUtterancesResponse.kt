/*
 * Holds one page of utterances and transcripts as an immutable proto2 message, together with an
 * optional status and cursor. A caller can fill a mutable Builder and call build(), use copy, or
 * read bytes with the companion ADAPTER. Each of these routes ends in the constructor, so both
 * lists are always stored through immutableCopyOf. Tags the adapter does not know are kept in
 * unknownFields and written back after the known fields on encode, so the data survives a round
 * trip through code that knows fewer fields.
 */
package com.squareup.protos.messenger.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * A page of utterances, their transcripts and the cursor of the next page.
 */
class GetUtterancesResponse(
  status: Status? = null,
  utterances: List<Utterance> = emptyList(),
  transcripts: List<Transcript> = emptyList(),
  cursor: Cursor? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetUtterancesResponse, GetUtterancesResponse.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.messenger.v2.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.messenger.v2.Utterance#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val utterances: List<Utterance> = immutableCopyOf("utterances", utterances)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.messenger.v2.Transcript#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val transcripts: List<Transcript> = immutableCopyOf("transcripts", transcripts)

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.messenger.v2.Cursor#ADAPTER"
  )
  @JvmField
  val cursor: Cursor? = cursor

  /**
   * The builder gets the same immutable list instances, so changing it means assigning a new list
   * through a setter. Unknown fields are carried over, so build() on an untouched builder gives a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.utterances = utterances
    builder.transcripts = transcripts
    builder.cursor = cursor
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetUtterancesResponse) return false
    // Unknown fields count toward equality. Two messages with the same known fields but different
    // preserved extra bytes are therefore not equal.
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (utterances != other.utterances) return false
    if (transcripts != other.transcripts) return false
    if (cursor != other.cursor) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means "not computed yet". A message whose hash
    // really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // Each step multiplies by 37, and a null field adds 0. For example, with unknownFields
      // hashing to 1 and a status hashing to 5: 1*37+5=42. The two empty lists then each add 1,
      // giving 1555 and 57536. A null cursor gives 57536*37=2128832.
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + utterances.hashCode()
      result = result * 37 + transcripts.hashCode()
      result = result * 37 + (cursor?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only fields that are set or non-empty are listed, so an all-default message prints as
    // GetUtterancesResponse{}.
    if (status != null) result += """status=$status"""
    if (utterances.isNotEmpty()) result += """utterances=$utterances"""
    if (transcripts.isNotEmpty()) result += """transcripts=$transcripts"""
    if (cursor != null) result += """cursor=$cursor"""
    return result.joinToString(prefix = "GetUtterancesResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Goes back through the constructor, so any list passed here is copied into an immutable list as
   * well.
   */
  fun copy(
    status: Status? = this.status,
    utterances: List<Utterance> = this.utterances,
    transcripts: List<Transcript> = this.transcripts,
    cursor: Cursor? = this.cursor,
    unknownFields: ByteString = this.unknownFields()
  ): GetUtterancesResponse = GetUtterancesResponse(status, utterances, transcripts, cursor, unknownFields)

  class Builder : Message.Builder<GetUtterancesResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var utterances: List<Utterance> = emptyList()

    @JvmField
    var transcripts: List<Transcript> = emptyList()

    @JvmField
    var cursor: Cursor? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun utterances(utterances: List<Utterance>): Builder {
      // A list with a null element is rejected at once. The list itself is kept as given until
      // build() copies it.
      checkElementsNotNull(utterances)
      this.utterances = utterances
      return this
    }

    fun transcripts(transcripts: List<Transcript>): Builder {
      checkElementsNotNull(transcripts)
      this.transcripts = transcripts
      return this
    }

    fun cursor(cursor: Cursor?): Builder {
      this.cursor = cursor
      return this
    }

    // Each call makes a new message from the builder's current values, so the builder can be
    // changed and built again.
    override fun build(): GetUtterancesResponse = GetUtterancesResponse(
      status = status,
      utterances = utterances,
      transcripts = transcripts,
      cursor = cursor,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetUtterancesResponse> = object : ProtoAdapter<GetUtterancesResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetUtterancesResponse::class,
      "type.googleapis.com/squareup.messenger.v2.GetUtterancesResponse",
      Syntax.PROTO_2,
      null
    ) {
      // This must equal the number of bytes encode writes, because protobuf writes it as the
      // length prefix when this message is nested. A null status or cursor, or an empty list, adds
      // 0.
      override fun encodedSize(value: GetUtterancesResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += Utterance.ADAPTER.asRepeated().encodedSizeWithTag(2, value.utterances)
        size += Transcript.ADAPTER.asRepeated().encodedSizeWithTag(3, value.transcripts)
        size += Cursor.ADAPTER.encodedSizeWithTag(4, value.cursor)
        return size
      }

      // Known fields are written in tag order, and then the unknown bytes are written verbatim.
      // Each utterance becomes its own tag-2 record, and each transcript its own tag-3 record.
      override fun encode(writer: ProtoWriter, value: GetUtterancesResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Utterance.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.utterances)
        Transcript.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.transcripts)
        Cursor.ADAPTER.encodeWithTag(writer, 4, value.cursor)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): GetUtterancesResponse {
        var status: Status? = null
        val utterances = mutableListOf<Utterance>()
        val transcripts = mutableListOf<Transcript>()
        var cursor: Cursor? = null
        // forEachTag reads to the end of the message and returns the bytes that readUnknownField
        // collected for tags not handled below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 or tag 4 appears twice, the later value replaces the earlier one. Tags 2
            // and 3 instead append, keeping the order in which they arrived.
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> utterances.add(Utterance.ADAPTER.decode(reader))
            3 -> transcripts.add(Transcript.ADAPTER.decode(reader))
            4 -> cursor = Cursor.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetUtterancesResponse(
          status = status,
          utterances = utterances,
          transcripts = transcripts,
          cursor = cursor,
          unknownFields = unknownFields
        )
      }

      // Every nested message, including each list element, is passed to its own adapter's redact,
      // and unknown fields are dropped entirely.
      override fun redact(value: GetUtterancesResponse): GetUtterancesResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        utterances = value.utterances.redactElements(Utterance.ADAPTER),
        transcripts = value.transcripts.redactElements(Transcript.ADAPTER),
        cursor = value.cursor?.let(Cursor.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets Android parcel this message through ADAPTER's byte encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GetUtterancesResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
