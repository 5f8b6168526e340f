package pelvirix.com.squareup.orders.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString
import pelvirix.com.squareup.protos.connect.v2.common.Money

/**
 * Wire message whose wire format is fixed by each field's tag, not by parameter order. Changing a
 * tag or adapter breaks reading of already encoded data, while reordering parameters does not.
 * Tags missing here are preserved through unknownFields, so a decode and re-encode keeps them.
 */
class Order(
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val name: String? = null,
  @field:WireField(
    tag = 28,
    adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val total_money: Money? = null,
  @field:WireField(
    tag = 23,
    adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val total_tax_money: Money? = null,
  @field:WireField(
    tag = 26,
    adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val total_discount_money: Money? = null,
  @field:WireField(
    tag = 7,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val taxes: List<LineItem.Tax> = emptyList(),
  @field:WireField(
    tag = 8,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Discount#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val discounts: List<LineItem.Discount> = emptyList(),
  @field:WireField(
    tag = 15,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  val metadata: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Order.Builder>(ADAPTER, unknownFields) {
  /**
   * Left empty here. The ADAPTER passed to Message above is resolved through this companion.
   */
  companion object

  /**
   * Tags 9000 and 10000 sit far above the rest. They are ordinary proto tags and must stay fixed
   * like any other.
   */
  class LineItem(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val uid: String? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val name: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val quantity: String? = null,
    @field:WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    val note: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val catalog_object_id: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    val catalog_object_version: Long? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val variation_name: String? = null,
    @field:WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val catalog_item_id: String? = null,
    @field:WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val catalog_category_id: String? = null,
    @field:WireField(
      tag = 26,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}ItemType#ADAPTER"
    )
    val item_type: LineItem.ItemType? = null,
    @field:WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val sku: String? = null,
    @field:WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val category_name: String? = null,
    @field:WireField(
      tag = 11,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    val metadata: Map<String, String> = emptyMap(),
    @field:WireField(
      tag = 12,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Modifier#ADAPTER",
      label = WireField.Label.REPEATED
    )
    val modifiers: List<LineItem.Modifier> = emptyList(),
    taxes: List<LineItem.Tax> = emptyList(),
    discounts: List<LineItem.Discount> = emptyList(),
    applied_taxes: List<LineItem.AppliedTax> = emptyList(),
    applied_discounts: List<LineItem.AppliedDiscount> = emptyList(),
    @field:WireField(
      tag = 10,
      adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val base_price_money: Money? = null,
    @field:WireField(
      tag = 20,
      adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val variation_total_price_money: Money? = null,
    @field:WireField(
      tag = 16,
      adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val gross_sales_money: Money? = null,
    @field:WireField(
      tag = 17,
      adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val total_tax_money: Money? = null,
    @field:WireField(
      tag = 18,
      adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val total_discount_money: Money? = null,
    @field:WireField(
      tag = 19,
      adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val total_money: Money? = null,
    @field:WireField(
      tag = 30,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}PricingBlocklists#ADAPTER"
    )
    val pricing_blocklists: LineItem.PricingBlocklists? = null,
    @Deprecated(
      message = "was_multiple_quantity_money is deprecated"
    )
    @field:WireField(
      tag = 9000,
      adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val was_multiple_quantity_money: Money? = null,
    @field:WireField(
      tag = 10000,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val catalog_item_variation_count: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<LineItem, LineItem.Builder>(ADAPTER, unknownFields) {
    // Every argument defaults to the current value, so callers name only what changes. The
    // constructor call is positional, and many neighbouring parameters share the type String? or
    // Money?. Reordering the constructor without updating this list still compiles but silently
    // moves values between fields.
    fun copy(
      uid: String? = this.uid,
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
      metadata: Map<String, String> = this.metadata,
      modifiers: List<LineItem.Modifier> = this.modifiers,
      taxes: List<LineItem.Tax> = this.taxes,
      discounts: List<LineItem.Discount> = this.discounts,
      applied_taxes: List<LineItem.AppliedTax> = this.applied_taxes,
      applied_discounts: List<LineItem.AppliedDiscount> = this.applied_discounts,
      base_price_money: Money? = this.base_price_money,
      variation_total_price_money: Money? = this.variation_total_price_money,
      gross_sales_money: Money? = this.gross_sales_money,
      total_tax_money: Money? = this.total_tax_money,
      total_discount_money: Money? = this.total_discount_money,
      total_money: Money? = this.total_money,
      pricing_blocklists: LineItem.PricingBlocklists? = this.pricing_blocklists,
      was_multiple_quantity_money: Money? = this.was_multiple_quantity_money,
      catalog_item_variation_count: Int? = this.catalog_item_variation_count,
      unknownFields: ByteString = this.unknownFields
    ): LineItem = LineItem(uid, name, quantity, note, catalog_object_id, catalog_object_version,
        variation_name, catalog_item_id, catalog_category_id, item_type, sku, category_name,
        metadata, modifiers, taxes, discounts, applied_taxes, applied_discounts, base_price_money,
        variation_total_price_money, gross_sales_money, total_tax_money, total_discount_money,
        total_money, pricing_blocklists, was_multiple_quantity_money, catalog_item_variation_count,
        unknownFields)

    companion object {
    }

    // Each constant's value is its number on the wire. The constructor numbers and the fromValue
    // table below must always agree.
    enum class ItemType(
      override val value: Int
    ) : WireEnum {
      /**
       * Number 0 is the identity given to the adapter below. A field holding it is treated as the
       * default.
       */
      DO_NOT_USE(0),
      ITEM(1),
      CUSTOM_AMOUNT(2),
      GIFT_CARD(3),
      ;

      /**
       * Adapter strings such as "...Order$LineItem$ItemType#ADAPTER" find this field by its JVM
       * binary name and static field name. Renaming the class or the field breaks those lookups.
       */
      companion object {
        /**
         * Exposes ADAPTER as a static field, which the string lookups and Java callers need.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ItemType> = object : EnumAdapter<ItemType>(
          ItemType::class,
          Syntax.PROTO_2,
          ItemType.DO_NOT_USE
        ) {
          // Delegates to the single table below, so the adapter and direct callers can never map
          // numbers differently.
          override fun fromValue(value: Int): ItemType? = ItemType.fromValue(value)
        }

        /**
         * Returns null for any number not listed, including numbers a newer sender may add.
         * Callers must handle that null rather than assume a constant.
         */
        @JvmStatic
        fun fromValue(value: Int): ItemType? = when (value) {
          0 -> DO_NOT_USE
          1 -> ITEM
          2 -> CUSTOM_AMOUNT
          3 -> GIFT_CARD
          else -> null
        }
      }
    }

    // metadata is marked redacted, so Wire hides its values when the message is turned into a
    // string. The two repeated String fields default to empty lists, never null.
    class Discount(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val uid: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val catalog_object_id: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      val catalog_object_version: Long? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val name: String? = null,
      @field:WireField(
        tag = 8,
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Discount${'$'}Type#ADAPTER"
      )
      val type: LineItem.Discount.Type? = null,
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val percentage: String? = null,
      @field:WireField(
        tag = 6,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      val amount_money: Money? = null,
      @field:WireField(
        tag = 7,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      val applied_money: Money? = null,
      @field:WireField(
        tag = 12,
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Discount${'$'}Scope#ADAPTER"
      )
      val scope: LineItem.Discount.Scope? = null,
      @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val pricing_rule_id: String? = null,
      @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      val pricing_rule_version: Long? = null,
      @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val quantity: String? = null,
      @field:WireField(
        tag = 18,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      val maximum_amount_money: Money? = null,
      @field:WireField(
        tag = 19,
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Discount${'$'}ModifyTaxBasis#ADAPTER"
      )
      val modify_tax_basis: LineItem.Discount.ModifyTaxBasis? = null,
      @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      val apply_per_quantity: Boolean? = null,
      @field:WireField(
        tag = 22,
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Discount${'$'}ApplicationMethod#ADAPTER"
      )
      val application_method: LineItem.Discount.ApplicationMethod? = null,
      @field:WireField(
        tag = 10,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
      )
      val metadata: Map<String, String> = emptyMap(),
      @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
      )
      val discount_code_ids: List<String> = emptyList(),
      @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
      )
      val reward_ids: List<String> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<LineItem.Discount, LineItem.Discount.Builder>(ADAPTER, unknownFields) {
      companion object {
        /**
         * Static so that the "...Order$LineItem$Discount#ADAPTER" strings used by Order and
         * LineItem resolve to it.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<LineItem.Discount> = DiscountAdapter()

        /**
         * quantity is held as a String, so its default is the text "1", not a number. An unset
         * quantity reads as null on the message itself.
         */
        const val DEFAULT_QUANTITY: String = "1"

        /**
         * Messages are Java-serializable. Pinning the ID keeps the serialized form independent of
         * the class's computed hash, and changing it makes earlier serialized instances
         * unreadable.
         */
        private const val serialVersionUID: Long = 0L
      }
    }
  }
}
