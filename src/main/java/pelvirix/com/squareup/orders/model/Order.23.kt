package pelvirix.com.squareup.orders.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

class Order(
  @field:WireField(
    tag = 39,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}MoneyAmounts#ADAPTER"
  )
  val return_amounts: MoneyAmounts? = null,
  @field:WireField(
    tag = 42,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}RoundingAdjustment#ADAPTER"
  )
  val rounding_adjustment: RoundingAdjustment? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Nothing>(ADAPTER, unknownFields) {
  /**
   * The tag numbers on these fields are part of the wire format, so renumbering one stops it from
   * reading previously encoded data.
   */
  class Return(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val uid: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val source_order_id: String? = null,
    return_line_items: List<ReturnLineItem> = emptyList(),
    @field:WireField(
      tag = 8,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}RoundingAdjustment#ADAPTER"
    )
    val rounding_adjustment: RoundingAdjustment? = null,
    @field:WireField(
      tag = 9,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}MoneyAmounts#ADAPTER"
    )
    val return_amounts: MoneyAmounts? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Return, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 3,
      adapter =
          "pelvirix.com.squareup.orders.model.Order${'$'}ReturnLineItem#ADAPTER",
      label = WireField.Label.REPEATED
    )
    /**
     * The list is passed through immutableCopyOf, so later changes to the caller's list do not
     * alter this message.
     */
    val return_line_items: List<ReturnLineItem> =
        immutableCopyOf("return_line_items", return_line_items)

    /**
     * Builders are not supported here; callers change a Return with copy().
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Return) return false
      // unknownFields takes part in equality, so two messages with identical known fields can
      // still differ.
      if (unknownFields != other.unknownFields) return false
      if (uid != other.uid) return false
      if (source_order_id != other.source_order_id) return false
      if (return_line_items != other.return_line_items) return false
      if (rounding_adjustment != other.rounding_adjustment) return false
      if (return_amounts != other.return_amounts) return false
      return true
    }

    override fun hashCode(): Int {
      // A cached value of 0 means "not yet computed", so a message whose hash really is 0
      // recomputes it on every call.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Each field folds in as result * 37 + field hash, and an absent field counts as 0; the
        // field order here must stay fixed for hashes to stay stable.
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (source_order_id?.hashCode() ?: 0)
        result = result * 37 + return_line_items.hashCode()
        result = result * 37 + (rounding_adjustment?.hashCode() ?: 0)
        result = result * 37 + (return_amounts?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      uid?.let { result += """uid=${sanitize(it)}""" }
      source_order_id?.let { result += """source_order_id=${sanitize(it)}""" }
      // Null fields and an empty list are left out, and strings go through sanitize, so the output
      // lists only fields that are set.
      if (return_line_items.isNotEmpty()) result += """return_line_items=$return_line_items"""
      rounding_adjustment?.let { result += """rounding_adjustment=$it""" }
      return_amounts?.let { result += """return_amounts=$it""" }
      return result.joinToString(prefix = "Return{", separator = ", ", postfix = "}")
    }

    fun copy(
      uid: String? = this.uid,
      source_order_id: String? = this.source_order_id,
      return_line_items: List<ReturnLineItem> = this.return_line_items,
      rounding_adjustment: RoundingAdjustment? = this.rounding_adjustment,
      return_amounts: MoneyAmounts? = this.return_amounts,
      unknownFields: ByteString = this.unknownFields
    ): Return = Return(uid, source_order_id, return_line_items, rounding_adjustment, return_amounts,
        unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Return> = object : ProtoAdapter<Return>(
        FieldEncoding.LENGTH_DELIMITED, 
        Return::class, 
        "type.googleapis.com/squareup.omg.model.Order.Return", 
        Syntax.PROTO_2, 
        null
      ) {
        // This must add up exactly what encode writes; null fields and an empty list contribute
        // nothing.
        override fun encodedSize(value: Return): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_order_id)
          size += ReturnLineItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.return_line_items)
          size += RoundingAdjustment.ADAPTER.encodedSizeWithTag(8, value.rounding_adjustment)
          size += MoneyAmounts.ADAPTER.encodedSizeWithTag(9, value.return_amounts)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Return) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_order_id)
          ReturnLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.return_line_items)
          RoundingAdjustment.ADAPTER.encodeWithTag(writer, 8, value.rounding_adjustment)
          MoneyAmounts.ADAPTER.encodeWithTag(writer, 9, value.return_amounts)
          // Unknown fields are written after all known ones, so a re-encoded message may order its
          // bytes differently from the input it was decoded from.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Return {
          var uid: String? = null
          var source_order_id: String? = null
          val return_line_items = mutableListOf<ReturnLineItem>()
          var rounding_adjustment: RoundingAdjustment? = null
          var return_amounts: MoneyAmounts? = null
          // forEachTag returns the bytes of every tag not matched below, so fields unknown to this
          // class survive a decode/encode round trip.
          val unknownFields = reader.forEachTag { tag -> when (tag) {
            // A singular tag that appears twice is not merged: the later value replaces the
            // earlier one.
            1 -> uid = ProtoAdapter.STRING.decode(reader)
            2 -> source_order_id = ProtoAdapter.STRING.decode(reader)
            // Repeated entries are appended in wire order, so the list order matches the encoded
            // order.
            3 -> return_line_items.add(ReturnLineItem.ADAPTER.decode(reader))
            8 -> rounding_adjustment = RoundingAdjustment.ADAPTER.decode(reader)
            9 -> return_amounts = MoneyAmounts.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          } }
          return Return(
            uid = uid,
            source_order_id = source_order_id,
            return_line_items = return_line_items,
            rounding_adjustment = rounding_adjustment,
            return_amounts = return_amounts,
            unknownFields = unknownFields
          )
        }

        // uid and source_order_id are kept as they are; nested messages are redacted.
        override fun redact(value: Return): Return = value.copy(
          return_line_items = value.return_line_items.redactElements(ReturnLineItem.ADAPTER),
          rounding_adjustment = value.rounding_adjustment?.let(RoundingAdjustment.ADAPTER::redact),
          return_amounts = value.return_amounts?.let(MoneyAmounts.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed at 0 so serialized instances keep matching this class.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The adapter handles only tags 39 and 42; every other tag of an Order is kept as unknown bytes.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Order> = object : ProtoAdapter<Order>(
      FieldEncoding.LENGTH_DELIMITED,
      Order::class,
      "type.googleapis.com/squareup.omg.model.Order",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: Order): Int {
        var size = value.unknownFields.size
        size += MoneyAmounts.ADAPTER.encodedSizeWithTag(39, value.return_amounts)
        size += RoundingAdjustment.ADAPTER.encodedSizeWithTag(42, value.rounding_adjustment)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Order) {
        MoneyAmounts.ADAPTER.encodeWithTag(writer, 39, value.return_amounts)
        RoundingAdjustment.ADAPTER.encodeWithTag(writer, 42, value.rounding_adjustment)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Order {
        var return_amounts: MoneyAmounts? = null
        var rounding_adjustment: RoundingAdjustment? = null
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          39 -> return_amounts = MoneyAmounts.ADAPTER.decode(reader)
          42 -> rounding_adjustment = RoundingAdjustment.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        } }
        return Order(
          return_amounts = return_amounts,
          rounding_adjustment = rounding_adjustment,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: Order): Order = value.copy(
        return_amounts = value.return_amounts?.let(MoneyAmounts.ADAPTER::redact),
        rounding_adjustment = value.rounding_adjustment?.let(RoundingAdjustment.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
