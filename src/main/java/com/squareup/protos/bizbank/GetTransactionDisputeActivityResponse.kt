/*
 * Carries a repeated list of Event messages under tag 1 and converts it to and from protobuf bytes
 * through ADAPTER. The constructor stores an immutable copy of the list, and newBuilder hands that
 * list to the Builder. build() makes a new message from the Builder's list and the unknown bytes
 * it has collected. decode gathers events in wire order, and redact redacts each event with
 * Event.ADAPTER and drops unknown fields.
 */
package com.squareup.protos.bizbank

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
 * The events of one dispute, oldest first.
 */
class GetTransactionDisputeActivityResponse(
  events: List<Event> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetTransactionDisputeActivityResponse, GetTransactionDisputeActivityResponse.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.bizbank.Event#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The list is stored as an immutable copy, so later changes to the caller's list do not reach
   * the message; a list holding null is rejected, with the field name in the error.
   */
  @JvmField
  val events: List<Event> = immutableCopyOf("events", events)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.events = events
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Lists compare element by element in order, and the unknown fields must match too.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetTransactionDisputeActivityResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    if (events != other.events) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + events.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a message with no events prints as
    // GetTransactionDisputeActivityResponse{}.
    if (events.isNotEmpty()) result += """events=$events"""
    return result.joinToString(prefix = "GetTransactionDisputeActivityResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    events: List<Event> = this.events,
    unknownFields: ByteString = this.unknownFields()
  ): GetTransactionDisputeActivityResponse = GetTransactionDisputeActivityResponse(events, unknownFields)

  class Builder : Message.Builder<GetTransactionDisputeActivityResponse, Builder>() {
    @JvmField
    var events: List<Event> = emptyList()

    // A list with a null element is rejected before it is stored; build() later copies the list
    // into the message.
    fun events(events: List<Event>): Builder {
      checkElementsNotNull(events)
      this.events = events
      return this
    }

    override fun build(): GetTransactionDisputeActivityResponse = GetTransactionDisputeActivityResponse(
      events = events,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetTransactionDisputeActivityResponse> = object : ProtoAdapter<GetTransactionDisputeActivityResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetTransactionDisputeActivityResponse::class,
      "type.googleapis.com/squareup.bizbank.GetTransactionDisputeActivityResponse",
      Syntax.PROTO_2,
      null
    ) {
      // Each event is its own length-prefixed tag-1 record, so the size counts a tag and a length
      // for every element, not one for the whole list.
      override fun encodedSize(value: GetTransactionDisputeActivityResponse): Int {
        var size = value.unknownFields().size
        size += Event.ADAPTER.asRepeated().encodedSizeWithTag(1, value.events)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetTransactionDisputeActivityResponse) {
        Event.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.events)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): GetTransactionDisputeActivityResponse {
        val events = mutableListOf<Event>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record adds one Event, so events keep the order they have in the bytes; a
            // body with no tag 1 yields an empty list.
            1 -> events.add(Event.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetTransactionDisputeActivityResponse(
          events = events,
          unknownFields = unknownFields
        )
      }

      // Each event is passed through Event.ADAPTER's redact, and the unknown bytes of this level
      // are dropped.
      override fun redact(value: GetTransactionDisputeActivityResponse): GetTransactionDisputeActivityResponse = value.copy(
        events = value.events.redactElements(Event.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
