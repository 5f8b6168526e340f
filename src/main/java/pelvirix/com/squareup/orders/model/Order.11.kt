package pelvirix.com.squareup.orders.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.io.IOException
import kotlin.DeprecationLevel
import okio.ByteString
import pelvirix.com.squareup.protos.connect.v2.common.Money

/**
 * Order message with only its name and metadata fields. Metadata is stored as passed, and equality
 * and hashing are defined elsewhere.
 */
public class Order(
  @WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    tag = 33
  )
  val name: String? = null,
  metadata: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Nothing>(ADAPTER, unknownFields) {
  /**
   * Application-defined metadata for the object.
   */
  @WireField(
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    redacted = true,
    tag = 15
  )
  /**
   * Marked redacted, so a redacting adapter is expected to clear it.
   */
  val metadata: Map<String, String> = metadata

  public class LineItem(
    @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 1
    )
    val uid: String? = null,
    @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 8
    )
    val name: String? = null,
    @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      tag = 2
    )
    val catalog_object_id: String? = null,
    @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      tag = 3
    )
    val catalog_object_version: Long? = null,
    @WireField(
      adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER",
      tag = 10
    )
    val base_price_money: Money? = null,
    metadata: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<LineItem, Nothing>(ADAPTER, unknownFields) {
    /**
     * Application-defined metadata for the object.
     */
    @WireField(
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true,
      tag = 11
    )
    val metadata: Map<String, String> = metadata

    /**
     * One modifier applied to a line item. All fields are optional and null when absent on the
     * wire.
     */
    public class Modifier(
      /**
       * Unique identifier for the modifier instance.
       */
      @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 1
      )
      val uid: String? = null,
      /**
       * ID of the catalog object this modifier refers to.
       */
      @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 5
      )
      val catalog_object_id: String? = null,
      /**
       * Version of the catalog object that this modifier references
       */
      @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        tag = 6
      )
      val catalog_object_version: Long? = null,
      /**
       * The name of the modifier.
       */
      @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 4
      )
      val name: String? = null,
      /**
       * The base price of the modifier.
       */
      @WireField(
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER",
        tag = 2
      )
      val base_price_money: Money? = null,
      /**
       * The total price of the modifier.
       */
      @WireField(
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER",
        tag = 3
      )
      val total_price_money: Money? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Modifier, Nothing>(ADAPTER, unknownFields) {
      @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
      )
      /**
       * Kotlin callers build changed copies with copy(); the Java-style builder is hidden and
       * throws if it is reached.
       */
      override fun newBuilder(): Nothing = throw AssertionError()

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Modifier) return false
        // Unknown fields take part in equality, so two messages with equal known fields but
        // different preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (catalog_object_id != other.catalog_object_id) return false
        if (catalog_object_version != other.catalog_object_version) return false
        if (name != other.name) return false
        if (base_price_money != other.base_price_money) return false
        if (total_price_money != other.total_price_money) return false
        return true
      }

      override fun hashCode(): Int {
        // The hash is cached in the inherited field, with 0 meaning not yet computed. A message
        // whose hash really is 0 is recomputed on each call, which is still correct. Int overflow
        // in the multiply simply wraps.
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (uid?.hashCode() ?: 0)
          result = result * 37 + (catalog_object_id?.hashCode() ?: 0)
          result = result * 37 + (catalog_object_version?.hashCode() ?: 0)
          result = result * 37 + (name?.hashCode() ?: 0)
          result = result * 37 + (base_price_money?.hashCode() ?: 0)
          result = result * 37 + (total_price_money?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Null fields are left out. Strings go through sanitize so that separators inside values
       * cannot be mistaken for field boundaries. Example: uid "a" and name "b" give
       * Modifier{uid=a, name=b}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (uid != null) result += """uid=${sanitize(uid)}"""
        if (catalog_object_id != null) result += """catalog_object_id=${sanitize(catalog_object_id)}"""
        if (catalog_object_version != null) result += """catalog_object_version=$catalog_object_version"""
        if (name != null) result += """name=${sanitize(name)}"""
        if (base_price_money != null) result += """base_price_money=$base_price_money"""
        if (total_price_money != null) result += """total_price_money=$total_price_money"""
        return result.joinToString(prefix = "Modifier{", separator = ", ", postfix = "}")
      }

      /**
       * Every argument defaults to the current value, so copy(name = "x") changes only name and
       * keeps the unknown fields.
       */
      public fun copy(
        uid: String? = this.uid,
        catalog_object_id: String? = this.catalog_object_id,
        catalog_object_version: Long? = this.catalog_object_version,
        name: String? = this.name,
        base_price_money: Money? = this.base_price_money,
        total_price_money: Money? = this.total_price_money,
        unknownFields: ByteString = this.unknownFields
      ): Modifier = Modifier(uid, catalog_object_id, catalog_object_version, name, base_price_money,
          total_price_money, unknownFields)

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<Modifier> = object : ProtoAdapter<Modifier>(
          FieldEncoding.LENGTH_DELIMITED, 
          Modifier::class, 
          "type.googleapis.com/squareup.omg.model.Order.LineItem.Modifier", 
          Syntax.PROTO_2, 
          null
        ) {
          // This must count exactly what encode writes. A null field adds 0 because
          // encodedSizeWithTag skips nulls, and the unknown bytes are counted as is.
          override fun encodedSize(value: Modifier): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.catalog_object_id)
            size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.catalog_object_version)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.name)
            size += Money.ADAPTER.encodedSizeWithTag(2, value.base_price_money)
            size += Money.ADAPTER.encodedSizeWithTag(3, value.total_price_money)
            return size
          }

          @Throws(IOException::class)
          override fun encode(writer: ProtoWriter, value: Modifier) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.catalog_object_id)
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.catalog_object_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.name)
            Money.ADAPTER.encodeWithTag(writer, 2, value.base_price_money)
            Money.ADAPTER.encodeWithTag(writer, 3, value.total_price_money)
            writer.writeBytes(value.unknownFields)
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader): Modifier {
            var uid: String? = null
            var catalog_object_id: String? = null
            var catalog_object_version: Long? = null
            var name: String? = null
            var base_price_money: Money? = null
            var total_price_money: Money? = null
            // forEachTag returns the bytes of every field passed to readUnknownField or
            // addUnknownField. A tag that repeats overwrites the earlier value, so the last one
            // wins.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                5 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
                6 -> catalog_object_version = ProtoAdapter.INT64.decode(reader)
                4 -> name = ProtoAdapter.STRING.decode(reader)
                2 -> base_price_money = Money.ADAPTER.decode(reader)
                3 -> total_price_money = Money.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Modifier(
              uid = uid,
              catalog_object_id = catalog_object_id,
              catalog_object_version = catalog_object_version,
              name = name,
              base_price_money = base_price_money,
              total_price_money = total_price_money,
              unknownFields = unknownFields
            )
          }

          // Modifier has no redacted fields of its own, so only the nested money values are
          // redacted and the unknown fields are dropped.
          override fun redact(value: Modifier): Modifier = value.copy(
            base_price_money = value.base_price_money?.let(Money.ADAPTER::redact),
            total_price_money = value.total_price_money?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        // Fixed so the serialized form does not depend on the class layout.
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * One tax on a line item. The enum fields may be null either because they were absent or
     * because their number was unknown.
     */
    public class Tax(
      @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 1
      )
      val uid: String? = null,
      @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 2
      )
      val catalog_object_id: String? = null,
      @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        tag = 3
      )
      val catalog_object_version: Long? = null,
      @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 5
      )
      val name: String? = null,
      @WireField(
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax${'$'}Type#ADAPTER",
        tag = 7
      )
      val type: Type? = null,
      /**
       * The percentage of the tax, as a string representation of a decimal number.
       */
      @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 6
      )
      val percentage: String? = null,
      @WireField(
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax${'$'}TaxCalculationPhaseScope${'$'}TaxCalculationPhase#ADAPTER",
        tag = 8
      )
      val calculation_phase: TaxCalculationPhaseScope.TaxCalculationPhase? = null,
      metadata: Map<String, String> = emptyMap(),
      /**
       * The amount of money applied to the line item.
       */
      @WireField(
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER",
        tag = 10
      )
      val applied_money: Money? = null,
      @WireField(
        adapter = "pelvirix.com.squareup.orders.model.Order${'$'}LineItem${'$'}Tax${'$'}Scope#ADAPTER",
        tag = 13
      )
      val scope: Scope? = null,
      @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 15
      )
      val auto_applied: Boolean? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Tax, Nothing>(ADAPTER, unknownFields) {
      /**
       * Application-defined metadata for the object.
       */
      @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        redacted = true,
        tag = 9
      )
      // Keeps the map object it was given. decode passes in the mutable map it built.
      val metadata: Map<String, String> = metadata

      public companion object {
        /**
         * Proto2 declared defaults for type and calculation_phase; readers must apply them on null
         * themselves.
         */
        @JvmField
        public val DEFAULT_TYPE: Type = Type.ADDITIVE

        @JvmField
        public val DEFAULT_CALCULATION_PHASE: TaxCalculationPhaseScope.TaxCalculationPhase =
            TaxCalculationPhaseScope.TaxCalculationPhase.TAX_SUBTOTAL_PHASE

        @JvmField
        public val ADAPTER: ProtoAdapter<Tax> = object : ProtoAdapter<Tax>(
          FieldEncoding.LENGTH_DELIMITED, 
          Tax::class, 
          "type.googleapis.com/squareup.omg.model.Order.LineItem.Tax", 
          Syntax.PROTO_2, 
          null
        ) {
          /**
           * Adapter for the string-to-string metadata map, created on first use.
           */
          private val metadataAdapter: ProtoAdapter<Map<String, String>> by lazy {
            ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
          }

          override fun encodedSize(value: Tax): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.catalog_object_id)
            size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.catalog_object_version)
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.name)
            size += Type.ADAPTER.encodedSizeWithTag(7, value.type)
            size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.percentage)
            size += TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.encodedSizeWithTag(8, value.calculation_phase)
            // An empty map adds 0 bytes, so a Tax without metadata encodes no tag 9 at all.
            size += metadataAdapter.encodedSizeWithTag(9, value.metadata)
            size += Money.ADAPTER.encodedSizeWithTag(10, value.applied_money)
            size += Scope.ADAPTER.encodedSizeWithTag(13, value.scope)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.auto_applied)
            return size
          }

          @Throws(IOException::class)
          override fun encode(writer: ProtoWriter, value: Tax) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.catalog_object_id)
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.catalog_object_version)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.name)
            Type.ADAPTER.encodeWithTag(writer, 7, value.type)
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.percentage)
            TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.encodeWithTag(writer, 8, value.calculation_phase)
            metadataAdapter.encodeWithTag(writer, 9, value.metadata)
            Money.ADAPTER.encodeWithTag(writer, 10, value.applied_money)
            Scope.ADAPTER.encodeWithTag(writer, 13, value.scope)
            ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.auto_applied)
            writer.writeBytes(value.unknownFields)
          }

          @Throws(IOException::class)
          override fun decode(reader: ProtoReader): Tax {
            var uid: String? = null
            var catalog_object_id: String? = null
            var catalog_object_version: Long? = null
            var name: String? = null
            var type: Type? = null
            var percentage: String? = null
            var calculation_phase: TaxCalculationPhaseScope.TaxCalculationPhase? = null
            // Unlike the other fields, metadata starts as an empty map, never null, so a Tax
            // without tag 9 still has an empty map.
            val metadata = mutableMapOf<String, String>()
            var applied_money: Money? = null
            var scope: Scope? = null
            var auto_applied: Boolean? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> uid = ProtoAdapter.STRING.decode(reader)
                2 -> catalog_object_id = ProtoAdapter.STRING.decode(reader)
                3 -> catalog_object_version = ProtoAdapter.INT64.decode(reader)
                5 -> name = ProtoAdapter.STRING.decode(reader)
                // An enum number this build does not know is not fatal: the raw value is kept as
                // an unknown varint field under the same tag, so the field is left null here and
                // the number survives a re-encode.
                7 -> try {
                  type = Type.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                6 -> percentage = ProtoAdapter.STRING.decode(reader)
                // Same rule as tag 7: an unrecognised calculation phase number is kept as an
                // unknown field rather than failing the whole Tax decode.
                8 -> try {
                  calculation_phase = TaxCalculationPhaseScope.TaxCalculationPhase.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // Map entries can arrive as several tag-9 records; each is merged in, so a later
                // entry with an equal key replaces the earlier value.
                9 -> metadata.putAll(metadataAdapter.decode(reader))
                10 -> applied_money = Money.ADAPTER.decode(reader)
                // Same rule as tag 7: an unrecognised scope number goes to the unknown fields and
                // scope stays null.
                13 -> try {
                  scope = Scope.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                15 -> auto_applied = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Absent type and calculation_phase stay null here; DEFAULT_TYPE and
            // DEFAULT_CALCULATION_PHASE are not filled in by decode.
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

          // Redaction clears metadata because it is marked redacted, redacts the nested money, and
          // drops unknown fields, since their content cannot be checked. Other fields are kept as
          // they are.
          override fun redact(value: Tax): Tax = value.copy(
            metadata = emptyMap(),
            applied_money = value.applied_money?.let(Money.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }
  }
}
