package pelvirix.com.squareup.orders.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.redactElements
import okio.ByteString
import pelvirix.com.squareup.protos.connect.v2.common.Money
import pelvirix.com.squareup.protos.connect.v2.resources.Refund
import pelvirix.com.squareup.protos.connect.v2.resources.Tender
import java.io.IOException

/**
 * Wire message for a proto2 order. Every scalar is nullable, with null meaning absent, and
 * repeated and map fields default to empty. unknownFields holds the bytes of tags this class does
 * not recognise so they can be written back out unchanged.
 */
class Order(
  val id: String?,
  val location_id: String?,
  val reference_id: String?,
  val creator_app_id: String?,
  val customer_id: String?,
  val name: String?,
  val merchant_id: String?,
  val line_items: List<LineItem> = emptyList(),
  val taxes: List<LineItem.Tax> = emptyList(),
  val discounts: List<LineItem.Discount> = emptyList(),
  val service_charges: List<ServiceCharge> = emptyList(),
  val tips: List<Tip> = emptyList(),
  val fulfillments: List<Fulfillment> = emptyList(),
  val returns: List<Return> = emptyList(),
  @field:WireField(
    tag = 39,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}MoneyAmounts#ADAPTER"
  )
  val return_amounts: MoneyAmounts? = null,
  @field:WireField(
    tag = 40,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}MoneyAmounts#ADAPTER"
  )
  val net_amounts: MoneyAmounts? = null,
  @field:WireField(
    tag = 42,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}RoundingAdjustment#ADAPTER"
  )
  val rounding_adjustment: RoundingAdjustment? = null,
  val tenders_finalized: Boolean? = null,
  val tenders: List<Tender> = emptyList(),
  val payment_groups: List<PaymentGroup> = emptyList(),
  val refunds: List<Refund> = emptyList(),
  val metadata: Map<String, String> = emptyMap(),
  val old_metadata_map: Map<String, String> = emptyMap(),
  val created_at: String?,
  val updated_at: String?,
  val closed_at: String?,
  val state: State?,
  val substatus: String?,
  val version: Int?,
  val workflow: String?,
  val workflow_version: Int?,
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
    tag = 27,
    adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val total_tip_money: Money? = null,
  @field:WireField(
    tag = 35,
    adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val total_service_charge_money: Money? = null,
  val short_reference_id: String?,
  val ticket_name: String?,
  @field:WireField(
    tag = 53,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}PricingOptions#ADAPTER"
  )
  val pricing_options: PricingOptions? = null,
  val discount_codes: List<DiscountCode> = emptyList(),
  val rewards: List<Reward> = emptyList(),
  val was_status: State?,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Builder>(ADAPTER, unknownFields) {

  companion object {
    /**
     * Exposed as a static field so Java callers can reach Order.ADAPTER directly. Nested adapters
     * and the constructor both refer to it.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Order> = object : ProtoAdapter<Order>(
      FieldEncoding.LENGTH_DELIMITED, 
      Order::class, 
      "type.googleapis.com/squareup.omg.model.Order", 
      Syntax.PROTO_2, 
      null
    ) {
      // Built lazily and kept for the adapter's lifetime. Each map entry goes on the wire as its
      // own tag-15 key/value record.
      private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      // Separate instance for tag 43 with the same string-to-string layout as metadata. The two
      // maps are never merged.
      private val old_metadata_mapAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      // Must equal the byte count encode writes, or a caller that sizes a buffer from it gets a
      // mismatch. Null fields and empty lists add 0. Key sizes grow with the tag: tag 1 as a
      // string needs key (1 shl 3) or 2 = 10, one byte. Tag 54 needs 434, two bytes. Tag 9000 as a
      // varint needs 72000, three bytes.
      override fun encodedSize(value: Order): Int {
        var size = (value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
            + ProtoAdapter.STRING.encodedSizeWithTag(3, value.location_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(22, value.reference_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(44, value.creator_app_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(46, value.customer_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(33, value.name)
            + ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_id)
            + LineItem.ADAPTER.asRepeated().encodedSizeWithTag(6, value.line_items)
            + LineItem.Tax.ADAPTER.asRepeated().encodedSizeWithTag(7, value.taxes)
            + LineItem.Discount.ADAPTER.asRepeated().encodedSizeWithTag(8, value.discounts)
            + ServiceCharge.ADAPTER.asRepeated().encodedSizeWithTag(34, value.service_charges)
            + Tip.ADAPTER.asRepeated().encodedSizeWithTag(9, value.tips)
            + Fulfillment.ADAPTER.asRepeated().encodedSizeWithTag(10, value.fulfillments)
            + Return.ADAPTER.asRepeated().encodedSizeWithTag(38, value.returns)
            + MoneyAmounts.ADAPTER.encodedSizeWithTag(39, value.return_amounts)
            + MoneyAmounts.ADAPTER.encodedSizeWithTag(40, value.net_amounts)
            + RoundingAdjustment.ADAPTER.encodedSizeWithTag(42, value.rounding_adjustment)
            + ProtoAdapter.BOOL.encodedSizeWithTag(36, value.tenders_finalized)
            + Tender.ADAPTER.asRepeated().encodedSizeWithTag(32, value.tenders)
            + PaymentGroup.ADAPTER.asRepeated().encodedSizeWithTag(47, value.payment_groups)
            + Refund.ADAPTER.asRepeated().encodedSizeWithTag(41, value.refunds)
            + metadataAdapter.encodedSizeWithTag(15, value.metadata)
            + old_metadata_mapAdapter.encodedSizeWithTag(43, value.old_metadata_map)
            + ProtoAdapter.STRING.encodedSizeWithTag(16, value.created_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(17, value.updated_at)
            + ProtoAdapter.STRING.encodedSizeWithTag(31, value.closed_at)
            + State.ADAPTER.encodedSizeWithTag(18, value.state)
            + ProtoAdapter.STRING.encodedSizeWithTag(29, value.substatus)
            + ProtoAdapter.INT32.encodedSizeWithTag(19, value.version)
            + ProtoAdapter.STRING.encodedSizeWithTag(20, value.workflow)
            + ProtoAdapter.INT32.encodedSizeWithTag(21, value.workflow_version)
            + Money.ADAPTER.encodedSizeWithTag(28, value.total_money)
            + Money.ADAPTER.encodedSizeWithTag(23, value.total_tax_money)
            + Money.ADAPTER.encodedSizeWithTag(26, value.total_discount_money)
            + Money.ADAPTER.encodedSizeWithTag(27, value.total_tip_money)
            + Money.ADAPTER.encodedSizeWithTag(35, value.total_service_charge_money)
            + ProtoAdapter.STRING.encodedSizeWithTag(37, value.short_reference_id)
            + ProtoAdapter.STRING.encodedSizeWithTag(54, value.ticket_name)
            + PricingOptions.ADAPTER.encodedSizeWithTag(53, value.pricing_options)
            + DiscountCode.ADAPTER.asRepeated().encodedSizeWithTag(51, value.discount_codes)
            + Reward.ADAPTER.asRepeated().encodedSizeWithTag(52, value.rewards)
            + State.ADAPTER.encodedSizeWithTag(9000, value.was_status))
        // The sum includes unknownFields.size because encode appends those bytes verbatim.
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: Order) {
        // Fields are written in declaration order rather than tag order. decode accepts any order,
        // but every field added here also needs a matching term in encodedSize.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.location_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 22, value.reference_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 44, value.creator_app_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 46, value.customer_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 33, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_id)
        // Each element is written as its own tag-6 record. An empty list writes nothing, so it
        // cannot be told apart from an absent field.
        LineItem.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.line_items)
        LineItem.Tax.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.taxes)
        LineItem.Discount.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.discounts)
        ServiceCharge.ADAPTER.asRepeated().encodeWithTag(writer, 34, value.service_charges)
        Tip.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.tips)
        Fulfillment.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.fulfillments)
        Return.ADAPTER.asRepeated().encodeWithTag(writer, 38, value.returns)
        MoneyAmounts.ADAPTER.encodeWithTag(writer, 39, value.return_amounts)
        MoneyAmounts.ADAPTER.encodeWithTag(writer, 40, value.net_amounts)
        RoundingAdjustment.ADAPTER.encodeWithTag(writer, 42, value.rounding_adjustment)
        ProtoAdapter.BOOL.encodeWithTag(writer, 36, value.tenders_finalized)
        Tender.ADAPTER.asRepeated().encodeWithTag(writer, 32, value.tenders)
        PaymentGroup.ADAPTER.asRepeated().encodeWithTag(writer, 47, value.payment_groups)
        Refund.ADAPTER.asRepeated().encodeWithTag(writer, 41, value.refunds)
        // Every entry becomes a separate tag-15 record. An empty map writes nothing.
        metadataAdapter.encodeWithTag(writer, 15, value.metadata)
        old_metadata_mapAdapter.encodeWithTag(writer, 43, value.old_metadata_map)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.created_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.updated_at)
        ProtoAdapter.STRING.encodeWithTag(writer, 31, value.closed_at)
        State.ADAPTER.encodeWithTag(writer, 18, value.state)
        ProtoAdapter.STRING.encodeWithTag(writer, 29, value.substatus)
        ProtoAdapter.INT32.encodeWithTag(writer, 19, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.workflow)
        ProtoAdapter.INT32.encodeWithTag(writer, 21, value.workflow_version)
        Money.ADAPTER.encodeWithTag(writer, 28, value.total_money)
        Money.ADAPTER.encodeWithTag(writer, 23, value.total_tax_money)
        Money.ADAPTER.encodeWithTag(writer, 26, value.total_discount_money)
        Money.ADAPTER.encodeWithTag(writer, 27, value.total_tip_money)
        Money.ADAPTER.encodeWithTag(writer, 35, value.total_service_charge_money)
        ProtoAdapter.STRING.encodeWithTag(writer, 37, value.short_reference_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 54, value.ticket_name)
        PricingOptions.ADAPTER.encodeWithTag(writer, 53, value.pricing_options)
        DiscountCode.ADAPTER.asRepeated().encodeWithTag(writer, 51, value.discount_codes)
        Reward.ADAPTER.asRepeated().encodeWithTag(writer, 52, value.rewards)
        // Written as a varint enum under tag 9000. Null writes nothing.
        State.ADAPTER.encodeWithTag(writer, 9000, value.was_status)
        // Unknown fields go after all known ones, so a re-encoded message can order them
        // differently from the input bytes.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): Order {
        // Repeated fields start empty, and each occurrence of their tag appends one element, so
        // elements keep their wire order.
        val line_items = mutableListOf<LineItem>()
        val taxes = mutableListOf<LineItem.Tax>()
        val discounts = mutableListOf<LineItem.Discount>()
        val service_charges = mutableListOf<ServiceCharge>()
        val tips = mutableListOf<Tip>()
        val fulfillments = mutableListOf<Fulfillment>()
        val returns = mutableListOf<Return>()
        val tenders = mutableListOf<Tender>()
        val payment_groups = mutableListOf<PaymentGroup>()
        val refunds = mutableListOf<Refund>()
        val metadata = mutableMapOf<String, String>()
        val old_metadata_map = mutableMapOf<String, String>()
        val discount_codes = mutableListOf<DiscountCode>()
        val rewards = mutableListOf<Reward>()
        // Singular fields start null. If a tag repeats, the last value read replaces the earlier
        // one.
        var id: String? = null
        var location_id: String? = null
        var reference_id: String? = null
        var creator_app_id: String? = null
        var customer_id: String? = null
        var name: String? = null
        var merchant_id: String? = null
        var return_amounts: MoneyAmounts? = null
        var net_amounts: MoneyAmounts? = null
        var rounding_adjustment: RoundingAdjustment? = null
        var tenders_finalized: Boolean? = null
        var created_at: String? = null
        var updated_at: String? = null
        var closed_at: String? = null
        var state: State? = null
        var substatus: String? = null
        var version: Int? = null
        var workflow: String? = null
        var workflow_version: Int? = null
        var total_money: Money? = null
        var total_tax_money: Money? = null
        var total_discount_money: Money? = null
        var total_tip_money: Money? = null
        var total_service_charge_money: Money? = null
        var short_reference_id: String? = null
        var ticket_name: String? = null
        var pricing_options: PricingOptions? = null
        var was_status: State? = null
        // Returns the bytes of every tag that was passed to readUnknownField or addUnknownField.
        // These bytes become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> merchant_id = ProtoAdapter.STRING.decode(reader)
            3 -> location_id = ProtoAdapter.STRING.decode(reader)
            6 -> line_items.add(LineItem.ADAPTER.decode(reader))
            7 -> taxes.add(LineItem.Tax.ADAPTER.decode(reader))
            8 -> discounts.add(LineItem.Discount.ADAPTER.decode(reader))
            9 -> tips.add(Tip.ADAPTER.decode(reader))
            10 -> fulfillments.add(Fulfillment.ADAPTER.decode(reader))
            // Entries from every tag-15 record are merged. A key seen again overwrites the earlier
            // value.
            15 -> metadata.putAll(metadataAdapter.decode(reader))
            16 -> created_at = ProtoAdapter.STRING.decode(reader)
            17 -> updated_at = ProtoAdapter.STRING.decode(reader)
            // If the number is not a known State, state keeps its previous value, which is null if
            // tag 18 has not appeared yet. The raw number is stored under tag 18 so encode writes
            // it back.
            18 -> try {
              state = State.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unknown enum values are kept as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Decoded as a signed 32-bit varint.
            19 -> version = ProtoAdapter.INT32.decode(reader)
            20 -> workflow = ProtoAdapter.STRING.decode(reader)
            21 -> workflow_version = ProtoAdapter.INT32.decode(reader)
            22 -> reference_id = ProtoAdapter.STRING.decode(reader)
            23 -> total_tax_money = Money.ADAPTER.decode(reader)
            26 -> total_discount_money = Money.ADAPTER.decode(reader)
            27 -> total_tip_money = Money.ADAPTER.decode(reader)
            28 -> total_money = Money.ADAPTER.decode(reader)
            29 -> substatus = ProtoAdapter.STRING.decode(reader)
            31 -> closed_at = ProtoAdapter.STRING.decode(reader)
            32 -> tenders.add(Tender.ADAPTER.decode(reader))
            33 -> name = ProtoAdapter.STRING.decode(reader)
            34 -> service_charges.add(ServiceCharge.ADAPTER.decode(reader))
            35 -> total_service_charge_money = Money.ADAPTER.decode(reader)
            // Only the last tag-36 value read is kept.
            36 -> tenders_finalized = ProtoAdapter.BOOL.decode(reader)
            37 -> short_reference_id = ProtoAdapter.STRING.decode(reader)
            38 -> returns.add(Return.ADAPTER.decode(reader))
            39 -> return_amounts = MoneyAmounts.ADAPTER.decode(reader)
            40 -> net_amounts = MoneyAmounts.ADAPTER.decode(reader)
            41 -> refunds.add(Refund.ADAPTER.decode(reader))
            42 -> rounding_adjustment = RoundingAdjustment.ADAPTER.decode(reader)
            // Merged the same way as metadata, but into the separate old_metadata_map.
            43 -> old_metadata_map.putAll(old_metadata_mapAdapter.decode(reader))
            44 -> creator_app_id = ProtoAdapter.STRING.decode(reader)
            46 -> customer_id = ProtoAdapter.STRING.decode(reader)
            47 -> payment_groups.add(PaymentGroup.ADAPTER.decode(reader))
            51 -> discount_codes.add(DiscountCode.ADAPTER.decode(reader))
            52 -> rewards.add(Reward.ADAPTER.decode(reader))
            53 -> pricing_options = PricingOptions.ADAPTER.decode(reader)
            54 -> ticket_name = ProtoAdapter.STRING.decode(reader)
            // Same recovery as tag 18: an unrecognised number leaves was_status unchanged and is
            // kept as an unknown varint under tag 9000.
            9000 -> try {
              was_status = State.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The accumulated lists and maps are handed over as they are, and absent singular fields
        // stay null.
        return Order(
          id = id,
          location_id = location_id,
          reference_id = reference_id,
          creator_app_id = creator_app_id,
          customer_id = customer_id,
          name = name,
          merchant_id = merchant_id,
          line_items = line_items,
          taxes = taxes,
          discounts = discounts,
          service_charges = service_charges,
          tips = tips,
          fulfillments = fulfillments,
          returns = returns,
          return_amounts = return_amounts,
          net_amounts = net_amounts,
          rounding_adjustment = rounding_adjustment,
          tenders_finalized = tenders_finalized,
          tenders = tenders,
          payment_groups = payment_groups,
          refunds = refunds,
          metadata = metadata,
          old_metadata_map = old_metadata_map,
          created_at = created_at,
          updated_at = updated_at,
          closed_at = closed_at,
          state = state,
          substatus = substatus,
          version = version,
          workflow = workflow,
          workflow_version = workflow_version,
          total_money = total_money,
          total_tax_money = total_tax_money,
          total_discount_money = total_discount_money,
          total_tip_money = total_tip_money,
          total_service_charge_money = total_service_charge_money,
          short_reference_id = short_reference_id,
          ticket_name = ticket_name,
          pricing_options = pricing_options,
          discount_codes = discount_codes,
          rewards = rewards,
          was_status = was_status,
          unknownFields = unknownFields
        )
      }

      // Identifier, timestamp and status fields are kept as they are; nested
      // messages are redacted, metadata and the ticket name are cleared.
      override fun redact(`value`: Order): Order = value.copy(
        line_items = value.line_items.redactElements(LineItem.ADAPTER),
        taxes = value.taxes.redactElements(LineItem.Tax.ADAPTER),
        discounts = value.discounts.redactElements(LineItem.Discount.ADAPTER),
        service_charges = value.service_charges.redactElements(ServiceCharge.ADAPTER),
        tips = value.tips.redactElements(Tip.ADAPTER),
        fulfillments = value.fulfillments.redactElements(Fulfillment.ADAPTER),
        returns = value.returns.redactElements(Return.ADAPTER),
        return_amounts = value.return_amounts?.let(MoneyAmounts.ADAPTER::redact),
        net_amounts = value.net_amounts?.let(MoneyAmounts.ADAPTER::redact),
        rounding_adjustment = value.rounding_adjustment?.let(RoundingAdjustment.ADAPTER::redact),
        tenders = value.tenders.redactElements(Tender.ADAPTER),
        payment_groups = value.payment_groups.redactElements(PaymentGroup.ADAPTER),
        refunds = value.refunds.redactElements(Refund.ADAPTER),
        metadata = emptyMap(),
        old_metadata_map = emptyMap(),
        total_money = value.total_money?.let(Money.ADAPTER::redact),
        total_tax_money = value.total_tax_money?.let(Money.ADAPTER::redact),
        total_discount_money = value.total_discount_money?.let(Money.ADAPTER::redact),
        total_tip_money = value.total_tip_money?.let(Money.ADAPTER::redact),
        total_service_charge_money = value.total_service_charge_money?.let(Money.ADAPTER::redact),
        ticket_name = null,
        pricing_options = value.pricing_options?.let(PricingOptions.ADAPTER::redact),
        discount_codes = value.discount_codes.redactElements(DiscountCode.ADAPTER),
        rewards = value.rewards.redactElements(Reward.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
