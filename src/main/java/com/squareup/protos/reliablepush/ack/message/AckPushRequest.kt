/*
 * Acknowledges a push with three optional fields, a token string, a PushIdentifier and a
 * PushState, under tags 1 to 3. As a Kotlin Wire message it has no builder: copy produces altered
 * instances, and the companion ADAPTER encodes, decodes and redacts. Decoding keeps unread tags as
 * unknown bytes, including a state number PushState does not know, so they are written back out
 * when the message is encoded again.
 */
package com.squareup.protos.reliablepush.ack.message

import com.squareup.protos.reliablepush.ack.model.PushState
import com.squareup.protos.reliablepush.common.model.PushIdentifier
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

class AckPushRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val push_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.reliablepush.common.model.PushIdentifier#ADAPTER"
  )
  @JvmField
  val push_identifier: PushIdentifier? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.reliablepush.ack.model.PushState#ADAPTER"
  )
  @JvmField
  val state: PushState? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AckPushRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Hidden from Kotlin callers, who use copy instead; a Java caller reaching it gets an
   * AssertionError.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AckPushRequest) return false
    // Unknown bytes are compared first, then each field with Kotlin's null-safe ==.
    if (unknownFields != other.unknownFields) return false
    if (push_token != other.push_token) return false
    if (push_identifier != other.push_identifier) return false
    if (state != other.state) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result; 0 means not yet computed, so the folding by 37 repeats
    // until a nonzero value is stored.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (push_token?.hashCode() ?: 0)
      result = result * 37 + (push_identifier?.hashCode() ?: 0)
      result = result * 37 + (state?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The token goes through sanitize, which escapes characters that would blur the
    // comma-separated output; the nested message and the enum print with their own toString. With
    // only state set, the result is "AckPushRequest{state=RECEIVED}".
    push_token?.let { result += """push_token=${sanitize(it)}""" }
    push_identifier?.let { result += """push_identifier=$it""" }
    state?.let { result += """state=$it""" }
    return result.joinToString(prefix = "AckPushRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    push_token: String? = this.push_token,
    push_identifier: PushIdentifier? = this.push_identifier,
    state: PushState? = this.state,
    unknownFields: ByteString = this.unknownFields
  ): AckPushRequest = AckPushRequest(push_token, push_identifier, state, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AckPushRequest> = object : ProtoAdapter<AckPushRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      AckPushRequest::class,
      "type.googleapis.com/squareup.reliablepush.ack.message.AckPushRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: AckPushRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.push_token)
        size += PushIdentifier.ADAPTER.encodedSizeWithTag(2, value.push_identifier)
        size += PushState.ADAPTER.encodedSizeWithTag(3, value.state)
        return size
      }

      override fun encode(writer: ProtoWriter, value: AckPushRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.push_token)
        PushIdentifier.ADAPTER.encodeWithTag(writer, 2, value.push_identifier)
        PushState.ADAPTER.encodeWithTag(writer, 3, value.state)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AckPushRequest {
        var push_token: String? = null
        var push_identifier: PushIdentifier? = null
        var state: PushState? = null
        // forEachTag runs the block for each tag until the message ends and returns the bytes of
        // tags read as unknown.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> push_token = ProtoAdapter.STRING.decode(reader)
            2 -> push_identifier = PushIdentifier.ADAPTER.decode(reader)
            // PushState.ADAPTER throws EnumConstantNotFoundException for any number other than 1.
            // Instead of failing the whole decode, the number is kept as a varint unknown field
            // under tag 3 and state stays null. A state of 7 therefore decodes to state == null
            // with tag 3 = 7 in unknownFields, and encode writes it back.
            3 -> try {
              state = PushState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return AckPushRequest(
          push_token = push_token,
          push_identifier = push_identifier,
          state = state,
          unknownFields = unknownFields
        )
      }

      // Only push_identifier is redacted, through its own adapter; the token and state are kept,
      // and unknown bytes are dropped.
      override fun redact(value: AckPushRequest): AckPushRequest = value.copy(
        push_identifier = value.push_identifier?.let(PushIdentifier.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
