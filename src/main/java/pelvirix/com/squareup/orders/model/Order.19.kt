package pelvirix.com.squareup.orders.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import okio.ByteString

/**
 * Message with no builder type (`Nothing`). The only state shown at this level is `unknownFields`,
 * and the nested types below carry the fields.
 */
class Order(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Nothing>(ADAPTER, unknownFields) {

    /**
     * Represents pickup details for an `PICKUP` type `Fulfillment`.
     */
    @Suppress("NAME_SHADOWING")
    class FulfillmentPickupDetails(
        expires_at: String? = null,
        auto_complete_duration: String? = null,
        schedule_type: FulfillmentPickupDetailsScheduleType? = null,
        pickup_at: String? = null,
        pickup_window_duration: String? = null,
        prep_time_duration: String? = null,
        note: String? = null,
        placed_at: String? = null,
        accepted_at: String? = null,
        acceptance_acknowledged_at: String? = null,
        rejected_at: String? = null,
        ready_at: String? = null,
        expired_at: String? = null,
        picked_up_at: String? = null,
        canceled_at: String? = null,
        cancel_reason: String? = null,
        is_curbside_pickup: Boolean? = null,
        curbside_pickup_details: CurbsidePickupDetails? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<FulfillmentPickupDetails, Nothing>(ADAPTER, unknownFields) {
        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val expires_at: String? = expires_at

        @WireField(
                tag = 19,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val auto_complete_duration: String? = auto_complete_duration

        /**
         * The adapter string is resolved by name at runtime and must match this class's package
         * and nesting. Moving or renaming `FulfillmentPickupDetailsScheduleType` requires changing
         * it too.
         */
        @WireField(
                tag = 13,
                adapter = "pelvirix.com.squareup.orders.model.Order${'$'}FulfillmentPickupDetailsScheduleType#ADAPTER"
        )
        val schedule_type: FulfillmentPickupDetailsScheduleType? = schedule_type

        /** The timestamp specifying the pickup time. */
        @WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val pickup_at: String? = pickup_at

        /**
         * The window of time in which the order should be picked up after the `pickup_at` timestamp.
         */
        @WireField(
                tag = 20,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val pickup_window_duration: String? = pickup_window_duration

        /** The duration of time it takes to prepare an order. */
        @WireField(
                tag = 21,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val prep_time_duration: String? = prep_time_duration

        /** A note to provide additional instructions about the pickup. */
        @WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                redacted = true
        )
        /**
         * Marked `redacted`: hidden from `toString` and cleared by `ADAPTER.redact`.
         */
        val note: String? = note

        /** The timestamp when the pickup was placed. */
        @WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val placed_at: String? = placed_at

        /** The timestamp when the pickup was accepted. */
        @WireField(
                tag = 9,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val accepted_at: String? = accepted_at

        /** The timestamp when the acceptance of the pickup was acknowledged. */
        @WireField(
                tag = 18,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val acceptance_acknowledged_at: String? = acceptance_acknowledged_at

        /** The timestamp when the pickup was rejected. */
        @WireField(
                tag = 10,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val rejected_at: String? = rejected_at

        /** The timestamp when the order was marked as ready for pickup. */
        @WireField(
                tag = 11,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val ready_at: String? = ready_at

        /** The timestamp when the pickup was expired. */
        @WireField(
                tag = 12,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val expired_at: String? = expired_at

        /** The timestamp when the pickup was picked up. */
        @WireField(
                tag = 23,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val picked_up_at: String? = picked_up_at

        /** The timestamp when the pickup was canceled. */
        @WireField(
                tag = 24,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val canceled_at: String? = canceled_at

        /** The reason the pickup was canceled. */
        @WireField(
                tag = 25,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        val cancel_reason: String? = cancel_reason

        /** If set to `true`, indicates a curbside pickup. */
        @WireField(
                tag = 26,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        /**
         * `null` and `false` are different here. `false` is encoded and shown by `toString`, while
         * `null` is omitted; `equals` also treats them as unequal.
         */
        val is_curbside_pickup: Boolean? = is_curbside_pickup

        /** Describes a curbside pickup. */
        @WireField(
                tag = 27,
                adapter = "pelvirix.com.squareup.orders.model.Order${'$'}FulfillmentPickupDetails${'$'}CurbsidePickupDetails#ADAPTER"
        )
        val curbside_pickup_details: CurbsidePickupDetails? = curbside_pickup_details

        @Deprecated(
                message = "Shouldn't be used in Kotlin",
                level = DeprecationLevel.HIDDEN
        )
        /**
         * Builders are not supported; Kotlin callers should use `copy`. The `HIDDEN` level keeps
         * this method out of Kotlin code, and a call from Java throws.
         */
        override fun newBuilder(): Nothing = throw AssertionError()

        /**
         * Two messages are equal only if their unknownFields bytes also match. Instances with the
         * same known fields but different unrecognised data are therefore not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is FulfillmentPickupDetails) return false
            if (unknownFields != other.unknownFields) return false
            if (expires_at != other.expires_at) return false
            if (auto_complete_duration != other.auto_complete_duration) return false
            if (schedule_type != other.schedule_type) return false
            if (pickup_at != other.pickup_at) return false
            if (pickup_window_duration != other.pickup_window_duration) return false
            if (prep_time_duration != other.prep_time_duration) return false
            if (note != other.note) return false
            if (placed_at != other.placed_at) return false
            if (accepted_at != other.accepted_at) return false
            if (acceptance_acknowledged_at != other.acceptance_acknowledged_at) return false
            if (rejected_at != other.rejected_at) return false
            if (ready_at != other.ready_at) return false
            if (expired_at != other.expired_at) return false
            if (picked_up_at != other.picked_up_at) return false
            if (canceled_at != other.canceled_at) return false
            if (cancel_reason != other.cancel_reason) return false
            if (is_curbside_pickup != other.is_curbside_pickup) return false
            if (curbside_pickup_details != other.curbside_pickup_details) return false
            return true
        }

        override fun hashCode(): Int {
            // The cached hash lives in the base class, and 0 means "not yet computed". A message
            // whose real hash is 0 is recomputed on every call, which is slower but still correct.
            // The cache assumes fields never change after construction; since every property is a
            // `val`, changes go through `copy`, which builds a fresh instance.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                // Each step is result * 37 + field hash, with null counted as 0 and Int overflow
                // simply wrapping. For example, with unknownFields hash u and only the first two
                // fields set to a and b, the running value is u*37 + a, then (u*37 + a)*37 + b.
                // Later steps keep multiplying by 37. Reordering these lines changes every hash
                // value.
                result = result * 37 + (expires_at?.hashCode() ?: 0)
                result = result * 37 + (auto_complete_duration?.hashCode() ?: 0)
                result = result * 37 + (schedule_type?.hashCode() ?: 0)
                result = result * 37 + (pickup_at?.hashCode() ?: 0)
                result = result * 37 + (pickup_window_duration?.hashCode() ?: 0)
                result = result * 37 + (prep_time_duration?.hashCode() ?: 0)
                result = result * 37 + (note?.hashCode() ?: 0)
                result = result * 37 + (placed_at?.hashCode() ?: 0)
                result = result * 37 + (accepted_at?.hashCode() ?: 0)
                result = result * 37 + (acceptance_acknowledged_at?.hashCode() ?: 0)
                result = result * 37 + (rejected_at?.hashCode() ?: 0)
                result = result * 37 + (ready_at?.hashCode() ?: 0)
                result = result * 37 + (expired_at?.hashCode() ?: 0)
                result = result * 37 + (picked_up_at?.hashCode() ?: 0)
                result = result * 37 + (canceled_at?.hashCode() ?: 0)
                result = result * 37 + (cancel_reason?.hashCode() ?: 0)
                result = result * 37 + (is_curbside_pickup?.hashCode() ?: 0)
                result = result * 37 + (curbside_pickup_details?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        /**
         * Only non-null fields are listed, and string values pass through `sanitize`. With every
         * field null, the result is `FulfillmentPickupDetails{}`.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (expires_at != null) result += """expires_at=${sanitize(expires_at)}"""
            if (auto_complete_duration != null) {
                result +=
                        """auto_complete_duration=${sanitize(auto_complete_duration)}"""
            }
            if (schedule_type != null) result += """schedule_type=$schedule_type"""
            if (pickup_at != null) result += """pickup_at=${sanitize(pickup_at)}"""
            if (pickup_window_duration != null) {
                result +=
                        """pickup_window_duration=${sanitize(pickup_window_duration)}"""
            }
            if (prep_time_duration != null) {
                result += """prep_time_duration=${sanitize(prep_time_duration)}"""
            }
            // `note` is marked `redacted = true`, so its text never reaches `toString`. When the
            // note is set, the output shows only a placeholder; when it is null, the entry is left
            // out.
            if (note != null) result += """note=██"""
            if (placed_at != null) result += """placed_at=${sanitize(placed_at)}"""
            if (accepted_at != null) result += """accepted_at=${sanitize(accepted_at)}"""
            if (acceptance_acknowledged_at != null) {
                result +=
                        """acceptance_acknowledged_at=${sanitize(acceptance_acknowledged_at)}"""
            }
            if (rejected_at != null) result += """rejected_at=${sanitize(rejected_at)}"""
            if (ready_at != null) result += """ready_at=${sanitize(ready_at)}"""
            if (expired_at != null) result += """expired_at=${sanitize(expired_at)}"""
            if (picked_up_at != null) result += """picked_up_at=${sanitize(picked_up_at)}"""
            if (canceled_at != null) result += """canceled_at=${sanitize(canceled_at)}"""
            if (cancel_reason != null) result += """cancel_reason=${sanitize(cancel_reason)}"""
            if (is_curbside_pickup != null) {
                result += """is_curbside_pickup=$is_curbside_pickup"""
            }
            if (curbside_pickup_details != null) {
                result += """curbside_pickup_details=$curbside_pickup_details"""
            }
            return result.joinToString(
                              prefix = "FulfillmentPickupDetails{",
                              separator = ", ",
                              postfix = "}"
                      )
        }

        /**
         * Each parameter defaults to the current value. Passing null clears that field, and
         * unknownFields carry over unless replaced, as `redact` does.
         */
        fun copy(
            expires_at: String? = this.expires_at,
            auto_complete_duration: String? = this.auto_complete_duration,
            schedule_type: FulfillmentPickupDetailsScheduleType? = this.schedule_type,
            pickup_at: String? = this.pickup_at,
            pickup_window_duration: String? = this.pickup_window_duration,
            prep_time_duration: String? = this.prep_time_duration,
            note: String? = this.note,
            placed_at: String? = this.placed_at,
            accepted_at: String? = this.accepted_at,
            acceptance_acknowledged_at: String? = this.acceptance_acknowledged_at,
            rejected_at: String? = this.rejected_at,
            ready_at: String? = this.ready_at,
            expired_at: String? = this.expired_at,
            picked_up_at: String? = this.picked_up_at,
            canceled_at: String? = this.canceled_at,
            cancel_reason: String? = this.cancel_reason,
            is_curbside_pickup: Boolean? = this.is_curbside_pickup,
            curbside_pickup_details: CurbsidePickupDetails? = this.curbside_pickup_details,
            unknownFields: ByteString = this.unknownFields
        ): FulfillmentPickupDetails = FulfillmentPickupDetails(expires_at, auto_complete_duration,
                    schedule_type, pickup_at, pickup_window_duration, prep_time_duration, note,
                    placed_at, accepted_at, acceptance_acknowledged_at, rejected_at, ready_at,
                    expired_at, picked_up_at, canceled_at, cancel_reason, is_curbside_pickup,
                    curbside_pickup_details, unknownFields)

        companion object {
            // `@JvmField` exposes `ADAPTER` as a static field. The `#ADAPTER` references in
            // `@WireField` annotations look it up under that name.
            @JvmField
            val ADAPTER: ProtoAdapter<FulfillmentPickupDetails> = object :
                    ProtoAdapter<FulfillmentPickupDetails>(
                    FieldEncoding.LENGTH_DELIMITED,
                    FulfillmentPickupDetails::class,
                    "type.googleapis.com/squareup.omg.model.Order.FulfillmentPickupDetails",
                    Syntax.PROTO_2,
                    null
            ) {
                // The sum here must cover exactly the same fields and tags as `encode`, or the
                // length prefix written for this message will disagree with its bytes. Null fields
                // add 0. The unknownFields bytes count as-is because `encode` writes them
                // verbatim.
                override fun encodedSize(value: FulfillmentPickupDetails): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.expires_at)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.auto_complete_duration)
                    size += FulfillmentPickupDetailsScheduleType.ADAPTER.encodedSizeWithTag(13,
                            value.schedule_type)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.pickup_at)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.pickup_window_duration)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(21, value.prep_time_duration)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.note)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.placed_at)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.accepted_at)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.acceptance_acknowledged_at)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.rejected_at)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.ready_at)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.expired_at)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.picked_up_at)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(24, value.canceled_at)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.cancel_reason)
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(26, value.is_curbside_pickup)
                    size += CurbsidePickupDetails.ADAPTER.encodedSizeWithTag(27,
                            value.curbside_pickup_details)
                    return size
                }

                // Fields are written in declaration order, not tag order; decoders accept tags in
                // any order. Null fields write nothing. Unknown fields are written last and
                // exactly as they were read, so a decode followed by an encode keeps data this
                // class does not model.
                override fun encode(writer: ProtoWriter, value: FulfillmentPickupDetails) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.expires_at)
                    ProtoAdapter.STRING.encodeWithTag(writer, 19, value.auto_complete_duration)
                    FulfillmentPickupDetailsScheduleType.ADAPTER.encodeWithTag(writer, 13,
                            value.schedule_type)
                    ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pickup_at)
                    ProtoAdapter.STRING.encodeWithTag(writer, 20, value.pickup_window_duration)
                    ProtoAdapter.STRING.encodeWithTag(writer, 21, value.prep_time_duration)
                    ProtoAdapter.STRING.encodeWithTag(writer, 7, value.note)
                    ProtoAdapter.STRING.encodeWithTag(writer, 8, value.placed_at)
                    ProtoAdapter.STRING.encodeWithTag(writer, 9, value.accepted_at)
                    ProtoAdapter.STRING.encodeWithTag(writer, 18, value.acceptance_acknowledged_at)
                    ProtoAdapter.STRING.encodeWithTag(writer, 10, value.rejected_at)
                    ProtoAdapter.STRING.encodeWithTag(writer, 11, value.ready_at)
                    ProtoAdapter.STRING.encodeWithTag(writer, 12, value.expired_at)
                    ProtoAdapter.STRING.encodeWithTag(writer, 23, value.picked_up_at)
                    ProtoAdapter.STRING.encodeWithTag(writer, 24, value.canceled_at)
                    ProtoAdapter.STRING.encodeWithTag(writer, 25, value.cancel_reason)
                    ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.is_curbside_pickup)
                    CurbsidePickupDetails.ADAPTER.encodeWithTag(writer, 27,
                            value.curbside_pickup_details)
                    // Written after every known field; `encodedSize` counts these bytes at the
                    // start of its sum instead.
                    writer.writeBytes(value.unknownFields)
                }

                override fun decode(reader: ProtoReader): FulfillmentPickupDetails {
                    // Every field starts as null, so a tag absent from the input leaves its
                    // property null. No field is required, and an empty input decodes to an
                    // instance with every field null.
                    var expires_at: String? = null
                    var auto_complete_duration: String? = null
                    var schedule_type: FulfillmentPickupDetailsScheduleType? = null
                    var pickup_at: String? = null
                    var pickup_window_duration: String? = null
                    var prep_time_duration: String? = null
                    var note: String? = null
                    var placed_at: String? = null
                    var accepted_at: String? = null
                    var acceptance_acknowledged_at: String? = null
                    var rejected_at: String? = null
                    var ready_at: String? = null
                    var expired_at: String? = null
                    var picked_up_at: String? = null
                    var canceled_at: String? = null
                    var cancel_reason: String? = null
                    var is_curbside_pickup: Boolean? = null
                    var curbside_pickup_details: CurbsidePickupDetails? = null
                    // `forEachTag` runs until the message ends and returns whatever the `else`
                    // branch collected as unknown fields. If a tag appears twice, the later value
                    // overwrites the earlier one, including `curbside_pickup_details`.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> expires_at = ProtoAdapter.STRING.decode(reader)
                            19 -> auto_complete_duration = ProtoAdapter.STRING.decode(reader)
                            // Unrecognised enum values are kept as unknown fields.
                            13 -> try {
                                schedule_type = FulfillmentPickupDetailsScheduleType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // The raw enum number goes back in as a VARINT unknown field. It
                                // is then written out again after the known fields when this
                                // message is re-encoded, even though `schedule_type` stays null.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            5 -> pickup_at = ProtoAdapter.STRING.decode(reader)
                            20 -> pickup_window_duration = ProtoAdapter.STRING.decode(reader)
                            21 -> prep_time_duration = ProtoAdapter.STRING.decode(reader)
                            7 -> note = ProtoAdapter.STRING.decode(reader)
                            8 -> placed_at = ProtoAdapter.STRING.decode(reader)
                            9 -> accepted_at = ProtoAdapter.STRING.decode(reader)
                            18 -> acceptance_acknowledged_at = ProtoAdapter.STRING.decode(reader)
                            10 -> rejected_at = ProtoAdapter.STRING.decode(reader)
                            11 -> ready_at = ProtoAdapter.STRING.decode(reader)
                            12 -> expired_at = ProtoAdapter.STRING.decode(reader)
                            23 -> picked_up_at = ProtoAdapter.STRING.decode(reader)
                            24 -> canceled_at = ProtoAdapter.STRING.decode(reader)
                            25 -> cancel_reason = ProtoAdapter.STRING.decode(reader)
                            26 -> is_curbside_pickup = ProtoAdapter.BOOL.decode(reader)
                            27 -> curbside_pickup_details = CurbsidePickupDetails.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Named arguments keep each decoded value tied to its property even though
                    // tags arrive in any order.
                    return FulfillmentPickupDetails(
                            expires_at = expires_at,
                            auto_complete_duration = auto_complete_duration,
                            schedule_type = schedule_type,
                            pickup_at = pickup_at,
                            pickup_window_duration = pickup_window_duration,
                            prep_time_duration = prep_time_duration,
                            note = note,
                            placed_at = placed_at,
                            accepted_at = accepted_at,
                            acceptance_acknowledged_at = acceptance_acknowledged_at,
                            rejected_at = rejected_at,
                            ready_at = ready_at,
                            expired_at = expired_at,
                            picked_up_at = picked_up_at,
                            canceled_at = canceled_at,
                            cancel_reason = cancel_reason,
                            is_curbside_pickup = is_curbside_pickup,
                            curbside_pickup_details = curbside_pickup_details,
                            unknownFields = unknownFields
                    )
                }

                // Redaction nulls `note` and recurses into `curbside_pickup_details` through its
                // own adapter. It also drops unknown fields, so the result holds only known,
                // non-redacted fields. A new field marked `redacted` must be cleared here as well,
                // or it will survive redaction.
                override fun redact(value: FulfillmentPickupDetails): FulfillmentPickupDetails =
                        value.copy(
                        note = null,
                        curbside_pickup_details =
                                value.curbside_pickup_details?.let(CurbsidePickupDetails.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                )
            }
        }

        /** Describes a curbside pickup. */
        class CurbsidePickupDetails(
            curbside_details: String? = null,
            buyer_arrived_at: String? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<CurbsidePickupDetails, Nothing>(ADAPTER, unknownFields) {
            /** Represents details about the curbside pickup. */
            @WireField(
                    tag = 1,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            /**
             * Stored as a plain string; `toString` runs it through `sanitize` but does not hide
             * it.
             */
            val curbside_details: String? = curbside_details

            /** Represents the time the buyer arrived. */
            @WireField(
                    tag = 2,
                    adapter = "com.squareup.wire.ProtoAdapter#STRING"
            )
            val buyer_arrived_at: String? = buyer_arrived_at

            /**
             * Same as the outer class: no builder, so use `copy`.
             */
            @Deprecated(
                    message = "Shouldn't be used in Kotlin",
                    level = DeprecationLevel.HIDDEN
            )
            override fun newBuilder(): Nothing = throw AssertionError()

            /**
             * Unknown fields take part in equality here as well.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is CurbsidePickupDetails) return false
                if (unknownFields != other.unknownFields) return false
                if (curbside_details != other.curbside_details) return false
                if (buyer_arrived_at != other.buyer_arrived_at) return false
                return true
            }

            /**
             * Cached the same way as the outer hash, with 0 meaning "not yet computed".
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + (curbside_details?.hashCode() ?: 0)
                    result = result * 37 + (buyer_arrived_at?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * Neither field is redacted, so both appear in full once sanitized. With both null,
             * the result is `CurbsidePickupDetails{}`.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (curbside_details != null) {
                    result +=
                            """curbside_details=${sanitize(curbside_details)}"""
                }
                if (buyer_arrived_at != null) {
                    result +=
                            """buyer_arrived_at=${sanitize(buyer_arrived_at)}"""
                }
                return result.joinToString(
                                  prefix = "CurbsidePickupDetails{",
                                  separator = ", ",
                                  postfix = "}"
                          )
            }

            /**
             * Used by `redact` to drop only the unknown fields.
             */
            fun copy(
                curbside_details: String? = this.curbside_details,
                buyer_arrived_at: String? = this.buyer_arrived_at,
                unknownFields: ByteString = this.unknownFields
            ): CurbsidePickupDetails = CurbsidePickupDetails(curbside_details, buyer_arrived_at,
                        unknownFields)

            companion object {
                @JvmField
                val ADAPTER: ProtoAdapter<CurbsidePickupDetails> = object :
                        ProtoAdapter<CurbsidePickupDetails>(
                        FieldEncoding.LENGTH_DELIMITED,
                        CurbsidePickupDetails::class,
                        "type.googleapis.com/squareup.omg.model.Order.FulfillmentPickupDetails.CurbsidePickupDetails",
                        Syntax.PROTO_2,
                        null
                ) {
                    // Must match `encode` field for field. A null field adds nothing.
                    override fun encodedSize(value: CurbsidePickupDetails): Int {
                        var size = value.unknownFields.size
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.curbside_details)
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.buyer_arrived_at)
                        return size
                    }

                    // Unknown fields come last, after tags 1 and 2.
                    override fun encode(writer: ProtoWriter, value: CurbsidePickupDetails) {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.curbside_details)
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.buyer_arrived_at)
                        writer.writeBytes(value.unknownFields)
                    }

                    // Both fields start as null. A repeated tag keeps its last value.
                    override fun decode(reader: ProtoReader): CurbsidePickupDetails {
                        var curbside_details: String? = null
                        var buyer_arrived_at: String? = null
                        // Unrecognised tags go to unknown fields and are written back on encode.
                        val unknownFields = reader.forEachTag { tag ->
                            when (tag) {
                                1 -> curbside_details = ProtoAdapter.STRING.decode(reader)
                                2 -> buyer_arrived_at = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                        return CurbsidePickupDetails(
                                curbside_details = curbside_details,
                                buyer_arrived_at = buyer_arrived_at,
                                unknownFields = unknownFields
                        )
                    }

                    // Only the unknown fields are dropped; neither field is redacted.
                    override fun redact(value: CurbsidePickupDetails): CurbsidePickupDetails =
                            value.copy(
                            unknownFields = ByteString.EMPTY
                    )
                }

                // Fixed at 0 so that Java-serialized forms of this class stay compatible when it
                // is rebuilt.
                private const val serialVersionUID: Long = 0L
            }
        }
    }
}
