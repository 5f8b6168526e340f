/*
 * Holds a status, a list of Conversation messages and a Cursor, and converts them to and from
 * protobuf bytes through the companion ADAPTER. Nested values are handed to Status.ADAPTER,
 * Conversation.ADAPTER and Cursor.ADAPTER. This adapter only places them under tags 1, 2 and 3 and
 * appends any unknown bytes kept from decoding. A null cursor encodes to nothing, so a reader sees
 * no tag 3 at all rather than an empty cursor. Builder, copy and the Parcelable CREATOR all go
 * through the same constructor.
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
 * A page of conversations and the cursor of the next page (none after the last).
 */
class GetConversationsResponse(
  status: Status? = null,
  conversations: List<Conversation> = emptyList(),
  cursor: Cursor? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GetConversationsResponse, GetConversationsResponse.Builder>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.messenger.v2.Status#ADAPTER"
  )
  @JvmField
  val status: Status? = status

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.messenger.v2.Conversation#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * An empty list stands for no conversations. It is neither encoded nor printed.
   */
  @JvmField
  val conversations: List<Conversation> = immutableCopyOf("conversations", conversations)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.messenger.v2.Cursor#ADAPTER"
  )
  /**
   * A null cursor and a missing tag 3 are the same state, so an encode and decode round trip keeps
   * null as null.
   */
  @JvmField
  val cursor: Cursor? = cursor

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.status = status
    builder.conversations = conversations
    builder.cursor = cursor
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown bytes are compared first, then status, the conversation list in order, and the cursor.
   * A decoded message that carries extra tags therefore never equals a hand-built one.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetConversationsResponse) return false
    if (unknownFields() != other.unknownFields()) return false
    if (status != other.status) return false
    if (conversations != other.conversations) return false
    if (cursor != other.cursor) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + conversations.hashCode()
      result = result * 37 + (cursor?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (status != null) result += """status=$status"""
    if (conversations.isNotEmpty()) result += """conversations=$conversations"""
    if (cursor != null) result += """cursor=$cursor"""
    return result.joinToString(prefix = "GetConversationsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    status: Status? = this.status,
    conversations: List<Conversation> = this.conversations,
    cursor: Cursor? = this.cursor,
    unknownFields: ByteString = this.unknownFields()
  ): GetConversationsResponse = GetConversationsResponse(status, conversations, cursor, unknownFields)

  class Builder : Message.Builder<GetConversationsResponse, Builder>() {
    @JvmField
    var status: Status? = null

    @JvmField
    var conversations: List<Conversation> = emptyList()

    @JvmField
    var cursor: Cursor? = null

    fun status(status: Status?): Builder {
      this.status = status
      return this
    }

    // checkElementsNotNull guards only this setter. Writing the conversations field directly
    // bypasses it, and build() then passes that list straight to the constructor.
    fun conversations(conversations: List<Conversation>): Builder {
      checkElementsNotNull(conversations)
      this.conversations = conversations
      return this
    }

    fun cursor(cursor: Cursor?): Builder {
      this.cursor = cursor
      return this
    }

    override fun build(): GetConversationsResponse = GetConversationsResponse(
      status = status,
      conversations = conversations,
      cursor = cursor,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetConversationsResponse> = object : ProtoAdapter<GetConversationsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetConversationsResponse::class,
      "type.googleapis.com/squareup.messenger.v2.GetConversationsResponse",
      Syntax.PROTO_2,
      null
    ) {
      // Each conversation costs its own size plus a key byte and a length prefix. A 100-byte
      // conversation takes 1 + 1 + 100 = 102 bytes, while a 200-byte one needs a 2-byte length and
      // takes 203.
      override fun encodedSize(value: GetConversationsResponse): Int {
        var size = value.unknownFields().size
        size += Status.ADAPTER.encodedSizeWithTag(1, value.status)
        size += Conversation.ADAPTER.asRepeated().encodedSizeWithTag(2, value.conversations)
        size += Cursor.ADAPTER.encodedSizeWithTag(3, value.cursor)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetConversationsResponse) {
        Status.ADAPTER.encodeWithTag(writer, 1, value.status)
        Conversation.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.conversations)
        Cursor.ADAPTER.encodeWithTag(writer, 3, value.cursor)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): GetConversationsResponse {
        var status: Status? = null
        val conversations = mutableListOf<Conversation>()
        var cursor: Cursor? = null
        // Conversations are appended in arrival order. A repeated tag 1 or tag 3 replaces the
        // earlier status or cursor.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> status = Status.ADAPTER.decode(reader)
            2 -> conversations.add(Conversation.ADAPTER.decode(reader))
            3 -> cursor = Cursor.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetConversationsResponse(
          status = status,
          conversations = conversations,
          cursor = cursor,
          unknownFields = unknownFields
        )
      }

      // All three nested values are redacted by their own adapters and the unknown bytes are
      // dropped. What stays visible depends on how Status, Conversation and Cursor redact.
      override fun redact(value: GetConversationsResponse): GetConversationsResponse = value.copy(
        status = value.status?.let(Status.ADAPTER::redact),
        conversations = value.conversations.redactElements(Conversation.ADAPTER),
        cursor = value.cursor?.let(Cursor.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<GetConversationsResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
