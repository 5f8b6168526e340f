/*
 * Defines a proto2 checkout message that bundles an optional payment request, order request, bill
 * cart, nested loyalty options and a client-converted-order flag, along with its own nested
 * loyalty-options message. Instances are immutable; they come from the constructor, from copy, or
 * from a Builder filled field by field and finished with build(), and newBuilder goes the other
 * way. Each type's companion ADAPTER turns instances into wire bytes and back, strips values for
 * logging through redact, and backs the Parcelable CREATOR. Tags the decoder does not recognise
 * are kept as unknownFields and written back out, so they survive a decode/encode round trip.
 */
package com.squareup.checkoutfe

import android.os.Parcelable
import com.squareup.orders.CreateOrderRequest
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.connect.v2.CreatePaymentRequest
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable and defaults to null, which means absent on the wire; unknownFields
 * holds the raw bytes of unrecognised tags and goes to the base class together with ADAPTER.
 */
class CheckoutRequest(
  create_payment_request: CreatePaymentRequest? = null,
  create_order_request: CreateOrderRequest? = null,
  bill_cart: Cart? = null,
  checkout_loyalty_options: CheckoutRequest.CheckoutLoyaltyOptions? = null,
  has_client_converted_order: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CheckoutRequest, CheckoutRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * The annotation tells Wire's reflection-based tooling the field's tag and which adapter encodes
   * it; the companion ADAPTER below uses the same tag numbers explicitly.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.connect.v2.CreatePaymentRequest#ADAPTER"
  )
  val create_payment_request: CreatePaymentRequest? = create_payment_request

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.orders.CreateOrderRequest#ADAPTER"
  )
  val create_order_request: CreateOrderRequest? = create_order_request

  /**
   * bill_cart has tag 4 although it is declared before the tag-3 loyalty options, so the encoder
   * writes tags in the order 1, 2, 4, 3, 5.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  val bill_cart: Cart? = bill_cart

  /**
   * The adapter string uses ${'$'} to produce a literal dollar sign, which is the JVM binary-name
   * separator for the nested class.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.checkoutfe.CheckoutRequest${'$'}CheckoutLoyaltyOptions#ADAPTER"
  )
  val checkout_loyalty_options: CheckoutRequest.CheckoutLoyaltyOptions? = checkout_loyalty_options

  /**
   * A null value here means the flag was not sent; it does not silently become
   * DEFAULT_HAS_CLIENT_CONVERTED_ORDER.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val has_client_converted_order: Boolean? = has_client_converted_order

  /**
   * Copies every field and the unknown bytes into a fresh Builder, so build() on an unchanged
   * builder gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.create_payment_request = create_payment_request
    builder.create_order_request = create_order_request
    builder.bill_cart = bill_cart
    builder.checkout_loyalty_options = checkout_loyalty_options
    builder.has_client_converted_order = has_client_converted_order
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two messages are equal only if every field and the preserved unknown bytes match, so messages
   * that differ only in unrecognised tags compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CheckoutRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (create_payment_request != other.create_payment_request) return false
    if (create_order_request != other.create_order_request) return false
    if (bill_cart != other.bill_cart) return false
    if (checkout_loyalty_options != other.checkout_loyalty_options) return false
    if (has_client_converted_order != other.has_client_converted_order) return false
    return true
  }

  /**
   * The result is cached in the hashCode property inherited from the Wire base message; because 0
   * marks the value as not yet computed, a hash that really comes out as 0 is worked out again on
   * each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Each null field adds 0, so with all five fields null the result is the unknown-field hash
      // times 37 five times over, and Int overflow simply wraps.
      result = unknownFields.hashCode()
      result = result * 37 + (create_payment_request?.hashCode() ?: 0)
      result = result * 37 + (create_order_request?.hashCode() ?: 0)
      result = result * 37 + (bill_cart?.hashCode() ?: 0)
      result = result * 37 + (checkout_loyalty_options?.hashCode() ?: 0)
      result = result * 37 + (has_client_converted_order?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a message with nothing set prints as CheckoutRequest{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (create_payment_request != null) result += """create_payment_request=$create_payment_request"""
    if (create_order_request != null) result += """create_order_request=$create_order_request"""
    if (bill_cart != null) result += """bill_cart=$bill_cart"""
    if (checkout_loyalty_options != null) result += """checkout_loyalty_options=$checkout_loyalty_options"""
    if (has_client_converted_order != null) result += """has_client_converted_order=$has_client_converted_order"""
    return result.joinToString(prefix = "CheckoutRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(bill_cart = null) drops only the cart and
   * keeps the other fields and the unknown bytes.
   */
  fun copy(
    create_payment_request: CreatePaymentRequest? = this.create_payment_request,
    create_order_request: CreateOrderRequest? = this.create_order_request,
    bill_cart: Cart? = this.bill_cart,
    checkout_loyalty_options: CheckoutRequest.CheckoutLoyaltyOptions? =
        this.checkout_loyalty_options,
    has_client_converted_order: Boolean? = this.has_client_converted_order,
    unknownFields: ByteString = this.unknownFields
  ): CheckoutRequest = CheckoutRequest(create_payment_request, create_order_request, bill_cart,
      checkout_loyalty_options, has_client_converted_order, unknownFields)

  /**
   * A mutable staging area: the fields are public JVM fields for Java callers, and each fluent
   * setter returns the same builder so calls can be chained.
   */
  class Builder : Message.Builder<CheckoutRequest, Builder>() {
    @JvmField
    var create_payment_request: CreatePaymentRequest? = null

    @JvmField
    var create_order_request: CreateOrderRequest? = null

    @JvmField
    var bill_cart: Cart? = null

    @JvmField
    var checkout_loyalty_options: CheckoutRequest.CheckoutLoyaltyOptions? = null

    @JvmField
    var has_client_converted_order: Boolean? = null

    fun create_payment_request(create_payment_request: CreatePaymentRequest?): Builder = apply {
      this.create_payment_request = create_payment_request
    }

    fun create_order_request(create_order_request: CreateOrderRequest?): Builder = apply {
      this.create_order_request = create_order_request
    }

    fun bill_cart(bill_cart: Cart?): Builder = apply {
      this.bill_cart = bill_cart
    }

    fun checkout_loyalty_options(checkout_loyalty_options: CheckoutRequest.CheckoutLoyaltyOptions?):
        Builder = apply {
      this.checkout_loyalty_options = checkout_loyalty_options
    }

    fun has_client_converted_order(has_client_converted_order: Boolean?): Builder = apply {
      this.has_client_converted_order = has_client_converted_order
    }

    // buildUnknownFields() collects bytes added through addUnknownFields (for example by
    // newBuilder), which keeps unrecognised tags attached to the rebuilt message.
    override fun build(): CheckoutRequest = CheckoutRequest(create_payment_request,
        create_order_request, bill_cart, checkout_loyalty_options, has_client_converted_order,
        buildUnknownFields())
  }

  /**
   * Nested message holding two client-side loyalty switches and a program id; it uses the same
   * constructor, copy, Builder and ADAPTER pattern as the outer message.
   */
  class CheckoutLoyaltyOptions(
    is_loyalty_enrollment_enabled_on_client: Boolean? = null,
    is_post_payment_redemption_enabled_on_client: Boolean? = null,
    loyalty_program_id: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<CheckoutRequest.CheckoutLoyaltyOptions, CheckoutRequest.CheckoutLoyaltyOptions.Builder>(ADAPTER, unknownFields) {
    /**
     * Absence is kept as null; the companion's DEFAULT_IS_LOYALTY_ENROLLMENT_ENABLED_ON_CLIENT is
     * never applied by anything in this class.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val is_loyalty_enrollment_enabled_on_client: Boolean? = is_loyalty_enrollment_enabled_on_client

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val is_post_payment_redemption_enabled_on_client: Boolean? =
        is_post_payment_redemption_enabled_on_client

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val loyalty_program_id: String? = loyalty_program_id

    /**
     * Same round-trip rule as the outer newBuilder: fields and unknown bytes are carried over
     * unchanged.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.is_loyalty_enrollment_enabled_on_client = is_loyalty_enrollment_enabled_on_client
      builder.is_post_payment_redemption_enabled_on_client =
          is_post_payment_redemption_enabled_on_client
      builder.loyalty_program_id = loyalty_program_id
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CheckoutRequest.CheckoutLoyaltyOptions) return false
      if (unknownFields != other.unknownFields) return false
      if (is_loyalty_enrollment_enabled_on_client != other.is_loyalty_enrollment_enabled_on_client) return false
      if (is_post_payment_redemption_enabled_on_client != other.is_post_payment_redemption_enabled_on_client) return false
      if (loyalty_program_id != other.loyalty_program_id) return false
      return true
    }

    /**
     * Cached the same way as the outer hashCode, with three fields folded in by multiplying by 37.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (is_loyalty_enrollment_enabled_on_client?.hashCode() ?: 0)
        result = result * 37 + (is_post_payment_redemption_enabled_on_client?.hashCode() ?: 0)
        result = result * 37 + (loyalty_program_id?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (is_loyalty_enrollment_enabled_on_client != null) result += """is_loyalty_enrollment_enabled_on_client=$is_loyalty_enrollment_enabled_on_client"""
      if (is_post_payment_redemption_enabled_on_client != null) result += """is_post_payment_redemption_enabled_on_client=$is_post_payment_redemption_enabled_on_client"""
      // Unlike the Boolean fields, the program id goes through Wire's sanitize before it is
      // inserted into the text.
      if (loyalty_program_id != null) result += """loyalty_program_id=${sanitize(loyalty_program_id)}"""
      return result.joinToString(prefix = "CheckoutLoyaltyOptions{", separator = ", ", postfix =
          "}")
    }

    /**
     * Defaults mirror the current values, as in the outer copy.
     */
    fun copy(
      is_loyalty_enrollment_enabled_on_client: Boolean? =
          this.is_loyalty_enrollment_enabled_on_client,
      is_post_payment_redemption_enabled_on_client: Boolean? =
          this.is_post_payment_redemption_enabled_on_client,
      loyalty_program_id: String? = this.loyalty_program_id,
      unknownFields: ByteString = this.unknownFields
    ): CheckoutLoyaltyOptions =
        CheckoutLoyaltyOptions(is_loyalty_enrollment_enabled_on_client,
        is_post_payment_redemption_enabled_on_client, loyalty_program_id, unknownFields)

    /**
     * Mutable counterpart to CheckoutLoyaltyOptions; nulls passed to its setters clear a field.
     */
    class Builder : Message.Builder<CheckoutRequest.CheckoutLoyaltyOptions,
        CheckoutRequest.CheckoutLoyaltyOptions.Builder>() {
      @JvmField
      var is_loyalty_enrollment_enabled_on_client: Boolean? = null

      @JvmField
      var is_post_payment_redemption_enabled_on_client: Boolean? = null

      @JvmField
      var loyalty_program_id: String? = null

      fun is_loyalty_enrollment_enabled_on_client(is_loyalty_enrollment_enabled_on_client: Boolean?):
          Builder = apply {
        this.is_loyalty_enrollment_enabled_on_client = is_loyalty_enrollment_enabled_on_client
      }

      fun is_post_payment_redemption_enabled_on_client(is_post_payment_redemption_enabled_on_client: Boolean?):
          Builder = apply {
        this.is_post_payment_redemption_enabled_on_client =
            is_post_payment_redemption_enabled_on_client
      }

      fun loyalty_program_id(loyalty_program_id: String?): Builder = apply {
        this.loyalty_program_id = loyalty_program_id
      }

      override fun build(): CheckoutLoyaltyOptions =
          CheckoutLoyaltyOptions(is_loyalty_enrollment_enabled_on_client,
          is_post_payment_redemption_enabled_on_client, loyalty_program_id, buildUnknownFields())
    }

    /**
     * Both declared defaults are true, but decode never fills them in, so a caller has to treat
     * null as true itself.
     */
    companion object {
      @JvmField
      val DEFAULT_IS_LOYALTY_ENROLLMENT_ENABLED_ON_CLIENT: Boolean = true

      @JvmField
      val DEFAULT_IS_POST_PAYMENT_REDEMPTION_ENABLED_ON_CLIENT: Boolean = true

      /**
       * Length-delimited proto2 adapter registered under its type URL; the outer adapter calls it
       * for tag 3.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<CheckoutRequest.CheckoutLoyaltyOptions> = object :
          ProtoAdapter<CheckoutRequest.CheckoutLoyaltyOptions>(
        FieldEncoding.LENGTH_DELIMITED, 
        CheckoutRequest.CheckoutLoyaltyOptions::class, 
        "type.googleapis.com/squareup.checkoutfe.CheckoutRequest.CheckoutLoyaltyOptions", 
        Syntax.PROTO_2, 
        null
      ) {
        // The size must equal exactly the bytes encode writes; null fields add 0 because
        // encodedSizeWithTag skips them.
        override fun encodedSize(value: CheckoutRequest.CheckoutLoyaltyOptions): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
              value.is_loyalty_enrollment_enabled_on_client)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
              value.is_post_payment_redemption_enabled_on_client)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.loyalty_program_id)
          return size
        }

        // Fields are written in tag order 1, 2, 3, and any preserved unknown bytes are added after
        // them.
        override fun encode(writer: ProtoWriter, value: CheckoutRequest.CheckoutLoyaltyOptions):
            Unit {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_loyalty_enrollment_enabled_on_client)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2,
              value.is_post_payment_redemption_enabled_on_client)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.loyalty_program_id)
          writer.writeBytes(value.unknownFields)
        }

        // Starts every field as null so that tags missing from the input stay absent.
        override fun decode(reader: ProtoReader): CheckoutRequest.CheckoutLoyaltyOptions {
          var is_loyalty_enrollment_enabled_on_client: Boolean? = null
          var is_post_payment_redemption_enabled_on_client: Boolean? = null
          var loyalty_program_id: String? = null
          // forEachTag walks the tags in whatever order they appear; if a tag repeats, the later
          // value overwrites the earlier one.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> is_loyalty_enrollment_enabled_on_client = ProtoAdapter.BOOL.decode(reader)
              2 -> is_post_payment_redemption_enabled_on_client =
                  ProtoAdapter.BOOL.decode(reader)
              3 -> loyalty_program_id = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CheckoutRequest.CheckoutLoyaltyOptions(
            is_loyalty_enrollment_enabled_on_client = is_loyalty_enrollment_enabled_on_client,
            is_post_payment_redemption_enabled_on_client = is_post_payment_redemption_enabled_on_client,
            loyalty_program_id = loyalty_program_id,
            unknownFields = unknownFields
          )
        }

        // No field here is marked for redaction, so only the unknown bytes are removed and all
        // three values stay readable.
        override fun redact(value: CheckoutRequest.CheckoutLoyaltyOptions):
            CheckoutRequest.CheckoutLoyaltyOptions = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcel support goes through ADAPTER, so parcelling writes the same bytes as encode.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<CheckoutRequest.CheckoutLoyaltyOptions> = AndroidMessage.newCreator(ADAPTER)

      /**
       * Fixed serial version for Java serialization through the base message type.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Outer adapter, which hands each nested message off to that message's own ADAPTER.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CheckoutRequest> = object : ProtoAdapter<CheckoutRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CheckoutRequest::class, 
      "type.googleapis.com/squareup.checkoutfe.CheckoutRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the tagged sizes of the nested messages, each of which includes a length prefix, plus
      // the unknown bytes; this has to stay in step with encode.
      override fun encodedSize(value: CheckoutRequest): Int {
        var size = value.unknownFields.size
        size += CreatePaymentRequest.ADAPTER.encodedSizeWithTag(1, value.create_payment_request)
        size += CreateOrderRequest.ADAPTER.encodedSizeWithTag(2, value.create_order_request)
        size += Cart.ADAPTER.encodedSizeWithTag(4, value.bill_cart)
        size += CheckoutRequest.CheckoutLoyaltyOptions.ADAPTER.encodedSizeWithTag(3,
            value.checkout_loyalty_options)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.has_client_converted_order)
        return size
      }

      // Writes in declaration order, so tag 4 comes before tag 3; proto readers, this decoder
      // among them, accept fields in any order.
      override fun encode(writer: ProtoWriter, value: CheckoutRequest): Unit {
        CreatePaymentRequest.ADAPTER.encodeWithTag(writer, 1, value.create_payment_request)
        CreateOrderRequest.ADAPTER.encodeWithTag(writer, 2, value.create_order_request)
        Cart.ADAPTER.encodeWithTag(writer, 4, value.bill_cart)
        CheckoutRequest.CheckoutLoyaltyOptions.ADAPTER.encodeWithTag(writer, 3,
            value.checkout_loyalty_options)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.has_client_converted_order)
        // Unknown bytes go last, after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      // All locals start at null so that fields absent from the input stay absent on the result.
      override fun decode(reader: ProtoReader): CheckoutRequest {
        var create_payment_request: CreatePaymentRequest? = null
        var create_order_request: CreateOrderRequest? = null
        var bill_cart: Cart? = null
        var checkout_loyalty_options: CheckoutRequest.CheckoutLoyaltyOptions? = null
        var has_client_converted_order: Boolean? = null
        // Matching is by tag number, not by position, so the 4-before-3 order from encode decodes
        // correctly.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> create_payment_request =
                CreatePaymentRequest.ADAPTER.decode(reader)
            2 -> create_order_request = CreateOrderRequest.ADAPTER.decode(reader)
            3 -> checkout_loyalty_options =
                CheckoutRequest.CheckoutLoyaltyOptions.ADAPTER.decode(reader)
            4 -> bill_cart = Cart.ADAPTER.decode(reader)
            // A repeated tag 5 keeps the last value read.
            5 -> has_client_converted_order = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CheckoutRequest(
          create_payment_request = create_payment_request,
          create_order_request = create_order_request,
          bill_cart = bill_cart,
          checkout_loyalty_options = checkout_loyalty_options,
          has_client_converted_order = has_client_converted_order,
          unknownFields = unknownFields
        )
      }

      // Nested messages go through their own adapters' redact, and unknown bytes are cleared;
      // has_client_converted_order is kept unchanged because copy leaves it at its current value.
      override fun redact(value: CheckoutRequest): CheckoutRequest = value.copy(
        create_payment_request = value.create_payment_request?.let(CreatePaymentRequest.ADAPTER::redact),
        create_order_request = value.create_order_request?.let(CreateOrderRequest.ADAPTER::redact),
        bill_cart = value.bill_cart?.let(Cart.ADAPTER::redact),
        checkout_loyalty_options = value.checkout_loyalty_options?.let(CheckoutRequest.CheckoutLoyaltyOptions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Creates instances from a Parcel by decoding with ADAPTER.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CheckoutRequest> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L

    /**
     * Declared default for the flag; decode and the constructor leave an absent flag as null
     * rather than false.
     */
    @JvmField
    val DEFAULT_HAS_CLIENT_CONVERTED_ORDER: Boolean = false
  }
}
