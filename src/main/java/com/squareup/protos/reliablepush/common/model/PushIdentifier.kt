/*
 * Names a push by two optional strings, an app name under tag 1 and an app request id under tag 2,
 * as a Kotlin Wire message with no builder. The companion ADAPTER writes the present strings in
 * tag order and then any unknown bytes. Decoding gathers unread tags into those bytes so they
 * survive re-encoding. AckPushRequest holds this message and hands its redaction to this ADAPTER.
 */
package com.squareup.protos.reliablepush.common.model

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

class PushIdentifier(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val app_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val app_request_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PushIdentifier, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PushIdentifier) return false
    // Two identifiers with the same strings still differ if only one carries unknown bytes.
    if (unknownFields != other.unknownFields) return false
    if (app_name != other.app_name) return false
    if (app_request_id != other.app_request_id) return false
    return true
  }

  override fun hashCode(): Int {
    // With app_name a, app_request_id b and no unknown bytes, the cached hash is (E*37 +
    // a.hashCode())*37 + b.hashCode(), where E is the empty ByteString's hash; a null string adds
    // 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (app_name?.hashCode() ?: 0)
      result = result * 37 + (app_request_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both strings pass through sanitize; with only app_name "pos", the output is
    // "PushIdentifier{app_name=pos}".
    app_name?.let { result += """app_name=${sanitize(it)}""" }
    app_request_id?.let { result += """app_request_id=${sanitize(it)}""" }
    return result.joinToString(prefix = "PushIdentifier{", separator = ", ", postfix = "}")
  }

  fun copy(
    app_name: String? = this.app_name,
    app_request_id: String? = this.app_request_id,
    unknownFields: ByteString = this.unknownFields
  ): PushIdentifier = PushIdentifier(app_name, app_request_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PushIdentifier> = object : ProtoAdapter<PushIdentifier>(
      FieldEncoding.LENGTH_DELIMITED,
      PushIdentifier::class,
      "type.googleapis.com/squareup.reliablepush.common.model.PushIdentifier",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: PushIdentifier): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.app_request_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PushIdentifier) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.app_request_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PushIdentifier {
        var app_name: String? = null
        var app_request_id: String? = null
        // A tag seen twice leaves the last string read, and any tag other than 1 or 2 is kept in
        // the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> app_name = ProtoAdapter.STRING.decode(reader)
            2 -> app_request_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PushIdentifier(
          app_name = app_name,
          app_request_id = app_request_id,
          unknownFields = unknownFields
        )
      }

      // Both strings are kept as they are and only unknown bytes are removed, so redacting through
      // AckPushRequest leaves the app name and request id in place.
      override fun redact(value: PushIdentifier): PushIdentifier = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
