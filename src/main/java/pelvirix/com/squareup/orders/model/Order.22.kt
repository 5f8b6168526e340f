package pelvirix.com.squareup.orders.model

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import pelvirix.com.squareup.protos.connect.v2.common.Money

/**
 * Proto2 message that declares only fields 33 and 28. Every other tag in the input survives in
 * unknownFields.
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
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Order, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * There is no builder type here, so make changed instances with the constructor or copy. The
   * hidden deprecation keeps this out of source callers.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError()

  /**
   * Nested message whose fields are all optional and null when absent.
   */
  class RoundingAdjustment(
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
        tag = 3,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val amount_money: Money? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<RoundingAdjustment, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
        AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RoundingAdjustment) return false
      if (unknownFields != other.unknownFields) return false
      if (uid != other.uid) return false
      if (name != other.name) return false
      if (amount_money != other.amount_money) return false
      return true
    }

    override fun hashCode(): Int {
      // A stored 0 means "not yet computed", so a value whose hash really is 0 recomputes it on
      // every call. The result is still the same each time.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Null fields hash as 0 through Kotlin's nullable hashCode. With all three fields null and
        // an unknown-fields hash h, the result is ((h*37)*37)*37 = h*50653, wrapping silently on
        // Int overflow.
        result = result * 37 + uid.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + amount_money.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Strings go through sanitize before printing. Null fields are left out, so an all-null
      // value prints as "RoundingAdjustment{}".
      if (uid != null) result += """uid=${sanitize(uid)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (amount_money != null) result += """amount_money=$amount_money"""
      return result.joinToString(prefix = "RoundingAdjustment{", separator = ", ", postfix = "}")
    }

    fun copy(
      uid: String? = this.uid,
      name: String? = this.name,
      amount_money: Money? = this.amount_money,
      unknownFields: ByteString = this.unknownFields
    ): RoundingAdjustment = RoundingAdjustment(uid, name, amount_money, unknownFields)

    companion object {
      // JvmField exposes ADAPTER as a static field for Java callers.
      @JvmField
      val ADAPTER: ProtoAdapter<RoundingAdjustment> = object :
          ProtoAdapter<RoundingAdjustment>(
        FieldEncoding.LENGTH_DELIMITED, 
        RoundingAdjustment::class, 
        "type.googleapis.com/squareup.omg.model.Order.RoundingAdjustment", 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(value: RoundingAdjustment): Int {
          // This must count exactly what encode writes, unknown fields included. Otherwise the
          // length prefix written for this message will not match its bytes.
          var size = value.unknownFields.size
          size += STRING.encodedSizeWithTag(1, value.uid)
          size += STRING.encodedSizeWithTag(2, value.name)
          size += Money.ADAPTER.encodedSizeWithTag(3, value.amount_money)
          return size
        }

        override fun encode(writer: ProtoWriter, value: RoundingAdjustment) {
          STRING.encodeWithTag(writer, 1, value.uid)
          STRING.encodeWithTag(writer, 2, value.name)
          Money.ADAPTER.encodeWithTag(writer, 3, value.amount_money)
          // Unknown fields are appended after the known ones, so their position in the input is
          // not kept.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): RoundingAdjustment {
          var uid: String? = null
          var name: String? = null
          var amount_money: Money? = null
          // Tags not listed below are kept as raw bytes in unknownFields, so a later encode writes
          // them back. A tag seen twice keeps only its last value, and two Money entries for one
          // tag are not merged.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> uid = STRING.decode(reader)
              2 -> name = STRING.decode(reader)
              3 -> amount_money = Money.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return RoundingAdjustment(
            uid = uid,
            name = name,
            amount_money = amount_money,
            unknownFields = unknownFields
          )
        }

        // uid and name pass through unchanged and only the Money value is redacted. Unknown fields
        // are dropped because their content cannot be checked.
        override fun redact(value: RoundingAdjustment): RoundingAdjustment = value.copy(
          amount_money = value.amount_money?.let(Money.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Each amount is an independent optional Money. Nothing here checks that they add up or share a
   * currency.
   */
  class MoneyAmounts(
    @field:WireField(
        tag = 1,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val total_money: Money? = null,
    @field:WireField(
        tag = 2,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val tax_money: Money? = null,
    @field:WireField(
        tag = 3,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val discount_money: Money? = null,
    @field:WireField(
        tag = 4,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val tip_money: Money? = null,
    @field:WireField(
        tag = 5,
        adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
    )
    val service_charge_money: Money? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<MoneyAmounts, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
        AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MoneyAmounts) return false
      if (unknownFields != other.unknownFields) return false
      if (total_money != other.total_money) return false
      if (tax_money != other.tax_money) return false
      if (discount_money != other.discount_money) return false
      if (tip_money != other.tip_money) return false
      if (service_charge_money != other.service_charge_money) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + total_money.hashCode()
        result = result * 37 + tax_money.hashCode()
        result = result * 37 + discount_money.hashCode()
        result = result * 37 + tip_money.hashCode()
        result = result * 37 + service_charge_money.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (total_money != null) result += """total_money=$total_money"""
      if (tax_money != null) result += """tax_money=$tax_money"""
      if (discount_money != null) result += """discount_money=$discount_money"""
      if (tip_money != null) result += """tip_money=$tip_money"""
      if (service_charge_money != null) result += """service_charge_money=$service_charge_money"""
      return result.joinToString(prefix = "MoneyAmounts{", separator = ", ", postfix = "}")
    }

    fun copy(
      total_money: Money? = this.total_money,
      tax_money: Money? = this.tax_money,
      discount_money: Money? = this.discount_money,
      tip_money: Money? = this.tip_money,
      service_charge_money: Money? = this.service_charge_money,
      unknownFields: ByteString = this.unknownFields
    ): MoneyAmounts = MoneyAmounts(total_money, tax_money, discount_money, tip_money,
        service_charge_money, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<MoneyAmounts> = object : ProtoAdapter<MoneyAmounts>(
        FieldEncoding.LENGTH_DELIMITED, 
        MoneyAmounts::class, 
        "type.googleapis.com/squareup.omg.model.Order.MoneyAmounts", 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(value: MoneyAmounts): Int {
          var size = value.unknownFields.size
          size += Money.ADAPTER.encodedSizeWithTag(1, value.total_money)
          size += Money.ADAPTER.encodedSizeWithTag(2, value.tax_money)
          size += Money.ADAPTER.encodedSizeWithTag(3, value.discount_money)
          size += Money.ADAPTER.encodedSizeWithTag(4, value.tip_money)
          size += Money.ADAPTER.encodedSizeWithTag(5, value.service_charge_money)
          return size
        }

        override fun encode(writer: ProtoWriter, value: MoneyAmounts) {
          Money.ADAPTER.encodeWithTag(writer, 1, value.total_money)
          Money.ADAPTER.encodeWithTag(writer, 2, value.tax_money)
          Money.ADAPTER.encodeWithTag(writer, 3, value.discount_money)
          Money.ADAPTER.encodeWithTag(writer, 4, value.tip_money)
          Money.ADAPTER.encodeWithTag(writer, 5, value.service_charge_money)
          writer.writeBytes(value.unknownFields)
        }

        // All fields start as null, so an empty input decodes to a value with every amount null.
        override fun decode(reader: ProtoReader): MoneyAmounts {
          var total_money: Money? = null
          var tax_money: Money? = null
          var discount_money: Money? = null
          var tip_money: Money? = null
          var service_charge_money: Money? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> total_money = Money.ADAPTER.decode(reader)
              2 -> tax_money = Money.ADAPTER.decode(reader)
              3 -> discount_money = Money.ADAPTER.decode(reader)
              4 -> tip_money = Money.ADAPTER.decode(reader)
              5 -> service_charge_money = Money.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return MoneyAmounts(
            total_money = total_money,
            tax_money = tax_money,
            discount_money = discount_money,
            tip_money = tip_money,
            service_charge_money = service_charge_money,
            unknownFields = unknownFields
          )
        }

        // Every present amount is redacted and absent ones stay null. Unknown fields are dropped
        // because their content cannot be checked.
        override fun redact(value: MoneyAmounts): MoneyAmounts = value.copy(
          total_money = value.total_money?.let(Money.ADAPTER::redact),
          tax_money = value.tax_money?.let(Money.ADAPTER::redact),
          discount_money = value.discount_money?.let(Money.ADAPTER::redact),
          tip_money = value.tip_money?.let(Money.ADAPTER::redact),
          service_charge_money = value.service_charge_money?.let(Money.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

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
      override fun encodedSize(value: Order): Int {
        var size = value.unknownFields.size
        size += STRING.encodedSizeWithTag(33, value.name)
        size += Money.ADAPTER.encodedSizeWithTag(28, value.total_money)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Order) {
        // Field 33 is written before 28. Decode accepts tags in any order, so this does not affect
        // round trips.
        STRING.encodeWithTag(writer, 33, value.name)
        Money.ADAPTER.encodeWithTag(writer, 28, value.total_money)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Order {
        var name: String? = null
        var total_money: Money? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            33 -> name = STRING.decode(reader)
            28 -> total_money = Money.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Order(
          name = name,
          total_money = total_money,
          unknownFields = unknownFields
        )
      }

      // Built through the constructor because Order has no copy. name is kept as is.
      override fun redact(value: Order): Order = Order(
        name = value.name,
        total_money = value.total_money?.let(Money.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
