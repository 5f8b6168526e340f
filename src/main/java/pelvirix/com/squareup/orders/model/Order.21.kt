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

class Order : Message<Order, Nothing> {
  class FulfillmentShipmentDetails : Message<FulfillmentShipmentDetails, Nothing> {
    /**
     * Tag numbers identify fields on the wire and are not in declaration order (15, 17 and 16 sit
     * among 5 to 8). Renumbering a field breaks compatibility with already encoded data.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val carrier: String?

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    val shipping_note: String?

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val shipping_type: String?

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    val tracking_number: String?

    @field:WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    val tracking_url: String?

    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val placed_at: String?

    @field:WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val in_progress_at: String?

    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val packaged_at: String?

    @field:WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val expected_shipped_at: String?

    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val shipped_at: String?

    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val expected_delivered_at: String?

    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val delivered_at: String?

    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val canceled_at: String?

    @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val cancel_reason: String?

    @field:WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val failed_at: String?

    @field:WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val failure_reason: String?

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (carrier != null) result += "carrier=${sanitize(carrier)}"
      // Redacted fields only show a placeholder, never their value.
      if (shipping_note != null) result += "shipping_note=\u2588\u2588"
      if (shipping_type != null) result += "shipping_type=${sanitize(shipping_type)}"
      if (tracking_number != null) result += "tracking_number=\u2588\u2588"
      if (tracking_url != null) result += "tracking_url=\u2588\u2588"
      if (placed_at != null) result += "placed_at=${sanitize(placed_at)}"
      if (in_progress_at != null) result += "in_progress_at=${sanitize(in_progress_at)}"
      if (packaged_at != null) result += "packaged_at=${sanitize(packaged_at)}"
      if (expected_shipped_at != null) result +=
          "expected_shipped_at=${sanitize(expected_shipped_at)}"
      if (shipped_at != null) result += "shipped_at=${sanitize(shipped_at)}"
      if (expected_delivered_at != null) result +=
          "expected_delivered_at=${sanitize(expected_delivered_at)}"
      if (delivered_at != null) result += "delivered_at=${sanitize(delivered_at)}"
      if (canceled_at != null) result += "canceled_at=${sanitize(canceled_at)}"
      if (cancel_reason != null) result += "cancel_reason=${sanitize(cancel_reason)}"
      if (failed_at != null) result += "failed_at=${sanitize(failed_at)}"
      if (failure_reason != null) result += "failure_reason=${sanitize(failure_reason)}"
      return result.joinToString(prefix = "FulfillmentShipmentDetails{", separator = ", ",
          postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so only the named fields change. Passing null
     * explicitly clears a field.
     */
    fun copy(
      carrier: String? = this.carrier,
      shipping_note: String? = this.shipping_note,
      shipping_type: String? = this.shipping_type,
      tracking_number: String? = this.tracking_number,
      tracking_url: String? = this.tracking_url,
      placed_at: String? = this.placed_at,
      in_progress_at: String? = this.in_progress_at,
      packaged_at: String? = this.packaged_at,
      expected_shipped_at: String? = this.expected_shipped_at,
      shipped_at: String? = this.shipped_at,
      expected_delivered_at: String? = this.expected_delivered_at,
      delivered_at: String? = this.delivered_at,
      canceled_at: String? = this.canceled_at,
      cancel_reason: String? = this.cancel_reason,
      failed_at: String? = this.failed_at,
      failure_reason: String? = this.failure_reason,
      unknownFields: ByteString = this.unknownFields
    ): FulfillmentShipmentDetails = FulfillmentShipmentDetails(carrier, shipping_note,
        shipping_type, tracking_number, tracking_url, placed_at, in_progress_at, packaged_at,
        expected_shipped_at, shipped_at, expected_delivered_at, delivered_at, canceled_at,
        cancel_reason, failed_at, failure_reason, unknownFields)

    companion object
  }

  class FulfillmentDigitalDetails(
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val placed_at: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val completed_at: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val canceled_at: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val cancel_reason: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<FulfillmentDigitalDetails, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    /**
     * Builders are not supported from Kotlin; use copy instead. This is hidden from Kotlin callers
     * and throws if it is reached anyway.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FulfillmentDigitalDetails) return false
      // unknownFields are part of equality, so two messages with the same known fields but
      // different unparsed bytes are not equal.
      if (unknownFields != other.unknownFields) return false
      if (placed_at != other.placed_at) return false
      if (completed_at != other.completed_at) return false
      if (canceled_at != other.canceled_at) return false
      if (cancel_reason != other.cancel_reason) return false
      return true
    }

    override fun hashCode(): Int {
      // A cached value of 0 means "not computed yet", so a message whose hash really is 0 is
      // recomputed on every call; the result is still correct. Any new field must be folded in
      // here and in equals, or equal messages could hash differently.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Each step is result * 37 + field hash, and null counts as 0. With an unknownFields hash
        // of 1, a placed_at hash of 2 and the rest null, the result is ((1*37+2)*37)*37*37 = 39 *
        // 50653 = 1975467.
        result = result * 37 + (placed_at?.hashCode() ?: 0)
        result = result * 37 + (completed_at?.hashCode() ?: 0)
        result = result * 37 + (canceled_at?.hashCode() ?: 0)
        result = result * 37 + (cancel_reason?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (placed_at != null) result += "placed_at=${sanitize(placed_at)}"
      if (completed_at != null) result += "completed_at=${sanitize(completed_at)}"
      if (canceled_at != null) result += "canceled_at=${sanitize(canceled_at)}"
      if (cancel_reason != null) result += "cancel_reason=${sanitize(cancel_reason)}"
      return result.joinToString(prefix = "FulfillmentDigitalDetails{", separator = ", ",
          postfix = "}")
    }

    /**
     * Each argument defaults to the current value. Passing unknownFields = ByteString.EMPTY
     * discards the unparsed bytes, which is what redact does.
     */
    fun copy(
      placed_at: String? = this.placed_at,
      completed_at: String? = this.completed_at,
      canceled_at: String? = this.canceled_at,
      cancel_reason: String? = this.cancel_reason,
      unknownFields: ByteString = this.unknownFields
    ): FulfillmentDigitalDetails = FulfillmentDigitalDetails(placed_at, completed_at, canceled_at,
        cancel_reason, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FulfillmentDigitalDetails> = object :
          ProtoAdapter<FulfillmentDigitalDetails>(
        FieldEncoding.LENGTH_DELIMITED,
        FulfillmentDigitalDetails::class,
        "type.googleapis.com/squareup.omg.model.Order.FulfillmentDigitalDetails",
        Syntax.PROTO_2,
        null
      ) {
        // This must count exactly the bytes that encode writes below. A null field adds 0 bytes
        // because encodedSizeWithTag skips it.
        override fun encodedSize(value: FulfillmentDigitalDetails): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.placed_at)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.completed_at)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.canceled_at)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.cancel_reason)
          return size
        }

        // Known fields are written in tag order, and the retained unknown bytes are appended last,
        // so a decode and re-encode round trip keeps fields this class does not model.
        override fun encode(writer: ProtoWriter, value: FulfillmentDigitalDetails) {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.placed_at)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.completed_at)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.canceled_at)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.cancel_reason)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): FulfillmentDigitalDetails {
          var placed_at: String? = null
          var completed_at: String? = null
          var canceled_at: String? = null
          var cancel_reason: String? = null
          // forEachTag returns the raw bytes of every tag that is not listed here and was read
          // through readUnknownField. If a tag appears twice, the later value overwrites the
          // earlier one.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              2 -> placed_at = ProtoAdapter.STRING.decode(reader)
              3 -> completed_at = ProtoAdapter.STRING.decode(reader)
              4 -> canceled_at = ProtoAdapter.STRING.decode(reader)
              5 -> cancel_reason = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FulfillmentDigitalDetails(
            placed_at = placed_at,
            completed_at = completed_at,
            canceled_at = canceled_at,
            cancel_reason = cancel_reason,
            unknownFields = unknownFields
          )
        }

        // No field of this message is marked redacted, so only the unknown bytes are dropped and
        // all known values stay as they are.
        override fun redact(value: FulfillmentDigitalDetails): FulfillmentDigitalDetails =
            value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // The serial version is fixed at 0, so serialized forms are not tied to the field list.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The private constructor means this class only groups nested message types and cannot be
   * instantiated.
   */
  class FulfillmentDeliveryDetails private constructor() {
    class DineInDetails(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val table_id: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<DineInDetails, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
      )
      override fun newBuilder(): Nothing = throw AssertionError()

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // Any other type, including a subclass-free lookalike with the same fields, compares
        // unequal.
        if (other !is DineInDetails) return false
        if (unknownFields != other.unknownFields) return false
        if (table_id != other.table_id) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (table_id?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (table_id != null) result += "table_id=${sanitize(table_id)}"
        // The output looks like DineInDetails{table_id=...}, or DineInDetails{} when table_id is
        // null.
        return result.joinToString(prefix = "DineInDetails{", separator = ", ", postfix = "}")
      }

      fun copy(
        table_id: String? = this.table_id,
        unknownFields: ByteString = this.unknownFields
      ): DineInDetails = DineInDetails(table_id, unknownFields)

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DineInDetails> = object : ProtoAdapter<DineInDetails>(
          FieldEncoding.LENGTH_DELIMITED,
          DineInDetails::class,
          "type.googleapis.com/squareup.omg.model.Order.FulfillmentDeliveryDetails.DineInDetails",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(value: DineInDetails): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.table_id)
            return size
          }

          override fun encode(writer: ProtoWriter, value: DineInDetails) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.table_id)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): DineInDetails {
            var table_id: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> table_id = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return DineInDetails(
              table_id = table_id,
              unknownFields = unknownFields
            )
          }

          // table_id is not redacted; redaction clears only unknownFields.
          override fun redact(value: DineInDetails): DineInDetails = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Order>
  }
}
