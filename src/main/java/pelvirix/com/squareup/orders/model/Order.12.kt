package pelvirix.com.squareup.orders.model

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import pelvirix.com.squareup.protos.connect.v2.common.Money

/**
 * Proto2 message with name on tag 33 and metadata on tag 15. Tags it does not recognise are kept
 * in unknownFields.
 */
class Order(
  /**
   * Name of this order.
   */
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val name: String? = null,
  /**
   * Metadata attached to the order.
   */
  @field:WireField(
    tag = 15,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  public val metadata: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Order, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * This is hidden from Kotlin callers. The message has no builder (its type parameter is
   * Nothing), so any call that reaches it throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  class LineItem(
    /**
     * Identifier of the line item.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val uid: String? = null,
    /**
     * The name of the line item.
     */
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val name: String? = null,
    /**
     * Identifier of the catalog object for this item.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val catalog_object_id: String? = null,
    /**
     * The version of the catalog object.
     */
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public val catalog_object_version: Long? = null,
    /**
     * Metadata associated with the item.
     */
    @field:WireField(
      tag = 11,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    public val metadata: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<LineItem, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError()

    // Proto2 message for one tax on a line item. The three enum fields keep values they do not
    // recognise as unknown fields instead of failing.
    class Tax(
      /**
       * Identifier for the tax.
       */
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public val uid: String? = null,
      /**
       * Catalog object identifier for the tax.
       */
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public val catalog_object_id: String? = null,
      /**
       * Version of the tax in the catalog.
       */
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      public val catalog_object_version: Long? = null,
      /**
       * The name of this tax.
       */
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public val name: String? = null,
      /**
       * The type of tax.
       */
      @field:WireField(
        tag = 7,
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax${'$'}Type#ADAPTER"
      )
      public val type: Type? = null,
      /**
       * The tax rate percentage.
       */
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public val percentage: String? = null,
      /**
       * The phase in which the tax is calculated.
       */
      @field:WireField(
        tag = 8,
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax${'$'}TaxCalculationPhaseScope${'$'}TaxCalculationPhase#ADAPTER"
      )
      public val calculation_phase: TaxCalculationPhaseScope.TaxCalculationPhase? = null,
      /**
       * Metadata associated with the tax.
       */
      metadata: Map<String, String> = emptyMap(),
      @field:WireField(
        tag = 10,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      public val applied_money: Money? = null,
      @field:WireField(
        tag = 13,
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax${'$'}Scope#ADAPTER"
      )
      public val scope: Scope? = null,
      @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      public val auto_applied: Boolean? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Tax, Nothing>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 9,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
      )
      // metadata is held as an immutable copy. Later changes to the caller's map, or to the
      // mutable map built in decode, do not reach this message.
      public val metadata: Map<String, String> = immutableCopyOf("metadata", metadata)

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
      )
      // There is no builder here either. Use copy to change fields.
      override fun newBuilder(): Nothing = throw AssertionError()

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Tax) return false
        // unknownFields take part in equality. Two Taxes with the same known fields but different
        // unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (catalog_object_id != other.catalog_object_id) return false
        if (catalog_object_version != other.catalog_object_version) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (percentage != other.percentage) return false
        if (calculation_phase != other.calculation_phase) return false
        if (metadata != other.metadata) return false
        if (applied_money != other.applied_money) return false
        if (scope != other.scope) return false
        if (auto_applied != other.auto_applied) return false
        return true
      }

      override fun hashCode(): Int {
        // The hash is cached in hashCode, where 0 means not yet computed. A result that is itself
        // 0 is recomputed on every call, which still gives the same value because the fields are
        // immutable. A null property contributes 0.
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // Each step multiplies by 37 before adding the next field. With every earlier part 0 and
          // uid hashing to 5, result is 0 * 37 + 5 = 5.
          result = result * 37 + uid.hashCode()
          result = result * 37 + catalog_object_id.hashCode()
          result = result * 37 + catalog_object_version.hashCode()
          result = result * 37 + name.hashCode()
          result = result * 37 + type.hashCode()
          result = result * 37 + percentage.hashCode()
          result = result * 37 + calculation_phase.hashCode()
          result = result * 37 + metadata.hashCode()
          result = result * 37 + applied_money.hashCode()
          result = result * 37 + scope.hashCode()
          result = result * 37 + auto_applied.hashCode()
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (uid != null) result += """uid=${sanitize(uid)}"""
        if (catalog_object_id != null) result += """catalog_object_id=${sanitize(catalog_object_id)}"""
        if (catalog_object_version != null) result += """catalog_object_version=$catalog_object_version"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (type != null) result += """type=$type"""
        if (percentage != null) result += """percentage=${sanitize(percentage)}"""
        if (calculation_phase != null) result += """calculation_phase=$calculation_phase"""
        // Redacted metadata is never printed. A non-empty map shows only a placeholder, and an
        // empty map is left out.
        if (metadata.isNotEmpty()) result += """metadata=██"""
        if (applied_money != null) result += """applied_money=$applied_money"""
        if (scope != null) result += """scope=$scope"""
        if (auto_applied != null) result += """auto_applied=$auto_applied"""
        // Null properties are skipped. For example, uid "a" with auto_applied true prints
        // Tax{uid=a, auto_applied=true}.
        return result.joinToString(prefix = "Tax{", separator = ", ", postfix = "}")
      }

      // Arguments left out keep their current values. The result goes through the constructor, so
      // metadata is copied again.
      public fun copy(
        uid: String? = this.uid,
        catalog_object_id: String? = this.catalog_object_id,
        catalog_object_version: Long? = this.catalog_object_version,
        name: String? = this.name,
        type: Type? = this.type,
        percentage: String? = this.percentage,
        calculation_phase: TaxCalculationPhaseScope.TaxCalculationPhase? = this.calculation_phase,
        metadata: Map<String, String> = this.metadata,
        applied_money: Money? = this.applied_money,
        scope: Scope? = this.scope,
        auto_applied: Boolean? = this.auto_applied,
        unknownFields: ByteString = this.unknownFields
      ): Tax = Tax(uid, catalog_object_id, catalog_object_version, name, type,
          percentage, calculation_phase, metadata, applied_money, scope,
          auto_applied, unknownFields)

      public companion object {
        // The type URL is the name used when this message is packed into google.protobuf.Any.
        @JvmField
        public val ADAPTER: ProtoAdapter<Tax> = object : ProtoAdapter<Tax>(
          FieldEncoding.LENGTH_DELIMITED, 
          Tax::class, 
          "type.googleapis.com/squareup.omg.model.Order.LineItem.Tax", 
          PROTO_2, 
          null
        ) {
          // One map adapter, created on first use, is shared by encodedSize, encode and decode.
          private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
              ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

          // This must equal the byte count encode writes, field for field. A null field or an
          // empty map adds 0. For example, uid "ab" adds 4 bytes: one key byte, one length byte
          // and two data bytes.
          override fun encodedSize(value: Tax): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.catalog_object_id)
            size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.catalog_object_version)
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.name)
            // Tag 7 is sized and written before tag 6. Decoders accept tags in any order, so this
            // order only has to stay the same in encodedSize and encode.
            size += Type.ADAPTER.encodedSizeWithTag(7, value.type)
            size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.percentage)
            size += TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.encodedSizeWithTag(8,
                value.calculation_phase)
            size += metadataAdapter.encodedSizeWithTag(9, value.metadata)
            size += Money.ADAPTER.encodedSizeWithTag(10, value.applied_money)
            size += Scope.ADAPTER.encodedSizeWithTag(13, value.scope)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.auto_applied)
            return size
          }

          override fun encode(writer: ProtoWriter, value: Tax) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_object_id)
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_object_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.name)
            Type.ADAPTER.encodeWithTag(writer, 7, value.type)
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.percentage)
            TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.encodeWithTag(writer, 8,
                value.calculation_phase)
            metadataAdapter.encodeWithTag(writer, 9, value.metadata)
            Money.ADAPTER.encodeWithTag(writer, 10, value.applied_money)
            Scope.ADAPTER.encodeWithTag(writer, 13, value.scope)
            ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.auto_applied)
            // Unknown fields go out last, so a decoded message re-encodes with the tags it did not
            // recognise still present.
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): Tax {
            var uid: String? = null
            var catalog_object_id: String? = null
            var catalog_object_version: Long? = null
            var name: String? = null
            var type: Type? = null
            var percentage: String? = null
            var calculation_phase: TaxCalculationPhaseScope.TaxCalculationPhase? = null
            val metadata = mutableMapOf<String, String>()
            var applied_money: Money? = null
            var scope: Scope? = null
            var auto_applied: Boolean? = null
            // forEachTag accepts tags in any order and returns the bytes of every tag handed to
            // readUnknownField. If a scalar tag appears more than once, the last value wins.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                2 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
                3 -> catalog_object_version = ProtoAdapter.INT64.decode(reader)
                5 -> name = ProtoAdapter.STRING.decode(reader)
                // Tags 8 and 13 below follow the same pattern as tag 7. A number outside the
                // enum's known values does not fail the decode. It is moved into unknownFields,
                // the property stays null, and encode writes it back out after the known fields.
                7 -> try {
                  type = Type.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  // Unknown enum values are kept as unknown fields.
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                6 -> percentage = ProtoAdapter.STRING.decode(reader)
                8 -> try {
                  calculation_phase = TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // Each map entry arrives as its own tag-9 record, so putAll merges all of them.
                // When a key appears twice, the later value replaces the earlier one.
                9 -> metadata.putAll(metadataAdapter.decode(reader))
                10 -> applied_money = Money.ADAPTER.decode(reader)
                13 -> try {
                  scope = Scope.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                15 -> auto_applied = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Tax(
              uid = uid,
              catalog_object_id = catalog_object_id,
              catalog_object_version = catalog_object_version,
              name = name,
              type = type,
              percentage = percentage,
              calculation_phase = calculation_phase,
              metadata = metadata,
              applied_money = applied_money,
              scope = scope,
              auto_applied = auto_applied,
              unknownFields = unknownFields
            )
          }

          // Redaction clears the redacted metadata and redacts the nested Money through its own
          // adapter. It drops unknownFields because their contents cannot be checked field by
          // field.
          override fun redact(value: Tax): Tax = value.copy(
            metadata = emptyMap(),
            applied_money = value.applied_money?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }
      }

      // This message has no fields of its own and serves as the enclosing scope for
      // TaxCalculationPhase. Its only content is unknownFields.
      public class TaxCalculationPhaseScope(
        unknownFields: ByteString = ByteString.EMPTY,
      ) : Message<TaxCalculationPhaseScope, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
          message = "Shouldn't be used in Kotlin",
          level = DeprecationLevel.HIDDEN
        )
        override fun newBuilder(): Nothing = throw AssertionError()

        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is TaxCalculationPhaseScope) return false
          if (unknownFields != other.unknownFields) return false
          return true
        }

        /**
         * Hashing only unknownFields matches equals, which compares nothing else.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String = "TaxCalculationPhaseScope{}"

        public fun copy(unknownFields: ByteString = this.unknownFields):
            TaxCalculationPhaseScope = TaxCalculationPhaseScope(unknownFields)

        public companion object {
          // The serialization version is fixed at 0.
          private const val serialVersionUID: Long = 0L

          @JvmField
          public val ADAPTER: ProtoAdapter<TaxCalculationPhaseScope> = object :
              ProtoAdapter<TaxCalculationPhaseScope>(
            FieldEncoding.LENGTH_DELIMITED, 
            TaxCalculationPhaseScope::class, 
            "type.googleapis.com/squareup.omg.model.Order.LineItem.Tax.TaxCalculationPhaseScope", 
            PROTO_2, 
            null
          ) {
            override fun encodedSize(value: TaxCalculationPhaseScope): Int {
              var size = value.unknownFields.size
              return size
            }

            override fun encode(writer: ProtoWriter, value: TaxCalculationPhaseScope) {
              writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TaxCalculationPhaseScope {
              // Every tag is unknown here, so decoding keeps all of the input bytes.
              val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
              return TaxCalculationPhaseScope(
                unknownFields = unknownFields
              )
            }

            // With unknownFields cleared, the redacted value equals TaxCalculationPhaseScope().
            override fun redact(value: TaxCalculationPhaseScope): TaxCalculationPhaseScope =
                value.copy(
              unknownFields = ByteString.EMPTY
            )
          }
        }

        /**
         * Phase in which the tax calculation is done.
         */
        public enum class TaxCalculationPhase(
          override val value: Int,
        ) : WireEnum {
          DO_NOT_USE(0),

          TAX_SUBTOTAL_PHASE(1),

          TAX_TOTAL_PHASE(2),
          ;

          public companion object {
            /**
             * DO_NOT_USE is the identity value. If fromValue returns null, decode throws
             * EnumConstantNotFoundException, which Tax.decode catches.
             */
            @JvmField
            public val ADAPTER: ProtoAdapter<TaxCalculationPhase> = object :
                EnumAdapter<TaxCalculationPhase>(
              TaxCalculationPhase::class, 
              PROTO_2, 
              DO_NOT_USE
            ) {
              override fun fromValue(value: Int): TaxCalculationPhase? = TaxCalculationPhase.fromValue(value)
            }

            @JvmStatic
            public fun fromValue(`value`: Int): TaxCalculationPhase? = when (value) {
              0 -> DO_NOT_USE
              1 -> TAX_SUBTOTAL_PHASE
              2 -> TAX_TOTAL_PHASE
              else -> null
            }
          }
        }
      }

      /**
       * Whether the tax is additive or inclusive.
       */
      public enum class Type(
        override val value: Int,
      ) : WireEnum {
        UNKNOWN_TAX(0),

        ADDITIVE(1),

        INCLUSIVE(2),
        ;

        public companion object {
          /**
           * UNKNOWN_TAX is the identity value. Numbers outside 0..2 are handled as in
           * TaxCalculationPhase.
           */
          @JvmField
          public val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
            Type::class, 
            PROTO_2, 
            UNKNOWN_TAX
          ) {
            override fun fromValue(value: Int): Type? = Type.fromValue(value)
          }

          @JvmStatic
          public fun fromValue(`value`: Int): Type? = when (value) {
            0 -> UNKNOWN_TAX
            1 -> ADDITIVE
            2 -> INCLUSIVE
            else -> null
          }
        }
      }

      /**
       * Whether the tax applies to the line item or to the whole order.
       */
      public enum class Scope(
        override val value: Int,
      ) : WireEnum {
        OTHER_TAX_SCOPE(0),

        LINE_ITEM(1),

        ORDER(2),
        ;

        public companion object {
          /**
           * OTHER_TAX_SCOPE is the identity value. Numbers outside 0..2 are handled as in
           * TaxCalculationPhase.
           */
          @JvmField
          public val ADAPTER: ProtoAdapter<Scope> = object : EnumAdapter<Scope>(
            Scope::class, 
            PROTO_2, 
            OTHER_TAX_SCOPE
          ) {
            override fun fromValue(value: Int): Scope? = Scope.fromValue(value)
          }

          @JvmStatic
          public fun fromValue(`value`: Int): Scope? = when (value) {
            0 -> OTHER_TAX_SCOPE
            1 -> LINE_ITEM
            2 -> ORDER
            else -> null
          }
        }
      }
    }

    // Both lists are repeated message fields. Each element travels as its own tag-1 or tag-2
    // record.
    class PricingBlocklists(
      blocked_discounts: List<BlockedDiscount> = emptyList(),
      blocked_taxes: List<BlockedTax> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<PricingBlocklists, Nothing>(ADAPTER, unknownFields) {
      /**
       * Discounts that are blocked from the line item.
       */
      @field:WireField(
        tag = 1,
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}PricingBlocklists${'$'}BlockedDiscount#ADAPTER",
        label = WireField.Label.REPEATED
      )
      /**
       * The list is stored as an immutable copy, so decode's mutable list or a caller's list
       * cannot change it later.
       */
      public val blocked_discounts: List<BlockedDiscount> =
          immutableCopyOf("blocked_discounts", blocked_discounts)

      /**
       * Taxes that are blocked from the line item.
       */
      @field:WireField(
        tag = 2,
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}PricingBlocklists${'$'}BlockedTax#ADAPTER",
        label = WireField.Label.REPEATED
      )
      public val blocked_taxes: List<BlockedTax> = immutableCopyOf("blocked_taxes",
          blocked_taxes)

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
      )
      override fun newBuilder(): Nothing = throw AssertionError()

      public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<PricingBlocklists> = object : ProtoAdapter<PricingBlocklists>(
          FieldEncoding.LENGTH_DELIMITED, 
          PricingBlocklists::class, 
          "type.googleapis.com/squareup.omg.model.Order.LineItem.PricingBlocklists", 
          PROTO_2, 
          null
        ) {
          override fun encodedSize(value: PricingBlocklists): Int {
            var size = value.unknownFields.size
            // asRepeated sizes and writes each element under its own tag, so an empty list adds 0
            // bytes.
            size += BlockedDiscount.ADAPTER.asRepeated().encodedSizeWithTag(1,
                value.blocked_discounts)
            size += BlockedTax.ADAPTER.asRepeated().encodedSizeWithTag(2, value.blocked_taxes)
            return size
          }

          override fun encode(writer: ProtoWriter, value: PricingBlocklists) {
            BlockedDiscount.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                value.blocked_discounts)
            BlockedTax.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.blocked_taxes)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): PricingBlocklists {
            val blocked_discounts = mutableListOf<BlockedDiscount>()
            val blocked_taxes = mutableListOf<BlockedTax>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // Each record adds one element, and wire order is kept. No tags at all give an
                // empty list, not null.
                1 -> blocked_discounts.add(BlockedDiscount.ADAPTER.decode(reader))
                2 -> blocked_taxes.add(BlockedTax.ADAPTER.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return PricingBlocklists(
              blocked_discounts = blocked_discounts,
              blocked_taxes = blocked_taxes,
              unknownFields = unknownFields
            )
          }

          // Each element is redacted by its own adapter, and the list order is unchanged.
          override fun redact(value: PricingBlocklists): PricingBlocklists = value.copy(
            blocked_discounts = value.blocked_discounts.redactElements(BlockedDiscount.ADAPTER),
            blocked_taxes = value.blocked_taxes.redactElements(BlockedTax.ADAPTER),
            unknownFields = ByteString.EMPTY
          )
        }
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<LineItem> = object : ProtoAdapter<LineItem>(
        FieldEncoding.LENGTH_DELIMITED, 
        LineItem::class, 
        "type.googleapis.com/squareup.omg.model.Order.LineItem", 
        PROTO_2, 
        null
      ) {
        private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

        override fun encodedSize(value: LineItem): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
          size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.catalog_object_id)
          size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.catalog_object_version)
          size +=
              metadataAdapter.encodedSizeWithTag(11, value.metadata)
          return size
        }

        override fun encode(writer: ProtoWriter, value: LineItem) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_object_id)
          ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_object_version)
          metadataAdapter.encodeWithTag(writer, 11, value.metadata)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): LineItem {
          var uid: String? = null
          var name: String? = null
          var catalog_object_id: String? = null
          var catalog_object_version: Long? = null
          val metadata = mutableMapOf<String, String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> uid = ProtoAdapter.STRING.decode(reader)
              8 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
              3 -> catalog_object_version = ProtoAdapter.INT64.decode(reader)
              // As in Tax, every tag-11 record adds entries, and a repeated key keeps the later
              // value.
              11 -> metadata.putAll(metadataAdapter.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return LineItem(
            uid = uid,
            name = name,
            catalog_object_id = catalog_object_id,
            catalog_object_version = catalog_object_version,
            metadata = metadata,
            unknownFields = unknownFields
          )
        }

        override fun redact(value: LineItem): LineItem = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Order> = object : ProtoAdapter<Order>(
      FieldEncoding.LENGTH_DELIMITED, 
      Order::class, 
      "type.googleapis.com/squareup.omg.model.Order", 
      PROTO_2, 
      null
    ) {
      private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      override fun encodedSize(value: Order): Int {
        var size = value.unknownFields.size
        // Tag 33 needs a two-byte key (33 shifted left 3, with wire type 2, is 266). A name "ab"
        // therefore costs 2 + 1 + 2 = 5 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(33, value.name)
        size +=
            metadataAdapter.encodedSizeWithTag(15, value.metadata)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Order) {
        ProtoAdapter.STRING.encodeWithTag(writer, 33, value.name)
        metadataAdapter.encodeWithTag(writer, 15, value.metadata)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Order {
        var name: String? = null
        val metadata = mutableMapOf<String, String>()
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

      override fun redact(value: Order): Order = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
