/*
 * Describes a request to take a payment as a parcelable Wire message with 26 tagged fields plus
 * unknown bytes. The fields are ids and text, three Money amounts, two flags, nested detail
 * messages and two repeated lists. Values arrive through the constructor, copy, or a Builder that
 * newBuilder can seed from an existing message. The hand-written ADAPTER sizes and writes fields
 * in tag order and then the unknown bytes; decode collects tags into locals before one constructor
 * call. equals, hashCode, toString, copy, the Builder and all four adapter methods each walk the
 * same field list, so a new field must be added to every one.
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
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/** Asks the server to take a payment from a source (a card read, a card on file, cash, an outside tender). */
public class CreatePaymentRequest(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val idempotency_key: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val source_id: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
  @JvmField
  public val amount_money: Money? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
  @JvmField
  public val tip_money: Money? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER")
  @JvmField
  public val app_fee_money: Money? = null,
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val delay_duration: String? = null,
  @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  public val autocomplete: Boolean? = null,
  @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val order_id: String? = null,
  @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val customer_id: String? = null,
  @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val location_id: String? = null,
  @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val reference_id: String? = null,
  @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val note: String? = null,
  @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val statement_description_identifier: String? = null,
  @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val employee_id: String? = null,
  @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  public val accept_partial_authorization: Boolean? = null,
  @field:WireField(tag = 16, adapter = "com.squareup.protos.connect.v2.CashPaymentDetails#ADAPTER")
  @JvmField
  public val cash_details: CashPaymentDetails? = null,
  @field:WireField(tag = 17, adapter = "com.squareup.protos.connect.v2.ExternalPaymentDetails#ADAPTER")
  @JvmField
  public val external_details: ExternalPaymentDetails? = null,
  @field:WireField(tag = 18, adapter = "com.squareup.protos.connect.v2.GeoLocation#ADAPTER")
  @JvmField
  public val geo_location: GeoLocation? = null,
  @field:WireField(tag = 19, adapter = "com.squareup.protos.connect.v2.DeviceDetails#ADAPTER")
  @JvmField
  public val device_details: DeviceDetails? = null,
  @field:WireField(tag = 20, adapter = "com.squareup.protos.connect.v2.PeripheralMetadata#ADAPTER")
  @JvmField
  public val peripheral_metadata: PeripheralMetadata? = null,
  @field:WireField(tag = 21, adapter = "com.squareup.protos.connect.v2.CardPresentOptions#ADAPTER")
  @JvmField
  public val card_present_options: CardPresentOptions? = null,
  @field:WireField(tag = 22, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val terminal_checkout_id: String? = null,
  @field:WireField(tag = 23, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val application_id_attribution: String? = null,
  revenue_association_tags: List<String> = emptyList(),
  auxiliary_info: List<AuxiliaryInfo> = emptyList(),
  @field:WireField(tag = 26, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  public val square_product: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CreatePaymentRequest, CreatePaymentRequest.Builder>(ADAPTER, unknownFields) {
  // Tag 24 is declared in the class body, not the constructor, so the given list can pass through
  // immutableCopyOf and the message keeps a read-only copy. The constructor still takes this list
  // and auxiliary_info between application_id_attribution and square_product, and copy's
  // positional call depends on that order.
  @field:WireField(tag = 24, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED)
  @JvmField
  public val revenue_association_tags: List<String> = immutableCopyOf("revenue_association_tags", revenue_association_tags)

  // Tag 25 gets the same treatment as tag 24. The order of these two properties in the body
  // doesn't affect the wire format, which follows the adapter's explicit tags.
  @field:WireField(tag = 25, adapter = "com.squareup.protos.connect.v2.AuxiliaryInfo#ADAPTER", label = WireField.Label.REPEATED)
  @JvmField
  public val auxiliary_info: List<AuxiliaryInfo> = immutableCopyOf("auxiliary_info", auxiliary_info)

  // Copies all 26 fields and the unknown bytes into a new Builder. The Builder's list properties
  // are typed List, so changing a list there means assigning a new one rather than editing it in
  // place.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.idempotency_key = idempotency_key
    builder.source_id = source_id
    builder.amount_money = amount_money
    builder.tip_money = tip_money
    builder.app_fee_money = app_fee_money
    builder.delay_duration = delay_duration
    builder.autocomplete = autocomplete
    builder.order_id = order_id
    builder.customer_id = customer_id
    builder.location_id = location_id
    builder.reference_id = reference_id
    builder.note = note
    builder.statement_description_identifier = statement_description_identifier
    builder.employee_id = employee_id
    builder.accept_partial_authorization = accept_partial_authorization
    builder.cash_details = cash_details
    builder.external_details = external_details
    builder.geo_location = geo_location
    builder.device_details = device_details
    builder.peripheral_metadata = peripheral_metadata
    builder.card_present_options = card_present_options
    builder.terminal_checkout_id = terminal_checkout_id
    builder.application_id_attribution = application_id_attribution
    // Hands over the message's read-only list directly, bypassing the Builder's setter, so no null
    // check runs here.
    builder.revenue_association_tags = revenue_association_tags
    builder.auxiliary_info = auxiliary_info
    builder.square_product = square_product
    // Keeps the unknown bytes so that build carries them into the next message.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Checks identity first, then the unknown bytes, then each field in tag order, and returns false
  // at the first difference. Money and detail messages compare through their own equals.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreatePaymentRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (idempotency_key != other.idempotency_key) return false
    if (source_id != other.source_id) return false
    if (amount_money != other.amount_money) return false
    if (tip_money != other.tip_money) return false
    if (app_fee_money != other.app_fee_money) return false
    if (delay_duration != other.delay_duration) return false
    if (autocomplete != other.autocomplete) return false
    if (order_id != other.order_id) return false
    if (customer_id != other.customer_id) return false
    if (location_id != other.location_id) return false
    if (reference_id != other.reference_id) return false
    if (note != other.note) return false
    if (statement_description_identifier != other.statement_description_identifier) return false
    if (employee_id != other.employee_id) return false
    if (accept_partial_authorization != other.accept_partial_authorization) return false
    if (cash_details != other.cash_details) return false
    if (external_details != other.external_details) return false
    if (geo_location != other.geo_location) return false
    if (device_details != other.device_details) return false
    if (peripheral_metadata != other.peripheral_metadata) return false
    if (card_present_options != other.card_present_options) return false
    if (terminal_checkout_id != other.terminal_checkout_id) return false
    if (application_id_attribution != other.application_id_attribution) return false
    // Lists compare element by element in order, so the same tags in another order make the
    // requests unequal.
    if (revenue_association_tags != other.revenue_association_tags) return false
    if (auxiliary_info != other.auxiliary_info) return false
    if (square_product != other.square_product) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in super.hashCode, with 0 meaning "not yet computed", so the hash is worked out once
    // unless it truly is 0. Starting from the unknown bytes' hash, each field is folded in, in tag
    // order, as result * 37 + fieldHash, using 0 for null. For example, a start of 1 and one field
    // hashing to 5 give 42. Overflow wraps.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (idempotency_key?.hashCode() ?: 0)
      result = result * 37 + (source_id?.hashCode() ?: 0)
      result = result * 37 + (amount_money?.hashCode() ?: 0)
      result = result * 37 + (tip_money?.hashCode() ?: 0)
      result = result * 37 + (app_fee_money?.hashCode() ?: 0)
      result = result * 37 + (delay_duration?.hashCode() ?: 0)
      result = result * 37 + (autocomplete?.hashCode() ?: 0)
      result = result * 37 + (order_id?.hashCode() ?: 0)
      result = result * 37 + (customer_id?.hashCode() ?: 0)
      result = result * 37 + (location_id?.hashCode() ?: 0)
      result = result * 37 + (reference_id?.hashCode() ?: 0)
      result = result * 37 + (note?.hashCode() ?: 0)
      result = result * 37 + (statement_description_identifier?.hashCode() ?: 0)
      result = result * 37 + (employee_id?.hashCode() ?: 0)
      result = result * 37 + (accept_partial_authorization?.hashCode() ?: 0)
      result = result * 37 + (cash_details?.hashCode() ?: 0)
      result = result * 37 + (external_details?.hashCode() ?: 0)
      result = result * 37 + (geo_location?.hashCode() ?: 0)
      result = result * 37 + (device_details?.hashCode() ?: 0)
      result = result * 37 + (peripheral_metadata?.hashCode() ?: 0)
      result = result * 37 + (card_present_options?.hashCode() ?: 0)
      result = result * 37 + (terminal_checkout_id?.hashCode() ?: 0)
      result = result * 37 + (application_id_attribution?.hashCode() ?: 0)
      // A list contributes its element-based hash, and an empty list gives 1 under the List hash
      // rule, while a null field gives 0.
      result = result * 37 + revenue_association_tags.hashCode()
      result = result * 37 + auxiliary_info.hashCode()
      result = result * 37 + (square_product?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Lists only non-null fields and non-empty lists, in tag order. A request with only source_id
    // S and note N prints CreatePaymentRequest{source_id=S, note=N}.
    val result = mutableListOf<String>()
    if (idempotency_key != null) result += """idempotency_key=$idempotency_key"""
    if (source_id != null) result += """source_id=$source_id"""
    if (amount_money != null) result += """amount_money=$amount_money"""
    if (tip_money != null) result += """tip_money=$tip_money"""
    if (app_fee_money != null) result += """app_fee_money=$app_fee_money"""
    if (delay_duration != null) result += """delay_duration=$delay_duration"""
    if (autocomplete != null) result += """autocomplete=$autocomplete"""
    if (order_id != null) result += """order_id=$order_id"""
    if (customer_id != null) result += """customer_id=$customer_id"""
    if (location_id != null) result += """location_id=$location_id"""
    if (reference_id != null) result += """reference_id=$reference_id"""
    if (note != null) result += """note=$note"""
    if (statement_description_identifier != null) result += """statement_description_identifier=$statement_description_identifier"""
    if (employee_id != null) result += """employee_id=$employee_id"""
    if (accept_partial_authorization != null) result += """accept_partial_authorization=$accept_partial_authorization"""
    if (cash_details != null) result += """cash_details=$cash_details"""
    if (external_details != null) result += """external_details=$external_details"""
    if (geo_location != null) result += """geo_location=$geo_location"""
    if (device_details != null) result += """device_details=$device_details"""
    if (peripheral_metadata != null) result += """peripheral_metadata=$peripheral_metadata"""
    if (card_present_options != null) result += """card_present_options=$card_present_options"""
    if (terminal_checkout_id != null) result += """terminal_checkout_id=$terminal_checkout_id"""
    if (application_id_attribution != null) result += """application_id_attribution=$application_id_attribution"""
    // Lists print with their own toString, for example revenue_association_tags=[a, b].
    if (revenue_association_tags.isNotEmpty()) result += """revenue_association_tags=$revenue_association_tags"""
    if (auxiliary_info.isNotEmpty()) result += """auxiliary_info=$auxiliary_info"""
    if (square_product != null) result += """square_product=$square_product"""
    // With nothing set, the text is CreatePaymentRequest{}.
    return result.joinToString(prefix = "CreatePaymentRequest{", separator = ", ", postfix = "}")
  }

  // Every argument defaults to this message's current value, so copy(note = null) changes only the
  // note. The new message's lists pass through immutableCopyOf again in the constructor.
  public fun copy(
    idempotency_key: String? = this.idempotency_key,
    source_id: String? = this.source_id,
    amount_money: Money? = this.amount_money,
    tip_money: Money? = this.tip_money,
    app_fee_money: Money? = this.app_fee_money,
    delay_duration: String? = this.delay_duration,
    autocomplete: Boolean? = this.autocomplete,
    order_id: String? = this.order_id,
    customer_id: String? = this.customer_id,
    location_id: String? = this.location_id,
    reference_id: String? = this.reference_id,
    note: String? = this.note,
    statement_description_identifier: String? = this.statement_description_identifier,
    employee_id: String? = this.employee_id,
    accept_partial_authorization: Boolean? = this.accept_partial_authorization,
    cash_details: CashPaymentDetails? = this.cash_details,
    external_details: ExternalPaymentDetails? = this.external_details,
    geo_location: GeoLocation? = this.geo_location,
    device_details: DeviceDetails? = this.device_details,
    peripheral_metadata: PeripheralMetadata? = this.peripheral_metadata,
    card_present_options: CardPresentOptions? = this.card_present_options,
    terminal_checkout_id: String? = this.terminal_checkout_id,
    application_id_attribution: String? = this.application_id_attribution,
    revenue_association_tags: List<String> = this.revenue_association_tags,
    auxiliary_info: List<AuxiliaryInfo> = this.auxiliary_info,
    square_product: String? = this.square_product,
    unknownFields: ByteString = this.unknownFields
  ): CreatePaymentRequest = CreatePaymentRequest(idempotency_key, source_id, amount_money, tip_money, app_fee_money, delay_duration, autocomplete, order_id, customer_id, location_id, reference_id, note, statement_description_identifier, employee_id, accept_partial_authorization, cash_details, external_details, geo_location, device_details, peripheral_metadata, card_present_options, terminal_checkout_id, application_id_attribution, revenue_association_tags, auxiliary_info, square_product,  unknownFields)

  // Mutable counterpart of the request. Every property starts null or as an empty list, each
  // setter assigns one property and returns the same Builder for chaining, and build passes them
  // all to the constructor.
  public class Builder : Message.Builder<CreatePaymentRequest, Builder>() {
    @JvmField
    public var idempotency_key: String? = null

    @JvmField
    public var source_id: String? = null

    @JvmField
    public var amount_money: Money? = null

    @JvmField
    public var tip_money: Money? = null

    @JvmField
    public var app_fee_money: Money? = null

    @JvmField
    public var delay_duration: String? = null

    @JvmField
    public var autocomplete: Boolean? = null

    @JvmField
    public var order_id: String? = null

    @JvmField
    public var customer_id: String? = null

    @JvmField
    public var location_id: String? = null

    @JvmField
    public var reference_id: String? = null

    @JvmField
    public var note: String? = null

    @JvmField
    public var statement_description_identifier: String? = null

    @JvmField
    public var employee_id: String? = null

    @JvmField
    public var accept_partial_authorization: Boolean? = null

    @JvmField
    public var cash_details: CashPaymentDetails? = null

    @JvmField
    public var external_details: ExternalPaymentDetails? = null

    @JvmField
    public var geo_location: GeoLocation? = null

    @JvmField
    public var device_details: DeviceDetails? = null

    @JvmField
    public var peripheral_metadata: PeripheralMetadata? = null

    @JvmField
    public var card_present_options: CardPresentOptions? = null

    @JvmField
    public var terminal_checkout_id: String? = null

    @JvmField
    public var application_id_attribution: String? = null

    // Holds whatever List was last assigned. build hands it to the constructor, which makes the
    // message's read-only copy.
    @JvmField
    public var revenue_association_tags: List<String> = emptyList()

    @JvmField
    public var auxiliary_info: List<AuxiliaryInfo> = emptyList()

    @JvmField
    public var square_product: String? = null

    // Setters don't validate their value. A null clears the field, and calling a setter twice
    // keeps the last value.
    public fun idempotency_key(idempotency_key: String?): Builder {
      this.idempotency_key = idempotency_key
      return this
    }

    public fun source_id(source_id: String?): Builder {
      this.source_id = source_id
      return this
    }

    public fun amount_money(amount_money: Money?): Builder {
      this.amount_money = amount_money
      return this
    }

    public fun tip_money(tip_money: Money?): Builder {
      this.tip_money = tip_money
      return this
    }

    public fun app_fee_money(app_fee_money: Money?): Builder {
      this.app_fee_money = app_fee_money
      return this
    }

    public fun delay_duration(delay_duration: String?): Builder {
      this.delay_duration = delay_duration
      return this
    }

    public fun autocomplete(autocomplete: Boolean?): Builder {
      this.autocomplete = autocomplete
      return this
    }

    public fun order_id(order_id: String?): Builder {
      this.order_id = order_id
      return this
    }

    public fun customer_id(customer_id: String?): Builder {
      this.customer_id = customer_id
      return this
    }

    public fun location_id(location_id: String?): Builder {
      this.location_id = location_id
      return this
    }

    public fun reference_id(reference_id: String?): Builder {
      this.reference_id = reference_id
      return this
    }

    public fun note(note: String?): Builder {
      this.note = note
      return this
    }

    public fun statement_description_identifier(statement_description_identifier: String?): Builder {
      this.statement_description_identifier = statement_description_identifier
      return this
    }

    public fun employee_id(employee_id: String?): Builder {
      this.employee_id = employee_id
      return this
    }

    public fun accept_partial_authorization(accept_partial_authorization: Boolean?): Builder {
      this.accept_partial_authorization = accept_partial_authorization
      return this
    }

    public fun cash_details(cash_details: CashPaymentDetails?): Builder {
      this.cash_details = cash_details
      return this
    }

    public fun external_details(external_details: ExternalPaymentDetails?): Builder {
      this.external_details = external_details
      return this
    }

    public fun geo_location(geo_location: GeoLocation?): Builder {
      this.geo_location = geo_location
      return this
    }

    public fun device_details(device_details: DeviceDetails?): Builder {
      this.device_details = device_details
      return this
    }

    public fun peripheral_metadata(peripheral_metadata: PeripheralMetadata?): Builder {
      this.peripheral_metadata = peripheral_metadata
      return this
    }

    public fun card_present_options(card_present_options: CardPresentOptions?): Builder {
      this.card_present_options = card_present_options
      return this
    }

    public fun terminal_checkout_id(terminal_checkout_id: String?): Builder {
      this.terminal_checkout_id = terminal_checkout_id
      return this
    }

    public fun application_id_attribution(application_id_attribution: String?): Builder {
      this.application_id_attribution = application_id_attribution
      return this
    }

    public fun revenue_association_tags(revenue_association_tags: List<String>): Builder {
      // Rejects a list containing null, which Java callers can pass despite the non-null element
      // type. The list itself is stored as given.
      checkElementsNotNull(revenue_association_tags)
      this.revenue_association_tags = revenue_association_tags
      return this
    }

    public fun auxiliary_info(auxiliary_info: List<AuxiliaryInfo>): Builder {
      // Applies the same null-element check as revenue_association_tags.
      checkElementsNotNull(auxiliary_info)
      this.auxiliary_info = auxiliary_info
      return this
    }

    public fun square_product(square_product: String?): Builder {
      this.square_product = square_product
      return this
    }

    // Builds a new message from the current properties, with the unknown bytes gathered through
    // addUnknownFields.
    public override fun build(): CreatePaymentRequest = CreatePaymentRequest(
      idempotency_key = idempotency_key,
      source_id = source_id,
      amount_money = amount_money,
      tip_money = tip_money,
      app_fee_money = app_fee_money,
      delay_duration = delay_duration,
      autocomplete = autocomplete,
      order_id = order_id,
      customer_id = customer_id,
      location_id = location_id,
      reference_id = reference_id,
      note = note,
      statement_description_identifier = statement_description_identifier,
      employee_id = employee_id,
      accept_partial_authorization = accept_partial_authorization,
      cash_details = cash_details,
      external_details = external_details,
      geo_location = geo_location,
      device_details = device_details,
      peripheral_metadata = peripheral_metadata,
      card_present_options = card_present_options,
      terminal_checkout_id = terminal_checkout_id,
      application_id_attribution = application_id_attribution,
      revenue_association_tags = revenue_association_tags,
      auxiliary_info = auxiliary_info,
      square_product = square_product,
      unknownFields = buildUnknownFields()
    )
  }

  // Holds the shared adapter and the Parcelable creator. CREATOR is declared after ADAPTER because
  // it reads ADAPTER while the companion initialises.
  public companion object {
    /**
     * Hand-written adapter for this length-delimited message. The type URL names the message when
     * it is packed inside an Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<CreatePaymentRequest> = object : ProtoAdapter<CreatePaymentRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      CreatePaymentRequest::class,
      "type.googleapis.com/squareup.connect.v2.CreatePaymentRequest",
      Syntax.PROTO_2,
      null
    ) {
      // Adds each field's tagged size to the raw length of the unknown bytes. A null field or an
      // empty list adds 0, so a request with nothing set sizes to just its unknown bytes. The
      // total must match what encode writes, since it becomes the length prefix when this request
      // is nested in another message.
      public override fun encodedSize(value: CreatePaymentRequest): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.idempotency_key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.source_id)
        // A Money amount sizes as a nested message: tag header, length prefix, then
        // Money.ADAPTER's own encodedSize.
        size += Money.ADAPTER.encodedSizeWithTag(3, value.amount_money)
        size += Money.ADAPTER.encodedSizeWithTag(4, value.tip_money)
        size += Money.ADAPTER.encodedSizeWithTag(5, value.app_fee_money)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.delay_duration)
        // A non-null Boolean is counted even when false, so autocomplete = false still takes a tag
        // and a one-byte varint.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.autocomplete)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.order_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.customer_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.location_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.reference_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.note)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.statement_description_identifier)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.employee_id)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.accept_partial_authorization)
        // A detail message adds 0 when null, and otherwise its own adapter's size plus tag and
        // length prefix.
        size += CashPaymentDetails.ADAPTER.encodedSizeWithTag(16, value.cash_details)
        size += ExternalPaymentDetails.ADAPTER.encodedSizeWithTag(17, value.external_details)
        size += GeoLocation.ADAPTER.encodedSizeWithTag(18, value.geo_location)
        size += DeviceDetails.ADAPTER.encodedSizeWithTag(19, value.device_details)
        size += PeripheralMetadata.ADAPTER.encodedSizeWithTag(20, value.peripheral_metadata)
        size += CardPresentOptions.ADAPTER.encodedSizeWithTag(21, value.card_present_options)
        size += ProtoAdapter.STRING.encodedSizeWithTag(22, value.terminal_checkout_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.application_id_attribution)
        // Strings in a repeated field are written one tag-24 entry per element, so three tags cost
        // three tag headers plus three length-prefixed strings.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(24, value.revenue_association_tags)
        // Each AuxiliaryInfo is sized as its own tag-25 nested message.
        size += AuxiliaryInfo.ADAPTER.asRepeated().encodedSizeWithTag(25, value.auxiliary_info)
        size += ProtoAdapter.STRING.encodedSizeWithTag(26, value.square_product)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CreatePaymentRequest): Unit {
        // Fields are written in tag order and nulls are skipped. Each field written here must also
        // be counted in encodedSize, while decode accepts the tags in any order.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.idempotency_key)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source_id)
        Money.ADAPTER.encodeWithTag(writer, 3, value.amount_money)
        Money.ADAPTER.encodeWithTag(writer, 4, value.tip_money)
        Money.ADAPTER.encodeWithTag(writer, 5, value.app_fee_money)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.delay_duration)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.autocomplete)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.order_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.customer_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.location_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.reference_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.note)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.statement_description_identifier)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.employee_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.accept_partial_authorization)
        CashPaymentDetails.ADAPTER.encodeWithTag(writer, 16, value.cash_details)
        ExternalPaymentDetails.ADAPTER.encodeWithTag(writer, 17, value.external_details)
        GeoLocation.ADAPTER.encodeWithTag(writer, 18, value.geo_location)
        DeviceDetails.ADAPTER.encodeWithTag(writer, 19, value.device_details)
        PeripheralMetadata.ADAPTER.encodeWithTag(writer, 20, value.peripheral_metadata)
        CardPresentOptions.ADAPTER.encodeWithTag(writer, 21, value.card_present_options)
        ProtoAdapter.STRING.encodeWithTag(writer, 22, value.terminal_checkout_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 23, value.application_id_attribution)
        // Repeated fields write one entry per element in list order, so decoding appends them back
        // in the same order.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 24, value.revenue_association_tags)
        AuxiliaryInfo.ADAPTER.asRepeated().encodeWithTag(writer, 25, value.auxiliary_info)
        // square_product uses tag 26 and is written after both lists, matching its place after
        // them in the constructor.
        ProtoAdapter.STRING.encodeWithTag(writer, 26, value.square_product)
        // Unknown bytes go last, so a decoded request re-encodes its known fields in tag order
        // followed by the unrecognised ones, even if they were interleaved in the input.
        writer.writeBytes(value.unknownFields)
      }

      // Reads one request from the reader's current message. Fields may arrive in any order, and
      // unknown tags are kept rather than rejected.
      public override fun decode(reader: ProtoReader): CreatePaymentRequest {
        // Each field starts null, so a tag missing from the input stays null in the result rather
        // than taking a default.
        var idempotency_key: String? = null
        var source_id: String? = null
        var amount_money: Money? = null
        var tip_money: Money? = null
        var app_fee_money: Money? = null
        var delay_duration: String? = null
        var autocomplete: Boolean? = null
        var order_id: String? = null
        var customer_id: String? = null
        var location_id: String? = null
        var reference_id: String? = null
        var note: String? = null
        var statement_description_identifier: String? = null
        var employee_id: String? = null
        var accept_partial_authorization: Boolean? = null
        var cash_details: CashPaymentDetails? = null
        var external_details: ExternalPaymentDetails? = null
        var geo_location: GeoLocation? = null
        var device_details: DeviceDetails? = null
        var peripheral_metadata: PeripheralMetadata? = null
        var card_present_options: CardPresentOptions? = null
        var terminal_checkout_id: String? = null
        var application_id_attribution: String? = null
        // The repeated fields collect into mutable lists, which the constructor then turns into
        // read-only copies.
        val revenue_association_tags = mutableListOf<String>()
        val auxiliary_info = mutableListOf<AuxiliaryInfo>()
        var square_product: String? = null
        // forEachTag calls the block once per field until the message ends. It returns the bytes
        // that readUnknownField stored, which become the new message's unknown fields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A scalar tag seen twice keeps the later value, because each branch assigns. For
            // example, two tag-1 strings leave idempotency_key as the second.
            1 -> idempotency_key = ProtoAdapter.STRING.decode(reader)
            2 -> source_id = ProtoAdapter.STRING.decode(reader)
            // Each Money tag decodes a whole nested Money and replaces any earlier value for that
            // field.
            3 -> amount_money = Money.ADAPTER.decode(reader)
            4 -> tip_money = Money.ADAPTER.decode(reader)
            5 -> app_fee_money = Money.ADAPTER.decode(reader)
            6 -> delay_duration = ProtoAdapter.STRING.decode(reader)
            // A Boolean is read as a varint, where 0 means false and 1 means true. Any other
            // number makes the decode fail.
            7 -> autocomplete = ProtoAdapter.BOOL.decode(reader)
            8 -> order_id = ProtoAdapter.STRING.decode(reader)
            9 -> customer_id = ProtoAdapter.STRING.decode(reader)
            10 -> location_id = ProtoAdapter.STRING.decode(reader)
            11 -> reference_id = ProtoAdapter.STRING.decode(reader)
            12 -> note = ProtoAdapter.STRING.decode(reader)
            13 -> statement_description_identifier = ProtoAdapter.STRING.decode(reader)
            14 -> employee_id = ProtoAdapter.STRING.decode(reader)
            15 -> accept_partial_authorization = ProtoAdapter.BOOL.decode(reader)
            // Each detail message decodes through its own adapter, which reads only this field's
            // length-delimited bytes.
            16 -> cash_details = CashPaymentDetails.ADAPTER.decode(reader)
            17 -> external_details = ExternalPaymentDetails.ADAPTER.decode(reader)
            18 -> geo_location = GeoLocation.ADAPTER.decode(reader)
            19 -> device_details = DeviceDetails.ADAPTER.decode(reader)
            20 -> peripheral_metadata = PeripheralMetadata.ADAPTER.decode(reader)
            21 -> card_present_options = CardPresentOptions.ADAPTER.decode(reader)
            22 -> terminal_checkout_id = ProtoAdapter.STRING.decode(reader)
            23 -> application_id_attribution = ProtoAdapter.STRING.decode(reader)
            // Each tag-24 or tag-25 field appends one element, so the same tag three times yields
            // a three-element list in arrival order.
            24 -> revenue_association_tags.add(ProtoAdapter.STRING.decode(reader))
            25 -> auxiliary_info.add(AuxiliaryInfo.ADAPTER.decode(reader))
            // Any tag other than 1 to 26 falls to readUnknownField and is kept, not dropped.
            26 -> square_product = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The request is built only once the whole input has been read, so a decode that fails
        // part-way returns no message.
        return CreatePaymentRequest(
          idempotency_key = idempotency_key,
          source_id = source_id,
          amount_money = amount_money,
          tip_money = tip_money,
          app_fee_money = app_fee_money,
          delay_duration = delay_duration,
          autocomplete = autocomplete,
          order_id = order_id,
          customer_id = customer_id,
          location_id = location_id,
          reference_id = reference_id,
          note = note,
          statement_description_identifier = statement_description_identifier,
          employee_id = employee_id,
          accept_partial_authorization = accept_partial_authorization,
          cash_details = cash_details,
          external_details = external_details,
          geo_location = geo_location,
          device_details = device_details,
          peripheral_metadata = peripheral_metadata,
          card_present_options = card_present_options,
          terminal_checkout_id = terminal_checkout_id,
          application_id_attribution = application_id_attribution,
          revenue_association_tags = revenue_association_tags,
          auxiliary_info = auxiliary_info,
          square_product = square_product,
          unknownFields = unknownFields
        )
      }

      // Passes each non-null Money, detail message and auxiliary_info element through its own
      // adapter's redact, and leaves nulls as null. The string fields, both Booleans and
      // revenue_association_tags carry over unchanged, and the unknown bytes are dropped.
      public override fun redact(value: CreatePaymentRequest): CreatePaymentRequest = value.copy(
        amount_money = value.amount_money?.let(Money.ADAPTER::redact),
        tip_money = value.tip_money?.let(Money.ADAPTER::redact),
        app_fee_money = value.app_fee_money?.let(Money.ADAPTER::redact),
        cash_details = value.cash_details?.let(CashPaymentDetails.ADAPTER::redact),
        external_details = value.external_details?.let(ExternalPaymentDetails.ADAPTER::redact),
        geo_location = value.geo_location?.let(GeoLocation.ADAPTER::redact),
        device_details = value.device_details?.let(DeviceDetails.ADAPTER::redact),
        peripheral_metadata = value.peripheral_metadata?.let(PeripheralMetadata.ADAPTER::redact),
        card_present_options = value.card_present_options?.let(CardPresentOptions.ADAPTER::redact),
        auxiliary_info = value.auxiliary_info.redactElements(AuxiliaryInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Java serialization version for the class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Rebuilds a request from a Parcel by decoding, with ADAPTER, the bytes AndroidMessage wrote.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<CreatePaymentRequest> = AndroidMessage.newCreator(ADAPTER)
  }
}
