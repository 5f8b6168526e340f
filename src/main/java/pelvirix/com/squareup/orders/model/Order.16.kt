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

import pelvirix.com.squareup.protos.connect.v2.common.Money

/**
 * Only five fields are modelled here. Any other tag read by ADAPTER is carried in unknownFields
 * and re-emitted on encode.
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
  taxes: List<LineItem.Tax> = emptyList(),
  metadata: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each tax is written as its own tag-7 record, and decoding keeps the wire order.
   */
  @field:WireField(
    tag = 7,
    adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$Tax#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val taxes: List<LineItem.Tax> = immutableCopyOf("taxes", taxes)

  // Redacted: dropped by redact() and hidden in the text form.
  @field:WireField(
    tag = 15,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  val metadata: Map<String, String> = immutableCopyOf("metadata", metadata)

  /**
   * Adding a field here means updating the constructor, equals, hashCode, toString, encodedSize,
   * encode, decode and, for sensitive values, redact.
   */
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
      adapter = "pelvirix.com.squareup.orders.model.Order\$ServiceCharge\$CalculationPhase#ADAPTER"
    )
    val calculation_phase: CalculationPhase? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val taxable: Boolean? = null,
    taxes: List<LineItem.Tax> = emptyList(),
    applied_taxes: List<LineItem.AppliedTax> = emptyList(),
    metadata: Map<String, String> = emptyMap(),
    @field:WireField(
      tag = 15,
      adapter = "pelvirix.com.squareup.orders.model.Order\$ServiceCharge\$Type#ADAPTER"
    )
    val type: Type? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ServiceCharge, Nothing>(ADAPTER, unknownFields) {
    // Each element is written as a separate tag-8 record, in list order.
    @field:WireField(
      tag = 8,
      adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$Tax#ADAPTER",
      label = WireField.Label.REPEATED
    )
    val taxes: List<LineItem.Tax> = immutableCopyOf("taxes", taxes)

    // Each element is written as a separate tag-11 record, in list order.
    @field:WireField(
      tag = 11,
      adapter = "pelvirix.com.squareup.orders.model.Order\$LineItem\$AppliedTax#ADAPTER",
      label = WireField.Label.REPEATED
    )
    val applied_taxes: List<LineItem.AppliedTax> = immutableCopyOf("applied_taxes", applied_taxes)

    // Redacted: dropped by redact() and hidden in toString().
    @field:WireField(
      tag = 14,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    val metadata: Map<String, String> = immutableCopyOf("metadata", metadata)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    // Hidden from Kotlin. Any call throws AssertionError, so instances are built with the
    // constructor.
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
      // Identity shortcut that skips the field-by-field compare.
      if (other === this) return true
      if (other !is ServiceCharge) return false
      // unknownFields is compared too, so two charges with the same known fields but different
      // unknown bytes are not equal.
      return unknownFields == other.unknownFields &&
          uid == other.uid &&
          name == other.name &&
          catalog_object_id == other.catalog_object_id &&
          catalog_object_version == other.catalog_object_version &&
          percentage == other.percentage &&
          amount_money == other.amount_money &&
          applied_money == other.applied_money &&
          total_money == other.total_money &&
          total_tax_money == other.total_tax_money &&
          calculation_phase == other.calculation_phase &&
          taxable == other.taxable &&
          taxes == other.taxes &&
          applied_taxes == other.applied_taxes &&
          metadata == other.metadata &&
          type == other.type
    }

    override fun hashCode(): Int {
      // super.hashCode caches the result, with 0 meaning "not yet computed". A message whose hash
      // really is 0 is recomputed on every call.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Each step is result * 37 + fieldHash, with 0 for null. For example, result 5 followed by
        // a null uid gives 185.
        result = result * 37 + (uid?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
        result = result * 37 + (catalog_object_version?.hashCode() ?: 0)
        result = result * 37 + (percentage?.hashCode() ?: 0)
        result = result * 37 + (amount_money?.hashCode() ?: 0)
        result = result * 37 + (applied_money?.hashCode() ?: 0)
        result = result * 37 + (total_money?.hashCode() ?: 0)
        result = result * 37 + (total_tax_money?.hashCode() ?: 0)
        result = result * 37 + (calculation_phase?.hashCode() ?: 0)
        result = result * 37 + (taxable?.hashCode() ?: 0)
        // Lists add their List.hashCode, so an empty list adds 1, not 0.
        result = result * 37 + taxes.hashCode()
        result = result * 37 + applied_taxes.hashCode()
        result = result * 37 + metadata.hashCode()
        result = result * 37 + (type?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Only set fields are listed. A charge with just uid set to a prints as
      // ServiceCharge{uid=a}.
      if (uid != null) result += """uid=${sanitize(uid)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (catalog_object_id != null) result += """catalog_object_id=${sanitize(catalog_object_id)}"""
      if (catalog_object_version != null) result += """catalog_object_version=$catalog_object_version"""
      if (percentage != null) result += """percentage=${sanitize(percentage)}"""
      if (amount_money != null) result += """amount_money=$amount_money"""
      if (applied_money != null) result += """applied_money=$applied_money"""
      if (total_money != null) result += """total_money=$total_money"""
      if (total_tax_money != null) result += """total_tax_money=$total_tax_money"""
      if (calculation_phase != null) result += """calculation_phase=$calculation_phase"""
      if (taxable != null) result += """taxable=$taxable"""
      if (taxes.isNotEmpty()) result += """taxes=$taxes"""
      if (applied_taxes.isNotEmpty()) result += """applied_taxes=$applied_taxes"""
      // Only the presence of metadata is shown, never its entries; an empty map prints nothing.
      if (metadata.isNotEmpty()) result += """metadata=██"""
      if (type != null) result += """type=$type"""
      return result.joinToString(prefix = "ServiceCharge{", separator = ", ", postfix = "}")
    }

    companion object {
      /**
       * Exposed as a static field so Java code can read Order.ServiceCharge.ADAPTER directly.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ServiceCharge> = object : ProtoAdapter<ServiceCharge>(
        FieldEncoding.LENGTH_DELIMITED,
        ServiceCharge::class,
        "type.googleapis.com/squareup.omg.model.Order.ServiceCharge",
        Syntax.PROTO_2,
        null
      ) {
        // Built on first use and then shared by encodedSize, encode and decode.
        private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

        // This must add up the same fields and tags that encode writes, or the length prefix will
        // not match the bytes. Null fields and empty lists add 0.
        override fun encodedSize(value: ServiceCharge) = ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.uid) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) +
            ProtoAdapter.STRING.encodedSizeWithTag(12, value.catalog_object_id) +
            ProtoAdapter.INT64.encodedSizeWithTag(13, value.catalog_object_version) +
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.percentage) +
            Money.ADAPTER.encodedSizeWithTag(4, value.amount_money) +
            Money.ADAPTER.encodedSizeWithTag(5, value.applied_money) +
            Money.ADAPTER.encodedSizeWithTag(9, value.total_money) +
            Money.ADAPTER.encodedSizeWithTag(10, value.total_tax_money) +
            CalculationPhase.ADAPTER.encodedSizeWithTag(6, value.calculation_phase) +
            ProtoAdapter.BOOL.encodedSizeWithTag(7, value.taxable) +
            LineItem.Tax.ADAPTER.asRepeated().encodedSizeWithTag(8, value.taxes) +
            LineItem.AppliedTax.ADAPTER.asRepeated().encodedSizeWithTag(11, value.applied_taxes) +
            metadataAdapter.encodedSizeWithTag(14, value.metadata) + Type.ADAPTER.encodedSizeWithTag(
            15, value.type) + value.unknownFields.size

        // Fields are written in declaration order (1, 2, 12, 13, 3, ...), not tag order; decode
        // accepts any order. Unknown bytes always go last.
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
          LineItem.Tax.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.taxes)
          LineItem.AppliedTax.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.applied_taxes)
          metadataAdapter.encodeWithTag(writer, 14, value.metadata)
          Type.ADAPTER.encodeWithTag(writer, 15, value.type)
          writer.writeBytes(value.unknownFields)
        }

        // For singular fields a later occurrence of the same tag replaces the earlier one;
        // repeated fields append in wire order.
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
          val taxes = mutableListOf<LineItem.Tax>()
          val applied_taxes = mutableListOf<LineItem.AppliedTax>()
          val metadata = mutableMapOf<String, String>()
          var type: Type? = null
          // forEachTag returns the bytes of every field passed to readUnknownField or
          // addUnknownField, so fields this class does not know still survive a decode and
          // re-encode.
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
              // Values not in CalculationPhase are kept as an unknown varint under tag 6 rather
              // than failing the decode, so re-encoding writes the raw number back (after the
              // known fields).
              6 -> try {
                calculation_phase = CalculationPhase.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // e.value is the unrecognised number as read, stored back under the same tag.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              7 -> taxable = ProtoAdapter.BOOL.decode(reader)
              8 -> taxes.add(LineItem.Tax.ADAPTER.decode(reader))
              11 -> applied_taxes.add(LineItem.AppliedTax.ADAPTER.decode(reader))
              // Each map entry arrives as its own tag-14 record, so entries are merged one at a
              // time; a key seen twice keeps the later value.
              14 -> metadata.putAll(metadataAdapter.decode(reader))
              // Same fallback for Type: an unrecognised number goes to unknownFields under tag 15,
              // and type stays null.
              15 -> try {
                type = Type.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          // Collected lists and the map are handed to the constructor, which wraps them with
          // immutableCopyOf.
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
            taxes = taxes,
            applied_taxes = applied_taxes,
            metadata = metadata,
            type = type,
            unknownFields = unknownFields
          )
        }

        // Money values and the nested taxes are redacted element by element, while metadata and
        // unknownFields are cleared outright. uid, name, percentage and the enums pass through
        // unchanged.
        override fun redact(value: ServiceCharge): ServiceCharge = value.copy(
          amount_money = value.amount_money?.let(Money.ADAPTER::redact),
          applied_money = value.applied_money?.let(Money.ADAPTER::redact),
          total_money = value.total_money?.let(Money.ADAPTER::redact),
          total_tax_money = value.total_tax_money?.let(Money.ADAPTER::redact),
          taxes = value.taxes.redactElements(LineItem.Tax.ADAPTER),
          applied_taxes = value.applied_taxes.redactElements(LineItem.AppliedTax.ADAPTER),
          metadata = emptyMap(),
          unknownFields = ByteString.EMPTY)
      }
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
      // Created once, on first use, and reused by every call on this adapter.
      private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
          ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

      // Size and encode both list fields in ascending tag order (7, 15, 23, 28, 33); the two must
      // stay in step.
      override fun encodedSize(value: Order) =
          LineItem.Tax.ADAPTER.asRepeated().encodedSizeWithTag(7, value.taxes) +
          metadataAdapter.encodedSizeWithTag(15, value.metadata) +
          Money.ADAPTER.encodedSizeWithTag(23, value.total_tax_money) +
          Money.ADAPTER.encodedSizeWithTag(28, value.total_money) +
          ProtoAdapter.STRING.encodedSizeWithTag(33, value.name) +
          value.unknownFields.size

      // Writes the same tags, in the same order, that encodedSize counts.
      override fun encode(writer: ProtoWriter, value: Order) {
        LineItem.Tax.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.taxes)
        metadataAdapter.encodeWithTag(writer, 15, value.metadata)
        Money.ADAPTER.encodeWithTag(writer, 23, value.total_tax_money)
        Money.ADAPTER.encodeWithTag(writer, 28, value.total_money)
        ProtoAdapter.STRING.encodeWithTag(writer, 33, value.name)
        writer.writeBytes(value.unknownFields)
      }

      // Tags other than these five go to unknownFields and are written back by encode.
      override fun decode(reader: ProtoReader): Order {
        val taxes = mutableListOf<LineItem.Tax>()
        val metadata = mutableMapOf<String, String>()
        var total_tax_money: Money? = null
        var total_money: Money? = null
        var name: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            7 -> taxes.add(LineItem.Tax.ADAPTER.decode(reader))
            // Entries merge across repeated tag-15 records; a duplicate key keeps the later value.
            15 -> metadata.putAll(metadataAdapter.decode(reader))
            23 -> total_tax_money = Money.ADAPTER.decode(reader)
            28 -> total_money = Money.ADAPTER.decode(reader)
            33 -> name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Absent scalar fields stay null, and absent taxes or metadata become empty.
        return Order(
          name = name,
          total_money = total_money,
          total_tax_money = total_tax_money,
          taxes = taxes,
          metadata = metadata,
          unknownFields = unknownFields
        )
      }

      // name passes through unchanged; only the money fields, taxes, metadata and unknown bytes
      // are redacted or cleared.
      override fun redact(value: Order): Order = value.copy(
        total_money = value.total_money?.let(Money.ADAPTER::redact),
        total_tax_money = value.total_tax_money?.let(Money.ADAPTER::redact),
        taxes = value.taxes.redactElements(LineItem.Tax.ADAPTER),
        metadata = emptyMap(),
        unknownFields = ByteString.EMPTY)
    }
  }
}
