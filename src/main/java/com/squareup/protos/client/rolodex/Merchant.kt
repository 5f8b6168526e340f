/*
 * Holds a merchant's attribute schema and a schema version string as a proto2 message that can be
 * built, copied, compared, printed, parcelled and encoded. ADAPTER writes the schema through
 * AttributeSchema.ADAPTER under tag 1 and the version as a string under tag 2, then appends
 * unknown fields. Decoding reverses this and keeps unrecognized tags. Both fields are optional and
 * are left off the wire when null.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The merchant's directory settings: its profile fields.
 */
class Merchant(
  attribute_schema: AttributeSchema? = null,
  schema_version: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Merchant, Merchant.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.rolodex.AttributeSchema#ADAPTER"
  )
  @JvmField
  val attribute_schema: AttributeSchema? = attribute_schema

  /**
   * Tag 2 must match the literal 2 in ADAPTER's three methods, or the version would be written and
   * read under different field numbers.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val schema_version: String? = schema_version

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.attribute_schema = attribute_schema
    builder.schema_version = schema_version
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Two messages are equal only when their unknown bytes and both fields match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Merchant) return false
    if (unknownFields() != other.unknownFields()) return false
    if (attribute_schema != other.attribute_schema) return false
    if (schema_version != other.schema_version) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base-class field with 0 meaning not computed. With unknown-field hash 3,
    // schema hash 1 and version hash 2, the steps give 3*37 + 1 = 112 and then 112*37 + 2 = 4146;
    // a null field adds 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (attribute_schema?.hashCode() ?: 0)
      result = result * 37 + (schema_version?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (attribute_schema != null) result += """attribute_schema=$attribute_schema"""
    // The version string goes through sanitize, while the schema prints through its own toString.
    if (schema_version != null) result += """schema_version=${sanitize(schema_version)}"""
    return result.joinToString(prefix = "Merchant{", separator = ", ", postfix = "}")
  }

  fun copy(
    attribute_schema: AttributeSchema? = this.attribute_schema,
    schema_version: String? = this.schema_version,
    unknownFields: ByteString = this.unknownFields()
  ): Merchant = Merchant(attribute_schema, schema_version, unknownFields)

  class Builder : Message.Builder<Merchant, Builder>() {
    @JvmField
    var attribute_schema: AttributeSchema? = null

    @JvmField
    var schema_version: String? = null

    fun attribute_schema(attribute_schema: AttributeSchema?): Builder {
      this.attribute_schema = attribute_schema
      return this
    }

    fun schema_version(schema_version: String?): Builder {
      this.schema_version = schema_version
      return this
    }

    override fun build(): Merchant = Merchant(
      attribute_schema = attribute_schema,
      schema_version = schema_version,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Merchant> = object : ProtoAdapter<Merchant>(
      FieldEncoding.LENGTH_DELIMITED,
      Merchant::class,
      "type.googleapis.com/squareup.client.rolodex.Merchant",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Merchant): Int {
        var size = value.unknownFields().size
        // A null field contributes 0 here, just as encode writes nothing for it, so the total
        // matches the bytes encode produces.
        size += AttributeSchema.ADAPTER.encodedSizeWithTag(1, value.attribute_schema)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.schema_version)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Merchant) {
        AttributeSchema.ADAPTER.encodeWithTag(writer, 1, value.attribute_schema)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.schema_version)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): Merchant {
        var attribute_schema: AttributeSchema? = null
        var schema_version: String? = null
        // Tags may come in any order. A repeated tag 1 or 2 replaces the earlier value, and any
        // other tag is read through readUnknownField and kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> attribute_schema = AttributeSchema.ADAPTER.decode(reader)
            2 -> schema_version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Merchant(
          attribute_schema = attribute_schema,
          schema_version = schema_version,
          unknownFields = unknownFields
        )
      }

      // Redaction passes a present attribute_schema through its adapter and clears unknown fields;
      // schema_version is kept unchanged because copy keeps every field not named here.
      override fun redact(value: Merchant): Merchant = value.copy(
        attribute_schema = value.attribute_schema?.let(AttributeSchema.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Merchant> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
