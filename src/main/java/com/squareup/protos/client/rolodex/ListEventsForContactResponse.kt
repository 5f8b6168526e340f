/*
 * Holds a page of events for one contact with an optional Status and paging key, and converts it
 * to and from protobuf bytes through the companion ADAPTER. Each tag-2 entry read becomes one
 * Event, appended in arrival order. Unknown tags end up in unknownFields and are appended after
 * the known fields on encode. newBuilder, Builder and copy produce new instances without touching
 * the original. CREATOR sends the message through an Android Parcel using the adapter.
 */
package com.squareup.protos.client.rolodex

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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A page of a contact's activity.
 */
class ListEventsForContactResponse(
  status: Status? = null,
  event: List<Event> = emptyList(),
  paging_key: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ListEventsForContactResponse, ListEventsForContactResponse.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  /**
   * Tag 1, a nested message written with a length prefix; null writes nothing.
   */
  @JvmField
  val status: Status? = status

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.client.rolodex.Event#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Tag 2, repeated messages, each entry with its own key. An empty list adds 0 bytes, so after
   * decoding it cannot be told apart from an absent field.
   */
  @JvmField
  val event: List<Event> = immutableCopyOf("event", event)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * Tag 3; when null it adds nothing to the encoding.
   */
  @JvmField
  val paging_key: String? = paging_key

  /**
   * The event list reference goes into the builder as is, and build passes it to the constructor
   * again.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.event = event
    builder.paging_key = paging_key
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListEventsForContactResponse) return false
    // Responses that differ only in their unknown fields are unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (event != other.event) return false
    if (paging_key != other.paging_key) return false
    return true
  }

  override fun hashCode(): Int {
    // The first call caches the result in super.hashCode, but a result of 0 is in effect not
    // cached and is redone on each call. Each field adds in as result * 37 + hash, with 0 for
    // null.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + event.hashCode()
      result = result * 37 + (paging_key?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    // Empty event lists and null fields are left out of the text, and paging_key passes through
    // sanitize.
    if (event.isNotEmpty()) result += """event=$event"""
    if (paging_key != null) result += """paging_key=${sanitize(paging_key)}"""
    return result.joinToString(prefix = "ListEventsForContactResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    event: List<Event> = this.event,
    paging_key: String? = this.paging_key,
    unknownFields: ByteString = this.unknownFields()
  ): ListEventsForContactResponse = ListEventsForContactResponse(status, event, paging_key, unknownFields)

  class Builder : Message.Builder<ListEventsForContactResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var event: List<Event> = emptyList()

    @JvmField
    var paging_key: String? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    // Throws on a null element here; assigning the event field directly skips this check until
    // build.
    fun event(event: List<Event>): Builder {
      checkElementsNotNull(event)
      this.event = event
      return this
    }

    fun paging_key(paging_key: String?): Builder {
      this.paging_key = paging_key
      return this
    }

    override fun build(): ListEventsForContactResponse = ListEventsForContactResponse(
      status = status,
      event = event,
      paging_key = paging_key,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListEventsForContactResponse> = object : ProtoAdapter<ListEventsForContactResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      ListEventsForContactResponse::class,
      "type.googleapis.com/squareup.client.rolodex.ListEventsForContactResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: ListEventsForContactResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += Event.ADAPTER.asRepeated().encodedSizeWithTag(2, value.event)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.paging_key)
        return size
      }

      // Writes status, events and paging_key in that order, then the unknown bytes. encodedSize
      // counts the same pieces, so both must change together.
      override fun encode(writer: ProtoWriter, value: ListEventsForContactResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Event.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.event)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.paging_key)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): ListEventsForContactResponse {
        var status: Status? = null
        val event = mutableListOf<Event>()
        var paging_key: String? = null
        // Tags 1 and 3 keep the last value read, tag 2 appends, and anything else is saved as
        // unknown.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> event.add(Event.ADAPTER.decode(reader))
            3 -> paging_key = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ListEventsForContactResponse(
          status = status,
          event = event,
          paging_key = paging_key,
          unknownFields = unknownFields
        )
      }

      // Redacts status and each event through their own adapters, keeps paging_key as it is, and
      // removes the unknown fields.
      override fun redact(value: ListEventsForContactResponse): ListEventsForContactResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        event = value.event.redactElements(Event.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The parcel contents are the ADAPTER's wire encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ListEventsForContactResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
