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
import kotlin.DeprecationLevel
import kotlin.jvm.JvmStatic
import okio.ByteString

class Order : Message<Order, Nothing> {
    /**
     * Wire numbers are fixed at 0, 1 and 2. Renumbering a constant changes how stored or
     * transmitted data decodes.
     */
    enum class FulfillmentPickupDetailsScheduleType private constructor (
        override val value: Int
    ) : WireEnum {

        FULFILLMENT_PICKUP_DETAILS_SCHEDULE_TYPE_DO_NOT_USE(0),
        SCHEDULED(1),
        ASAP(2);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<FulfillmentPickupDetailsScheduleType> = object : EnumAdapter<FulfillmentPickupDetailsScheduleType>(FulfillmentPickupDetailsScheduleType::class, Syntax.PROTO_2, FulfillmentPickupDetailsScheduleType.FULFILLMENT_PICKUP_DETAILS_SCHEDULE_TYPE_DO_NOT_USE) {
                override fun fromValue(value: Int): FulfillmentPickupDetailsScheduleType? = FulfillmentPickupDetailsScheduleType.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): FulfillmentPickupDetailsScheduleType? {
                // Any number outside 0..2 yields null, so no constant is produced for unrecognised
                // values.
                return when (value){
                    0 -> FulfillmentPickupDetailsScheduleType.FULFILLMENT_PICKUP_DETAILS_SCHEDULE_TYPE_DO_NOT_USE;
                    1 -> FulfillmentPickupDetailsScheduleType.SCHEDULED;
                    2 -> FulfillmentPickupDetailsScheduleType.ASAP;
                    else -> null;
                }
            }
        }
    }

    class FulfillmentShipmentDetails constructor(
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        val carrier: String? = null,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", redacted = true)
        val shipping_note: String? = null,
        @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        val shipping_type: String? = null,
        @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", redacted = true)
        val tracking_number: String? = null,
        @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#STRING", redacted = true)
        val tracking_url: String? = null,
        @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        val placed_at: String? = null,
        @field:WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        val in_progress_at: String? = null,
        @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        val packaged_at: String? = null,
        @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        val expected_shipped_at: String? = null,
        @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        val shipped_at: String? = null,
        @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        val expected_delivered_at: String? = null,
        @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        val delivered_at: String? = null,
        @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        val canceled_at: String? = null,
        @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        val cancel_reason: String? = null,
        @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        val failed_at: String? = null,
        @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#STRING")
        val failure_reason: String? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<FulfillmentShipmentDetails, Nothing>(ADAPTER, unknownFields) {
        // Builders are hidden from Kotlin callers and this always throws. Use copy instead.
        @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
        override fun newBuilder(): Nothing = throw AssertionError()

        // This compares the same sixteen fields plus unknownFields that hashCode mixes in. Add or
        // remove a field in both places, or equal messages could hash differently.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is FulfillmentShipmentDetails) return false
            // Unknown fields take part in equality, so two messages that differ only in tags this
            // class does not recognise are not equal.
            if (unknownFields != other.unknownFields) return false
            if (carrier != other.carrier) return false
            if (shipping_note != other.shipping_note) return false
            if (shipping_type != other.shipping_type) return false
            if (tracking_number != other.tracking_number) return false
            if (tracking_url != other.tracking_url) return false
            if (placed_at != other.placed_at) return false
            if (in_progress_at != other.in_progress_at) return false
            if (packaged_at != other.packaged_at) return false
            if (expected_shipped_at != other.expected_shipped_at) return false
            if (shipped_at != other.shipped_at) return false
            if (expected_delivered_at != other.expected_delivered_at) return false
            if (delivered_at != other.delivered_at) return false
            if (canceled_at != other.canceled_at) return false
            if (cancel_reason != other.cancel_reason) return false
            if (failed_at != other.failed_at) return false
            if (failure_reason != other.failure_reason) return false
            return true
        }

        // The hash is cached in the inherited hashCode slot, so it is computed at most once per
        // instance while the result is nonzero. This is sound only because every field is a val.
        override fun hashCode(): Int {
            var result = super.hashCode
            // Zero marks "not yet computed". A message whose hash really comes out as 0 is
            // recomputed on every call, which gives the same answer each time.
            if (result == 0) {
                result = unknownFields.hashCode()
                // Each step is result * 37 + field hash. A null field adds 0 through Kotlin's
                // nullable hashCode, so a running value of 2 followed by a null carrier gives 74.
                result = result * 37 + carrier.hashCode()
                result = result * 37 + shipping_note.hashCode()
                result = result * 37 + shipping_type.hashCode()
                result = result * 37 + tracking_number.hashCode()
                result = result * 37 + tracking_url.hashCode()
                result = result * 37 + placed_at.hashCode()
                result = result * 37 + in_progress_at.hashCode()
                result = result * 37 + packaged_at.hashCode()
                result = result * 37 + expected_shipped_at.hashCode()
                result = result * 37 + shipped_at.hashCode()
                result = result * 37 + expected_delivered_at.hashCode()
                result = result * 37 + delivered_at.hashCode()
                result = result * 37 + canceled_at.hashCode()
                result = result * 37 + cancel_reason.hashCode()
                result = result * 37 + failed_at.hashCode()
                result = result * 37 + failure_reason.hashCode()
                super.hashCode = result
            }
            return result!!
        }

        // Each parameter defaults to the current value, so only the named arguments change.
        // Passing null explicitly clears that field.
        fun copy(
            carrier: String? = this.carrier,
            shipping_note: String? = this.shipping_note,
            shipping_type: String? = this.shipping_type,
            tracking_number: String? = this.tracking_number,
            tracking_url: String? = this.tracking_url,
            placed_at: String? = this.placed_at,
            in_progress_at: String? = this.in_progress_at,
            packaged_at: String? = this.packaged_at,
            expected_shipped_at: String? = this.expected_shipped_at,
            shipped_at: String? = this.shipped_at,
            expected_delivered_at: String? = this.expected_delivered_at,
            delivered_at: String? = this.delivered_at,
            canceled_at: String? = this.canceled_at,
            cancel_reason: String? = this.cancel_reason,
            failed_at: String? = this.failed_at,
            failure_reason: String? = this.failure_reason,
            unknownFields: ByteString = this.unknownFields
        ): FulfillmentShipmentDetails = FulfillmentShipmentDetails(carrier, shipping_note, shipping_type,
            tracking_number, tracking_url, placed_at, in_progress_at, packaged_at, expected_shipped_at, shipped_at,
            expected_delivered_at, delivered_at, canceled_at, cancel_reason, failed_at, failure_reason, unknownFields)

        companion object {
            @JvmField
            val ADAPTER = object : ProtoAdapter<FulfillmentShipmentDetails>(FieldEncoding.LENGTH_DELIMITED, FulfillmentShipmentDetails::class, "type.googleapis.com/squareup.omg.model.Order.FulfillmentShipmentDetails", Syntax.PROTO_2, null) {
                // This must count exactly what encode writes. When the message is nested, the
                // outer writer uses this size as the length prefix, so any mismatch corrupts the
                // stream. Null fields add 0.
                override fun encodedSize(value: FulfillmentShipmentDetails): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.carrier)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.shipping_note)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.shipping_type)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.tracking_number)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.tracking_url)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.placed_at)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.in_progress_at)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.packaged_at)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.expected_shipped_at)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.shipped_at)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.expected_delivered_at)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.delivered_at)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.canceled_at)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.cancel_reason)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.failed_at)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.failure_reason)
                    return size
                }

                // Fields are written in declaration order, not tag order: 15 follows 5 and 17
                // follows 6. Readers accept tags in any order, and encodedSize is a plain sum, so
                // the order does not affect it. Unknown fields are appended last, unchanged.
                override fun encode(writer: ProtoWriter, value: FulfillmentShipmentDetails) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.carrier)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.shipping_note)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.shipping_type)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.tracking_number)
                    ProtoAdapter.STRING.encodeWithTag(writer, 15, value.tracking_url)
                    ProtoAdapter.STRING.encodeWithTag(writer, 6, value.placed_at)
                    ProtoAdapter.STRING.encodeWithTag(writer, 17, value.in_progress_at)
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.packaged_at)
                    ProtoAdapter.STRING.encodeWithTag(writer, 16, value.expected_shipped_at)
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.shipped_at)
                    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.expected_delivered_at)
                    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.delivered_at)
                    ProtoAdapter.STRING.encodeWithTag(writer, 11, value.canceled_at)
                    ProtoAdapter.STRING.encodeWithTag(writer, 12, value.cancel_reason)
                    ProtoAdapter.STRING.encodeWithTag(writer, 13, value.failed_at)
                    ProtoAdapter.STRING.encodeWithTag(writer, 14, value.failure_reason)
                    writer.writeBytes(value.unknownFields)
                }

                // Fields that are absent from the input stay null. Under proto2 no default value
                // is filled in, so null means "not sent".
                override fun decode(reader: ProtoReader): FulfillmentShipmentDetails {
                    var carrier: String? = null
                    var shipping_note: String? = null
                    var shipping_type: String? = null
                    var tracking_number: String? = null
                    var tracking_url: String? = null
                    var placed_at: String? = null
                    var in_progress_at: String? = null
                    var packaged_at: String? = null
                    var expected_shipped_at: String? = null
                    var shipped_at: String? = null
                    var expected_delivered_at: String? = null
                    var delivered_at: String? = null
                    var canceled_at: String? = null
                    var cancel_reason: String? = null
                    var failed_at: String? = null
                    var failure_reason: String? = null
                    // If a tag appears twice, the later value overwrites the earlier one. Any
                    // unmatched tag is captured into unknownFields and written back by encode, so
                    // data from newer schemas survives a round trip.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            2 -> carrier = ProtoAdapter.STRING.decode(reader)
                            3 -> shipping_note = ProtoAdapter.STRING.decode(reader)
                            4 -> shipping_type = ProtoAdapter.STRING.decode(reader)
                            5 -> tracking_number = ProtoAdapter.STRING.decode(reader)
                            15 -> tracking_url = ProtoAdapter.STRING.decode(reader)
                            6 -> placed_at = ProtoAdapter.STRING.decode(reader)
                            17 -> in_progress_at = ProtoAdapter.STRING.decode(reader)
                            7 -> packaged_at = ProtoAdapter.STRING.decode(reader)
                            16 -> expected_shipped_at = ProtoAdapter.STRING.decode(reader)
                            8 -> shipped_at = ProtoAdapter.STRING.decode(reader)
                            9 -> expected_delivered_at = ProtoAdapter.STRING.decode(reader)
                            10 -> delivered_at = ProtoAdapter.STRING.decode(reader)
                            11 -> canceled_at = ProtoAdapter.STRING.decode(reader)
                            12 -> cancel_reason = ProtoAdapter.STRING.decode(reader)
                            13 -> failed_at = ProtoAdapter.STRING.decode(reader)
                            14 -> failure_reason = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return FulfillmentShipmentDetails(
                        carrier = carrier,
                        shipping_note = shipping_note,
                        shipping_type = shipping_type,
                        tracking_number = tracking_number,
                        tracking_url = tracking_url,
                        placed_at = placed_at,
                        in_progress_at = in_progress_at,
                        packaged_at = packaged_at,
                        expected_shipped_at = expected_shipped_at,
                        shipped_at = shipped_at,
                        expected_delivered_at = expected_delivered_at,
                        delivered_at = delivered_at,
                        canceled_at = canceled_at,
                        cancel_reason = cancel_reason,
                        failed_at = failed_at,
                        failure_reason = failure_reason,
                        unknownFields = unknownFields
                    )
                }

                // Drops the redacted fields and any unknown fields
                override fun redact(value: FulfillmentShipmentDetails): FulfillmentShipmentDetails = value.copy(shipping_note = null, tracking_number = null, tracking_url = null, unknownFields = ByteString.EMPTY)
            }

            // Message is serializable, and this fixes the stream identifier so serialized forms
            // stay compatible as members change.
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Order's adapter handles tags 34, 37, 40 and 46. The same rules apply as for
     * FulfillmentShipmentDetails: null fields are skipped and unknown fields are preserved and
     * appended.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Order> = object : ProtoAdapter<Order>(FieldEncoding.LENGTH_DELIMITED, Order::class, "type.googleapis.com/squareup.omg.model.Order", Syntax.PROTO_2, null) {
            override fun encodedSize(value: Order): Int {
                var size = value.unknownFields.size
                size += com.squareup.omg.model.ExternalSource.ADAPTER.encodedSizeWithTag(34, value.external_source)
                size += Money.ADAPTER.encodedSizeWithTag(37, value.refund_amount)
                size += ProtoAdapter.STRING.encodedSizeWithTag(40, value.reference_id)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(46, value.email_gift_receipt)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Order) {
                com.squareup.omg.model.ExternalSource.ADAPTER.encodeWithTag(writer, 34, value.external_source)
                Money.ADAPTER.encodeWithTag(writer, 37, value.refund_amount)
                ProtoAdapter.STRING.encodeWithTag(writer, 40, value.reference_id)
                ProtoAdapter.BOOL.encodeWithTag(writer, 46, value.email_gift_receipt)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Order {
                var external_source: com.squareup.omg.model.ExternalSource? = null
                var refund_amount: Money? = null
                var reference_id: String? = null
                // This is a nullable Boolean, so "not sent" is distinct from false.
                var email_gift_receipt: Boolean? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 34 replaces the earlier external_source instead of
                        // merging into it. The same holds for refund_amount.
                        34 -> external_source = com.squareup.omg.model.ExternalSource.ADAPTER.decode(reader)
                        37 -> refund_amount = Money.ADAPTER.decode(reader)
                        40 -> reference_id = ProtoAdapter.STRING.decode(reader)
                        46 -> email_gift_receipt = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Order(
                    external_source = external_source,
                    refund_amount = refund_amount,
                    reference_id = reference_id,
                    email_gift_receipt = email_gift_receipt,
                    unknownFields = unknownFields
                )
            }

            // Nested messages are passed through their own adapters' redact, so their redacted
            // fields are cleared too. reference_id and email_gift_receipt are kept as they are.
            // Unknown fields are dropped because their contents cannot be inspected.
            override fun redact(value: Order): Order = value.copy(external_source = value.external_source?.let(com.squareup.omg.model.ExternalSource.ADAPTER::redact), refund_amount = value.refund_amount?.let(Money.ADAPTER::redact), unknownFields = ByteString.EMPTY)
        }

        /**
         * Same fixed stream identifier as FulfillmentShipmentDetails.
         */
        private const val serialVersionUID: Long = 0L
    }
}
