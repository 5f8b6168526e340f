package pelvirix.com.squareup.orders.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import pelvirix.com.squareup.protos.connect.v2.common.Money

/**
 * Only taxes (tag 7) and metadata (tag 15) are modelled; any other tag in the bytes is kept in
 * unknownFields and written back unchanged.
 */
class Order(
  @field:WireField(
    tag = 7,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val taxes: List<LineItem.Tax> = emptyList(),
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  val metadata: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Nothing>(ADAPTER, unknownFields) {
  @Suppress("DEPRECATION")
  class LineItem(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val uid: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<LineItem, Nothing>(ADAPTER, unknownFields) {
    @Suppress("DEPRECATION")
    class AppliedTax(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val uid: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val tax_uid: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
      )
      val applied_money: Money? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<AppliedTax, Nothing>(ADAPTER, unknownFields) {
      /**
       * Hidden from Kotlin callers; copy takes its place.
       */
      @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Shouldn't be used in Kotlin"
      )
      /**
       * Messages here are built through the constructor or copy, so there is no builder to return.
       */
      override fun newBuilder(): Nothing = throw AssertionError()

      /**
       * unknownFields are compared too, so two messages with equal known fields but different
       * unknown bytes are not equal.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppliedTax) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (tax_uid != other.tax_uid) return false
        if (applied_money != other.applied_money) return false
        return true
      }

      /**
       * The hash is cached in the inherited hashCode field, and 0 means not yet computed. A
       * message whose real hash is 0 is recomputed on every call. Each field folds in as result *
       * 37 + h, with null counting as 0.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (uid?.hashCode() ?: 0)
          result = result * 37 + (tax_uid?.hashCode() ?: 0)
          result = result * 37 + (applied_money?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Null fields are left out, so an all-null message prints as AppliedTax{}. Strings go
       * through sanitize, and Money prints through its own toString.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (uid != null) result += """uid=${sanitize(uid)}"""
        if (tax_uid != null) result += """tax_uid=${sanitize(tax_uid)}"""
        if (applied_money != null) result += """applied_money=$applied_money"""
        return result.joinToString(prefix = "AppliedTax{", separator = ", ", postfix = "}")
      }

      /**
       * Every parameter defaults to the current value, so only the named fields change;
       * unknownFields carry over unless replaced.
       */
      fun copy(
        uid: String? = this.uid,
        tax_uid: String? = this.tax_uid,
        applied_money: Money? = this.applied_money,
        unknownFields: ByteString = this.unknownFields
      ): AppliedTax = AppliedTax(uid, tax_uid, applied_money, unknownFields)

      companion object {
        // Exposed as a static field so Java callers can reach Order.LineItem.AppliedTax.ADAPTER
        // directly.
        @JvmField
        val ADAPTER: ProtoAdapter<AppliedTax> = object : ProtoAdapter<AppliedTax>(
          FieldEncoding.LENGTH_DELIMITED, 
          AppliedTax::class, 
          "type.googleapis.com/squareup.omg.model.Order.LineItem.AppliedTax", 
          Syntax.PROTO_2, 
          null
        ) {
          // Must cover exactly the fields encode writes, with the same tags and adapters. A null
          // field adds 0 because encodedSizeWithTag skips nulls.
          override fun encodedSize(value: AppliedTax): Int = 
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.tax_uid) +
            Money.ADAPTER.encodedSizeWithTag(3, value.applied_money) + value.unknownFields.size

          // Null fields are skipped by encodeWithTag. Unknown fields go last, after all known
          // tags.
          override fun encode(writer: ProtoWriter, value: AppliedTax) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tax_uid)
            Money.ADAPTER.encodeWithTag(writer, 3, value.applied_money)
            writer.writeBytes(value.unknownFields)
          }

          // Money values pass through Money's own redaction. Unknown fields are dropped because
          // their contents cannot be inspected. The uid fields are kept as they are.
          override fun redact(value: AppliedTax): AppliedTax = value.copy(
            applied_money = value.applied_money?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )

          override fun decode(reader: ProtoReader): AppliedTax {
            var uid: String? = null
            var tax_uid: String? = null
            var applied_money: Money? = null
            // forEachTag returns the bytes gathered by readUnknownField, which become
            // unknownFields so tags this class does not know survive a decode/encode round trip.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // A scalar tag seen more than once is overwritten, so the last occurrence wins.
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                2 -> tax_uid = ProtoAdapter.STRING.decode(reader)
                3 -> applied_money = Money.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Fields whose tags never appeared stay null, which is how proto2 presence is
            // represented here.
            return AppliedTax(
              uid = uid,
              tax_uid = tax_uid,
              applied_money = applied_money,
              unknownFields = unknownFields
            )
          }
        }

        // A fixed serialVersionUID keeps Java-serialized forms compatible across rebuilds of this
        // class.
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * The type URL names the message when it is packed into an Any; PROTO_2 means presence is
     * tracked through nullable fields.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<LineItem> = object : ProtoAdapter<LineItem>(
        FieldEncoding.LENGTH_DELIMITED, 
        LineItem::class, 
        "type.googleapis.com/squareup.omg.model.Order.LineItem", 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(value: LineItem): Int = 
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
          value.unknownFields.size

        override fun encode(writer: ProtoWriter, value: LineItem) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          writer.writeBytes(value.unknownFields)
        }

        // LineItem holds only uid, so redaction keeps it and clears unknownFields.
        override fun redact(value: LineItem): LineItem = LineItem(
          uid = value.uid,
          unknownFields = ByteString.EMPTY
        )

        override fun decode(reader: ProtoReader): LineItem {
          var uid: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> uid = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return LineItem(
            uid = uid,
            unknownFields = unknownFields
          )
        }
      }
    }
  }

  @Suppress("DEPRECATION")
  class Tip(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val uid: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val applied_money: Money? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Tip, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      level = DeprecationLevel.HIDDEN,
      message = "Shouldn't be used in Kotlin"
    )
    /**
     * No builder exists for Tip; use copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Tip) return false
      if (unknownFields != other.unknownFields) return false
      if (uid != other.uid) return false
      if (applied_money != other.applied_money) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (applied_money?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Omits null fields; an empty Tip prints as Tip{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (uid != null) result += """uid=${sanitize(uid)}"""
      if (applied_money != null) result += """applied_money=$applied_money"""
      return result.joinToString(prefix = "Tip{", separator = ", ", postfix = "}")
    }

    /**
     * Unnamed arguments keep their current values, unknownFields included.
     */
    fun copy(
      uid: String? = this.uid,
      applied_money: Money? = this.applied_money,
      unknownFields: ByteString = this.unknownFields
    ): Tip = Tip(uid, applied_money, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Tip> = object : ProtoAdapter<Tip>(
        FieldEncoding.LENGTH_DELIMITED, 
        Tip::class, 
        "type.googleapis.com/squareup.omg.model.Order.Tip", 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(value: Tip): Int = 
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
          Money.ADAPTER.encodedSizeWithTag(2, value.applied_money) + value.unknownFields.size

        override fun encode(writer: ProtoWriter, value: Tip) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          Money.ADAPTER.encodeWithTag(writer, 2, value.applied_money)
          writer.writeBytes(value.unknownFields)
        }

        override fun redact(value: Tip): Tip = value.copy(
          applied_money = value.applied_money?.let(Money.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )

        override fun decode(reader: ProtoReader): Tip {
          var uid: String? = null
          var applied_money: Money? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> uid = ProtoAdapter.STRING.decode(reader)
              2 -> applied_money = Money.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Tip(
            uid = uid,
            applied_money = applied_money,
            unknownFields = unknownFields
          )
        }
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  @Suppress("DEPRECATION")
  class ServiceCharge(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val uid: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val name: String? = null,
    @field:WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val catalog_object_id: String? = null,
    @field:WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    val catalog_object_version: Long? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val percentage: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val amount_money: Money? = null,
    @field:WireField(
      tag = 5,
      adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val applied_money: Money? = null,
    @field:WireField(
      tag = 9,
      adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val total_money: Money? = null,
    @field:WireField(
      tag = 10,
      adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val total_tax_money: Money? = null,
    @field:WireField(
      tag = 6,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}ServiceCharge${'$'}CalculationPhase#ADAPTER"
    )
    val calculation_phase: CalculationPhase? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val taxable: Boolean? = null,
    @field:WireField(
      tag = 15,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}ServiceCharge${'$'}Type#ADAPTER"
    )
    val type: Type? = null,
    @field:WireField(
      tag = 8,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax#ADAPTER",
      label = WireField.Label.REPEATED
    )
    val taxes: List<LineItem.Tax> = emptyList(),
    @field:WireField(
      tag = 11,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}AppliedTax#ADAPTER",
      label = WireField.Label.REPEATED
    )
    val applied_taxes: List<LineItem.AppliedTax> = emptyList(),
    @field:WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    val metadata: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ServiceCharge, Nothing>(ADAPTER, unknownFields) {
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ServiceCharge> = object : ProtoAdapter<ServiceCharge>(
        FieldEncoding.LENGTH_DELIMITED, 
        ServiceCharge::class, 
        "type.googleapis.com/squareup.omg.model.Order.ServiceCharge", 
        Syntax.PROTO_2, 
        null
      ) {
        // Has to stay in step with encode line for line; a field added to one and not the other
        // makes the declared length differ from the bytes written.
        override fun encodedSize(value: ServiceCharge): Int = 
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) +
          ProtoAdapter.STRING.encodedSizeWithTag(12, value.catalog_object_id) +
          ProtoAdapter.INT64.encodedSizeWithTag(13, value.catalog_object_version) +
          ProtoAdapter.STRING.encodedSizeWithTag(3, value.percentage) +
          Money.ADAPTER.encodedSizeWithTag(4, value.amount_money) +
          Money.ADAPTER.encodedSizeWithTag(5, value.applied_money) +
          Money.ADAPTER.encodedSizeWithTag(9, value.total_money) +
          Money.ADAPTER.encodedSizeWithTag(10, value.total_tax_money) +
          CalculationPhase.ADAPTER.encodedSizeWithTag(6, value.calculation_phase) +
          ProtoAdapter.BOOL.encodedSizeWithTag(7, value.taxable) +
          Type.ADAPTER.encodedSizeWithTag(15, value.type) +
          LineItem.Tax.ADAPTER.asRepeated().encodedSizeWithTag(8, value.taxes) +
          LineItem.AppliedTax.ADAPTER.asRepeated().encodedSizeWithTag(11, value.applied_taxes) +
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING).encodedSizeWithTag(14, value.metadata) +
           value.unknownFields.size

        // Tags go out in declaration order, not numeric order: 12 and 13 come before 3. Decoders
        // match on tag and accept any order, so the order only changes the bytes.
        override fun encode(writer: ProtoWriter, value: ServiceCharge) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 12, value.catalog_object_id)
          ProtoAdapter.INT64.encodeWithTag(writer, 13, value.catalog_object_version)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.percentage)
          Money.ADAPTER.encodeWithTag(writer, 4, value.amount_money)
          Money.ADAPTER.encodeWithTag(writer, 5, value.applied_money)
          Money.ADAPTER.encodeWithTag(writer, 9, value.total_money)
          Money.ADAPTER.encodeWithTag(writer, 10, value.total_tax_money)
          CalculationPhase.ADAPTER.encodeWithTag(writer, 6, value.calculation_phase)
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.taxable)
          Type.ADAPTER.encodeWithTag(writer, 15, value.type)
          LineItem.Tax.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.taxes)
          LineItem.AppliedTax.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.applied_taxes)
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING).encodeWithTag(writer, 14, value.metadata)
          writer.writeBytes(value.unknownFields)
        }

        // Money fields and both repeated lists are redacted element by element. Strings, the
        // enums, taxable and metadata are carried over unchanged. Unknown fields are dropped.
        override fun redact(value: ServiceCharge): ServiceCharge = ServiceCharge(
          uid = value.uid,
          name = value.name,
          catalog_object_id = value.catalog_object_id,
          catalog_object_version = value.catalog_object_version,
          percentage = value.percentage,
          amount_money = value.amount_money?.let(Money.ADAPTER::redact),
          applied_money = value.applied_money?.let(Money.ADAPTER::redact),
          total_money = value.total_money?.let(Money.ADAPTER::redact),
          total_tax_money = value.total_tax_money?.let(Money.ADAPTER::redact),
          calculation_phase = value.calculation_phase,
          taxable = value.taxable,
          type = value.type,
          taxes = value.taxes.redactElements(LineItem.Tax.ADAPTER),
          applied_taxes = value.applied_taxes.redactElements(LineItem.AppliedTax.ADAPTER),
          metadata = value.metadata,
          unknownFields = ByteString.EMPTY
        )

        @Suppress("UNCHECKED_CAST")
        override fun decode(reader: ProtoReader): ServiceCharge {
          var uid: String? = null
          var name: String? = null
          var catalog_object_id: String? = null
          var catalog_object_version: Long? = null
          var percentage: String? = null
          var amount_money: Money? = null
          var applied_money: Money? = null
          var total_money: Money? = null
          var total_tax_money: Money? = null
          var calculation_phase: CalculationPhase? = null
          var taxable: Boolean? = null
          var type: Type? = null
          // Collected in mutable containers while reading and handed to the constructor once the
          // loop ends.
          val taxes = mutableListOf<LineItem.Tax>()
          val applied_taxes = mutableListOf<LineItem.AppliedTax>()
          val metadata = mutableMapOf<String, String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> uid = ProtoAdapter.STRING.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              12 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
              13 -> catalog_object_version = ProtoAdapter.INT64.decode(reader)
              3 -> percentage = ProtoAdapter.STRING.decode(reader)
              4 -> amount_money = Money.ADAPTER.decode(reader)
              5 -> applied_money = Money.ADAPTER.decode(reader)
              9 -> total_money = Money.ADAPTER.decode(reader)
              10 -> total_tax_money = Money.ADAPTER.decode(reader)
              // An enum number this build does not know is kept as an unknown varint field instead
              // of failing the whole decode, so re-encoding still writes it back;
              // calculation_phase stays null in that case.
              6 -> try {
                calculation_phase = CalculationPhase.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              7 -> taxable = ProtoAdapter.BOOL.decode(reader)
              // Same as tag 6: an unrecognised Type number goes to unknownFields and type stays
              // null.
              15 -> try {
                type = Type.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              8 -> taxes.add(LineItem.Tax.ADAPTER.decode(reader))
              11 -> applied_taxes.add(LineItem.AppliedTax.ADAPTER.decode(reader))
              // Each map entry arrives as its own tag-14 record, so entries are merged one by one;
              // a key seen twice keeps its last value.
              14 -> metadata.putAll(ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING).decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // Absent optional tags remain null, absent repeated or map tags give an empty list or
          // map.
          return ServiceCharge(
            uid = uid,
            name = name,
            catalog_object_id = catalog_object_id,
            catalog_object_version = catalog_object_version,
            percentage = percentage,
            amount_money = amount_money,
            applied_money = applied_money,
            total_money = total_money,
            total_tax_money = total_tax_money,
            calculation_phase = calculation_phase,
            taxable = taxable,
            type = type,
            taxes = taxes,
            applied_taxes = applied_taxes,
            metadata = metadata,
            unknownFields = unknownFields
          )
        }
      }

      private const val serialVersionUID: Long = 0L

      /**
       * The type field itself stays null when tag 15 is absent; decode never fills in this
       * constant.
       */
      @JvmField
      val DEFAULT_TYPE: Type = Type.CUSTOM
    }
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
      // Sum of the repeated tax records, the map entries and the preserved unknown bytes; it must
      // match what encode writes.
      override fun encodedSize(value: Order): Int = 
        LineItem.Tax.ADAPTER.asRepeated().encodedSizeWithTag(7, value.taxes) +
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING).encodedSizeWithTag(15, value.metadata) + value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: Order) {
        LineItem.Tax.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.taxes)
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING).encodeWithTag(writer, 15, value.metadata)
        writer.writeBytes(value.unknownFields)
      }

      // Each tax is redacted through its adapter, metadata is copied as is, and unknown bytes are
      // discarded.
      override fun redact(value: Order): Order = Order(
        taxes = value.taxes.redactElements(LineItem.Tax.ADAPTER),
        metadata = value.metadata,
        unknownFields = ByteString.EMPTY
      )

      @Suppress("UNCHECKED_CAST")
      override fun decode(reader: ProtoReader): Order {
        val taxes = mutableListOf<LineItem.Tax>()
        val metadata = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-7 record appends one element, so wire order becomes list order and an
            // absent tag gives an empty list.
            7 -> taxes.add(LineItem.Tax.ADAPTER.decode(reader))
            // Each map entry is a separate tag-15 record; putAll merges them, and a repeated key
            // ends with the value read last.
            15 -> metadata.putAll(ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING).decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Order(
          taxes = taxes,
          metadata = metadata,
          unknownFields = unknownFields
        )
      }
    }
  }
}
