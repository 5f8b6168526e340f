/*
 * Holds five repeated lists of related resources (cards, carts, customers, errors and orders)
 * together with any unrecognized wire bytes, as an immutable protobuf message. Instances come from
 * the constructor, from copy, from Builder.build or from ADAPTER.decode. Every path ends in the
 * primary constructor, which stores each list through immutableCopyOf. ADAPTER handles the proto2
 * wire format: it sizes, encodes, decodes and redacts by field tag. CREATOR reuses ADAPTER so the
 * message can travel through an Android Parcel as its encoded bytes.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.connect.v2.resources.Card
import com.squareup.protos.connect.v2.resources.Customer
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * The unknownFields argument keeps bytes for tags this class does not recognize, so they are
 * written back unchanged on re-encode.
 */
public class TerminalIncludedResources(
  cards: List<Card> = emptyList(),
  carts: List<Cart> = emptyList(),
  customers: List<Customer> = emptyList(),
  errors: List<Error> = emptyList(),
  orders: List<Order> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<TerminalIncludedResources, TerminalIncludedResources.Builder>(ADAPTER, unknownFields) {
  /**
   * The wire tags are 1, 5, 7, 8 and 9, not in declaration order; they, not the property names,
   * identify each field in encoded data, so changing one breaks reading of previously encoded
   * messages.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.protos.connect.v2.resources.Card#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  public val cards: List<Card> = immutableCopyOf("cards", cards)

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.client.bills.Cart#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  public val carts: List<Cart> = immutableCopyOf("carts", carts)

  @field:WireField(
    tag = 8,
    adapter = "com.squareup.protos.connect.v2.resources.Customer#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  public val customers: List<Customer> = immutableCopyOf("customers", customers)

  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  public val errors: List<Error> = immutableCopyOf("errors", errors)

  @field:WireField(
    tag = 9,
    adapter = "com.squareup.orders.model.Order#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  public val orders: List<Order> = immutableCopyOf("orders", orders)

  /**
   * The builder receives the same list references and the unknown bytes, so build on an untouched
   * builder yields a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.cards = cards
    builder.carts = carts
    builder.customers = customers
    builder.errors = errors
    builder.orders = orders
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality, so two messages with identical lists but different
   * unrecognized bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TerminalIncludedResources) return false
    if (unknownFields != other.unknownFields) return false
    if (cards != other.cards) return false
    if (carts != other.carts) return false
    if (customers != other.customers) return false
    if (errors != other.errors) return false
    if (orders != other.orders) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
   * message whose combined hash really is 0 is recomputed on every call. For example, with all
   * parts hashing to 1 the steps give 1, 38, 1407, 52060, 1926221 and then 71270178.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + cards.hashCode()
      result = result * 37 + carts.hashCode()
      result = result * 37 + customers.hashCode()
      result = result * 37 + errors.hashCode()
      result = result * 37 + orders.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Empty lists are left out and unknown fields are never printed, so a message with all lists
   * empty prints as TerminalIncludedResources{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (cards.isNotEmpty()) result += """cards=$cards"""
    if (carts.isNotEmpty()) result += """carts=$carts"""
    if (customers.isNotEmpty()) result += """customers=$customers"""
    if (errors.isNotEmpty()) result += """errors=$errors"""
    if (orders.isNotEmpty()) result += """orders=$orders"""
    return result.joinToString(prefix = "TerminalIncludedResources{", separator = ", ", postfix = "}")
  }

  /**
   * Goes back through the primary constructor, so replacement lists pass through immutableCopyOf
   * like any new instance.
   */
  public fun copy(
    cards: List<Card> = this.cards,
    carts: List<Cart> = this.carts,
    customers: List<Customer> = this.customers,
    errors: List<Error> = this.errors,
    orders: List<Order> = this.orders,
    unknownFields: ByteString = this.unknownFields,
  ): TerminalIncludedResources = TerminalIncludedResources(cards, carts, customers, errors, orders,
      unknownFields)

  /**
   * Assigning the public vars directly skips the element null check that the fluent setters run
   * through checkElementsNotNull.
   */
  public class Builder : Message.Builder<TerminalIncludedResources, Builder>() {
    public var cards: List<Card> = emptyList()

    public var carts: List<Cart> = emptyList()

    public var customers: List<Customer> = emptyList()

    public var errors: List<Error> = emptyList()

    public var orders: List<Order> = emptyList()

    public fun cards(cards: List<Card>): Builder {
      checkElementsNotNull(cards)
      this.cards = cards
      return this
    }

    public fun carts(carts: List<Cart>): Builder {
      checkElementsNotNull(carts)
      this.carts = carts
      return this
    }

    public fun customers(customers: List<Customer>): Builder {
      checkElementsNotNull(customers)
      this.customers = customers
      return this
    }

    public fun errors(errors: List<Error>): Builder {
      checkElementsNotNull(errors)
      this.errors = errors
      return this
    }

    public fun orders(orders: List<Order>): Builder {
      checkElementsNotNull(orders)
      this.orders = orders
      return this
    }

    // buildUnknownFields collects the bytes added through addUnknownFields, such as those that
    // newBuilder copies in.
    public override fun build(): TerminalIncludedResources = TerminalIncludedResources(
      cards = cards,
      carts = carts,
      customers = customers,
      errors = errors,
      orders = orders,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TerminalIncludedResources> = object : ProtoAdapter<TerminalIncludedResources>(
      FieldEncoding.LENGTH_DELIMITED, 
      TerminalIncludedResources::class, 
      "type.googleapis.com/squareup.connect.v2.TerminalIncludedResources", 
      PROTO_2, 
      null
    ) {
      // Must match exactly what encode writes: the byte count for each tagged repeated field plus
      // the raw unknown bytes, which encode appends verbatim at the end.
      public override fun encodedSize(`value`: TerminalIncludedResources): Int {
        var size = value.unknownFields.size
        size += Card.ADAPTER.asRepeated().encodedSizeWithTag(7, value.cards)
        size += Cart.ADAPTER.asRepeated().encodedSizeWithTag(5, value.carts)
        size += Customer.ADAPTER.asRepeated().encodedSizeWithTag(8, value.customers)
        size += Error.ADAPTER.asRepeated().encodedSizeWithTag(1, value.errors)
        size += Order.ADAPTER.asRepeated().encodedSizeWithTag(9, value.orders)
        return size
      }

      // Fields are written in the order 7, 5, 8, 1, 9 rather than by tag number; decode matches by
      // tag, so it reads them back in any order.
      public override fun encode(writer: ProtoWriter, `value`: TerminalIncludedResources): Unit {
        Card.ADAPTER.asRepeated().encodeWithTag(writer,
            7, value.cards)
        Cart.ADAPTER.asRepeated().encodeWithTag(writer,
            5, value.carts)
        Customer.ADAPTER.asRepeated().encodeWithTag(writer,
            8, value.customers)
        Error.ADAPTER.asRepeated().encodeWithTag(writer,
            1, value.errors)
        Order.ADAPTER.asRepeated().encodeWithTag(writer,
            9, value.orders)
        writer.writeBytes(value.unknownFields)
      }

      // Each occurrence of a known tag appends one element to its list, so repeated entries keep
      // their wire order. forEachTag returns the bytes gathered by readUnknownField for
      // unrecognized tags, and these become unknownFields.
      public override fun decode(reader: ProtoReader): TerminalIncludedResources {
        val cards = mutableListOf<Card>()
        val carts = mutableListOf<Cart>()
        val customers = mutableListOf<Customer>()
        val errors = mutableListOf<Error>()
        val orders = mutableListOf<Order>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            7 -> cards.add(Card.ADAPTER.decode(reader))
            5 -> carts.add(Cart.ADAPTER.decode(reader))
            8 -> customers.add(Customer.ADAPTER.decode(reader))
            1 -> errors.add(Error.ADAPTER.decode(reader))
            9 -> orders.add(Order.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TerminalIncludedResources(
          cards = cards,
          carts = carts,
          customers = customers,
          errors = errors,
          orders = orders,
          unknownFields = unknownFields
        )
      }

      // Each element is redacted through its own type's adapter, and all unknown bytes are dropped
      // because their content cannot be inspected.
      public override fun redact(`value`: TerminalIncludedResources): TerminalIncludedResources =
          value.copy(
        cards = value.cards.redactElements(Card.ADAPTER),
        carts = value.carts.redactElements(Cart.ADAPTER),
        customers = value.customers.redactElements(Customer.ADAPTER),
        errors = value.errors.redactElements(Error.ADAPTER),
        orders = value.orders.redactElements(Order.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcel writing and reading go through ADAPTER, so a parceled message carries its unknown
     * fields along with its lists.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<TerminalIncludedResources> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
