/*
 * Carries a card token and a nullable Boolean as a proto2 message, with an adapter that writes
 * them under tags 1 and 2 and keeps unrecognised tags as unknown bytes. The Builder and copy
 * derive changed instances, newBuilder seeds a builder from an existing one, and CREATOR parcels
 * the adapter's bytes. Because enabled is a nullable Boolean, three states exist: true, false, and
 * not sent.
 */
package com.squareup.protos.client.bizbank

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Freezes or unfreezes a Square card: [enabled] true turns the frozen card [card_token] back on, false freezes it.
 */
class ToggleCardFreezeRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val card_token: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val enabled: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ToggleCardFreezeRequest, ToggleCardFreezeRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies both fields and the unknown bytes so that build() reproduces this message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.card_token = card_token
    builder.enabled = enabled
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Null, true and false are all distinct, so a request with enabled unset never equals one with
   * enabled = false.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToggleCardFreezeRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (card_token != other.card_token) return false
    if (enabled != other.enabled) return false
    return true
  }

  /**
   * The hash is cached after the first non-zero result. Fields fold in as result*37 plus each
   * hash, and a null field contributes 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (card_token?.hashCode() ?: 0)
      result = result * 37 + (enabled?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The card token is printed as it is, and unknown bytes are left out.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (card_token != null) result += """card_token=${card_token}"""
    if (enabled != null) result += """enabled=${enabled}"""
    return result.joinToString(prefix = "ToggleCardFreezeRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    card_token: String? = this.card_token,
    enabled: Boolean? = this.enabled,
    unknownFields: ByteString = this.unknownFields,
  ): ToggleCardFreezeRequest = ToggleCardFreezeRequest(card_token = card_token, enabled = enabled, unknownFields = unknownFields)

  class Builder : Message.Builder<ToggleCardFreezeRequest, Builder>() {
    @JvmField
    var card_token: String? = null

    fun card_token(card_token: String?): Builder {
      this.card_token = card_token
      return this
    }

    @JvmField
    var enabled: Boolean? = null

    fun enabled(enabled: Boolean?): Builder {
      this.enabled = enabled
      return this
    }

    // Passes the fields by name, so reordering the constructor parameters would not silently swap
    // them.
    override fun build(): ToggleCardFreezeRequest = ToggleCardFreezeRequest(card_token = card_token, enabled = enabled, unknownFields = buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ToggleCardFreezeRequest> = object : ProtoAdapter<ToggleCardFreezeRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      ToggleCardFreezeRequest::class,
      "type.googleapis.com/squareup.client.bizbank.ToggleCardFreezeRequest",
      Syntax.PROTO_2,
      null
    ) {
      // A present Boolean costs two bytes, one for the tag-2 key and one for the value. This holds
      // for false as well, because only null is skipped.
      override fun encodedSize(value: ToggleCardFreezeRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.card_token)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enabled)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ToggleCardFreezeRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.card_token)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enabled)
        writer.writeBytes(value.unknownFields)
      }

      // Unrecognised tags go to unknownFields. A repeated tag overwrites the earlier value, so the
      // last one read wins.
      override fun decode(reader: ProtoReader): ToggleCardFreezeRequest {
        var card_token: String? = null
        var enabled: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> card_token = ProtoAdapter.STRING.decode(reader)
            2 -> enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ToggleCardFreezeRequest(card_token = card_token, enabled = enabled, unknownFields = unknownFields)
      }

      // Only the unknown bytes are cleared; the card token and enabled are kept.
      override fun redact(value: ToggleCardFreezeRequest): ToggleCardFreezeRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ToggleCardFreezeRequest> = AndroidMessage.newCreator<ToggleCardFreezeRequest, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
