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
import okio.ByteString

/**
 * Wire message holding only an order state at tag 18; every other tag read is carried through
 * untouched in unknownFields.
 */
class Order(
  @field:WireField(
    tag = 18,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}State#ADAPTER"
  )
  private val state: State? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Order, Nothing>(ADAPTER, unknownFields) {

  /**
   * No builder type exists (Nothing), so this always throws; build instances through the
   * constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  class Fulfillment(
    @field:WireField(
      tag = 3,
      adapter =
          "pelvirix.com.squareup.orders.model.Order${'$'}Fulfillment${'$'}State#ADAPTER"
    )
    private val state: State? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Fulfillment, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError()

    enum class State(
      override val value: Int
    ) : WireEnum {

      FULFILLMENT_STATE_DO_NOT_USE(0),

      PROPOSED(1),

      RESERVED(2),

      PREPARED(3),

      COMPLETED(4),

      CANCELED(5),

      FAILED(6),
      ;

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
          State::class, Syntax.PROTO_2, FULFILLMENT_STATE_DO_NOT_USE
        ) {
          override fun fromValue(value: Int): State? = State.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): State? = when (value) {
            0 -> FULFILLMENT_STATE_DO_NOT_USE
            1 -> PROPOSED
            2 -> RESERVED
            3 -> PREPARED
            4 -> COMPLETED
            5 -> CANCELED
            6 -> FAILED
            else -> null
          }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Fulfillment> = object : ProtoAdapter<Fulfillment>(
        FieldEncoding.LENGTH_DELIMITED,
        Fulfillment::class,
        "type.googleapis.com/squareup.omg.model.Order.Fulfillment",
        Syntax.PROTO_2,
        null
      ) {
        // Tags may arrive in any order; if tag 3 repeats, the last value read wins.
        override fun decode(reader: ProtoReader): Fulfillment {
          var state: State? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              3 -> try {
                // EnumAdapter.decode throws EnumConstantNotFoundException when fromValue returns
                // null, which the catch below relies on.
                state = State.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Unrecognized enum values are kept as unknown fields.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return Fulfillment(
            state = state,
            unknownFields = unknownFields
          )
        }

        override fun encodedSize(value: Fulfillment): Int {
          var size = value.unknownFields.size
          // A null state adds 0 bytes. COMPLETED (4) costs 2 bytes: one key byte for tag 3 plus
          // one varint byte.
          size += State.ADAPTER.encodedSizeWithTag(3, value.state)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Fulfillment) {
          State.ADAPTER.encodeWithTag(writer, 3, value.state)
          // Unknown fields are written after the known ones, so a round trip keeps their bytes but
          // not their original position.
          writer.writeBytes(value.unknownFields)
        }

        // Builds a new instance with the same state and unknown fields; nothing is removed.
        override fun redact(value: Fulfillment): Fulfillment =
            Fulfillment(state = value.state, unknownFields = value.unknownFields)
      }
    }
  }

  enum class FulfillmentType(
    override val value: Int
  ) : WireEnum {

    FULFILLMENT_TYPE_DO_NOT_USE(0),

    CUSTOM(1),

    PICKUP(2),

    MANAGED_DELIVERY(3),

    SHIPMENT(4),

    DIGITAL(5),

    DELIVERY(6),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FulfillmentType> = object : EnumAdapter<FulfillmentType>(
        FulfillmentType::class, Syntax.PROTO_2, FULFILLMENT_TYPE_DO_NOT_USE
      ) {
        override fun fromValue(value: Int): FulfillmentType? = FulfillmentType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): FulfillmentType? = when (value) {
          0 -> FULFILLMENT_TYPE_DO_NOT_USE
          1 -> CUSTOM
          2 -> PICKUP
          3 -> MANAGED_DELIVERY
          4 -> SHIPMENT
          5 -> DIGITAL
          6 -> DELIVERY
          else -> null
        }
    }
  }

  /**
   * Times, durations and the reason are kept as raw strings with no parsing or checks. Every field
   * is optional, and null means the field was absent.
   */
  class FulfillmentPickupDetails(
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val expires_at: String? = null,
    @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val auto_complete_duration: String? = null,
    @WireField(
      tag = 13,
      adapter =
          "pelvirix.com.squareup.orders.model.Order${'$'}FulfillmentPickupDetailsScheduleType#ADAPTER"
    )
    val schedule_type: FulfillmentPickupDetailsScheduleType? = null,
    @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val pickup_at: String? = null,
    @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val pickup_window_duration: String? = null,
    @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val prep_time_duration: String? = null,
    @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    val note: String? = null,
    @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val placed_at: String? = null,
    @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val accepted_at: String? = null,
    @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val acceptance_acknowledged_at: String? = null,
    @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val rejected_at: String? = null,
    @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val ready_at: String? = null,
    @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val expired_at: String? = null,
    @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val picked_up_at: String? = null,
    @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val canceled_at: String? = null,
    @WireField(
      tag = 25,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val cancel_reason: String? = null,
    @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val is_curbside_pickup: Boolean? = null,
    @WireField(
      tag = 27,
      adapter =
          "pelvirix.com.squareup.orders.model.Order${'$'}FulfillmentPickupDetails${'$'}CurbsidePickupDetails#ADAPTER"
    )
    val curbside_pickup_details: CurbsidePickupDetails? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<FulfillmentPickupDetails, Nothing>(ADAPTER, unknownFields) {
    // Hidden from Kotlin callers only; Java can still call it, and it always throws.
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError()

    companion object {
      // Decode never applies this default: schedule_type stays null when tag 13 is absent.
      @JvmField
      val DEFAULT_SCHEDULE_TYPE: FulfillmentPickupDetailsScheduleType =
          FulfillmentPickupDetailsScheduleType.SCHEDULED

      @JvmField
      val ADAPTER: ProtoAdapter<FulfillmentPickupDetails> =
          object : ProtoAdapter<FulfillmentPickupDetails>(
        FieldEncoding.LENGTH_DELIMITED,
        FulfillmentPickupDetails::class,
        "type.googleapis.com/squareup.omg.model.Order.FulfillmentPickupDetails",
        Syntax.PROTO_2,
        null
      ) {
        // This must add a term for exactly the fields that encode writes, since the length prefix
        // comes from this total. For example, auto_complete_duration "PT5M" at tag 19 costs 2 key
        // bytes + 1 length byte + 4 = 7.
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

        // Fields are written in declaration order, not tag order; decoders accept either. A null
        // field writes nothing.
        override fun encode(writer: ProtoWriter, value: FulfillmentPickupDetails) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.expires_at)
          ProtoAdapter.STRING.encodeWithTag(writer, 19, value.auto_complete_duration)
          FulfillmentPickupDetailsScheduleType.ADAPTER.encodeWithTag(writer, 13, value.schedule_type)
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
          CurbsidePickupDetails.ADAPTER.encodeWithTag(writer, 27, value.curbside_pickup_details)
          // Unknown fields go last so that known fields never depend on their contents.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): FulfillmentPickupDetails {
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
          // A repeated tag overwrites the earlier value. That also holds for tag 27: a second
          // CurbsidePickupDetails replaces the first instead of merging with it.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> expires_at = ProtoAdapter.STRING.decode(reader)
              5 -> pickup_at = ProtoAdapter.STRING.decode(reader)
              7 -> note = ProtoAdapter.STRING.decode(reader)
              8 -> placed_at = ProtoAdapter.STRING.decode(reader)
              9 -> accepted_at = ProtoAdapter.STRING.decode(reader)
              10 -> rejected_at = ProtoAdapter.STRING.decode(reader)
              11 -> ready_at = ProtoAdapter.STRING.decode(reader)
              12 -> expired_at = ProtoAdapter.STRING.decode(reader)
              // An unknown schedule type is stored as a VARINT unknown field and schedule_type
              // stays null, so callers see it as unset.
              13 -> try {
                schedule_type = FulfillmentPickupDetailsScheduleType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Unrecognized enum values are kept as unknown fields.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              18 -> acceptance_acknowledged_at = ProtoAdapter.STRING.decode(reader)
              19 -> auto_complete_duration = ProtoAdapter.STRING.decode(reader)
              20 -> pickup_window_duration = ProtoAdapter.STRING.decode(reader)
              21 -> prep_time_duration = ProtoAdapter.STRING.decode(reader)
              23 -> picked_up_at = ProtoAdapter.STRING.decode(reader)
              24 -> canceled_at = ProtoAdapter.STRING.decode(reader)
              25 -> cancel_reason = ProtoAdapter.STRING.decode(reader)
              26 -> is_curbside_pickup = ProtoAdapter.BOOL.decode(reader)
              27 -> curbside_pickup_details = CurbsidePickupDetails.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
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

        // Drops the redacted note, redacts the nested curbside details and clears unknown fields.
        override fun redact(value: FulfillmentPickupDetails): FulfillmentPickupDetails =
            value.copy(
          note = null,
          curbside_pickup_details = value.curbside_pickup_details?.let(CurbsidePickupDetails.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed at 0; changing it breaks Java deserialization of instances serialized earlier.
      private const val serialVersionUID: Long = 0L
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
      override fun decode(reader: ProtoReader): Order {
        var state: State? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            18 -> try {
              state = State.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are kept as unknown fields, so re-encoding still writes
              // the raw number under tag 18.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Order(
          state = state,
          unknownFields = unknownFields
        )
      }

      override fun encodedSize(value: Order): Int {
        var size = value.unknownFields.size
        // Tag 18 needs a two-byte key ((18 << 3) = 144 > 127), so a set state costs at least 3
        // bytes.
        size += State.ADAPTER.encodedSizeWithTag(18, value.state)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Order) {
        State.ADAPTER.encodeWithTag(writer, 18, value.state)
        writer.writeBytes(value.unknownFields)
      }

      // Builds a new Order with the same state and unknown fields; nothing is removed.
      override fun redact(value: Order): Order =
          Order(state = value.state, unknownFields = value.unknownFields)
    }
  }
}
