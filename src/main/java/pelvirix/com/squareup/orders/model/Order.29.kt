package pelvirix.com.squareup.orders.model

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

class Order(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Nothing>(ADAPTER, unknownFields) {
  public class Comp private constructor() {
    public class CompReason(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public val catalog_object_id: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      public val catalog_object_version: Long? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public val reason_string: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<CompReason, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
      )
      /**
       * Builders are not available; use copy to derive a changed instance.
       */
      override fun newBuilder(): Nothing = throw AssertionError()

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CompReason) return false
        // Unknown fields take part in equality, so two messages with the same declared fields but
        // different unknown bytes are not equal.
        return unknownFields == other.unknownFields
            && catalog_object_id == other.catalog_object_id
            && catalog_object_version == other.catalog_object_version
            && reason_string == other.reason_string
      }

      override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that works
        // out to 0 is recomputed on every call but stays correct.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
          result = result * 37 + (catalog_object_version?.hashCode() ?: 0)
          result = result * 37 + (reason_string?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out of the text, so an empty message prints as "CompReason{}".
        if (catalog_object_id != null) result += """catalog_object_id=${sanitize(catalog_object_id)}"""
        if (catalog_object_version != null) result += """catalog_object_version=$catalog_object_version"""
        if (reason_string != null) result += """reason_string=${sanitize(reason_string)}"""
        return result.joinToString(prefix = "CompReason{", separator = ", ", postfix = "}")
      }

      public fun copy(
        catalog_object_id: String? = this.catalog_object_id,
        catalog_object_version: Long? = this.catalog_object_version,
        reason_string: String? = this.reason_string,
        unknownFields: ByteString = this.unknownFields
      ): CompReason = CompReason(catalog_object_id, catalog_object_version, reason_string, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CompReason> = object : ProtoAdapter<CompReason>(
          FieldEncoding.LENGTH_DELIMITED, 
          CompReason::class, 
          "type.googleapis.com/squareup.omg.model.Order.Comp.CompReason", 
          Syntax.PROTO_2
        ) {
          override fun encodedSize(`value`: CompReason): Int {
            // A null field adds nothing to the size and is not written by encode.
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.catalog_object_id)
            size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.catalog_object_version)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.reason_string)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: CompReason) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.catalog_object_id)
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.catalog_object_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reason_string)
            // Unknown fields are written after the known ones, so re-encoding a decoded message
            // keeps tags this class does not read. encodedSize counts the same bytes, and the two
            // must agree.
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): CompReason {
            var catalog_object_id: String? = null
            var catalog_object_version: Long? = null
            var reason_string: String? = null
            val token = reader.beginMessage()
            while (true) {
              // -1 marks the end of the message
              val tag = reader.nextTag()
              if (tag == -1) break
              // If a tag repeats, the later value overwrites the earlier one.
              when (tag) {
                1 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
                2 -> catalog_object_version = ProtoAdapter.INT64.decode(reader)
                3 -> reason_string = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // This must follow the read loop, because it closes the message that beginMessage
            // opened.
            val unknownFields = reader.endMessageAndGetUnknownFields(token)
            return CompReason(
              catalog_object_id = catalog_object_id,
              catalog_object_version = catalog_object_version,
              reason_string = reason_string,
              unknownFields = unknownFields
            )
          }

          // Only unknown fields are dropped; the three declared fields are kept as they are.
          override fun redact(`value`: CompReason): CompReason = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Order> =
      throw UnsupportedOperationException("Stub proto source for shading test.")
  }
}
