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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class Order(
  location_id: String? = null,
  metadata: Map<String, String> = emptyMap(),
  state: State? = null,
  @Suppress("DEPRECATION")
  was_status: State? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val location_id: String? = location_id

  @WireField(
    tag = 18,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}State#ADAPTER"
  )
  val state: State? = state

  /**
   * Tag 9000 is separate from state (tag 18). The two are read and written independently, and
   * neither fills in the other.
   */
  @WireField(
    tag = 9000,
    adapter = "pelvirix.com.squareup.orders.model.Order${'$'}State#ADAPTER"
  )
  @Suppress("DEPRECATION")
  @Deprecated(
    message = "was_status is deprecated"
  )
  val was_status: State? = was_status

  @WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true
  )
  /**
   * Held as Wire's immutable copy, so later changes to the caller's map don't show through. It is
   * tagged redacted, so toString and redact hide it.
   */
  val metadata: Map<String, String> = immutableCopyOf("metadata", metadata)

  @Suppress("DEPRECATION")
  class Fulfillment(
    uid: String? = null,
    type: FulfillmentType? = null,
    state: State? = null,
    line_item_application: FulfillmentLineItemApplication? = null,
    entries: List<FulfillmentEntry> = emptyList(),
    metadata: Map<String, String> = emptyMap(),
    pickup_details: FulfillmentPickupDetails? = null,
    shipment_details: FulfillmentShipmentDetails? = null,
    digital_details: FulfillmentDigitalDetails? = null,
    location_id: String? = null,
    was_status: State? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Fulfillment, Nothing>(ADAPTER, unknownFields) {
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val uid: String? = uid

    @WireField(
      tag = 2,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}FulfillmentType#ADAPTER"
    )
    // Private, yet still compared in equals and carried over by copy(), so it survives round
    // trips.
    private val type: FulfillmentType? = type

    @WireField(
      tag = 3,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}Fulfillment${'$'}State#ADAPTER"
    )
    val state: State? = state

    @WireField(
      tag = 8,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}Fulfillment${'$'}FulfillmentLineItemApplication#ADAPTER"
    )
    val line_item_application: FulfillmentLineItemApplication? = line_item_application

    @WireField(
      tag = 4,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}Fulfillment${'$'}FulfillmentEntry#ADAPTER",
      label = WireField.Label.REPEATED
    )
    // Kept as an immutable copy of the list that was passed in. An empty list means no tag-4
    // records on the wire.
    val entries: List<FulfillmentEntry> = immutableCopyOf("entries", entries)

    @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    val metadata: Map<String, String> = immutableCopyOf("metadata", metadata)

    @WireField(
      tag = 6,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}FulfillmentPickupDetails#ADAPTER"
    )
    val pickup_details: FulfillmentPickupDetails? = pickup_details

    @WireField(
      tag = 9,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}FulfillmentShipmentDetails#ADAPTER"
    )
    val shipment_details: FulfillmentShipmentDetails? = shipment_details

    @WireField(
      tag = 12,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}FulfillmentDigitalDetails#ADAPTER"
    )
    val digital_details: FulfillmentDigitalDetails? = digital_details

    @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val location_id: String? = location_id

    // Deprecated field under tag 9000. It is independent of state (tag 3).
    @WireField(
      tag = 9000,
      adapter = "pelvirix.com.squareup.orders.model.Order${'$'}Fulfillment${'$'}State#ADAPTER"
    )
    @Deprecated(
      message = "was_status is deprecated"
    )
    val was_status: State? = was_status

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    // This message has no builder (its builder type is Nothing). Create instances with the
    // constructor or copy() instead.
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Fulfillment) return false
      // unknownFields takes part in equality, so two entries with equal known fields but different
      // unrecognised data are not equal.
      if (unknownFields != other.unknownFields) return false
      if (uid != other.uid) return false
      if (type != other.type) return false
      if (state != other.state) return false
      if (line_item_application != other.line_item_application) return false
      if (entries != other.entries) return false
      if (metadata != other.metadata) return false
      if (pickup_details != other.pickup_details) return false
      if (shipment_details != other.shipment_details) return false
      if (digital_details != other.digital_details) return false
      if (location_id != other.location_id) return false
      if (was_status != other.was_status) return false
      return true
    }

    // Computed once and cached in the Message's hashCode slot; 0 means "not yet computed", so a
    // value whose hash really comes out as 0 is recomputed on every call. Null fields add 0
    // through Kotlin's nullable hashCode(), so with unknownFields hashing to 1 and uid null, the
    // step below yields 1 * 37 + 0 = 37. Int overflow wraps silently, which is harmless here.
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + uid.hashCode()
        result = result * 37 + type.hashCode()
        result = result * 37 + state.hashCode()
        result = result * 37 + line_item_application.hashCode()
        result = result * 37 + entries.hashCode()
        result = result * 37 + metadata.hashCode()
        result = result * 37 + pickup_details.hashCode()
        result = result * 37 + shipment_details.hashCode()
        result = result * 37 + digital_details.hashCode()
        result = result * 37 + location_id.hashCode()
        result = result * 37 + was_status.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val elements = mutableListOf<String>()
      // String values go through sanitize before being joined into the output.
      if (uid != null) elements += """uid=${sanitize(uid)}"""
      if (type != null) elements += """type=$type"""
      if (state != null) elements += """state=$state"""
      if (line_item_application != null) elements += """line_item_application=$line_item_application"""
      if (entries.isNotEmpty()) elements += """entries=$entries"""
      // metadata is marked redacted, so only a placeholder is printed, never its keys or values.
      if (metadata.isNotEmpty()) elements += """metadata=██"""
      if (pickup_details != null) elements += """pickup_details=$pickup_details"""
      if (shipment_details != null) elements += """shipment_details=$shipment_details"""
      if (digital_details != null) elements += """digital_details=$digital_details"""
      if (location_id != null) elements += """location_id=${sanitize(location_id)}"""
      if (was_status != null) elements += """was_status=$was_status"""
      return elements.joinToString(prefix = "Fulfillment{", separator = ", ", postfix = "}")
    }

    // Every field defaults to its current value, so only the named arguments change. Lists and
    // maps are copied again by the constructor.
    fun copy(
      uid: String? = this.uid,
      type: FulfillmentType? = this.type,
      state: State? = this.state,
      line_item_application: FulfillmentLineItemApplication? = this.line_item_application,
      entries: List<FulfillmentEntry> = this.entries,
      metadata: Map<String, String> = this.metadata,
      pickup_details: FulfillmentPickupDetails? = this.pickup_details,
      shipment_details: FulfillmentShipmentDetails? = this.shipment_details,
      digital_details: FulfillmentDigitalDetails? = this.digital_details,
      location_id: String? = this.location_id,
      was_status: State? = this.was_status,
      unknownFields: ByteString = this.unknownFields
    ): Fulfillment = Fulfillment(uid, type, state, line_item_application, entries, metadata, pickup_details, shipment_details, digital_details, location_id, was_status, unknownFields)

    enum class FulfillmentLineItemApplication(
      override val value: Int
    ) : WireEnum {
      UNKNOWN_APPLICATION(0),

      ALL(1),

      ENTRY_LIST(2)
      ;

      companion object {
        /**
         * Return the constant for `value` or null.
         */
        @JvmStatic
        fun fromValue(`value`: Int): FulfillmentLineItemApplication? = when (value) {
          0 -> UNKNOWN_APPLICATION
          1 -> ALL
          2 -> ENTRY_LIST
          else -> null
        }

        /**
         * UNKNOWN_APPLICATION (0) is passed as the enum's identity value for proto2 decoding.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<FulfillmentLineItemApplication> =
            object : EnumAdapter<FulfillmentLineItemApplication>(
          FulfillmentLineItemApplication::class, Syntax.PROTO_2, UNKNOWN_APPLICATION
        ) {
          override fun fromValue(`value`: Int): FulfillmentLineItemApplication? =
              FulfillmentLineItemApplication.fromValue(value)
        }
      }
    }

    class FulfillmentEntry(
      uid: String? = null,
      line_item_uid: String? = null,
      quantity: String? = null,
      metadata: Map<String, String> = emptyMap(),
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<FulfillmentEntry, Nothing>(ADAPTER, unknownFields) {
      @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val uid: String? = uid

      @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val line_item_uid: String? = line_item_uid

      @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      val quantity: String? = quantity

      @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true
      )
      val metadata: Map<String, String> = immutableCopyOf("metadata", metadata)

      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
      )
      /**
       * There is no builder; use the constructor or copy().
       */
      override fun newBuilder(): Nothing = throw AssertionError()

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FulfillmentEntry) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (line_item_uid != other.line_item_uid) return false
        if (quantity != other.quantity) return false
        if (metadata != other.metadata) return false
        return true
      }

      /**
       * Same cached scheme as Fulfillment.hashCode: 0 marks "not computed", null fields contribute
       * 0, and the field order must stay the same as in equals.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + uid.hashCode()
          result = result * 37 + line_item_uid.hashCode()
          result = result * 37 + quantity.hashCode()
          result = result * 37 + metadata.hashCode()
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val elements = mutableListOf<String>()
        if (uid != null) elements += """uid=${sanitize(uid)}"""
        if (line_item_uid != null) elements +=
            """line_item_uid=${sanitize(line_item_uid)}"""
        if (quantity != null) elements += """quantity=${sanitize(quantity)}"""
        // Redacted metadata is shown only as a placeholder.
        if (metadata.isNotEmpty()) elements += """metadata=██"""
        return elements.joinToString(
            prefix = "FulfillmentEntry{",
            separator = ", ",
            postfix = "}"
        )
      }

      fun copy(
        uid: String? = this.uid,
        line_item_uid: String? = this.line_item_uid,
        quantity: String? = this.quantity,
        metadata: Map<String, String> = this.metadata,
        unknownFields: ByteString = this.unknownFields
      ): FulfillmentEntry = FulfillmentEntry(uid, line_item_uid, quantity, metadata, unknownFields)

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FulfillmentEntry> = object : ProtoAdapter<FulfillmentEntry>(
          FieldEncoding.LENGTH_DELIMITED, 
          FulfillmentEntry::class, 
          "type.googleapis.com/squareup.omg.model.Order.Fulfillment.FulfillmentEntry", 
          Syntax.PROTO_2, 
          null
        ) {
          // Built on first use and then reused for every size, encode and decode call.
          private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
              ProtoAdapter.newMapAdapter(STRING, STRING) }
          
          // Must equal the number of bytes encode() writes, tag for tag. The null fields and the
          // empty map add 0.
          override fun encodedSize(`value`: FulfillmentEntry): Int = value.unknownFields.size +
              STRING.encodedSizeWithTag(1, value.uid) +
              STRING.encodedSizeWithTag(2, value.line_item_uid) +
              STRING.encodedSizeWithTag(3, value.quantity) +
              metadataAdapter.encodedSizeWithTag(6, value.metadata)

          override fun encode(writer: ProtoWriter, `value`: FulfillmentEntry) {
            STRING.encodeWithTag(writer, 1, value.uid)
            STRING.encodeWithTag(writer, 2, value.line_item_uid)
            STRING.encodeWithTag(writer, 3, value.quantity)
            metadataAdapter.encodeWithTag(writer, 6, value.metadata)
            // Unknown fields are written after the known ones, so a decode followed by an encode
            // keeps them, though possibly in a different position.
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): FulfillmentEntry {
            var uid: String? = null
            var line_item_uid: String? = null
            var quantity: String? = null
            val metadata = mutableMapOf<String, String>()
            // forEachTag collects every unrecognised tag's raw bytes and returns them. They are
            // kept in unknownFields so a re-encode preserves data this version doesn't know.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // If a scalar tag appears more than once, the last occurrence wins.
                1 -> uid = STRING.decode(reader)
                2 -> line_item_uid = STRING.decode(reader)
                3 -> quantity = STRING.decode(reader)
                // Each map entry arrives as its own tag-6 record, so entries are merged one by
                // one; a repeated key keeps the value decoded last.
                6 -> metadata.putAll(metadataAdapter.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return FulfillmentEntry(
              uid = uid,
              line_item_uid = line_item_uid,
              quantity = quantity,
              metadata = metadata,
              unknownFields = unknownFields
            )
          }

          // Keeps the plain fields and drops the redacted metadata and unknown fields.
          override fun redact(`value`: FulfillmentEntry): FulfillmentEntry = value.copy(
            metadata = emptyMap(),
            unknownFields = ByteString.EMPTY
          )
        }

        // Fixed at 0, so the serialized form carries no class-version check.
        private const val serialVersionUID: Long = 0L
      }
    }
  }
}
