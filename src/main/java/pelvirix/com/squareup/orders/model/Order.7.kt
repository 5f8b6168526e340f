package pelvirix.com.squareup.orders.model

import com.squareup.wire.Message
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString
import pelvirix.com.squareup.protos.connect.v2.common.Money

/**
 * A Wire message for an order. Every field is optional or defaults to empty, and metadata (tag 15)
 * is marked redacted. Tags are the wire identity, so a tag must never be reused or renumbered.
 */
class Order constructor(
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
      adapter =
      "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val total_discount_money: Money? = null,
  @field:WireField(
      tag = 7,
      label = WireField.Label.REPEATED,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax#ADAPTER"
  )
  val taxes: List<LineItem.Tax> = emptyList(),
  @field:WireField(
      tag = 8,
      label = WireField.Label.REPEATED,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Discount#ADAPTER"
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
) : Message<Order, Nothing>(ADAPTER, unknownFields) {

  /**
   * Order's second type argument is Nothing, so it has no builder; this override always throws
   * AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  /**
   * A single order line. The scalar and Money fields are constructor vals. The map and repeated
   * fields are taken as plain parameters and stored below as immutable copies.
   */
  class LineItem constructor(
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
    val item_type: ItemType? = null,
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
    metadata: Map<String, String> = emptyMap(),
    modifiers: List<Modifier> = emptyList(),
    taxes: List<Tax> = emptyList(),
    discounts: List<Discount> = emptyList(),
    applied_taxes: List<AppliedTax> = emptyList(),
    applied_discounts: List<AppliedDiscount> = emptyList(),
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
        adapter =
        "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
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
    val pricing_blocklists: PricingBlocklists? = null,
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
  ) : Message<LineItem, Nothing>(ADAPTER, unknownFields) {
    // Declared in the body rather than the constructor so the stored map is the immutableCopyOf
    // result, not the caller's map. The cached hashCode depends on it never changing.
    @field:WireField(
        tag = 11,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
    )
    val metadata: Map<String, String> = immutableCopyOf("metadata", metadata)

    @field:WireField(
        tag = 12,
        label = WireField.Label.REPEATED,
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Modifier#ADAPTER"
    )
    // The name passed to immutableCopyOf labels the field in any error the copy raises. The same
    // pattern is used for taxes, discounts, applied_taxes and applied_discounts.
    val modifiers: List<Modifier> = immutableCopyOf("modifiers", modifiers)

    @field:WireField(
        tag = 13,
        label = WireField.Label.REPEATED,
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax#ADAPTER"
    )
    val taxes: List<Tax> = immutableCopyOf("taxes", taxes)

    @field:WireField(
        tag = 14,
        label = WireField.Label.REPEATED,
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Discount#ADAPTER"
    )
    val discounts: List<Discount> = immutableCopyOf("discounts", discounts)

    @field:WireField(
        tag = 21,
        label = WireField.Label.REPEATED,
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}AppliedTax#ADAPTER"
    )
    val applied_taxes: List<AppliedTax> = immutableCopyOf("applied_taxes", applied_taxes)

    @field:WireField(
        tag = 22,
        label = WireField.Label.REPEATED,
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}AppliedDiscount#ADAPTER"
    )
    val applied_discounts: List<AppliedDiscount> = immutableCopyOf("applied_discounts",
        applied_discounts)

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    // Hidden from Kotlin callers by the HIDDEN deprecation level, but it still overrides
    // Message.newBuilder. The builder type is Nothing, so any call always throws AssertionError.
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
      // The identity check is a shortcut. The type check must come before any other.field access,
      // because the casts depend on it.
      if (other === this) return true
      if (other !is LineItem) return false
      // unknownFields take part in equality, so two line items that differ only in fields this
      // class does not model are unequal.
      if (unknownFields != other.unknownFields) return false
      if (uid != other.uid) return false
      if (name != other.name) return false
      if (quantity != other.quantity) return false
      if (note != other.note) return false
      if (catalog_object_id != other.catalog_object_id) return false
      if (catalog_object_version != other.catalog_object_version) return false
      if (variation_name != other.variation_name) return false
      if (catalog_item_id != other.catalog_item_id) return false
      if (catalog_category_id != other.catalog_category_id) return false
      if (item_type != other.item_type) return false
      if (sku != other.sku) return false
      if (category_name != other.category_name) return false
      if (metadata != other.metadata) return false
      if (modifiers != other.modifiers) return false
      if (taxes != other.taxes) return false
      if (discounts != other.discounts) return false
      if (applied_taxes != other.applied_taxes) return false
      if (applied_discounts != other.applied_discounts) return false
      if (base_price_money != other.base_price_money) return false
      if (variation_total_price_money != other.variation_total_price_money) return false
      if (gross_sales_money != other.gross_sales_money) return false
      if (total_tax_money != other.total_tax_money) return false
      if (total_discount_money != other.total_discount_money) return false
      if (total_money != other.total_money) return false
      if (pricing_blocklists != other.pricing_blocklists) return false
      if (was_multiple_quantity_money != other.was_multiple_quantity_money) return false
      if (catalog_item_variation_count != other.catalog_item_variation_count) return false
      return true
    }

    override fun hashCode(): Int {
      // hashCode is the cached field inherited from Message, and 0 means "not yet computed". If
      // the real hash happens to be 0, it is recomputed on every call, which gives the same value
      // each time. Caching is only sound because every field is a val and the collections are
      // immutable copies.
      var result = hashCode
      if (result == 0) {
        // Each step computes result * 37 + next, with 0 for a null field. For example, if
        // unknownFields hashes to 1 and uid to 2, the result after uid is 1 * 37 + 2 = 39. Term
        // order changes the value, so a new field is appended here, in equals and in toString
        // together. Int overflow just wraps, which is acceptable for a hash.
        result = unknownFields.hashCode()
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (quantity?.hashCode() ?: 0)
        result = result * 37 + (note?.hashCode() ?: 0)
        result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
        result = result * 37 + (catalog_object_version?.hashCode() ?: 0)
        result = result * 37 + (variation_name?.hashCode() ?: 0)
        result = result * 37 + (catalog_item_id?.hashCode() ?: 0)
        result = result * 37 + (catalog_category_id?.hashCode() ?: 0)
        result = result * 37 + (item_type?.hashCode() ?: 0)
        result = result * 37 + (sku?.hashCode() ?: 0)
        result = result * 37 + (category_name?.hashCode() ?: 0)
        result = result * 37 + metadata.hashCode()
        result = result * 37 + modifiers.hashCode()
        result = result * 37 + taxes.hashCode()
        result = result * 37 + discounts.hashCode()
        result = result * 37 + applied_taxes.hashCode()
        result = result * 37 + applied_discounts.hashCode()
        result = result * 37 + (base_price_money?.hashCode() ?: 0)
        result = result * 37 + (variation_total_price_money?.hashCode() ?: 0)
        result = result * 37 + (gross_sales_money?.hashCode() ?: 0)
        result = result * 37 + (total_tax_money?.hashCode() ?: 0)
        result = result * 37 + (total_discount_money?.hashCode() ?: 0)
        result = result * 37 + (total_money?.hashCode() ?: 0)
        result = result * 37 + (pricing_blocklists?.hashCode() ?: 0)
        result = result * 37 + (was_multiple_quantity_money?.hashCode() ?: 0)
        result = result * 37 + (catalog_item_variation_count?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      // Null scalars and empty collections are left out entirely. String values pass through
      // sanitize, while numbers, enums and nested messages use their own toString.
      val result = mutableListOf<String>()
      if (uid != null) result += """uid=${sanitize(uid)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (quantity != null) result += """quantity=${sanitize(quantity)}"""
      // Redacted fields print a placeholder instead of their value.
      if (note != null) result += """note=██"""
      if (catalog_object_id != null) result += """catalog_object_id=${sanitize(catalog_object_id)}"""
      // A Long has no characters to sanitize, so it is printed directly.
      if (catalog_object_version != null) result += """catalog_object_version=$catalog_object_version"""
      if (variation_name != null) result += """variation_name=${sanitize(variation_name)}"""
      if (catalog_item_id != null) result += """catalog_item_id=${sanitize(catalog_item_id)}"""
      if (catalog_category_id != null) result += """catalog_category_id=${sanitize(catalog_category_id)}"""
      if (item_type != null) result += """item_type=$item_type"""
      if (sku != null) result += """sku=${sanitize(sku)}"""
      if (category_name != null) result += """category_name=${sanitize(category_name)}"""
      // An empty map is omitted and a non-empty one prints only the placeholder. The output shows
      // whether metadata exists, never its keys or values.
      if (metadata.isNotEmpty()) result += """metadata=██"""
      if (modifiers.isNotEmpty()) result += """modifiers=$modifiers"""
      if (taxes.isNotEmpty()) result += """taxes=$taxes"""
      if (discounts.isNotEmpty()) result += """discounts=$discounts"""
      if (applied_taxes.isNotEmpty()) result += """applied_taxes=$applied_taxes"""
      if (applied_discounts.isNotEmpty()) result += """applied_discounts=$applied_discounts"""
      if (base_price_money != null) result += """base_price_money=$base_price_money"""
      if (variation_total_price_money != null) result += """variation_total_price_money=$variation_total_price_money"""
      if (gross_sales_money != null) result += """gross_sales_money=$gross_sales_money"""
      if (total_tax_money != null) result += """total_tax_money=$total_tax_money"""
      if (total_discount_money != null) result += """total_discount_money=$total_discount_money"""
      if (total_money != null) result += """total_money=$total_money"""
      if (pricing_blocklists != null) result += """pricing_blocklists=$pricing_blocklists"""
      if (was_multiple_quantity_money != null) result += """was_multiple_quantity_money=$was_multiple_quantity_money"""
      if (catalog_item_variation_count != null) result += """catalog_item_variation_count=$catalog_item_variation_count"""
      // With only uid "a" and quantity "2" set, this gives LineItem{uid=a, quantity=2}. With
      // nothing set, it gives LineItem{}.
      return result.joinToString(prefix = "LineItem{", separator = ", ", postfix = "}")
    }
  }
}
