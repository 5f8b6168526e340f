package pelvirix.com.squareup.orders.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString
import pelvirix.com.squareup.protos.connect.v2.common.Money

/**
 * Message with only two known fields, name (tag 33) and metadata (tag 15). Every other tag read by
 * ADAPTER is kept in unknownFields and written back on encode, so re-encoding a decoded Order
 * keeps data this class has no property for.
 */
class Order(

  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  val name: String? = null,

  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true,
  )
  val metadata: Map<String, String> = emptyMap(),

  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Order, Nothing>(ADAPTER, unknownFields) {

  /**
   * Line entry known only by uid, name, quantity, catalog reference and metadata. quantity is kept
   * as the string it arrived as and is never parsed here.
   */
  class LineItem(

    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val uid: String? = null,

    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val name: String? = null,

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val quantity: String? = null,

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val catalog_object_id: String? = null,

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    val catalog_object_version: Long? = null,

    @field:WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true,
    )
    val metadata: Map<String, String> = emptyMap(),

    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<LineItem, Nothing>(ADAPTER, unknownFields) {
    /**
     * Discount on a line item. All scalar fields are nullable because proto2 tells "never set"
     * apart from a zero value: a field absent from the input decodes as null.
     */
    class Discount(

      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      val uid: String? = null,

      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      val catalog_object_id: String? = null,

      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
      )
      val catalog_object_version: Long? = null,

      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      val name: String? = null,

      /**
       * The type of the discount.
       */
      @field:WireField(
        tag = 8,
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Discount${'$'}Type#ADAPTER",
      )
      val type: LineItem.Discount.Type? = null,

      /**
       * The percentage of the discount.
       */
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      val percentage: String? = null,

      /**
       * The money amount of the discount.
       */
      @field:WireField(
        tag = 6,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER",
      )
      val amount_money: Money? = null,

      /**
       * The money amount of the discount applied.
       */
      @field:WireField(
        tag = 7,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER",
      )
      val applied_money: Money? = null,

      metadata: Map<String, String> = emptyMap(),

      /**
       * The scope that the discount applies to.
       */
      @field:WireField(
        tag = 12,
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Discount${'$'}Scope#ADAPTER",
      )
      val scope: LineItem.Discount.Scope? = null,

      discount_code_ids: List<String> = emptyList(),

      reward_ids: List<String> = emptyList(),

      @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      val pricing_rule_id: String? = null,

      @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
      )
      val pricing_rule_version: Long? = null,

      @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      val quantity: String? = null,

      @field:WireField(
        tag = 18,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER",
      )
      val maximum_amount_money: Money? = null,

      /**
       * Whether the discount should modify the tax basis of the line item.
       */
      @field:WireField(
        tag = 19,
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Discount${'$'}ModifyTaxBasis#ADAPTER",
      )
      val modify_tax_basis: LineItem.Discount.ModifyTaxBasis? = null,

      /**
       * Indicates whether the discount is applied to each unit within the line item. 
       * Otherwise, it is applied once to the entire line item.
       */
      @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      )
      val apply_per_quantity: Boolean? = null,

      /**
       * How the discount was applied.
       */
      @field:WireField(
        tag = 22,
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Discount${'$'}ApplicationMethod#ADAPTER",
      )
      val application_method: LineItem.Discount.ApplicationMethod? = null,

      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<LineItem.Discount, Nothing>(ADAPTER, unknownFields) {
      /**
       * Key-value metadata attached to this discount; cleared on redaction.
       */
      @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true,
      )
      // metadata, discount_code_ids and reward_ids go through immutableCopyOf, so the mutable
      // collections that decode builds cannot change this message afterwards.
      val metadata: Map<String, String> = immutableCopyOf("metadata", metadata)

      @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
      )
      val discount_code_ids: List<String> = immutableCopyOf("discount_code_ids", discount_code_ids)

      @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
      )
      val reward_ids: List<String> = immutableCopyOf("reward_ids", reward_ids)

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
      )
      // Hidden from Kotlin callers, who use copy instead. Any call that still reaches it fails
      // with AssertionError.
      override fun newBuilder(): Nothing {
        throw AssertionError()
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LineItem.Discount) return false
        // Unknown bytes count toward equality, so two discounts with the same known fields but
        // different unrecognised tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (catalog_object_id != other.catalog_object_id) return false
        if (catalog_object_version != other.catalog_object_version) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (percentage != other.percentage) return false
        if (amount_money != other.amount_money) return false
        if (applied_money != other.applied_money) return false
        if (metadata != other.metadata) return false
        if (scope != other.scope) return false
        if (discount_code_ids != other.discount_code_ids) return false
        if (reward_ids != other.reward_ids) return false
        if (pricing_rule_id != other.pricing_rule_id) return false
        if (pricing_rule_version != other.pricing_rule_version) return false
        if (quantity != other.quantity) return false
        if (maximum_amount_money != other.maximum_amount_money) return false
        if (modify_tax_basis != other.modify_tax_basis) return false
        if (apply_per_quantity != other.apply_per_quantity) return false
        return application_method == other.application_method
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LineItem.Discount> = object : ProtoAdapter<LineItem.Discount>(
          FieldEncoding.LENGTH_DELIMITED, 
          LineItem.Discount::class, 
          "type.googleapis.com/squareup.omg.model.Order.LineItem.Discount", 
          Syntax.PROTO_2, 
          null
        ) {
          // Built on first use and shared by encodedSize, encode and decode, so all three agree on
          // how map entries are laid out.
          private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
          }

          // Must count exactly the fields that encode writes, since the total becomes the length
          // prefix when this message is nested. Adding a field to one method and not the other
          // corrupts the framing.
          override fun encodedSize(`value`: LineItem.Discount): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.catalog_object_id)
            size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.catalog_object_version)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
            // Fields follow declaration order, not tag order (8 before 5, 21 before 17). decode
            // accepts tags in any order, so this order only matters for byte-for-byte output.
            size += LineItem.Discount.Type.ADAPTER.encodedSizeWithTag(8, value.type)
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.percentage)
            size += Money.ADAPTER.encodedSizeWithTag(6, value.amount_money)
            size += Money.ADAPTER.encodedSizeWithTag(7, value.applied_money)
            size += metadataAdapter.encodedSizeWithTag(10, value.metadata)
            size += LineItem.Discount.Scope.ADAPTER.encodedSizeWithTag(12, value.scope)
            // Each id is its own tag-14 record, so a list of 3 ids costs 3 tag prefixes. An empty
            // list adds 0.
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(14, value.discount_code_ids)
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15, value.reward_ids)
            size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.pricing_rule_id)
            size += ProtoAdapter.INT64.encodedSizeWithTag(21, value.pricing_rule_version)
            size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.quantity)
            size += Money.ADAPTER.encodedSizeWithTag(18, value.maximum_amount_money)
            size +=
                LineItem.Discount.ModifyTaxBasis.ADAPTER.encodedSizeWithTag(19, value.modify_tax_basis)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.apply_per_quantity)
            size +=
                LineItem.Discount.ApplicationMethod.ADAPTER.encodedSizeWithTag(22, value.application_method)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: LineItem.Discount) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_object_id)
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_object_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
            LineItem.Discount.Type.ADAPTER.encodeWithTag(writer, 8, value.type)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.percentage)
            Money.ADAPTER.encodeWithTag(writer, 6, value.amount_money)
            Money.ADAPTER.encodeWithTag(writer, 7, value.applied_money)
            metadataAdapter.encodeWithTag(writer, 10, value.metadata)
            LineItem.Discount.Scope.ADAPTER.encodeWithTag(writer, 12, value.scope)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.discount_code_ids)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.reward_ids)
            ProtoAdapter.STRING.encodeWithTag(writer, 16, value.pricing_rule_id)
            ProtoAdapter.INT64.encodeWithTag(writer, 21, value.pricing_rule_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 17, value.quantity)
            Money.ADAPTER.encodeWithTag(writer, 18, value.maximum_amount_money)
            LineItem.Discount.ModifyTaxBasis.ADAPTER.encodeWithTag(writer, 19, value.modify_tax_basis)
            ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.apply_per_quantity)
            LineItem.Discount.ApplicationMethod.ADAPTER.encodeWithTag(writer, 22,
                value.application_method)
            // Unrecognised tags go after all known fields, so a round trip through this class
            // keeps them, but moved to the end.
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): LineItem.Discount {
            var uid: String? = null
            var catalog_object_id: String? = null
            var catalog_object_version: Long? = null
            var name: String? = null
            var type: LineItem.Discount.Type? = null
            var percentage: String? = null
            var amount_money: Money? = null
            var applied_money: Money? = null
            // Collections start empty instead of null. A message with no tag 10, 14 or 15 decodes
            // to an empty map and empty lists.
            val metadata = mutableMapOf<String, String>()
            var scope: LineItem.Discount.Scope? = null
            val discount_code_ids = mutableListOf<String>()
            val reward_ids = mutableListOf<String>()
            var pricing_rule_id: String? = null
            var pricing_rule_version: Long? = null
            var quantity: String? = null
            var maximum_amount_money: Money? = null
            var modify_tax_basis: LineItem.Discount.ModifyTaxBasis? = null
            var apply_per_quantity: Boolean? = null
            var application_method: LineItem.Discount.ApplicationMethod? = null
            val unknownFields = reader.forEachTag { tag ->  
              when (tag) {
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                2 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
                3 -> catalog_object_version = ProtoAdapter.INT64.decode(reader)
                4 -> name = ProtoAdapter.STRING.decode(reader)
                // An enum number this build does not know does not fail the decode. The field
                // stays null and the raw number is stored as an unknown varint under the same tag,
                // so it is written out again on encode.
                8 -> try {
                  type = LineItem.Discount.Type.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                5 -> percentage = ProtoAdapter.STRING.decode(reader)
                6 -> amount_money = Money.ADAPTER.decode(reader)
                7 -> applied_money = Money.ADAPTER.decode(reader)
                // Each map entry arrives as a separate tag-10 record and is merged in. If a key
                // repeats, the later entry wins.
                10 -> metadata.putAll(metadataAdapter.decode(reader))
                12 -> try {
                  scope = LineItem.Discount.Scope.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // Repeated tags append in wire order. For single-valued tags such as 1 or 16, a
                // second occurrence overwrites the first.
                14 -> discount_code_ids.add(ProtoAdapter.STRING.decode(reader))
                15 -> reward_ids.add(ProtoAdapter.STRING.decode(reader))
                16 -> pricing_rule_id = ProtoAdapter.STRING.decode(reader)
                21 -> pricing_rule_version = ProtoAdapter.INT64.decode(reader)
                17 -> quantity = ProtoAdapter.STRING.decode(reader)
                18 -> maximum_amount_money = Money.ADAPTER.decode(reader)
                19 -> try {
                  modify_tax_basis = LineItem.Discount.ModifyTaxBasis.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                20 -> apply_per_quantity = ProtoAdapter.BOOL.decode(reader)
                22 -> try {
                  application_method = LineItem.Discount.ApplicationMethod.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            return LineItem.Discount(
              uid = uid,
              catalog_object_id = catalog_object_id,
              catalog_object_version = catalog_object_version,
              name = name,
              type = type,
              percentage = percentage,
              amount_money = amount_money,
              applied_money = applied_money,
              scope = scope,
              discount_code_ids = discount_code_ids,
              reward_ids = reward_ids,
              pricing_rule_id = pricing_rule_id,
              pricing_rule_version = pricing_rule_version,
              quantity = quantity,
              maximum_amount_money = maximum_amount_money,
              modify_tax_basis = modify_tax_basis,
              apply_per_quantity = apply_per_quantity,
              application_method = application_method,
              metadata = metadata,
              unknownFields = unknownFields
            )
          }

          // metadata is the field marked redacted, so it is emptied. Unknown fields are dropped
          // because their contents cannot be checked. The three Money values are passed to
          // Money.ADAPTER.redact, and null stays null.
          @Suppress("DEPRECATION")
          override fun redact(`value`: LineItem.Discount): LineItem.Discount = 
              value.copy(
            amount_money = value.amount_money?.let(Money.ADAPTER::redact),
            applied_money = value.applied_money?.let(Money.ADAPTER::redact),
            metadata = emptyMap(),
            maximum_amount_money = value.maximum_amount_money?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin callers, who use copy. Reaching it throws AssertionError.
     */
    override fun newBuilder(): Nothing {
      throw AssertionError()
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<LineItem> = object : ProtoAdapter<LineItem>(
        FieldEncoding.LENGTH_DELIMITED, 
        LineItem::class, 
        "type.googleapis.com/squareup.omg.model.Order.LineItem", 
        Syntax.PROTO_2, 
        null
      ) {
        private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
        }

        // Must stay in step with encode below. The order is 1, 8, 4, 2, 3, then 11, not sorted by
        // tag.
        override fun encodedSize(`value`: LineItem): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
          size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.quantity)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.catalog_object_id)
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.catalog_object_version)
          size += metadataAdapter.encodedSizeWithTag(11, value.metadata)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: LineItem) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.quantity)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_object_id)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_object_version)
          metadataAdapter.encodeWithTag(writer, 11, value.metadata)
          // Unrecognised tags, including any Discount data, are not modelled here. They travel
          // only as these raw bytes.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): LineItem {
          var uid: String? = null
          var name: String? = null
          var quantity: String? = null
          var catalog_object_id: String? = null
          var catalog_object_version: Long? = null
          val metadata = mutableMapOf<String, String>()
          // Any tag outside 1, 2, 3, 4, 8 and 11 is collected into unknownFields and returned by
          // forEachTag.
          val unknownFields = reader.forEachTag { tag ->  
            when (tag) {
              1 -> uid = ProtoAdapter.STRING.decode(reader)
              8 -> name = ProtoAdapter.STRING.decode(reader)
              4 -> quantity = ProtoAdapter.STRING.decode(reader)
              2 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
              3 -> catalog_object_version = ProtoAdapter.INT64.decode(reader)
              // Entries are merged one record at a time. For a duplicate key, the later entry
              // wins.
              11 -> metadata.putAll(metadataAdapter.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return LineItem(
            uid = uid,
            name = name,
            quantity = quantity,
            catalog_object_id = catalog_object_id,
            catalog_object_version = catalog_object_version,
            metadata = metadata,
            unknownFields = unknownFields
          )
        }

        // Only metadata and unknown fields are cleared. uid, name, quantity and the catalog fields
        // are kept.
        @Suppress("DEPRECATION")
        override fun redact(`value`: LineItem): LineItem = 
            value.copy(
          metadata = emptyMap(),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers. Throws AssertionError if reached.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError()
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Order> = object : ProtoAdapter<Order>(
      FieldEncoding.LENGTH_DELIMITED, 
      Order::class, 
      "type.googleapis.com/squareup.omg.model.Order", 
      Syntax.PROTO_2, 
      null
    ) {
      private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      // Must match encode field for field. A null name and an empty metadata map each add 0.
      override fun encodedSize(`value`: Order): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(33, value.name)
        size += metadataAdapter.encodedSizeWithTag(15, value.metadata)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Order) {
        ProtoAdapter.STRING.encodeWithTag(writer, 33, value.name)
        metadataAdapter.encodeWithTag(writer, 15, value.metadata)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Order {
        var name: String? = null
        val metadata = mutableMapOf<String, String>()
        // Tags other than 33 and 15 are kept verbatim in unknownFields and re-emitted after the
        // known fields.
        val unknownFields = reader.forEachTag { tag ->  
          when (tag) {
            33 -> name = ProtoAdapter.STRING.decode(reader)
            15 -> metadata.putAll(metadataAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Order(
          name = name,
          metadata = metadata,
          unknownFields = unknownFields
        )
      }

      // name is kept. metadata is cleared, and unknown fields are dropped because their contents,
      // which include any data this class does not model, cannot be checked.
      @Suppress("DEPRECATION")
      override fun redact(`value`: Order): Order = 
          value.copy(
        metadata = emptyMap(),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
