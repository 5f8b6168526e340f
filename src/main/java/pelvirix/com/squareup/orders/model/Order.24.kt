package pelvirix.com.squareup.orders.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import kotlin.DeprecationLevel
import kotlin.jvm.JvmStatic

import okio.ByteString

import pelvirix.com.squareup.protos.connect.v2.common.Money

/**
 * This is the Order message, holding a single optional state field under tag 18.
 */
class Order(
    @field:WireField(
        tag = 18,
        adapter = "pelvirix.com.squareup.orders.model.Order\$State#ADAPTER"
    )
    private val state: State? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Nothing>(ADAPTER, unknownFields) {

  /**
   * All fields are private. They are read only inside this class and its adapter, and changed only
   * through copy. Tags 3 and 15–18 are not mapped, so decode stores them in unknownFields.
   */
  class ReturnLineItem(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    private val uid: String? = null,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    private val source_line_item_uid: String? = null,

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    private val name: String? = null,

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    private val quantity: String? = null,

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    private val note: String? = null,

    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    private val catalog_object_id: String? = null,

    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    private val catalog_object_version: Long? = null,

    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    private val variation_name: String? = null,

    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    private val catalog_item_id: String? = null,

    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    private val catalog_category_id: String? = null,

    @field:WireField(
        tag = 12,
        adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$ItemType#ADAPTER"
    )
    private val item_type: LineItem.ItemType? = DEFAULT_ITEM_TYPE,

    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    private val sku: String? = null,

    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    private val category_name: String? = null,

    @field:WireField(
        tag = 21,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    private val base_price_money: Money? = null,

    @field:WireField(
        tag = 22,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    private val variation_total_price_money: Money? = null,

    @field:WireField(
        tag = 23,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    private val gross_return_money: Money? = null,

    @field:WireField(
        tag = 24,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    private val total_tax_money: Money? = null,

    @field:WireField(
        tag = 25,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    private val total_discount_money: Money? = null,

    @field:WireField(
        tag = 26,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    private val total_money: Money? = null,

    @field:WireField(
        tag = 19,
        adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$AppliedTax#ADAPTER",
        label = WireField.Label.REPEATED
    )
    private val applied_taxes: List<LineItem.AppliedTax> = emptyList(),

    @field:WireField(
        tag = 20,
        adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$AppliedDiscount#ADAPTER",
        label = WireField.Label.REPEATED
    )
    private val applied_discounts: List<LineItem.AppliedDiscount> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ReturnLineItem, Nothing>(ADAPTER, unknownFields) {
    // This is hidden from Kotlin callers. Use copy to derive a changed instance.
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // This always throws, because this message has no builder.
    override fun newBuilder(): Nothing = throw AssertionError()

    // Arguments that are left out keep this instance's current values, including unknownFields.
    fun copy(
      uid: String? = this.uid,
      source_line_item_uid: String? = this.source_line_item_uid,
      name: String? = this.name,
      quantity: String? = this.quantity,
      note: String? = this.note,
      catalog_object_id: String? = this.catalog_object_id,
      catalog_object_version: Long? = this.catalog_object_version,
      variation_name: String? = this.variation_name,
      catalog_item_id: String? = this.catalog_item_id,
      catalog_category_id: String? = this.catalog_category_id,
      item_type: LineItem.ItemType? = this.item_type,
      sku: String? = this.sku,
      category_name: String? = this.category_name,
      base_price_money: Money? = this.base_price_money,
      variation_total_price_money: Money? = this.variation_total_price_money,
      gross_return_money: Money? = this.gross_return_money,
      total_tax_money: Money? = this.total_tax_money,
      total_discount_money: Money? = this.total_discount_money,
      total_money: Money? = this.total_money,
      applied_taxes: List<LineItem.AppliedTax> = this.applied_taxes,
      applied_discounts: List<LineItem.AppliedDiscount> = this.applied_discounts,
      unknownFields: ByteString = this.unknownFields
    ): ReturnLineItem = ReturnLineItem(uid, source_line_item_uid, name, quantity, note,
        catalog_object_id, catalog_object_version, variation_name, catalog_item_id,
        catalog_category_id, item_type, sku, category_name, base_price_money,
        variation_total_price_money, gross_return_money, total_tax_money, total_discount_money,
        total_money, applied_taxes, applied_discounts, unknownFields)

    companion object {
      // LENGTH_DELIMITED is used because a ReturnLineItem nested in another message is written as
      // a length-prefixed field. The type URL and PROTO_2 syntax identify it to the adapter.
      @JvmField val ADAPTER: ProtoAdapter<ReturnLineItem> = object : ProtoAdapter<ReturnLineItem>(
          FieldEncoding.LENGTH_DELIMITED, 
          ReturnLineItem::class, 
          "type.googleapis.com/squareup.omg.model.Order.ReturnLineItem", 
          Syntax.PROTO_2, 
          null
      ) {
        // This must count exactly the bytes that encode writes, field by field. A field added to
        // one and not the other gives the message a wrong length prefix when it is nested inside
        // another.
        override fun encodedSize(value: ReturnLineItem): Int {
          // The count starts from the unknown-field bytes, which encode writes at the end.
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_line_item_uid)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.quantity)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.note)
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.catalog_object_id)
          size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.catalog_object_version)
          size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.variation_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.catalog_item_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.catalog_category_id)
          size += LineItem.ItemType.ADAPTER.encodedSizeWithTag(12, value.item_type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.sku)
          size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.category_name)
          size += Money.ADAPTER.encodedSizeWithTag(21, value.base_price_money)
          size += Money.ADAPTER.encodedSizeWithTag(22, value.variation_total_price_money)
          size += Money.ADAPTER.encodedSizeWithTag(23, value.gross_return_money)
          size += Money.ADAPTER.encodedSizeWithTag(24, value.total_tax_money)
          size += Money.ADAPTER.encodedSizeWithTag(25, value.total_discount_money)
          size += Money.ADAPTER.encodedSizeWithTag(26, value.total_money)
          size += LineItem.AppliedTax.ADAPTER.asRepeated().encodedSizeWithTag(19, value.applied_taxes)
          size += LineItem.AppliedDiscount.ADAPTER.asRepeated().encodedSizeWithTag(20,
              value.applied_discounts)
          return size
        }

        // Fields are written in this order, with 19 and 20 after 26, not in tag order. Decode
        // dispatches on the tag, so it accepts any order.
        override fun encode(writer: ProtoWriter, value: ReturnLineItem) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_line_item_uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.quantity)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.note)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.catalog_object_id)
          ProtoAdapter.INT64.encodeWithTag(writer, 8, value.catalog_object_version)
          ProtoAdapter.STRING.encodeWithTag(writer, 9, value.variation_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 10, value.catalog_item_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 11, value.catalog_category_id)
          LineItem.ItemType.ADAPTER.encodeWithTag(writer, 12, value.item_type)
          ProtoAdapter.STRING.encodeWithTag(writer, 13, value.sku)
          ProtoAdapter.STRING.encodeWithTag(writer, 14, value.category_name)
          Money.ADAPTER.encodeWithTag(writer, 21, value.base_price_money)
          Money.ADAPTER.encodeWithTag(writer, 22, value.variation_total_price_money)
          Money.ADAPTER.encodeWithTag(writer, 23, value.gross_return_money)
          Money.ADAPTER.encodeWithTag(writer, 24, value.total_tax_money)
          Money.ADAPTER.encodeWithTag(writer, 25, value.total_discount_money)
          Money.ADAPTER.encodeWithTag(writer, 26, value.total_money)
          LineItem.AppliedTax.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.applied_taxes)
          LineItem.AppliedDiscount.ADAPTER.asRepeated().encodeWithTag(writer, 20,
              value.applied_discounts)
          // Unknown fields are appended after all known fields. This keeps tags this class doesn't
          // know, such as 3 and 15–18, intact through a decode/encode round trip.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): ReturnLineItem {
          var uid: String? = null
          var source_line_item_uid: String? = null
          var name: String? = null
          var quantity: String? = null
          var note: String? = null
          var catalog_object_id: String? = null
          var catalog_object_version: Long? = null
          var variation_name: String? = null
          var catalog_item_id: String? = null
          var catalog_category_id: String? = null
          // This starts at DEFAULT_ITEM_TYPE, the same default the constructor uses. A message
          // with no tag 12 therefore decodes with item_type ITEM, not null.
          var item_type: LineItem.ItemType? = DEFAULT_ITEM_TYPE
          var sku: String? = null
          var category_name: String? = null
          var base_price_money: Money? = null
          var variation_total_price_money: Money? = null
          var gross_return_money: Money? = null
          var total_tax_money: Money? = null
          var total_discount_money: Money? = null
          var total_money: Money? = null
          // This list starts empty, so an item with no tag 19 gets an empty list, never null.
          val applied_taxes = mutableListOf<LineItem.AppliedTax>()
          val applied_discounts = mutableListOf<LineItem.AppliedDiscount>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // For single-valued tags, a later occurrence overwrites an earlier one, so the last
              // value on the wire wins.
              1 -> uid = ProtoAdapter.STRING.decode(reader)
              2 -> source_line_item_uid = ProtoAdapter.STRING.decode(reader)
              4 -> name = ProtoAdapter.STRING.decode(reader)
              5 -> quantity = ProtoAdapter.STRING.decode(reader)
              6 -> note = ProtoAdapter.STRING.decode(reader)
              7 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
              8 -> catalog_object_version = ProtoAdapter.INT64.decode(reader)
              9 -> variation_name = ProtoAdapter.STRING.decode(reader)
              10 -> catalog_item_id = ProtoAdapter.STRING.decode(reader)
              11 -> catalog_category_id = ProtoAdapter.STRING.decode(reader)
              // An item_type number this enum does not know is kept as an unknown varint field
              // under tag 12, so re-encoding writes it back out. item_type then keeps its starting
              // value of ITEM. For example, a wire value of 9 decodes as ITEM, with 9 carried in
              // unknownFields.
              12 -> try {
                item_type = LineItem.ItemType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              13 -> sku = ProtoAdapter.STRING.decode(reader)
              14 -> category_name = ProtoAdapter.STRING.decode(reader)
              // A second occurrence of a Money tag replaces the earlier Money outright. The two
              // are not combined.
              21 -> base_price_money = Money.ADAPTER.decode(reader)
              22 -> variation_total_price_money = Money.ADAPTER.decode(reader)
              23 -> gross_return_money = Money.ADAPTER.decode(reader)
              24 -> total_tax_money = Money.ADAPTER.decode(reader)
              25 -> total_discount_money = Money.ADAPTER.decode(reader)
              26 -> total_money = Money.ADAPTER.decode(reader)
              // Each occurrence of tags 19 and 20 appends one element, so list order follows wire
              // order.
              19 -> applied_taxes.add(LineItem.AppliedTax.ADAPTER.decode(reader))
              20 -> applied_discounts.add(LineItem.AppliedDiscount.ADAPTER.decode(reader))
              else -> return@forEachTag reader.readUnknownField(tag)
            }
          }
          return ReturnLineItem(
            uid = uid,
            source_line_item_uid = source_line_item_uid,
            name = name,
            quantity = quantity,
            note = note,
            catalog_object_id = catalog_object_id,
            catalog_object_version = catalog_object_version,
            variation_name = variation_name,
            catalog_item_id = catalog_item_id,
            catalog_category_id = catalog_category_id,
            item_type = item_type,
            sku = sku,
            category_name = category_name,
            base_price_money = base_price_money,
            variation_total_price_money = variation_total_price_money,
            gross_return_money = gross_return_money,
            total_tax_money = total_tax_money,
            total_discount_money = total_discount_money,
            total_money = total_money,
            applied_taxes = applied_taxes,
            applied_discounts = applied_discounts,
            unknownFields = unknownFields
          )
        }

        // The redacted copy passes each Money and each applied tax or discount through its own
        // adapter's redact and drops all unknown fields. item_type and the string fields are
        // carried over from the value.
        override fun redact(value: ReturnLineItem): ReturnLineItem = value.copy(
          item_type = value.item_type,
          base_price_money = value.base_price_money?.let(Money.ADAPTER::redact),
          variation_total_price_money = value.variation_total_price_money?.let(Money.ADAPTER::redact),
          gross_return_money = value.gross_return_money?.let(Money.ADAPTER::redact),
          total_tax_money = value.total_tax_money?.let(Money.ADAPTER::redact),
          total_discount_money = value.total_discount_money?.let(Money.ADAPTER::redact),
          total_money = value.total_money?.let(Money.ADAPTER::redact),
          applied_taxes = value.applied_taxes.redactElements(LineItem.AppliedTax.ADAPTER),
          applied_discounts = value.applied_discounts.redactElements(LineItem.AppliedDiscount.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      // This is a fixed serial version for Java serialization of the message.
      private const val serialVersionUID: Long = 0L

      // This is the shared default for item_type in both the constructor and decode. Changing it
      // changes what an item decoded without tag 12 reports.
      @JvmField val DEFAULT_ITEM_TYPE: LineItem.ItemType = LineItem.ItemType.ITEM
    }
  }

  class PaymentGroup(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val uid: String? = null,

    @field:WireField(
        tag = 2,
        adapter = "pelvirix.com.squareup.orders.model.Order\$PaymentGroup\$State#ADAPTER"
    )
    val state: State? = null,

    payment_ids: List<String> = emptyList(),

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val will_complete_at: String? = null,

    added_payment_ids: List<String> = emptyList(),

    discarded_payment_ids: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PaymentGroup, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    /**
     * The property, not the constructor parameter, is what equals, hashCode, toString and the
     * adapter read. It is taken through immutableCopyOf.
     */
    val payment_ids: List<String> = immutableCopyOf("payment_ids", payment_ids)

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    /**
     * This is read by equals, hashCode and the adapter in place of the constructor parameter.
     */
    val added_payment_ids: List<String> = immutableCopyOf("added_payment_ids", added_payment_ids)

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    /**
     * This is read by equals, hashCode and the adapter in place of the constructor parameter.
     */
    val discarded_payment_ids: List<String> =
        immutableCopyOf("discarded_payment_ids", discarded_payment_ids)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * This always throws, because PaymentGroup has no builder. Use copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * unknownFields takes part in equality. Two groups with the same known fields but different
     * unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PaymentGroup) return false
      if (unknownFields != other.unknownFields) return false
      if (uid != other.uid) return false
      if (state != other.state) return false
      if (payment_ids != other.payment_ids) return false
      if (will_complete_at != other.will_complete_at) return false
      if (added_payment_ids != other.added_payment_ids) return false
      if (discarded_payment_ids != other.discarded_payment_ids) return false
      return true
    }

    /**
     * The hash is computed once and stored in the inherited field. If a hash happens to come out
     * as 0, it is recomputed on every call. Each field is folded in as result * 37 + fieldHash,
     * with null scalars counting as 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      // Computed once and cached in the inherited hashCode field
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (state?.hashCode() ?: 0)
        result = result * 37 + payment_ids.hashCode()
        result = result * 37 + (will_complete_at?.hashCode() ?: 0)
        result = result * 37 + added_payment_ids.hashCode()
        result = result * 37 + discarded_payment_ids.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Null scalars and empty lists are left out. For example, a group with only uid set prints as
     * PaymentGroup{uid=...}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (uid != null) result += "uid=${sanitize(uid)}"
      if (state != null) result += "state=$state"
      if (payment_ids.isNotEmpty()) result += "payment_ids=${sanitize(payment_ids)}"
      if (will_complete_at != null) result += "will_complete_at=${sanitize(will_complete_at)}"
      if (added_payment_ids.isNotEmpty()) result += "added_payment_ids=${sanitize(added_payment_ids)}"
      if (discarded_payment_ids.isNotEmpty()) result +=
          "discarded_payment_ids=${sanitize(discarded_payment_ids)}"
      return result.joinToString(prefix = "PaymentGroup{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments that are left out keep the current values. The lists go through the constructor
     * again.
     */
    fun copy(
      uid: String? = this.uid,
      state: State? = this.state,
      payment_ids: List<String> = this.payment_ids,
      will_complete_at: String? = this.will_complete_at,
      added_payment_ids: List<String> = this.added_payment_ids,
      discarded_payment_ids: List<String> = this.discarded_payment_ids,
      unknownFields: ByteString = this.unknownFields
    ): PaymentGroup = PaymentGroup(uid, state, payment_ids, will_complete_at, added_payment_ids,
        discarded_payment_ids, unknownFields)

    companion object {
      // This adapter encodes, sizes, decodes and redacts PaymentGroup under the type URL shown.
      @JvmField val ADAPTER: ProtoAdapter<PaymentGroup> = object : ProtoAdapter<PaymentGroup>(
          FieldEncoding.LENGTH_DELIMITED, 
          PaymentGroup::class, 
          "type.googleapis.com/squareup.omg.model.Order.PaymentGroup", 
          Syntax.PROTO_2, 
          null
      ) {
        override fun encodedSize(value: PaymentGroup): Int {
          // The count starts from the unknown-field bytes that encode appends last.
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
          size += PaymentGroup.State.ADAPTER.encodedSizeWithTag(2, value.state)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.payment_ids)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.will_complete_at)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.added_payment_ids)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6,
              value.discarded_payment_ids)
          return size
        }

        override fun encode(writer: ProtoWriter, value: PaymentGroup) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          PaymentGroup.State.ADAPTER.encodeWithTag(writer, 2, value.state)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.payment_ids)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.will_complete_at)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.added_payment_ids)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.discarded_payment_ids)
          // Unknown fields go last, so tags this class doesn't map survive a round trip.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): PaymentGroup {
          var uid: String? = null
          var state: PaymentGroup.State? = null
          // The repeated tags 3, 5 and 6 each start empty, so absent tags give empty lists.
          val payment_ids = mutableListOf<String>()
          var will_complete_at: String? = null
          val added_payment_ids = mutableListOf<String>()
          val discarded_payment_ids = mutableListOf<String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> uid = ProtoAdapter.STRING.decode(reader)
              // An unknown state number is kept as an unknown varint under tag 2 and written back
              // on re-encode. state then stays null, not DO_NOT_USE.
              2 -> try {
                state = PaymentGroup.State.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              3 -> payment_ids.add(ProtoAdapter.STRING.decode(reader))
              4 -> will_complete_at = ProtoAdapter.STRING.decode(reader)
              5 -> added_payment_ids.add(ProtoAdapter.STRING.decode(reader))
              6 -> discarded_payment_ids.add(ProtoAdapter.STRING.decode(reader))
              else -> return@forEachTag reader.readUnknownField(tag)
            }
          }
          return PaymentGroup(
            uid = uid,
            state = state,
            payment_ids = payment_ids,
            will_complete_at = will_complete_at,
            added_payment_ids = added_payment_ids,
            discarded_payment_ids = discarded_payment_ids,
            unknownFields = unknownFields
          )
        }

        // The result matches the value except that unknown fields are dropped.
        override fun redact(value: PaymentGroup): PaymentGroup = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    /**
     * Each constant's number is its wire value. Renumbering one makes existing encoded data decode
     * as a different state.
     */
    enum class State(override val value: Int) : WireEnum {
      DO_NOT_USE(0),

      SELECTED(1),

      WILL_COMPLETE(2),

      CANCELED(3),

      COMPLETED(4),

      OPEN(5);

      companion object {
        /**
         * DO_NOT_USE, the constant numbered 0, is passed as this adapter's identity value.
         */
        @JvmField val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
            State::class, 
            Syntax.PROTO_2, 
            DO_NOT_USE
        ) {
          override fun fromValue(value: Int): State? = State.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): State? = when (value) {
          0 -> DO_NOT_USE
          1 -> SELECTED
          2 -> WILL_COMPLETE
          3 -> CANCELED
          4 -> COMPLETED
          5 -> OPEN
          else -> null
        }
      }
    }
  }

  /**
   * The private constructor means RefundGroup cannot be created. It only serves as a scope for its
   * State enum.
   */
  class RefundGroup private constructor() {
    /**
     * These numbers are wire values, so existing encoded data depends on them staying the same.
     */
    enum class State(override val value: Int) : WireEnum {
      DO_NOT_USE(0),

      PENDING(1),

      CANCELED(2),

      COMPLETED(3);

      companion object {
        /**
         * DO_NOT_USE, numbered 0, is passed as this adapter's identity value.
         */
        @JvmField val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
            State::class, 
            Syntax.PROTO_2, 
            DO_NOT_USE
        ) {
          override fun fromValue(value: Int): State? = State.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): State? = when (value) {
          0 -> DO_NOT_USE
          1 -> PENDING
          2 -> CANCELED
          3 -> COMPLETED
          else -> null
        }
      }
    }
  }
}
