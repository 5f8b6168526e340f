/*
 * Defines the protobuf request that finishes a checkout: the order's id and version, an optional
 * order update, zero or more payments, an optional delay reason and optional loyalty options, each
 * held in an immutable Wire message. Each message class pairs a chainable Builder, whose build()
 * calls the constructor, with a companion ProtoAdapter that sizes, encodes, decodes and redacts
 * it. The request adapter hands nested fields to the CompletePayment, DelayCompletionReason and
 * CompleteCheckoutLoyaltyOptions adapters. Absent fields stay null, or an empty list for payments,
 * and tags the decoder does not recognise are kept in unknownFields, so encoding again writes them
 * back.
 */
package com.squareup.checkoutfe

import android.os.Parcelable
import com.squareup.orders.UpdateOrderRequest
import com.squareup.protos.connect.v2.Payment
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

/**
 * Represents the desired state of the order for the server to complete, and
 * includes the payments to collect from the payer.
 */
class CompleteCheckoutRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val idempotency_key: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val order_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val order_version: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.orders.UpdateOrderRequest#ADAPTER"
  )
  val update_order_request: UpdateOrderRequest? = null,
  payments: List<CompletePayment> = emptyList(),
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.checkoutfe.CompleteCheckoutRequest${'$'}DelayCompletionReason#ADAPTER"
  )
  val delay_completion_reason: DelayCompletionReason? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.checkoutfe.CompleteCheckoutRequest${'$'}CompleteCheckoutLoyaltyOptions#ADAPTER"
  )
  val complete_checkout_loyalty_options: CompleteCheckoutLoyaltyOptions? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CompleteCheckoutRequest, CompleteCheckoutRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * payments is a plain constructor parameter rather than a property, so its WireField annotation
   * sits on this body property instead. Tag 4 is REPEATED, so each element is written under its
   * own tag, and decode appends one element per occurrence.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.checkoutfe.CompleteCheckoutRequest${'$'}CompletePayment#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * build(), copy() and the decoder all construct through here, so on every path the incoming list
   * is stored through immutableCopyOf, labelled with the field name.
   */
  val payments: List<CompletePayment> = immutableCopyOf("payments", payments)

  /**
   * Seeds a builder with every field and the retained unknown bytes, so editing the builder and
   * calling build() yields a new request and leaves this one unchanged.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.idempotency_key = idempotency_key
    builder.order_id = order_id
    builder.order_version = order_version
    builder.update_order_request = update_order_request
    builder.payments = payments
    builder.delay_completion_reason = delay_completion_reason
    builder.complete_checkout_loyalty_options = complete_checkout_loyalty_options
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Compares field by field after an identity shortcut, returning false at the first difference.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CompleteCheckoutRequest) return false
    // Unknown fields take part in equality: two requests with identical known fields but different
    // retained unknown tags are not equal.
    if (unknownFields() != other.unknownFields()) return false
    if (idempotency_key != other.idempotency_key) return false
    if (order_id != other.order_id) return false
    if (order_version != other.order_version) return false
    if (update_order_request != other.update_order_request) return false
    // List equality compares the payments pairwise in order, using CompletePayment.equals.
    if (payments != other.payments) return false
    if (delay_completion_reason != other.delay_completion_reason) return false
    if (complete_checkout_loyalty_options != other.complete_checkout_loyalty_options) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache field inherited from the Message base class, and 0 means not yet
    // computed, so a message whose hash really comes out as 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0. For example, a running value of 10 with idempotency_key null becomes 10 *
      // 37 + 0 = 370, so the order of the fields changes the result.
      result = result * 37 + (idempotency_key?.hashCode() ?: 0)
      result = result * 37 + (order_id?.hashCode() ?: 0)
      result = result * 37 + (order_version?.hashCode() ?: 0)
      result = result * 37 + (update_order_request?.hashCode() ?: 0)
      // payments is never null, so it needs no null fallback, and an empty list hashes to 1 under
      // the List contract rather than 0.
      result = result * 37 + payments.hashCode()
      result = result * 37 + (delay_completion_reason?.hashCode() ?: 0)
      result = result * 37 + (complete_checkout_loyalty_options?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only set fields are printed, with strings passed through sanitize, and an empty payments
    // list is left out, so a request with every field at its default prints as
    // CompleteCheckoutRequest{}.
    if (idempotency_key != null) result += """idempotency_key=${sanitize(idempotency_key)}"""
    if (order_id != null) result += """order_id=${sanitize(order_id)}"""
    if (order_version != null) result += """order_version=$order_version"""
    // Nested messages print through their own toString, so the mask that CompletePayment applies
    // to its EMV data also appears inside this output.
    if (update_order_request != null) result += """update_order_request=$update_order_request"""
    if (payments.isNotEmpty()) result += """payments=$payments"""
    if (delay_completion_reason != null) result += """delay_completion_reason=$delay_completion_reason"""
    if (complete_checkout_loyalty_options != null) result += """complete_checkout_loyalty_options=$complete_checkout_loyalty_options"""
    return result.joinToString(
      prefix = "CompleteCheckoutRequest{",
      separator = ", ",
      postfix = "}"
    )
  }

  /**
   * Every argument defaults to the current value, and the result is built through the primary
   * constructor, so a replaced payments list also passes through immutableCopyOf.
   */
  fun copy(
    idempotency_key: String? = this.idempotency_key,
    order_id: String? = this.order_id,
    order_version: Int? = this.order_version,
    update_order_request: UpdateOrderRequest? = this.update_order_request,
    payments: List<CompletePayment> = this.payments,
    delay_completion_reason: DelayCompletionReason? = this.delay_completion_reason,
    complete_checkout_loyalty_options: CompleteCheckoutLoyaltyOptions? =
        this.complete_checkout_loyalty_options,
    unknownFields: ByteString = this.unknownFields()
  ): CompleteCheckoutRequest = CompleteCheckoutRequest(idempotency_key, order_id, order_version,
      update_order_request, payments, delay_completion_reason, complete_checkout_loyalty_options,
      unknownFields)

  /**
   * Mutable counterpart used to assemble a request. Its public fields may be set directly or
   * through the chaining setters, and each build() call makes a new message from the current
   * values.
   */
  class Builder : Message.Builder<CompleteCheckoutRequest, Builder>() {
    @JvmField
    var idempotency_key: String? = null

    @JvmField
    var order_id: String? = null

    @JvmField
    var order_version: Int? = null

    @JvmField
    var update_order_request: UpdateOrderRequest? = null

    // Starts empty, so calling build() without setting payments gives an empty list rather than
    // null.
    @JvmField
    var payments: List<CompletePayment> = emptyList()

    @JvmField
    var delay_completion_reason: DelayCompletionReason? = null

    @JvmField
    var complete_checkout_loyalty_options: CompleteCheckoutLoyaltyOptions? = null

    /**
     * Idempotency key for the request.
     */
    fun idempotency_key(idempotency_key: String?): Builder {
      this.idempotency_key = idempotency_key
      return this
    }

    /**
     * Order to complete.
     */
    fun order_id(order_id: String?): Builder {
      this.order_id = order_id
      return this
    }

    /**
     * Provide the order version for the order to complete.
     */
    fun order_version(order_version: Int?): Builder {
      this.order_version = order_version
      return this
    }

    /**
     * Update of the order to reconcile. This contains the desired state of the
     * order on the client at the time the request is made.
     */
    fun update_order_request(update_order_request: UpdateOrderRequest?): Builder {
      this.update_order_request = update_order_request
      return this
    }

    /**
     * [OPTIONAL] Provide the collected payments to us for completing the order.
     */
    fun payments(payments: List<CompletePayment>): Builder {
      // Rejects a list that contains null elements before storing it. Assigning the public
      // payments field directly does not go through this check.
      checkElementsNotNull(payments)
      this.payments = payments
      return this
    }

    /**
     * If server wants to delay the complete checkout order, the client will post this request again.
     */
    fun delay_completion_reason(delay_completion_reason: DelayCompletionReason?): Builder {
      this.delay_completion_reason = delay_completion_reason
      return this
    }

    /**
     * Client preference to complete checkout with Order Loyalty.
     */
    fun complete_checkout_loyalty_options(complete_checkout_loyalty_options: CompleteCheckoutLoyaltyOptions?):
        Builder {
      this.complete_checkout_loyalty_options = complete_checkout_loyalty_options
      return this
    }

    // buildUnknownFields gathers whatever was added with addUnknownFields, such as the bytes that
    // newBuilder carried over from an existing message.
    override fun build(): CompleteCheckoutRequest = CompleteCheckoutRequest(
      idempotency_key = idempotency_key,
      order_id = order_id,
      order_version = order_version,
      update_order_request = update_order_request,
      payments = payments,
      delay_completion_reason = delay_completion_reason,
      complete_checkout_loyalty_options = complete_checkout_loyalty_options,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * A single payment collected with the order: an optional caller-chosen id, encrypted EMV data
   * marked redacted, and a Payment update. It occurs zero or more times in the request under tag
   * 4.
   */
  class CompletePayment(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val payment_id: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      redacted = true
    )
    val encrypted_emv_data: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.protos.connect.v2.Payment#ADAPTER"
    )
    val update_payment: Payment? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<CompletePayment, CompletePayment.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all three fields and the unknown bytes, so build() on an unchanged builder gives a
     * message equal to this one.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.payment_id = payment_id
      builder.encrypted_emv_data = encrypted_emv_data
      builder.update_payment = update_payment
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CompletePayment) return false
      // As in the request, retained unknown bytes count toward equality before any field is
      // compared.
      if (unknownFields() != other.unknownFields()) return false
      if (payment_id != other.payment_id) return false
      if (encrypted_emv_data != other.encrypted_emv_data) return false
      if (update_payment != other.update_payment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (payment_id?.hashCode() ?: 0)
        // encrypted_emv_data still counts toward the hash and equality, even though toString hides
        // its value.
        result = result * 37 + (encrypted_emv_data?.hashCode() ?: 0)
        result = result * 37 + (update_payment?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (payment_id != null) result += """payment_id=${sanitize(payment_id)}"""
      // The value itself is never printed; a fixed mark only shows that the field is set, so log
      // output reveals that the data is present but not what it contains.
      if (encrypted_emv_data != null) result += """encrypted_emv_data=██"""
      if (update_payment != null) result += """update_payment=$update_payment"""
      return result.joinToString(
        prefix = "CompletePayment{",
        separator = ", ",
        postfix = "}"
      )
    }

    /**
     * Defaults keep the current values; redact relies on this to clear only the fields it names.
     */
    fun copy(
      payment_id: String? = this.payment_id,
      encrypted_emv_data: String? = this.encrypted_emv_data,
      update_payment: Payment? = this.update_payment,
      unknownFields: ByteString = this.unknownFields()
    ): CompletePayment = CompletePayment(payment_id, encrypted_emv_data, update_payment,
        unknownFields)

    /**
     * Each setter stores its argument as given, null included, and returns the builder so calls
     * can be chained.
     */
    class Builder : Message.Builder<CompletePayment, Builder>() {
      @JvmField
      var payment_id: String? = null

      @JvmField
      var encrypted_emv_data: String? = null

      @JvmField
      var update_payment: Payment? = null

      /**
       * [OPTIONAL] When confirming a payment the caller may provide its own
       * Payment ID instead of having the server generate one.
       */
      fun payment_id(payment_id: String?): Builder {
        this.payment_id = payment_id
        return this
      }

      /**
       * Encrypted EMV data read from a Square reader.
       */
      fun encrypted_emv_data(encrypted_emv_data: String?): Builder {
        this.encrypted_emv_data = encrypted_emv_data
        return this
      }

      /**
       * Update to apply to the payment.
       */
      fun update_payment(update_payment: Payment?): Builder {
        this.update_payment = update_payment
        return this
      }

      // Absent values stay null, and unknown bytes come only from addUnknownFields calls made on
      // this builder.
      override fun build(): CompletePayment = CompletePayment(
        payment_id = payment_id,
        encrypted_emv_data = encrypted_emv_data,
        update_payment = update_payment,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * The adapter's codec for one payment. It is LENGTH_DELIMITED because the payment is
       * embedded in the request as a nested message; the string is its type URL, and PROTO_2 keeps
       * absent fields null instead of filling in defaults.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<CompletePayment> = object : ProtoAdapter<CompletePayment>(
        FieldEncoding.LENGTH_DELIMITED, 
        CompletePayment::class, 
        "type.googleapis.com/squareup.checkoutfe.CompleteCheckoutRequest.CompletePayment", 
        PROTO_2, 
        null
      ) {
        // Adds the retained unknown bytes to each field's tag-plus-value size, and a null field
        // adds nothing. For example, payment_id "p1" adds 1 tag byte, 1 length byte and 2 data
        // bytes, 4 bytes in all.
        override fun encodedSize(value: CompletePayment): Int {
          var size = value.unknownFields.size
          size += STRING.encodedSizeWithTag(1, value.payment_id)
          size += STRING.encodedSizeWithTag(2, value.encrypted_emv_data)
          size += Payment.ADAPTER.encodedSizeWithTag(3, value.update_payment)
          return size
        }

        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, value: CompletePayment) {
          // Writes the fields in tag order, then the unknown bytes, and these must total exactly
          // what encodedSize reports for the same value.
          STRING.encodeWithTag(writer, 1, value.payment_id)
          STRING.encodeWithTag(writer, 2, value.encrypted_emv_data)
          Payment.ADAPTER.encodeWithTag(writer, 3, value.update_payment)
          writer.writeBytes(value.unknownFields)
        }

        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): CompletePayment {
          // Locals start null, so any tag missing from the input leaves its field null.
          var payment_id: String? = null
          var encrypted_emv_data: String? = null
          var update_payment: Payment? = null
          // forEachTag reads to the end of this message and returns the bytes of every tag sent to
          // readUnknownField. A tag seen twice keeps only its last value, because each case
          // overwrites the local.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> payment_id = STRING.decode(reader)
              2 -> encrypted_emv_data = STRING.decode(reader)
              3 -> update_payment = Payment.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CompletePayment(
            payment_id = payment_id,
            encrypted_emv_data = encrypted_emv_data,
            update_payment = update_payment,
            unknownFields = unknownFields
          )
        }

        // Returns a copy with the EMV data cleared, the nested Payment reduced by its own
        // adapter's redact, and unknown bytes dropped. payment_id is kept because it is not marked
        // redacted.
        override fun redact(value: CompletePayment): CompletePayment = value.copy(
          encrypted_emv_data = null,
          update_payment = value.update_payment?.let(Payment.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcels a payment by encoding it with ADAPTER and rebuilds it by decoding those bytes.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<CompletePayment> = AndroidMessage.newCreator(ADAPTER)

      /**
       * Fixed Java serialization version for this class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Controls whether this order's checkout should be completed or delayed.
   */
  enum class DelayCompletionReason(
    override val value: Int
  ) : WireEnum {
    /**
     * Passed to EnumAdapter below as the identity constant of this enum.
     */
    DO_NOT_USE(0),
    DO_NOT_COMPLETE(1);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DelayCompletionReason> = object : EnumAdapter<DelayCompletionReason>(
        DelayCompletionReason::class, 
        PROTO_2, 
        DO_NOT_USE
      ) {
        // Delegates to the companion lookup. A null result for an unlisted number is what makes
        // the adapter raise EnumConstantNotFoundException, which the request decoder catches.
        override fun fromValue(value: Int): DelayCompletionReason? =
            DelayCompletionReason.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): DelayCompletionReason? = when (value) {
        0 -> DO_NOT_USE
        1 -> DO_NOT_COMPLETE
        else -> null
      }
    }
  }

  /**
   * Loyalty choices sent with the request: an account to credit, a program to enroll in, and
   * whether the client allows enrollment. Every field is nullable, so an unset flag stays distinct
   * from false.
   */
  class CompleteCheckoutLoyaltyOptions(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val enrolled_loyalty_account_id: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val loyalty_program_id: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val is_loyalty_enrollment_enabled_on_client: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<CompleteCheckoutLoyaltyOptions, CompleteCheckoutLoyaltyOptions.Builder>(ADAPTER,
      unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.enrolled_loyalty_account_id = enrolled_loyalty_account_id
      builder.loyalty_program_id = loyalty_program_id
      builder.is_loyalty_enrollment_enabled_on_client = is_loyalty_enrollment_enabled_on_client
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CompleteCheckoutLoyaltyOptions) return false
      if (unknownFields() != other.unknownFields()) return false
      if (enrolled_loyalty_account_id != other.enrolled_loyalty_account_id) return false
      if (loyalty_program_id != other.loyalty_program_id) return false
      // Because the flag is a nullable Boolean, null, false and true are three distinct states
      // here.
      if (is_loyalty_enrollment_enabled_on_client !=
          other.is_loyalty_enrollment_enabled_on_client) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (enrolled_loyalty_account_id?.hashCode() ?: 0)
        result = result * 37 + (loyalty_program_id?.hashCode() ?: 0)
        // On the JVM, true and false hash to 1231 and 1237, while null adds 0, so the three states
        // of the flag contribute different amounts.
        result = result * 37 + (is_loyalty_enrollment_enabled_on_client?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Both ids pass through sanitize before printing, as the request's strings do.
      if (enrolled_loyalty_account_id != null) {
        result += """enrolled_loyalty_account_id=${sanitize(enrolled_loyalty_account_id)}"""
      }
      if (loyalty_program_id != null) result += """loyalty_program_id=${sanitize(loyalty_program_id)}"""
      if (is_loyalty_enrollment_enabled_on_client != null) {
        result +=
            """is_loyalty_enrollment_enabled_on_client=$is_loyalty_enrollment_enabled_on_client"""
      }
      return result.joinToString(
        prefix = "CompleteCheckoutLoyaltyOptions{",
        separator = ", ",
        postfix = "}"
      )
    }

    /**
     * Defaults keep the current values, and the result passes through the constructor like every
     * other instance.
     */
    fun copy(
      enrolled_loyalty_account_id: String? = this.enrolled_loyalty_account_id,
      loyalty_program_id: String? = this.loyalty_program_id,
      is_loyalty_enrollment_enabled_on_client: Boolean? =
          this.is_loyalty_enrollment_enabled_on_client,
      unknownFields: ByteString = this.unknownFields()
    ): CompleteCheckoutLoyaltyOptions = CompleteCheckoutLoyaltyOptions(enrolled_loyalty_account_id,
        loyalty_program_id, is_loyalty_enrollment_enabled_on_client, unknownFields)

    /**
     * Setters store their arguments unchanged and return the builder for chaining.
     */
    class Builder : Message.Builder<CompleteCheckoutLoyaltyOptions, Builder>() {
      @JvmField
      var enrolled_loyalty_account_id: String? = null

      @JvmField
      var loyalty_program_id: String? = null

      @JvmField
      var is_loyalty_enrollment_enabled_on_client: Boolean? = null

      /**
       * If specified, use this loyalty account to earn loyalty points from the order. Otherwise, we could
       * create/use an enrolled loyalty account based on is_loyalty_enrollment_enabled_on_client.
       */
      fun enrolled_loyalty_account_id(enrolled_loyalty_account_id: String?): Builder {
        this.enrolled_loyalty_account_id = enrolled_loyalty_account_id
        return this
      }

      /**
       * If specified, enroll the payer  into this loyalty program. Otherwise, use the seller's default
       * loyalty program.
       */
      fun loyalty_program_id(loyalty_program_id: String?): Builder {
        this.loyalty_program_id = loyalty_program_id
        return this
      }

      /**
       * When true, the client is requesting that a loyalty account be created for the payer for an
       * "enroll on first purchase" loyalty program if the payer does not have an existing loyalty
       * account.
       */
      fun is_loyalty_enrollment_enabled_on_client(is_loyalty_enrollment_enabled_on_client: Boolean?):
          Builder {
        this.is_loyalty_enrollment_enabled_on_client = is_loyalty_enrollment_enabled_on_client
        return this
      }

      // Unset values stay null, and DEFAULT_IS_LOYALTY_ENROLLMENT_ENABLED_ON_CLIENT is not filled
      // in here.
      override fun build(): CompleteCheckoutLoyaltyOptions = CompleteCheckoutLoyaltyOptions(
        enrolled_loyalty_account_id = enrolled_loyalty_account_id,
        loyalty_program_id = loyalty_program_id,
        is_loyalty_enrollment_enabled_on_client =
            is_loyalty_enrollment_enabled_on_client,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CompleteCheckoutLoyaltyOptions> = object :
          ProtoAdapter<CompleteCheckoutLoyaltyOptions>(
        FieldEncoding.LENGTH_DELIMITED, 
        CompleteCheckoutLoyaltyOptions::class, 
        "type.googleapis.com/squareup.checkoutfe.CompleteCheckoutRequest.CompleteCheckoutLoyaltyOptions", 
        PROTO_2, 
        null
      ) {
        // A set flag costs 2 bytes, one for the tag and one for the varint value. A 10-character
        // ASCII id costs 12 bytes: one tag byte, one length byte and ten data bytes.
        override fun encodedSize(value: CompleteCheckoutLoyaltyOptions): Int {
          var size = value.unknownFields.size
          size += STRING.encodedSizeWithTag(1, value.enrolled_loyalty_account_id)
          size += STRING.encodedSizeWithTag(2, value.loyalty_program_id)
          size += BOOL.encodedSizeWithTag(3, value.is_loyalty_enrollment_enabled_on_client)
          return size
        }

        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, value: CompleteCheckoutLoyaltyOptions) {
          // Field order and the trailing unknown bytes mirror encodedSize, so the size reported
          // there matches what is written.
          STRING.encodeWithTag(writer, 1, value.enrolled_loyalty_account_id)
          STRING.encodeWithTag(writer, 2, value.loyalty_program_id)
          BOOL.encodeWithTag(writer, 3, value.is_loyalty_enrollment_enabled_on_client)
          writer.writeBytes(value.unknownFields)
        }

        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): CompleteCheckoutLoyaltyOptions {
          var enrolled_loyalty_account_id: String? = null
          var loyalty_program_id: String? = null
          var is_loyalty_enrollment_enabled_on_client: Boolean? = null
          // Unlisted tags are kept as unknown bytes, so an options message from a newer schema
          // keeps its extra fields when it is forwarded.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> enrolled_loyalty_account_id = STRING.decode(reader)
              2 -> loyalty_program_id = STRING.decode(reader)
              3 -> is_loyalty_enrollment_enabled_on_client = BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CompleteCheckoutLoyaltyOptions(
            enrolled_loyalty_account_id = enrolled_loyalty_account_id,
            loyalty_program_id = loyalty_program_id,
            is_loyalty_enrollment_enabled_on_client = is_loyalty_enrollment_enabled_on_client,
            unknownFields = unknownFields
          )
        }

        // None of these fields is marked redacted, so only the unknown bytes are dropped, and both
        // ids and the flag remain.
        override fun redact(value: CompleteCheckoutLoyaltyOptions): CompleteCheckoutLoyaltyOptions =
            value.copy(unknownFields = ByteString.EMPTY)
      }

      @JvmField
      val CREATOR: Parcelable.Creator<CompleteCheckoutLoyaltyOptions> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L

      /**
       * Declared default for the enrollment flag. Neither decode nor build applies it, so code
       * that reads an unset field sees null rather than this value.
       */
      const val DEFAULT_IS_LOYALTY_ENROLLMENT_ENABLED_ON_CLIENT: Boolean = true
    }
  }

  companion object {
    /**
     * Top-level codec for the request, set up like the nested adapters; CREATOR and the
     * AndroidMessage base both use it.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CompleteCheckoutRequest> = object : ProtoAdapter<CompleteCheckoutRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CompleteCheckoutRequest::class, 
      "type.googleapis.com/squareup.checkoutfe.CompleteCheckoutRequest", 
      PROTO_2, 
      null
    ) {
      // Sizes are summed in the same order that encode writes them: tag 5 before 4, and 8 before
      // 7. Decode accepts tags in any order, so this ordering only affects the byte layout.
      // order_version 300 costs one tag byte plus two varint bytes, while a negative version takes
      // ten varint bytes under the protobuf int32 rule.
      override fun encodedSize(value: CompleteCheckoutRequest): Int {
        var size = value.unknownFields.size
        size += STRING.encodedSizeWithTag(1, value.idempotency_key)
        size += STRING.encodedSizeWithTag(2, value.order_id)
        size += INT32.encodedSizeWithTag(3, value.order_version)
        size += UpdateOrderRequest.ADAPTER.encodedSizeWithTag(5, value.update_order_request)
        // asRepeated counts each payment as its own tag-4 length-delimited record, so an empty
        // list adds 0 bytes.
        size += CompletePayment.ADAPTER.asRepeated().encodedSizeWithTag(4, value.payments)
        size += DelayCompletionReason.ADAPTER.encodedSizeWithTag(8, value.delay_completion_reason)
        size += CompleteCheckoutLoyaltyOptions.ADAPTER.encodedSizeWithTag(7,
            value.complete_checkout_loyalty_options)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: CompleteCheckoutRequest) {
        // The write order must match encodedSize field for field, or the length prefix the parent
        // writes would disagree with the bytes that follow.
        STRING.encodeWithTag(writer, 1, value.idempotency_key)
        STRING.encodeWithTag(writer, 2, value.order_id)
        INT32.encodeWithTag(writer, 3, value.order_version)
        UpdateOrderRequest.ADAPTER.encodeWithTag(writer, 5, value.update_order_request)
        CompletePayment.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.payments)
        DelayCompletionReason.ADAPTER.encodeWithTag(writer, 8, value.delay_completion_reason)
        CompleteCheckoutLoyaltyOptions.ADAPTER.encodeWithTag(writer, 7,
            value.complete_checkout_loyalty_options)
        // Unknown bytes go last, so a decoded and re-encoded message may not match the original
        // byte for byte, though it holds the same fields.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): CompleteCheckoutRequest {
        var idempotency_key: String? = null
        var order_id: String? = null
        var order_version: Int? = null
        var update_order_request: UpdateOrderRequest? = null
        // A fresh mutable list collects the payments in arrival order, and the constructor then
        // stores it through immutableCopyOf.
        val payments = mutableListOf<CompletePayment>()
        var delay_completion_reason: DelayCompletionReason? = null
        var complete_checkout_loyalty_options: CompleteCheckoutLoyaltyOptions? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> idempotency_key = STRING.decode(reader)
            2 -> order_id = STRING.decode(reader)
            3 -> order_version = INT32.decode(reader)
            5 -> update_order_request = UpdateOrderRequest.ADAPTER.decode(reader)
            // Each tag-4 record appends one payment, so the list keeps the order in which the
            // payments appear on the wire.
            4 -> payments.add(CompletePayment.ADAPTER.decode(reader))
            // An enum number outside DelayCompletionReason, such as 5, is not lost: it is stored
            // as a varint unknown field under tag 8 while delay_completion_reason stays null, so
            // encoding the message again still writes it.
            8 -> try {
              delay_completion_reason = DelayCompletionReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A second tag-7 record replaces the first rather than merging with it.
            7 -> complete_checkout_loyalty_options = CompleteCheckoutLoyaltyOptions.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CompleteCheckoutRequest(
          idempotency_key = idempotency_key,
          order_id = order_id,
          order_version = order_version,
          update_order_request = update_order_request,
          payments = payments,
          delay_completion_reason = delay_completion_reason,
          complete_checkout_loyalty_options = complete_checkout_loyalty_options,
          unknownFields = unknownFields
        )
      }

      // Keeps the idempotency key, order id, version and delay reason, since none of them is
      // marked redacted. Each nested message goes through its own adapter's redact, payments one
      // element at a time, and the unknown bytes are dropped.
      override fun redact(value: CompleteCheckoutRequest): CompleteCheckoutRequest = value.copy(
        update_order_request = value.update_order_request?.let(UpdateOrderRequest.ADAPTER::redact),
        payments = value.payments.redactElements(CompletePayment.ADAPTER),
        complete_checkout_loyalty_options = value.complete_checkout_loyalty_options?.let(CompleteCheckoutLoyaltyOptions.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets the request cross an Android Parcel as its encoded bytes, decoded again by ADAPTER on
     * the receiving side.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CompleteCheckoutRequest> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixed Java serialization version for the request class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
