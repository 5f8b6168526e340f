/*
 * Returns one optional AttributeSchema, tag 1, from a schema update as an immutable proto2
 * message, shaped like the request. Instances come from the constructor, copy or Builder; the
 * companion ADAPTER delegates the nested schema to AttributeSchema.ADAPTER at every step and keeps
 * unrecognised tags in unknownFields so they are written back unchanged.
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
 * The profile fields as the server keeps them after an update. Field numbers follow the order the
 * callers name them; nothing else is known of them.
 */
class UpdateAttributeSchemaResponse(
  attribute_schema: AttributeSchema? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UpdateAttributeSchemaResponse, UpdateAttributeSchemaResponse.Builder>(ADAPTER, unknownFields) {

  /**
   * Nullable: decode leaves it null whenever tag 1 is absent from the response bytes.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.rolodex.AttributeSchema#ADAPTER"
  )
  @JvmField
  val attribute_schema: AttributeSchema? = attribute_schema

  /**
   * The builder starts from this message's schema and unknown bytes, so building it unchanged
   * gives an equal response.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.attribute_schema = attribute_schema
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateAttributeSchemaResponse) return false
    // Unknown bytes count toward equality along with the schema.
    if (unknownFields() != other.unknownFields()) return false
    if (attribute_schema != other.attribute_schema) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // Trace with an unknownFields hash of 1: a null schema gives 37, and a schema hashing to 5
      // gives 42.
      result = result * 37 + (attribute_schema?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (attribute_schema != null) result += """attribute_schema=$attribute_schema"""
    return result.joinToString(prefix = "UpdateAttributeSchemaResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Defaults keep current values; passing attribute_schema = null drops the schema while keeping
   * the unknown fields.
   */
  fun copy(
    attribute_schema: AttributeSchema? = this.attribute_schema,
    unknownFields: ByteString = this.unknownFields()
  ): UpdateAttributeSchemaResponse = UpdateAttributeSchemaResponse(attribute_schema, unknownFields)

  class Builder : Message.Builder<UpdateAttributeSchemaResponse, Builder>() {
    @JvmField
    var attribute_schema: AttributeSchema? = null

    fun attribute_schema(attribute_schema: AttributeSchema?): Builder {
      this.attribute_schema = attribute_schema
      return this
    }

    // buildUnknownFields returns whatever unknown bytes the builder collected, empty if none.
    override fun build(): UpdateAttributeSchemaResponse = UpdateAttributeSchemaResponse(
      attribute_schema = attribute_schema,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateAttributeSchemaResponse> = object : ProtoAdapter<UpdateAttributeSchemaResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      UpdateAttributeSchemaResponse::class,
      "type.googleapis.com/squareup.client.rolodex.UpdateAttributeSchemaResponse",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: UpdateAttributeSchemaResponse): Int {
        var size = value.unknownFields().size
        // A null schema contributes 0 bytes; otherwise the key, the length varint and the schema's
        // own size.
        size += AttributeSchema.ADAPTER.encodedSizeWithTag(1, value.attribute_schema)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateAttributeSchemaResponse) {
        AttributeSchema.ADAPTER.encodeWithTag(writer, 1, value.attribute_schema)
        // Writing the unknown bytes last keeps the output length equal to encodedSize.
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): UpdateAttributeSchemaResponse {
        var attribute_schema: AttributeSchema? = null
        // forEachTag collects every tag other than 1 through readUnknownField and returns those
        // bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> attribute_schema = AttributeSchema.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateAttributeSchemaResponse(
          attribute_schema = attribute_schema,
          unknownFields = unknownFields
        )
      }

      // The nested schema's redaction and the cleared unknown fields both apply, so no
      // unrecognised bytes reach a redacted copy.
      override fun redact(value: UpdateAttributeSchemaResponse): UpdateAttributeSchemaResponse = value.copy(
        attribute_schema = value.attribute_schema?.let(AttributeSchema.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UpdateAttributeSchemaResponse> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
