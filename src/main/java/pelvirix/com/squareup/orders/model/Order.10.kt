package pelvirix.com.squareup.orders.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import pelvirix.com.squareup.protos.connect.v2.common.Money

/**
 * Proto2 message with two mapped fields: name (tag 33) and metadata (tag 15). Any other tag read
 * is kept in unknownFields and written back after the known fields.
 */
class Order(
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val name: String? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  val metadata: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Nothing>(ADAPTER, unknownFields) {
  // Builders are not generated for this message.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

  companion object {
    // The adapter strings in the @WireField annotations refer to a field named ADAPTER (for
    // example Discount\$Type#ADAPTER), so this must keep that name. @JvmField makes it a plain
    // static field for Java callers.
    @JvmField
    val ADAPTER: ProtoAdapter<Order> = object : ProtoAdapter<Order>(
      FieldEncoding.LENGTH_DELIMITED, 
      Order::class, 
      "type.googleapis.com/squareup.orders.model.Order", 
      Syntax.PROTO_2, 
      null
    ) {
      // The map adapter is built once, on first use, and shared by size, encode and decode. Each
      // map entry travels as its own tag-15 record holding one key and one value.
      private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      // This must equal exactly the number of bytes encode writes, because it is used as the
      // length prefix when this message is nested. An unset name or empty metadata adds 0.
      override fun encodedSize(value: Order): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(33, value.name)
        size += metadataAdapter.encodedSizeWithTag(15, value.metadata)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Order) {
        ProtoAdapter.STRING.encodeWithTag(writer, 33, value.name)
        metadataAdapter.encodeWithTag(writer, 15, value.metadata)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Unknown fields therefore go in first and
      // the fields follow in reverse declaration order. The finished bytes match the forward
      // encode: tag 33, then tag 15, then the unknown fields.
      override fun encode(writer: ReverseProtoWriter, value: Order) {
        writer.writeBytes(value.unknownFields)
        metadataAdapter.encodeWithTag(writer, 15, value.metadata)
        ProtoAdapter.STRING.encodeWithTag(writer, 33, value.name)
      }

      override fun decode(reader: ProtoReader): Order {
        var name: String? = null
        val metadata = mutableMapOf<String, String>()
        // The token from beginMessage must be passed to endMessageAndGetUnknownFields once nextTag
        // returns -1. That call returns every tag this loop handed to readUnknownField.
        val addr = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If tag 33 appears more than once, each read overwrites the last, so the final one
            // wins.
            33 -> name = ProtoAdapter.STRING.decode(reader)
            // Each tag-15 record carries one entry, so entries accumulate across records. A key
            // seen twice keeps the last value read.
            15 -> metadata.putAll(metadataAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(addr)
        return Order(
          name = name,
          metadata = metadata,
          unknownFields = unknownFields
        )
      }

      // Only metadata is marked redacted, so only it is cleared; name is kept. Unknown fields are
      // dropped because their contents are not known.
      override fun redact(value: Order): Order = Order(
        name = value.name,
        metadata = emptyMap(),
        unknownFields = ByteString.EMPTY
      )
    }
  }

  /**
   * quantity is carried as a string, not a number, and catalog_object_version as a 64-bit integer.
   * Declaration order differs from tag order (name is tag 8), and encode follows declaration
   * order.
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
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    val metadata: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<LineItem, Nothing>(ADAPTER, unknownFields) {
    // Builders are not generated for this message.
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<LineItem> = object : ProtoAdapter<LineItem>(
        FieldEncoding.LENGTH_DELIMITED, 
        LineItem::class, 
        "type.googleapis.com/squareup.orders.model.Order.LineItem", 
        Syntax.PROTO_2, 
        null
      ) {
        private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
        }

        // Same contract as Order: the sum of each tagged field plus the raw unknown-field bytes,
        // with null fields adding 0.
        override fun encodedSize(value: LineItem): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
          size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.quantity)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.catalog_object_id)
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.catalog_object_version)
          size += metadataAdapter.encodedSizeWithTag(11, value.metadata)
          return size
        }

        override fun encode(writer: ProtoWriter, value: LineItem) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.quantity)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_object_id)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_object_version)
          metadataAdapter.encodeWithTag(writer, 11, value.metadata)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): LineItem {
          var uid: String? = null
          var name: String? = null
          var quantity: String? = null
          var catalog_object_id: String? = null
          var catalog_object_version: Long? = null
          val metadata = mutableMapOf<String, String>()
          // Scalars follow last-one-wins, map entries merge, and any tag not listed below is kept
          // verbatim as an unknown field.
          val addr = reader.beginMessage()
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> uid = ProtoAdapter.STRING.decode(reader)
              8 -> name = ProtoAdapter.STRING.decode(reader)
              4 -> quantity = ProtoAdapter.STRING.decode(reader)
              2 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
              3 -> catalog_object_version = ProtoAdapter.INT64.decode(reader)
              11 -> metadata.putAll(metadataAdapter.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          val unknownFields = reader.endMessageAndGetUnknownFields(addr)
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

        // Everything except metadata and unknown fields carries over unchanged.
        override fun redact(value: LineItem): LineItem = LineItem(
          uid = value.uid,
          name = value.name,
          quantity = value.quantity,
          catalog_object_id = value.catalog_object_id,
          catalog_object_version = value.catalog_object_version,
          metadata = emptyMap(),
          unknownFields = ByteString.EMPTY
        )
      }
    }

    /**
     * Declaration order is not tag order. type (tag 8) sits between tags 4 and 5, and
     * pricing_rule_version (tag 21) sits before quantity (tag 17). Encoding follows declaration
     * order, and decode accepts the fields in any order.
     */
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
        adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$Discount\$Type#ADAPTER"
      )
      val type: Type? = null,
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
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
      )
      val metadata: Map<String, String> = emptyMap(),
      @field:WireField(
        tag = 12,
        adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$Discount\$Scope#ADAPTER"
      )
      val scope: Scope? = null,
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
        adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$Discount\$ModifyTaxBasis#ADAPTER"
      )
      val modify_tax_basis: ModifyTaxBasis? = null,
      @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      val apply_per_quantity: Boolean? = null,
      @field:WireField(
        tag = 22,
        adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$Discount\$ApplicationMethod#ADAPTER"
      )
      val application_method: ApplicationMethod? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Discount, Nothing>(ADAPTER, unknownFields) {
      // Builders are not generated for this message.
      override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

      // The hash is cached in Message.hashCode; 0 means it has not been computed yet.
      override fun hashCode(): Int {
        // super.hashCode holds the cached value, and 0 means not yet computed. A message whose
        // hash really works out to 0 is therefore recomputed on every call. Each step is result *
        // 37 + field hash, with null counting as 0. For example, a running value of 5 and a uid
        // hashing to 2 gives 5 * 37 + 2 = 187.
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (uid?.hashCode() ?: 0)
          result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
          result = result * 37 + (catalog_object_version?.hashCode() ?: 0)
          result = result * 37 + (name?.hashCode() ?: 0)
          result = result * 37 + (type?.hashCode() ?: 0)
          result = result * 37 + (percentage?.hashCode() ?: 0)
          result = result * 37 + (amount_money?.hashCode() ?: 0)
          result = result * 37 + (applied_money?.hashCode() ?: 0)
          result = result * 37 + metadata.hashCode()
          result = result * 37 + (scope?.hashCode() ?: 0)
          result = result * 37 + discount_code_ids.hashCode()
          result = result * 37 + reward_ids.hashCode()
          result = result * 37 + (pricing_rule_id?.hashCode() ?: 0)
          result = result * 37 + (pricing_rule_version?.hashCode() ?: 0)
          result = result * 37 + (quantity?.hashCode() ?: 0)
          result = result * 37 + (maximum_amount_money?.hashCode() ?: 0)
          result = result * 37 + (modify_tax_basis?.hashCode() ?: 0)
          result = result * 37 + (apply_per_quantity?.hashCode() ?: 0)
          result = result * 37 + (application_method?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        // Only non-null scalars and non-empty collections are listed. A Discount with every field
        // unset prints as "Discount{}".
        val result = mutableListOf<String>()
        // String values pass through sanitize; numbers, booleans, enums and nested messages are
        // printed as they are.
        if (uid != null) result += """uid=${sanitize(uid)}"""
        if (catalog_object_id != null) result += """catalog_object_id=${sanitize(catalog_object_id)}"""
        if (catalog_object_version != null) result += """catalog_object_version=$catalog_object_version"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (type != null) result += """type=$type"""
        if (percentage != null) result += """percentage=${sanitize(percentage)}"""
        if (amount_money != null) result += """amount_money=$amount_money"""
        if (applied_money != null) result += """applied_money=$applied_money"""
        // Metadata is declared redacted, so toString shows only that it is present and never its
        // keys or values.
        if (metadata.isNotEmpty()) result += """metadata=██"""
        if (scope != null) result += """scope=$scope"""
        if (discount_code_ids.isNotEmpty()) result += """discount_code_ids=${sanitize(discount_code_ids)}"""
        if (reward_ids.isNotEmpty()) result += """reward_ids=${sanitize(reward_ids)}"""
        if (pricing_rule_id != null) result += """pricing_rule_id=${sanitize(pricing_rule_id)}"""
        if (pricing_rule_version != null) result += """pricing_rule_version=$pricing_rule_version"""
        if (quantity != null) result += """quantity=${sanitize(quantity)}"""
        if (maximum_amount_money != null) result += """maximum_amount_money=$maximum_amount_money"""
        if (modify_tax_basis != null) result += """modify_tax_basis=$modify_tax_basis"""
        if (apply_per_quantity != null) result += """apply_per_quantity=$apply_per_quantity"""
        if (application_method != null) result += """application_method=$application_method"""
        return result.joinToString(prefix = "Discount{", separator = ", ", postfix = "}")
      }

      // Every argument defaults to the current value, so only the named ones change. Unknown
      // fields carry over unless replaced, as redact does.
      fun copy(
        uid: String? = this.uid,
        catalog_object_id: String? = this.catalog_object_id,
        catalog_object_version: Long? = this.catalog_object_version,
        name: String? = this.name,
        type: Type? = this.type,
        percentage: String? = this.percentage,
        amount_money: Money? = this.amount_money,
        applied_money: Money? = this.applied_money,
        metadata: Map<String, String> = this.metadata,
        scope: Scope? = this.scope,
        discount_code_ids: List<String> = this.discount_code_ids,
        reward_ids: List<String> = this.reward_ids,
        pricing_rule_id: String? = this.pricing_rule_id,
        pricing_rule_version: Long? = this.pricing_rule_version,
        quantity: String? = this.quantity,
        maximum_amount_money: Money? = this.maximum_amount_money,
        modify_tax_basis: ModifyTaxBasis? = this.modify_tax_basis,
        apply_per_quantity: Boolean? = this.apply_per_quantity,
        application_method: ApplicationMethod? = this.application_method,
        unknownFields: ByteString = this.unknownFields
      ): Discount = Discount(uid, catalog_object_id, catalog_object_version, name, type, percentage,
          amount_money, applied_money, metadata, scope, discount_code_ids, reward_ids, pricing_rule_id,
          pricing_rule_version, quantity, maximum_amount_money, modify_tax_basis, apply_per_quantity,
          application_method, unknownFields)

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Discount> = object : ProtoAdapter<Discount>(
          FieldEncoding.LENGTH_DELIMITED, 
          Discount::class, 
          "type.googleapis.com/squareup.orders.model.Order.LineItem.Discount", 
          Syntax.PROTO_2, 
          null
        ) {
          private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
          }

          // Each line matches one encode call with the same tag and adapter. A field added here
          // but not to both encode methods, or the reverse, makes the length prefix wrong.
          override fun encodedSize(value: Discount): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.catalog_object_id)
            size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.catalog_object_version)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
            size += Type.ADAPTER.encodedSizeWithTag(8, value.type)
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.percentage)
            size += Money.ADAPTER.encodedSizeWithTag(6, value.amount_money)
            size += Money.ADAPTER.encodedSizeWithTag(7, value.applied_money)
            size += metadataAdapter.encodedSizeWithTag(10, value.metadata)
            size += Scope.ADAPTER.encodedSizeWithTag(12, value.scope)
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(14, value.discount_code_ids)
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(15, value.reward_ids)
            size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.pricing_rule_id)
            size += ProtoAdapter.INT64.encodedSizeWithTag(21, value.pricing_rule_version)
            size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.quantity)
            size += Money.ADAPTER.encodedSizeWithTag(18, value.maximum_amount_money)
            size += ModifyTaxBasis.ADAPTER.encodedSizeWithTag(19, value.modify_tax_basis)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.apply_per_quantity)
            size += ApplicationMethod.ADAPTER.encodedSizeWithTag(22, value.application_method)
            return size
          }

          override fun encode(writer: ProtoWriter, value: Discount) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_object_id)
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_object_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
            Type.ADAPTER.encodeWithTag(writer, 8, value.type)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.percentage)
            Money.ADAPTER.encodeWithTag(writer, 6, value.amount_money)
            Money.ADAPTER.encodeWithTag(writer, 7, value.applied_money)
            metadataAdapter.encodeWithTag(writer, 10, value.metadata)
            Scope.ADAPTER.encodeWithTag(writer, 12, value.scope)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.discount_code_ids)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.reward_ids)
            ProtoAdapter.STRING.encodeWithTag(writer, 16, value.pricing_rule_id)
            ProtoAdapter.INT64.encodeWithTag(writer, 21, value.pricing_rule_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 17, value.quantity)
            Money.ADAPTER.encodeWithTag(writer, 18, value.maximum_amount_money)
            ModifyTaxBasis.ADAPTER.encodeWithTag(writer, 19, value.modify_tax_basis)
            ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.apply_per_quantity)
            ApplicationMethod.ADAPTER.encodeWithTag(writer, 22, value.application_method)
            writer.writeBytes(value.unknownFields)
          }

          // This must mirror the forward encode exactly. Unknown fields go first, then each field
          // from the last declared (tag 22) back to the first (tag 1), so both writers produce
          // identical bytes. A field added to one encode and not the other makes the two outputs
          // differ.
          override fun encode(writer: ReverseProtoWriter, value: Discount) {
            writer.writeBytes(value.unknownFields)
            ApplicationMethod.ADAPTER.encodeWithTag(writer, 22, value.application_method)
            ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.apply_per_quantity)
            ModifyTaxBasis.ADAPTER.encodeWithTag(writer, 19, value.modify_tax_basis)
            Money.ADAPTER.encodeWithTag(writer, 18, value.maximum_amount_money)
            ProtoAdapter.STRING.encodeWithTag(writer, 17, value.quantity)
            ProtoAdapter.INT64.encodeWithTag(writer, 21, value.pricing_rule_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 16, value.pricing_rule_id)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 15, value.reward_ids)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 14, value.discount_code_ids)
            Scope.ADAPTER.encodeWithTag(writer, 12, value.scope)
            metadataAdapter.encodeWithTag(writer, 10, value.metadata)
            Money.ADAPTER.encodeWithTag(writer, 7, value.applied_money)
            Money.ADAPTER.encodeWithTag(writer, 6, value.amount_money)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.percentage)
            Type.ADAPTER.encodeWithTag(writer, 8, value.type)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_object_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_object_id)
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          }

          override fun decode(reader: ProtoReader): Discount {
            var uid: String? = null
            var catalog_object_id: String? = null
            var catalog_object_version: Long? = null
            var name: String? = null
            var type: Type? = null
            var percentage: String? = null
            var amount_money: Money? = null
            var applied_money: Money? = null
            val metadata = mutableMapOf<String, String>()
            var scope: Scope? = null
            val discount_code_ids = mutableListOf<String>()
            val reward_ids = mutableListOf<String>()
            var pricing_rule_id: String? = null
            var pricing_rule_version: Long? = null
            var quantity: String? = null
            var maximum_amount_money: Money? = null
            var modify_tax_basis: ModifyTaxBasis? = null
            var apply_per_quantity: Boolean? = null
            var application_method: ApplicationMethod? = null
            val addr = reader.beginMessage()
            while (true) {
              when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                2 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
                3 -> catalog_object_version = ProtoAdapter.INT64.decode(reader)
                4 -> name = ProtoAdapter.STRING.decode(reader)
                // Type.fromValue returns null for a number it does not know, and the adapter then
                // throws. The raw number is kept as an unknown varint field under tag 8, so it
                // survives re-encoding, while type stays null.
                8 -> try {
                  type = Type.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                5 -> percentage = ProtoAdapter.STRING.decode(reader)
                6 -> amount_money = Money.ADAPTER.decode(reader)
                7 -> applied_money = Money.ADAPTER.decode(reader)
                10 -> metadata.putAll(metadataAdapter.decode(reader))
                // Same handling as tag 8: an unrecognised scope number goes to unknown fields
                // instead of failing the whole decode.
                12 -> try {
                  scope = Scope.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // Repeated strings are appended one per occurrence, in wire order. An empty list
                // encodes to nothing.
                14 -> discount_code_ids.add(ProtoAdapter.STRING.decode(reader))
                15 -> reward_ids.add(ProtoAdapter.STRING.decode(reader))
                16 -> pricing_rule_id = ProtoAdapter.STRING.decode(reader)
                21 -> pricing_rule_version = ProtoAdapter.INT64.decode(reader)
                17 -> quantity = ProtoAdapter.STRING.decode(reader)
                18 -> maximum_amount_money = Money.ADAPTER.decode(reader)
                // An unrecognised modify_tax_basis number is preserved as an unknown varint field;
                // the property stays null.
                19 -> try {
                  modify_tax_basis = ModifyTaxBasis.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                20 -> apply_per_quantity = ProtoAdapter.BOOL.decode(reader)
                // An unrecognised application_method number is preserved as an unknown varint
                // field; the property stays null.
                22 -> try {
                  application_method = ApplicationMethod.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
              }
            }
            val unknownFields = reader.endMessageAndGetUnknownFields(addr)
            // Arguments are named, so their order here does not have to follow the constructor's
            // parameter order.
            return Discount(
              uid = uid,
              catalog_object_id = catalog_object_id,
              catalog_object_version = catalog_object_version,
              name = name,
              type = type,
              percentage = percentage,
              amount_money = amount_money,
              applied_money = applied_money,
              scope = scope,
              pricing_rule_id = pricing_rule_id,
              pricing_rule_version = pricing_rule_version,
              quantity = quantity,
              maximum_amount_money = maximum_amount_money,
              modify_tax_basis = modify_tax_basis,
              apply_per_quantity = apply_per_quantity,
              application_method = application_method,
              unknownFields = unknownFields,
              metadata = metadata,
              discount_code_ids = discount_code_ids,
              reward_ids = reward_ids
            )
          }

          // Ids, names and numbers are kept. Metadata, the field marked redacted, is emptied.
          // Unknown fields are dropped because their contents are not known. Each Money is
          // redacted through its own adapter, and a null Money stays null.
          override fun redact(value: Discount): Discount = value.copy(
            amount_money = value.amount_money?.let(Money.ADAPTER::redact),
            applied_money = value.applied_money?.let(Money.ADAPTER::redact),
            maximum_amount_money = value.maximum_amount_money?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY,
            metadata = emptyMap()
          )
        }
      }

      // The wire carries value, not the constant's position, so each number must stay as it is for
      // stored data to keep its meaning.
      enum class Type(override val value: Int) : WireEnum {
        UNKNOWN_DISCOUNT(0),
        FIXED_PERCENTAGE(1),
        FIXED_AMOUNT(2),
        VARIABLE_PERCENTAGE(3),
        VARIABLE_AMOUNT(4);

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<Type> = TypeAdapter()

          @JvmStatic
          fun fromValue(value: Int): Type? = when (value) {
            0 -> UNKNOWN_DISCOUNT
            1 -> FIXED_PERCENTAGE
            2 -> FIXED_AMOUNT
            3 -> VARIABLE_PERCENTAGE
            4 -> VARIABLE_AMOUNT
            else -> null
          }
        }

        /**
         * UNKNOWN_DISCOUNT (0) is passed to EnumAdapter as the identity constant.
         */
        private class TypeAdapter : EnumAdapter<Type>(Type::class, Syntax.PROTO_2, Type.UNKNOWN_DISCOUNT) {
          override fun fromValue(value: Int): Type? = Type.fromValue(value)
        }
      }

      // As with Type, the number in parentheses is what goes on the wire.
      enum class Scope(override val value: Int) : WireEnum {
        OTHER_DISCOUNT_SCOPE(0),
        LINE_ITEM(1),
        ORDER(2);

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<Scope> = ScopeAdapter()

          @JvmStatic
          fun fromValue(value: Int): Scope? = when (value) {
            0 -> OTHER_DISCOUNT_SCOPE
            1 -> LINE_ITEM
            2 -> ORDER
            else -> null
          }
        }

        private class ScopeAdapter : EnumAdapter<Scope>(Scope::class, Syntax.PROTO_2, Scope.OTHER_DISCOUNT_SCOPE) {
          override fun fromValue(value: Int): Scope? = Scope.fromValue(value)
        }
      }

      // As with Type, the number in parentheses is what goes on the wire.
      enum class ModifyTaxBasis(override val value: Int) : WireEnum {
        DO_NOT_USE(0),
        MODIFY_TAX_BASIS(1),
        DO_NOT_MODIFY_TAX_BASIS(2);

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<ModifyTaxBasis> = ModifyTaxBasisAdapter()

          @JvmStatic
          fun fromValue(value: Int): ModifyTaxBasis? = when (value) {
            0 -> DO_NOT_USE
            1 -> MODIFY_TAX_BASIS
            2 -> DO_NOT_MODIFY_TAX_BASIS
            else -> null
          }
        }

        private class ModifyTaxBasisAdapter : EnumAdapter<ModifyTaxBasis>(ModifyTaxBasis::class, Syntax.PROTO_2, ModifyTaxBasis.DO_NOT_USE) {
          override fun fromValue(value: Int): ModifyTaxBasis? = ModifyTaxBasis.fromValue(value)
        }
      }

      // As with Type, the number in parentheses is what goes on the wire.
      enum class ApplicationMethod(override val value: Int) : WireEnum {
        UNKNOWN_METHOD(0),
        MANUALLY_APPLIED(1),
        PRICING_RULE(2),
        COMP(3);

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<ApplicationMethod> = ApplicationMethodAdapter()

          @JvmStatic
          fun fromValue(value: Int): ApplicationMethod? = when (value) {
            0 -> UNKNOWN_METHOD
            1 -> MANUALLY_APPLIED
            2 -> PRICING_RULE
            3 -> COMP
            else -> null
          }
        }

        private class ApplicationMethodAdapter : EnumAdapter<ApplicationMethod>(ApplicationMethod::class, Syntax.PROTO_2, ApplicationMethod.UNKNOWN_METHOD) {
          override fun fromValue(value: Int): ApplicationMethod? = ApplicationMethod.fromValue(value)
        }
      }
    }
  }
}
