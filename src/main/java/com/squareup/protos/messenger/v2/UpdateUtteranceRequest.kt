/*
 * Holds one optional Utterance and moves it between object form, protobuf bytes and an Android
 * Parcel. The companion ADAPTER does all the byte work: encode writes tag 1 and then any kept
 * unknown bytes, decode reads tags back into a new instance, and CREATOR reuses that adapter for
 * parcels. The message is immutable, so changes go through copy or newBuilder().build(), and both
 * keep unknown fields.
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
import okio.ByteString

/**
 * Changes an utterance, e.g. marks it deleted.
 */
class UpdateUtteranceRequest(
  utterance: Utterance? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UpdateUtteranceRequest, UpdateUtteranceRequest.Builder>(ADAPTER, unknownFields) {

  /**
   * Tag 1 on the wire; null means absent, and then encodedSize and encode emit nothing for it.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.messenger.v2.Utterance#ADAPTER"
  )
  @JvmField
  val utterance: Utterance? = utterance

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.utterance = utterance
    // Hands any unread tags to the builder so build() restores them and a later encode still
    // writes them.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateUtteranceRequest) return false
    if (unknownFields() != other.unknownFields()) return false
    if (utterance != other.utterance) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Cached in the base class field, with 0 meaning not yet computed; with unknown-fields hash h
    // and no utterance the result is h*37.
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (utterance?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (utterance != null) result += """utterance=$utterance"""
    return result.joinToString(prefix = "UpdateUtteranceRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    utterance: Utterance? = this.utterance,
    unknownFields: ByteString = this.unknownFields()
  ): UpdateUtteranceRequest = UpdateUtteranceRequest(utterance, unknownFields)

  class Builder : Message.Builder<UpdateUtteranceRequest, Builder>() {
    @JvmField
    var utterance: Utterance? = null

    fun utterance(utterance: Utterance?): Builder {
      this.utterance = utterance
      return this
    }

    override fun build(): UpdateUtteranceRequest = UpdateUtteranceRequest(
      utterance = utterance,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateUtteranceRequest> = object : ProtoAdapter<UpdateUtteranceRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UpdateUtteranceRequest::class,
      "type.googleapis.com/squareup.messenger.v2.UpdateUtteranceRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: UpdateUtteranceRequest): Int {
        var size = value.unknownFields().size
        size += Utterance.ADAPTER.encodedSizeWithTag(1, value.utterance)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateUtteranceRequest) {
        Utterance.ADAPTER.encodeWithTag(writer, 1, value.utterance)
        // Unknown bytes follow tag 1, so a decoded message that had them first is re-encoded in
        // another order but with the same bytes.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): UpdateUtteranceRequest {
        var utterance: Utterance? = null
        // forEachTag reads until this message's bytes end; a repeated tag 1 keeps the last
        // utterance read, and other tags are stored by readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> utterance = Utterance.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateUtteranceRequest(
          utterance = utterance,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested utterance through its own adapter and drops the unknown bytes outright.
      override fun redact(value: UpdateUtteranceRequest): UpdateUtteranceRequest = value.copy(
        utterance = value.utterance?.let(Utterance.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UpdateUtteranceRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
