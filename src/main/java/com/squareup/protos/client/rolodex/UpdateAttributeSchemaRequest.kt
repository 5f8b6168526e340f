/*
 * Wraps one optional AttributeSchema, tag 1, as the request that saves it, in an immutable proto2
 * message. The Builder, newBuilder and copy carry that field plus unknownFields; the companion
 * ADAPTER hands the schema to AttributeSchema.ADAPTER for sizing, encoding, decoding and
 * redaction, and keeps unrecognised tags so they are written back unchanged.
 */
package com.squareup.protos.client.rolodex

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
 * Saves the merchant's profile fields and their order.
 */
class UpdateAttributeSchemaRequest(
  attribute_schema: AttributeSchema? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UpdateAttributeSchemaRequest, UpdateAttributeSchemaRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * A null schema is omitted from the bytes, so the receiver sees tag 1 as absent rather than
   * empty.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.rolodex.AttributeSchema#ADAPTER"
  )
  @JvmField
  val attribute_schema: AttributeSchema? = attribute_schema

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.attribute_schema = attribute_schema
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateAttributeSchemaRequest) return false
    // The schema is compared with its own equals, so any difference inside it makes the requests
    // unequal.
    if (unknownFields() != other.unknownFields()) return false
    if (attribute_schema != other.attribute_schema) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // With one field the hash is the unknownFields hash times 37 plus the schema's hash, or plus
      // 0 when null; it is cached unless it is 0.
      result = result * 37 + (attribute_schema?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The schema prints through its own toString; with no schema the output is
    // UpdateAttributeSchemaRequest{}.
    if (attribute_schema != null) result += """attribute_schema=$attribute_schema"""
    return result.joinToString(prefix = "UpdateAttributeSchemaRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    attribute_schema: AttributeSchema? = this.attribute_schema,
    unknownFields: ByteString = this.unknownFields()
  ): UpdateAttributeSchemaRequest = UpdateAttributeSchemaRequest(attribute_schema, unknownFields)

  class Builder : Message.Builder<UpdateAttributeSchemaRequest, Builder>() {
    @JvmField
    var attribute_schema: AttributeSchema? = null

    fun attribute_schema(attribute_schema: AttributeSchema?): Builder {
      this.attribute_schema = attribute_schema
      return this
    }

    // Builder fields left unset become null in the built message.
    override fun build(): UpdateAttributeSchemaRequest = UpdateAttributeSchemaRequest(
      attribute_schema = attribute_schema,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateAttributeSchemaRequest> = object : ProtoAdapter<UpdateAttributeSchemaRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UpdateAttributeSchemaRequest::class,
      "type.googleapis.com/squareup.client.rolodex.UpdateAttributeSchemaRequest",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: UpdateAttributeSchemaRequest): Int {
        var size = value.unknownFields().size
        // Adds the schema's key, length prefix and body size to the unknown byte count; a null
        // schema adds 0.
        size += AttributeSchema.ADAPTER.encodedSizeWithTag(1, value.attribute_schema)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateAttributeSchemaRequest) {
        AttributeSchema.ADAPTER.encodeWithTag(writer, 1, value.attribute_schema)
        // Unknown bytes follow the schema, the same order encodedSize assumes.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): UpdateAttributeSchemaRequest {
        var attribute_schema: AttributeSchema? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 keeps only the last schema decoded.
            1 -> attribute_schema = AttributeSchema.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateAttributeSchemaRequest(
          attribute_schema = attribute_schema,
          unknownFields = unknownFields
        )
      }

      // Redacts inside the schema through AttributeSchema.ADAPTER and drops unknown fields; a null
      // schema stays null.
      override fun redact(value: UpdateAttributeSchemaRequest): UpdateAttributeSchemaRequest = value.copy(
        attribute_schema = value.attribute_schema?.let(AttributeSchema.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcel round trips go through ADAPTER, so they keep unknown fields just as byte round trips
     * do.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<UpdateAttributeSchemaRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
