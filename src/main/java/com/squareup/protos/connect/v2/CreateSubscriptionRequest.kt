/*
 * Holds the fields of a request to create a subscription as an immutable Wire message, and
 * converts it to and from the protobuf wire format through the ADAPTER object in the companion.
 * Instances are built either by the primary constructor, by Builder.build, by copy, or by
 * ADAPTER.decode; newBuilder feeds an existing message back into a Builder, so a message can
 * round-trip through edits without losing data. Tags from the wire that this class does not know
 * are kept as raw bytes in unknownFields and written back out after the known fields. CREATOR lets
 * the same encoding carry the message through an Android Parcel.
 */
package com.squareup.protos.connect.v2

import android.os.Parcelable
import com.squareup.protos.connect.v2.common.Money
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
 * Every field is nullable and defaults to null, which under proto2 means the field is absent;
 * field tags run 1 to 17 but skip 5 and 10, so bytes arriving with those tags land in
 * unknownFields instead of a property.
 */
class CreateSubscriptionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val idempotency_key: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val location_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val plan_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val customer_id: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val start_date: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val canceled_date: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val tax_percentage: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val price_override_money: Money? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val card_id: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  val show_buyer_self_management_token: Boolean? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val timezone: String? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val order_template_id: String? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val note: String? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val bank_account_id: String? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.protos.connect.v2.SubscriptionSource#ADAPTER"
  )
  val source: SubscriptionSource? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CreateSubscriptionRequest, CreateSubscriptionRequest.Builder>(ADAPTER, unknownFields) {
  // Copies every property and the preserved unknown bytes into a fresh Builder, so calling build
  // on the result without changes yields a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.idempotency_key = idempotency_key
    builder.location_id = location_id
    builder.plan_id = plan_id
    builder.customer_id = customer_id
    builder.start_date = start_date
    builder.canceled_date = canceled_date
    builder.tax_percentage = tax_percentage
    builder.price_override_money = price_override_money
    builder.card_id = card_id
    builder.show_buyer_self_management_token = show_buyer_self_management_token
    builder.timezone = timezone
    builder.order_template_id = order_template_id
    builder.note = note
    builder.bank_account_id = bank_account_id
    builder.source = source
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two messages are equal only when they are the same class and every property and the unknown
  // bytes match; a message carrying extra unknown tags is therefore never equal to one decoded
  // without them.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreateSubscriptionRequest) return false
    // Unknown bytes are compared as a whole, so the same unknown fields written in a different
    // order make the messages unequal.
    if (unknownFields != other.unknownFields) return false
    if (idempotency_key != other.idempotency_key) return false
    if (location_id != other.location_id) return false
    if (plan_id != other.plan_id) return false
    if (customer_id != other.customer_id) return false
    if (start_date != other.start_date) return false
    if (canceled_date != other.canceled_date) return false
    if (tax_percentage != other.tax_percentage) return false
    if (price_override_money != other.price_override_money) return false
    if (card_id != other.card_id) return false
    if (show_buyer_self_management_token != other.show_buyer_self_management_token) return false
    if (timezone != other.timezone) return false
    if (order_template_id != other.order_template_id) return false
    if (note != other.note) return false
    if (bank_account_id != other.bank_account_id) return false
    if (source != other.source) return false
    return true
  }

  // Computes the hash once and stores it in the inherited hashCode field, which is sound only
  // because every property is a val and cannot change after construction.
  override fun hashCode(): Int {
    var result = hashCode
    // Zero marks the cache as unfilled, so a message whose hash happens to work out to zero is
    // simply recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next property's hash, with
      // null counted as 0; the order of these lines therefore shapes the result and must match
      // across builds that compare hashes.
      result = result * 37 + (idempotency_key?.hashCode() ?: 0)
      result = result * 37 + (location_id?.hashCode() ?: 0)
      result = result * 37 + (plan_id?.hashCode() ?: 0)
      result = result * 37 + (customer_id?.hashCode() ?: 0)
      result = result * 37 + (start_date?.hashCode() ?: 0)
      result = result * 37 + (canceled_date?.hashCode() ?: 0)
      result = result * 37 + (tax_percentage?.hashCode() ?: 0)
      result = result * 37 + (price_override_money?.hashCode() ?: 0)
      result = result * 37 + (card_id?.hashCode() ?: 0)
      result = result * 37 + (show_buyer_self_management_token?.hashCode() ?: 0)
      result = result * 37 + (timezone?.hashCode() ?: 0)
      result = result * 37 + (order_template_id?.hashCode() ?: 0)
      result = result * 37 + (note?.hashCode() ?: 0)
      result = result * 37 + (bank_account_id?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only non-null properties in declaration order; a message with every property null prints
  // as CreateSubscriptionRequest{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // String values pass through sanitize before being placed after the equals sign, so text
    // containing separators such as commas or braces does not confuse the printed form.
    if (idempotency_key != null) result += """idempotency_key=${sanitize(idempotency_key)}"""
    if (location_id != null) result += """location_id=${sanitize(location_id)}"""
    if (plan_id != null) result += """plan_id=${sanitize(plan_id)}"""
    if (customer_id != null) result += """customer_id=${sanitize(customer_id)}"""
    if (start_date != null) result += """start_date=${sanitize(start_date)}"""
    if (canceled_date != null) result += """canceled_date=${sanitize(canceled_date)}"""
    if (tax_percentage != null) result += """tax_percentage=${sanitize(tax_percentage)}"""
    // Nested messages are printed through their own toString rather than sanitize, so their format
    // is whatever Money and SubscriptionSource produce.
    if (price_override_money != null) result += """price_override_money=$price_override_money"""
    if (card_id != null) result += """card_id=${sanitize(card_id)}"""
    if (show_buyer_self_management_token != null) result +=
        """show_buyer_self_management_token=$show_buyer_self_management_token"""
    if (timezone != null) result += """timezone=${sanitize(timezone)}"""
    if (order_template_id != null) result += """order_template_id=${sanitize(order_template_id)}"""
    if (note != null) result += """note=${sanitize(note)}"""
    if (bank_account_id != null) result += """bank_account_id=${sanitize(bank_account_id)}"""
    if (source != null) result += """source=$source"""
    // With only plan_id set to p1 and note set to n, the output is
    // CreateSubscriptionRequest{plan_id=p1, note=n}.
    return result.joinToString(prefix = "CreateSubscriptionRequest{", separator = ", ", postfix =
    "}")
  }

  // Each parameter defaults to the current value, so a call naming only note returns a new message
  // identical except for that property, including the same unknown bytes; this is the path redact
  // uses to replace a few properties.
  fun copy(
    idempotency_key: String? = this.idempotency_key,
    location_id: String? = this.location_id,
    plan_id: String? = this.plan_id,
    customer_id: String? = this.customer_id,
    start_date: String? = this.start_date,
    canceled_date: String? = this.canceled_date,
    tax_percentage: String? = this.tax_percentage,
    price_override_money: Money? = this.price_override_money,
    card_id: String? = this.card_id,
    show_buyer_self_management_token: Boolean? = this.show_buyer_self_management_token,
    timezone: String? = this.timezone,
    order_template_id: String? = this.order_template_id,
    note: String? = this.note,
    bank_account_id: String? = this.bank_account_id,
    source: SubscriptionSource? = this.source,
    unknownFields: ByteString = this.unknownFields
  ): CreateSubscriptionRequest = CreateSubscriptionRequest(idempotency_key, location_id, plan_id,
      customer_id, start_date, canceled_date, tax_percentage, price_override_money, card_id,
      show_buyer_self_management_token, timezone, order_template_id, note, bank_account_id, source,
      unknownFields)

  // Mutable staging area for a message; every setter returns the same Builder so calls chain, and
  // nothing is checked until build, which accepts any combination of nulls.
  class Builder : Message.Builder<CreateSubscriptionRequest, Builder>() {
    // Exposes the property as a plain public field to Java callers, so it can be assigned directly
    // instead of through the chained setter below.
    @JvmField
    var idempotency_key: String? = null

    @JvmField
    var location_id: String? = null

    @JvmField
    var plan_id: String? = null

    @JvmField
    var customer_id: String? = null

    @JvmField
    var start_date: String? = null

    @JvmField
    var canceled_date: String? = null

    @JvmField
    var tax_percentage: String? = null

    @JvmField
    var price_override_money: Money? = null

    @JvmField
    var card_id: String? = null

    @JvmField
    var show_buyer_self_management_token: Boolean? = null

    @JvmField
    var timezone: String? = null

    @JvmField
    var order_template_id: String? = null

    @JvmField
    var note: String? = null

    @JvmField
    var bank_account_id: String? = null

    @JvmField
    var source: SubscriptionSource? = null

    /**
     * The idempotency key for this request.
     */
    fun idempotency_key(idempotency_key: String?): Builder {
      this.idempotency_key = idempotency_key
      return this
    }

    /**
     * The ID of the location to associate with the created subscription.
     */
    fun location_id(location_id: String?): Builder {
      this.location_id = location_id
      return this
    }

    /**
     * The ID of the subscription plan being subscribed to.
     */
    fun plan_id(plan_id: String?): Builder {
      this.plan_id = plan_id
      return this
    }

    /**
     * The ID of the customer profile.
     */
    fun customer_id(customer_id: String?): Builder {
      this.customer_id = customer_id
      return this
    }

    /**
     * Timestamp string representing the date when the subscription becomes effective.
     */
    fun start_date(start_date: String?): Builder {
      this.start_date = start_date
      return this
    }

    /**
     * Timestamp string representing the date when the subscription will be cancelled.
     */
    fun canceled_date(canceled_date: String?): Builder {
      this.canceled_date = canceled_date
      return this
    }

    /**
     * The tax percentage to be applied to the subscription.
     */
    fun tax_percentage(tax_percentage: String?): Builder {
      this.tax_percentage = tax_percentage
      return this
    }

    /**
     * An amount overriding the default subscription price.
     */
    fun price_override_money(price_override_money: Money?): Builder {
      this.price_override_money = price_override_money
      return this
    }

    /**
     * The ID of the subscriber's card to be charged for the subscription.
     */
    fun card_id(card_id: String?): Builder {
      this.card_id = card_id
      return this
    }

    /**
     * Enables a buyer self-managed link for this subscription.
     */
    fun show_buyer_self_management_token(show_buyer_self_management_token: Boolean?): Builder {
      this.show_buyer_self_management_token = show_buyer_self_management_token
      return this
    }

    /**
     * The timezone in which this subscription will operate.
     */
    fun timezone(timezone: String?): Builder {
      this.timezone = timezone
      return this
    }

    /**
     * Unique identifier for the OrderTemplate.
     */
    fun order_template_id(order_template_id: String?): Builder {
      this.order_template_id = order_template_id
      return this
    }

    /**
     * Overrides the note present on the plan.
     */
    fun note(note: String?): Builder {
      this.note = note
      return this
    }

    /**
     * Overrides the associated/default bank account (if any).
     */
    fun bank_account_id(bank_account_id: String?): Builder {
      this.bank_account_id = bank_account_id
      return this
    }

    /**
     * The source of the subscription.
     */
    fun source(source: SubscriptionSource?): Builder {
      this.source = source
      return this
    }

    // Passes the staged properties in constructor order, together with whatever unknown bytes were
    // added to this Builder, for example by newBuilder.
    override fun build(): CreateSubscriptionRequest = CreateSubscriptionRequest(idempotency_key,
        location_id, plan_id, customer_id, start_date, canceled_date, tax_percentage,
        price_override_money, card_id, show_buyer_self_management_token, timezone,
        order_template_id, note, bank_account_id, source, buildUnknownFields())
  }

  // Shared by every instance: the wire adapter, the Parcelable creator, and the serialization
  // version.
  companion object {
    /**
     * Declares the message as length-delimited proto2 and registers its type URL, which is how the
     * message is identified when packed by type name.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CreateSubscriptionRequest> = object : ProtoAdapter<CreateSubscriptionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreateSubscriptionRequest::class, 
      "type.googleapis.com/squareup.connect.v2.CreateSubscriptionRequest", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the byte length of each present field including its tag and length prefix; absent
      // null fields add nothing. The total must agree with what encode writes, so a field added to
      // one method needs the same tag added to the other.
      override fun encodedSize(value: CreateSubscriptionRequest): Int {
        // Starts from the raw length of the unknown bytes because encode appends them unchanged
        // after the known fields.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotency_key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.location_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.plan_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.customer_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.start_date)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.canceled_date)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.tax_percentage)
        // Delegates to the nested message's own adapter, which also accounts for the length prefix
        // that wraps an embedded message.
        size += Money.ADAPTER.encodedSizeWithTag(9, value.price_override_money)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.card_id)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.show_buyer_self_management_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.timezone)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.order_template_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.note)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.bank_account_id)
        size += SubscriptionSource.ADAPTER.encodedSizeWithTag(17, value.source)
        return size
      }

      // Writes present fields in ascending tag order, skipping nulls, so an empty message with no
      // unknown bytes encodes to zero bytes.
      override fun encode(writer: ProtoWriter, value: CreateSubscriptionRequest) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotency_key)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.location_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.plan_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.customer_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.start_date)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.canceled_date)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.tax_percentage)
        Money.ADAPTER.encodeWithTag(writer, 9, value.price_override_money)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.card_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.show_buyer_self_management_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.timezone)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.order_template_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.note)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.bank_account_id)
        SubscriptionSource.ADAPTER.encodeWithTag(writer, 17, value.source)
        // Unknown bytes go last and verbatim, so fields from a newer schema survive a decode and
        // re-encode through this class.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every property as null and fills it only when its tag is seen, so a field missing
      // from the input stays null rather than taking a default value.
      override fun decode(reader: ProtoReader): CreateSubscriptionRequest {
        var idempotency_key: String? = null
        var location_id: String? = null
        var plan_id: String? = null
        var customer_id: String? = null
        var start_date: String? = null
        var canceled_date: String? = null
        var tax_percentage: String? = null
        var price_override_money: Money? = null
        var card_id: String? = null
        var show_buyer_self_management_token: Boolean? = null
        var timezone: String? = null
        var order_template_id: String? = null
        var note: String? = null
        var bank_account_id: String? = null
        var source: SubscriptionSource? = null
        // Loops over every tag in the input and returns the bytes of all tags routed to
        // readUnknownField, which become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each arrival of a tag overwrites the local, so if tag 1 appears twice with values a
            // then b the decoded idempotency_key is b.
            1 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            2 -> location_id = ProtoAdapter.STRING.decode(reader)
            3 -> plan_id = ProtoAdapter.STRING.decode(reader)
            4 -> customer_id = ProtoAdapter.STRING.decode(reader)
            6 -> start_date = ProtoAdapter.STRING.decode(reader)
            7 -> canceled_date = ProtoAdapter.STRING.decode(reader)
            8 -> tax_percentage = ProtoAdapter.STRING.decode(reader)
            9 -> price_override_money = Money.ADAPTER.decode(reader)
            11 -> card_id = ProtoAdapter.STRING.decode(reader)
            // Reads the boolean from the wire; when tag 12 is absent the property stays null,
            // which is distinct from an explicit false.
            12 -> show_buyer_self_management_token = ProtoAdapter.BOOL.decode(reader)
            13 -> timezone = ProtoAdapter.STRING.decode(reader)
            14 -> order_template_id = ProtoAdapter.STRING.decode(reader)
            15 -> note = ProtoAdapter.STRING.decode(reader)
            16 -> bank_account_id = ProtoAdapter.STRING.decode(reader)
            // The nested source message is decoded by its own adapter from the embedded bytes of
            // tag 17.
            17 -> source = SubscriptionSource.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each decoded local matched to its property even though the
        // constructor takes many parameters of the same type.
        return CreateSubscriptionRequest(
          idempotency_key = idempotency_key,
          location_id = location_id,
          plan_id = plan_id,
          customer_id = customer_id,
          start_date = start_date,
          canceled_date = canceled_date,
          tax_percentage = tax_percentage,
          price_override_money = price_override_money,
          card_id = card_id,
          show_buyer_self_management_token = show_buyer_self_management_token,
          timezone = timezone,
          order_template_id = order_template_id,
          note = note,
          bank_account_id = bank_account_id,
          source = source,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which the two nested messages are replaced by their own redacted forms
      // and all unknown bytes are dropped; the string and boolean properties are carried over as
      // they are.
      override fun redact(value: CreateSubscriptionRequest): CreateSubscriptionRequest = value.copy(
        price_override_money = value.price_override_money?.let(Money.ADAPTER::redact),
        source = value.source?.let(SubscriptionSource.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Rebuilds messages from a Parcel using ADAPTER, so parceling uses the same encoding as the
     * wire format.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<CreateSubscriptionRequest> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixed serial version used when the message goes through Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}
