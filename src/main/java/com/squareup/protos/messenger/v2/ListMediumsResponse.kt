/*
 * Holds an optional status and a list of mediums with their consent as an immutable proto2
 * message. The constructor stores the list through immutableCopyOf, so every route into it (the
 * Builder, copy and ADAPTER.decode) yields a list that cannot change. ADAPTER writes the status as
 * tag 1 and each list element as its own tag-2 record, then the unknown bytes. On decode it
 * appends tag-2 elements in arrival order and keeps unknown tags. redact passes the status and
 * each element to their own adapters' redact and drops the unknown fields.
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
 * The customer's mediums and the consent on each.
 */
class ListMediumsResponse(
  status: Status? = null,
  mediums_with_consent: List<MediumWithConsent> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListMediumsResponse, ListMediumsResponse.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.messenger.v2.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.messenger.v2.MediumWithConsent#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Stored through immutableCopyOf, so later changes to the caller's list do not change this
   * message.
   */
  @JvmField
  val mediums_with_consent: List<MediumWithConsent> = immutableCopyOf("mediums_with_consent", mediums_with_consent)

  /**
   * The same immutable list is handed to the builder. Replacing it requires calling
   * mediums_with_consent(...) with a new list.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.mediums_with_consent = mediums_with_consent
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListMediumsResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    // List equality compares elements pairwise in order, so the same mediums in a different order
    // make the messages unequal.
    if (mediums_with_consent != other.mediums_with_consent) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in super.hashCode, with 0 meaning "not computed yet". For example, unknown hash 2 and
    // no status gives 2*37+0=74. The empty list then adds its hash 1: 74*37+1=2739.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + mediums_with_consent.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    // The list is omitted when it is empty, so an empty response prints as ListMediumsResponse{}.
    if (mediums_with_consent.isNotEmpty()) result += """mediums_with_consent=$mediums_with_consent"""
    return result.joinToString(prefix = "ListMediumsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    mediums_with_consent: List<MediumWithConsent> = this.mediums_with_consent,
    unknownFields: ByteString = this.unknownFields()
  ): ListMediumsResponse = ListMediumsResponse(status, mediums_with_consent, unknownFields)

  class Builder : Message.Builder<ListMediumsResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var mediums_with_consent: List<MediumWithConsent> = emptyList()

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    fun mediums_with_consent(mediums_with_consent: List<MediumWithConsent>): Builder {
      // A null element fails here, at the setter, rather than later in build().
      checkElementsNotNull(mediums_with_consent)
      this.mediums_with_consent = mediums_with_consent
      return this
    }

    // The constructor copies the builder's list, so changing the builder afterwards does not alter
    // this result.
    override fun build(): ListMediumsResponse = ListMediumsResponse(
      status = status,
      mediums_with_consent = mediums_with_consent,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListMediumsResponse> = object : ProtoAdapter<ListMediumsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListMediumsResponse::class,
      "type.googleapis.com/squareup.messenger.v2.ListMediumsResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListMediumsResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        // Sums one tagged record per element. An empty list adds 0, and the total must equal what
        // encode writes.
        size += MediumWithConsent.ADAPTER.asRepeated().encodedSizeWithTag(2, value.mediums_with_consent)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListMediumsResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        // An empty list writes nothing, so on decode it comes back as an empty list, not null.
        MediumWithConsent.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.mediums_with_consent)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ListMediumsResponse {
        var status: Status? = null
        val mediums_with_consent = mutableListOf<MediumWithConsent>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            // Elements are appended in the order their records appear, so a list split across the
            // stream is rejoined in sequence.
            2 -> mediums_with_consent.add(MediumWithConsent.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListMediumsResponse(
          status = status,
          mediums_with_consent = mediums_with_consent,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through MediumWithConsent.ADAPTER, whose redact only clears
      // unknown fields. This response's own unknown fields are cleared as well.
      override fun redact(value: ListMediumsResponse): ListMediumsResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        mediums_with_consent = value.mediums_with_consent.redactElements(MediumWithConsent.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ListMediumsResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
