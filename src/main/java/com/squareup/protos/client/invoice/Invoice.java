/*
 * Defines an Android-parcelable protobuf message of twenty-three optional or repeated fields under
 * tags 1 to 23, plus the bytes of fields the adapter does not recognize, with one nested message
 * type for accepted tenders. Decoding goes through ProtoAdapter_Invoice, which fills a mutable
 * Builder tag by tag and calls build. build passes every field, in tag order, to the full
 * constructor, which stores the four lists through Internal.immutableCopyOf. newBuilder reverses
 * this, and redact uses it to produce a copy with nested messages redacted and unknown bytes
 * dropped. encode and encodedSize must visit the same tags for lengths to match.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.common.time.YearMonthDay;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/**
 * An invoice: its ids and version, its name, number and description, the payer and further
 * recipients, what it sells, the payments it asks for, how it is delivered, its reminders and its
 * attached files, the day it is sent (scheduled_at) and the day of the sale or service, its custom
 * fields, what the buyer may enter when paying (card on file, automatic payments, shipping
 * address) and the card on file it charges. Only these fields are here so far; field numbers
 * follow the order the callers name them, nothing else is known of them.
 */
public final class Invoice extends AndroidMessage<Invoice, Invoice.Builder> {
  /**
   * The constructor passes this adapter to the AndroidMessage base class, and CREATOR below is
   * built from it. It must stay declared first, because Java runs static initializers in textual
   * order and CREATOR would otherwise receive null.
   */
  public static final ProtoAdapter<Invoice> ADAPTER = new ProtoAdapter_Invoice();

  /**
   * Android's Parcelable lookup expects a public static field with exactly this name. Because it
   * is built from ADAPTER, parceling goes through the same encoding and decoding as the wire.
   */
  public static final Parcelable.Creator<Invoice> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tags are each field's identity on the wire. decode's switch, encode and encodedSize all use
   * these same numbers, so a tag must change in all of them together, and any change breaks data
   * already encoded.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair id_pair;

  /**
   * This is an optional proto2 string, where null means not set: encode then writes nothing for
   * tag 2, and toString leaves the field out.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String version;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String invoice_name;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_invoice_number;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.invoice.InvoiceContact#ADAPTER"
  )
  public final InvoiceContact payer;

  /**
   * Every tag-7 entry is appended in arrival order. The list must not be null in a built message,
   * because equals, hashCode and toString call its methods without a check; the Builder starts it
   * out as an empty list.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> additional_recipient_email;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  public final Cart cart;

  /**
   * These are repeated nested messages under tag 9, and redact runs PaymentRequest's adapter over
   * each element.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.invoice.PaymentRequest#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PaymentRequest> payment_request;

  /**
   * This field is decoded as an enum. An unrecognized number does not make decoding fail; it is
   * kept among the unknown fields (see decode), and the field keeps its earlier value, which is
   * null if tag 10 had not appeared before.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.client.invoice.DeliveryMethod#ADAPTER"
  )
  public final DeliveryMethod delivery_method;

  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.client.invoice.InvoiceReminderConfig#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceReminderConfig> automatic_reminder_config;

  /**
   * A boxed Boolean has three states: null (absent), TRUE and FALSE. equals treats null and FALSE
   * as different, and only a non-null value is encoded.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean automatic_reminders_enabled;

  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.client.invoice.FileAttachmentMetadata#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<FileAttachmentMetadata> attachment;

  /**
   * scheduled_at and service_date share the YearMonthDay type and adapter. Only their tags, 14 and
   * 15, tell them apart on the wire, so swapping the tags would silently swap the two dates.
   */
  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  public final YearMonthDay scheduled_at;

  @WireField(
      tag = 15,
      adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER"
  )
  public final YearMonthDay service_date;

  @WireField(
      tag = 16,
      adapter = "com.squareup.protos.client.invoice.CustomFieldList#ADAPTER"
  )
  public final CustomFieldList custom_field_wrapper;

  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean buyer_entered_instrument_enabled;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean buyer_entered_automatic_charge_enroll_enabled;

  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean buyer_entered_shipping_address_enabled;

  /**
   * Like the other strings, toString runs this value through Internal.sanitize instead of
   * appending it raw.
   */
  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String instrument_token;

  /**
   * This type is written with its fully qualified name here and everywhere it is used in this
   * class, and the adapter string names the same class.
   */
  @WireField(
      tag = 21,
      adapter = "com.squareup.protos.client.invoice.AssociatedContracts#ADAPTER"
  )
  public final com.squareup.protos.client.invoice.AssociatedContracts associated_contracts;

  /**
   * The adapter string uses Invoice$AcceptedTenderTypes, the binary name Java gives a nested
   * class, rather than the dotted source name.
   */
  @WireField(
      tag = 22,
      adapter = "com.squareup.protos.client.invoice.Invoice$AcceptedTenderTypes#ADAPTER"
  )
  public final AcceptedTenderTypes accepted_tender_types;

  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String payment_conditions;

  /**
   * Use this constructor when there are no unrecognized bytes; the arguments follow tag order, 1
   * through 23.
   */
  public Invoice(IdPair id_pair, String version, String invoice_name, String merchant_invoice_number, String description, InvoiceContact payer, List<String> additional_recipient_email, Cart cart, List<PaymentRequest> payment_request, DeliveryMethod delivery_method, List<InvoiceReminderConfig> automatic_reminder_config, Boolean automatic_reminders_enabled, List<FileAttachmentMetadata> attachment, YearMonthDay scheduled_at, YearMonthDay service_date, CustomFieldList custom_field_wrapper, Boolean buyer_entered_instrument_enabled, Boolean buyer_entered_automatic_charge_enroll_enabled, Boolean buyer_entered_shipping_address_enabled, String instrument_token, com.squareup.protos.client.invoice.AssociatedContracts associated_contracts, AcceptedTenderTypes accepted_tender_types, String payment_conditions) {
    this(id_pair, version, invoice_name, merchant_invoice_number, description, payer, additional_recipient_email, cart, payment_request, delivery_method, automatic_reminder_config, automatic_reminders_enabled, attachment, scheduled_at, service_date, custom_field_wrapper, buyer_entered_instrument_enabled, buyer_entered_automatic_charge_enroll_enabled, buyer_entered_shipping_address_enabled, instrument_token, associated_contracts, accepted_tender_types, payment_conditions, ByteString.EMPTY);
  }

  public Invoice(IdPair id_pair, String version, String invoice_name, String merchant_invoice_number, String description, InvoiceContact payer, List<String> additional_recipient_email, Cart cart, List<PaymentRequest> payment_request, DeliveryMethod delivery_method, List<InvoiceReminderConfig> automatic_reminder_config, Boolean automatic_reminders_enabled, List<FileAttachmentMetadata> attachment, YearMonthDay scheduled_at, YearMonthDay service_date, CustomFieldList custom_field_wrapper, Boolean buyer_entered_instrument_enabled, Boolean buyer_entered_automatic_charge_enroll_enabled, Boolean buyer_entered_shipping_address_enabled, String instrument_token, com.squareup.protos.client.invoice.AssociatedContracts associated_contracts, AcceptedTenderTypes accepted_tender_types, String payment_conditions, ByteString unknownFields) {
    // The unknown bytes go to the base class, which returns them from unknownFields() for encode,
    // equals and hashCode.
    super(ADAPTER, unknownFields);
    this.id_pair = id_pair;
    this.version = version;
    this.invoice_name = invoice_name;
    this.merchant_invoice_number = merchant_invoice_number;
    this.description = description;
    this.payer = payer;
    // The list fields are stored through Internal.immutableCopyOf, each with its field name, and
    // are never assigned directly the way the single-valued fields are.
    this.additional_recipient_email = Internal.immutableCopyOf("additional_recipient_email", additional_recipient_email);
    this.cart = cart;
    this.payment_request = Internal.immutableCopyOf("payment_request", payment_request);
    this.delivery_method = delivery_method;
    this.automatic_reminder_config = Internal.immutableCopyOf("automatic_reminder_config", automatic_reminder_config);
    this.automatic_reminders_enabled = automatic_reminders_enabled;
    this.attachment = Internal.immutableCopyOf("attachment", attachment);
    this.scheduled_at = scheduled_at;
    this.service_date = service_date;
    this.custom_field_wrapper = custom_field_wrapper;
    this.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
    this.buyer_entered_automatic_charge_enroll_enabled = buyer_entered_automatic_charge_enroll_enabled;
    this.buyer_entered_shipping_address_enabled = buyer_entered_shipping_address_enabled;
    this.instrument_token = instrument_token;
    this.associated_contracts = associated_contracts;
    this.accepted_tender_types = accepted_tender_types;
    this.payment_conditions = payment_conditions;
  }

  @Override
  public Builder newBuilder() {
    // Single-valued fields are handed over by reference. The four lists go through Internal.copyOf
    // because redact edits builder lists in place with Internal.redactElements.
    Builder builder = new Builder();
    builder.id_pair = id_pair;
    builder.version = version;
    builder.invoice_name = invoice_name;
    builder.merchant_invoice_number = merchant_invoice_number;
    builder.description = description;
    builder.payer = payer;
    builder.additional_recipient_email = Internal.copyOf(additional_recipient_email);
    builder.cart = cart;
    builder.payment_request = Internal.copyOf(payment_request);
    builder.delivery_method = delivery_method;
    builder.automatic_reminder_config = Internal.copyOf(automatic_reminder_config);
    builder.automatic_reminders_enabled = automatic_reminders_enabled;
    builder.attachment = Internal.copyOf(attachment);
    builder.scheduled_at = scheduled_at;
    builder.service_date = service_date;
    builder.custom_field_wrapper = custom_field_wrapper;
    builder.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
    builder.buyer_entered_automatic_charge_enroll_enabled = buyer_entered_automatic_charge_enroll_enabled;
    builder.buyer_entered_shipping_address_enabled = buyer_entered_shipping_address_enabled;
    builder.instrument_token = instrument_token;
    builder.associated_contracts = associated_contracts;
    builder.accepted_tender_types = accepted_tender_types;
    builder.payment_conditions = payment_conditions;
    // Carrying the unknown bytes over means that newBuilder().build() encodes the same bytes as
    // the original.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Invoice)) return false;
    Invoice o = (Invoice) other;
    // The unknown bytes are compared first, then every field in tag order. Lists use equals
    // directly, while the nullable fields go through Internal.equals so a null on either side does
    // not throw.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id_pair, o.id_pair)
        && Internal.equals(version, o.version)
        && Internal.equals(invoice_name, o.invoice_name)
        && Internal.equals(merchant_invoice_number, o.merchant_invoice_number)
        && Internal.equals(description, o.description)
        && Internal.equals(payer, o.payer)
        && additional_recipient_email.equals(o.additional_recipient_email)
        && Internal.equals(cart, o.cart)
        && payment_request.equals(o.payment_request)
        && Internal.equals(delivery_method, o.delivery_method)
        && automatic_reminder_config.equals(o.automatic_reminder_config)
        && Internal.equals(automatic_reminders_enabled, o.automatic_reminders_enabled)
        && attachment.equals(o.attachment)
        && Internal.equals(scheduled_at, o.scheduled_at)
        && Internal.equals(service_date, o.service_date)
        && Internal.equals(custom_field_wrapper, o.custom_field_wrapper)
        && Internal.equals(buyer_entered_instrument_enabled, o.buyer_entered_instrument_enabled)
        && Internal.equals(buyer_entered_automatic_charge_enroll_enabled, o.buyer_entered_automatic_charge_enroll_enabled)
        && Internal.equals(buyer_entered_shipping_address_enabled, o.buyer_entered_shipping_address_enabled)
        && Internal.equals(instrument_token, o.instrument_token)
        && Internal.equals(associated_contracts, o.associated_contracts)
        && Internal.equals(accepted_tender_types, o.accepted_tender_types)
        && Internal.equals(payment_conditions, o.payment_conditions);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the base class's hashCode field, where 0 means not yet computed; a
    // hash that really is 0 is simply computed again on later calls.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, counting null as 0. With
      // unknown-field hash u, id_pair hash a and version hash b, the first steps give u, then u*37
      // + a, then (u*37 + a)*37 + b. Overflow wraps around, as Java int arithmetic does.
      result = result * 37 + (id_pair != null ? id_pair.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (invoice_name != null ? invoice_name.hashCode() : 0);
      result = result * 37 + (merchant_invoice_number != null ? merchant_invoice_number.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (payer != null ? payer.hashCode() : 0);
      result = result * 37 + additional_recipient_email.hashCode();
      result = result * 37 + (cart != null ? cart.hashCode() : 0);
      result = result * 37 + payment_request.hashCode();
      result = result * 37 + (delivery_method != null ? delivery_method.hashCode() : 0);
      result = result * 37 + automatic_reminder_config.hashCode();
      result = result * 37 + (automatic_reminders_enabled != null ? automatic_reminders_enabled.hashCode() : 0);
      result = result * 37 + attachment.hashCode();
      result = result * 37 + (scheduled_at != null ? scheduled_at.hashCode() : 0);
      result = result * 37 + (service_date != null ? service_date.hashCode() : 0);
      result = result * 37 + (custom_field_wrapper != null ? custom_field_wrapper.hashCode() : 0);
      result = result * 37 + (buyer_entered_instrument_enabled != null ? buyer_entered_instrument_enabled.hashCode() : 0);
      result = result * 37 + (buyer_entered_automatic_charge_enroll_enabled != null ? buyer_entered_automatic_charge_enroll_enabled.hashCode() : 0);
      result = result * 37 + (buyer_entered_shipping_address_enabled != null ? buyer_entered_shipping_address_enabled.hashCode() : 0);
      result = result * 37 + (instrument_token != null ? instrument_token.hashCode() : 0);
      result = result * 37 + (associated_contracts != null ? associated_contracts.hashCode() : 0);
      result = result * 37 + (accepted_tender_types != null ? accepted_tender_types.hashCode() : 0);
      result = result * 37 + (payment_conditions != null ? payment_conditions.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Only set fields and non-empty lists are appended, each with a ", " prefix, and the final
    // replace(0, 2, ...) swaps the first prefix for "Invoice{". With only
    // automatic_reminders_enabled TRUE, the text ", automatic_reminders_enabled=true" becomes
    // "Invoice{automatic_reminders_enabled=true}". With nothing set, the builder is empty, Java's
    // replace clamps the end index, and the result is "Invoice{}".
    StringBuilder builder = new StringBuilder();
    if (id_pair != null) builder.append(", id_pair=").append(id_pair);
    if (version != null) builder.append(", version=").append(Internal.sanitize(version));
    if (invoice_name != null) builder.append(", invoice_name=").append(Internal.sanitize(invoice_name));
    if (merchant_invoice_number != null) builder.append(", merchant_invoice_number=").append(Internal.sanitize(merchant_invoice_number));
    if (description != null) builder.append(", description=").append(Internal.sanitize(description));
    if (payer != null) builder.append(", payer=").append(payer);
    if (!additional_recipient_email.isEmpty()) builder.append(", additional_recipient_email=").append(Internal.sanitize(additional_recipient_email));
    if (cart != null) builder.append(", cart=").append(cart);
    if (!payment_request.isEmpty()) builder.append(", payment_request=").append(payment_request);
    if (delivery_method != null) builder.append(", delivery_method=").append(delivery_method);
    if (!automatic_reminder_config.isEmpty()) builder.append(", automatic_reminder_config=").append(automatic_reminder_config);
    if (automatic_reminders_enabled != null) builder.append(", automatic_reminders_enabled=").append(automatic_reminders_enabled);
    if (!attachment.isEmpty()) builder.append(", attachment=").append(attachment);
    if (scheduled_at != null) builder.append(", scheduled_at=").append(scheduled_at);
    if (service_date != null) builder.append(", service_date=").append(service_date);
    if (custom_field_wrapper != null) builder.append(", custom_field_wrapper=").append(custom_field_wrapper);
    if (buyer_entered_instrument_enabled != null) builder.append(", buyer_entered_instrument_enabled=").append(buyer_entered_instrument_enabled);
    if (buyer_entered_automatic_charge_enroll_enabled != null) builder.append(", buyer_entered_automatic_charge_enroll_enabled=").append(buyer_entered_automatic_charge_enroll_enabled);
    if (buyer_entered_shipping_address_enabled != null) builder.append(", buyer_entered_shipping_address_enabled=").append(buyer_entered_shipping_address_enabled);
    if (instrument_token != null) builder.append(", instrument_token=").append(Internal.sanitize(instrument_token));
    if (associated_contracts != null) builder.append(", associated_contracts=").append(associated_contracts);
    if (accepted_tender_types != null) builder.append(", accepted_tender_types=").append(accepted_tender_types);
    if (payment_conditions != null) builder.append(", payment_conditions=").append(Internal.sanitize(payment_conditions));
    return builder.replace(0, 2, "Invoice{").append('}').toString();
  }

  /**
   * This is the mutable form used by decode and newBuilder. Its public fields can be set directly
   * or through the chaining setters, and build passes all of them, with the collected unknown
   * bytes, to the full constructor.
   */
  public static final class Builder extends Message.Builder<Invoice, Builder> {
    public IdPair id_pair;

    public String version;

    public String invoice_name;

    public String merchant_invoice_number;

    public String description;

    public InvoiceContact payer;

    public List<String> additional_recipient_email;

    public Cart cart;

    public List<PaymentRequest> payment_request;

    public DeliveryMethod delivery_method;

    public List<InvoiceReminderConfig> automatic_reminder_config;

    public Boolean automatic_reminders_enabled;

    public List<FileAttachmentMetadata> attachment;

    public YearMonthDay scheduled_at;

    public YearMonthDay service_date;

    public CustomFieldList custom_field_wrapper;

    public Boolean buyer_entered_instrument_enabled;

    public Boolean buyer_entered_automatic_charge_enroll_enabled;

    public Boolean buyer_entered_shipping_address_enabled;

    public String instrument_token;

    public com.squareup.protos.client.invoice.AssociatedContracts associated_contracts;

    public AcceptedTenderTypes accepted_tender_types;

    public String payment_conditions;

    /**
     * The four lists start out empty so decode can append to them at once and build always has
     * non-null lists to store.
     */
    public Builder() {
      additional_recipient_email = Internal.newMutableList();
      payment_request = Internal.newMutableList();
      automatic_reminder_config = Internal.newMutableList();
      attachment = Internal.newMutableList();
    }

    public Builder id_pair(IdPair id_pair) {
      this.id_pair = id_pair;
      return this;
    }

    public Builder version(String version) {
      this.version = version;
      return this;
    }

    public Builder invoice_name(String invoice_name) {
      this.invoice_name = invoice_name;
      return this;
    }

    public Builder merchant_invoice_number(String merchant_invoice_number) {
      this.merchant_invoice_number = merchant_invoice_number;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder payer(InvoiceContact payer) {
      this.payer = payer;
      return this;
    }

    /**
     * The list setters replace the builder's list with the caller's list after
     * Internal.checkElementsNotNull. To add a single entry, append to the public field instead, as
     * decode does.
     */
    public Builder additional_recipient_email(List<String> additional_recipient_email) {
      Internal.checkElementsNotNull(additional_recipient_email);
      this.additional_recipient_email = additional_recipient_email;
      return this;
    }

    public Builder cart(Cart cart) {
      this.cart = cart;
      return this;
    }

    public Builder payment_request(List<PaymentRequest> payment_request) {
      Internal.checkElementsNotNull(payment_request);
      this.payment_request = payment_request;
      return this;
    }

    public Builder delivery_method(DeliveryMethod delivery_method) {
      this.delivery_method = delivery_method;
      return this;
    }

    public Builder automatic_reminder_config(List<InvoiceReminderConfig> automatic_reminder_config) {
      Internal.checkElementsNotNull(automatic_reminder_config);
      this.automatic_reminder_config = automatic_reminder_config;
      return this;
    }

    public Builder automatic_reminders_enabled(Boolean automatic_reminders_enabled) {
      this.automatic_reminders_enabled = automatic_reminders_enabled;
      return this;
    }

    public Builder attachment(List<FileAttachmentMetadata> attachment) {
      Internal.checkElementsNotNull(attachment);
      this.attachment = attachment;
      return this;
    }

    public Builder scheduled_at(YearMonthDay scheduled_at) {
      this.scheduled_at = scheduled_at;
      return this;
    }

    public Builder service_date(YearMonthDay service_date) {
      this.service_date = service_date;
      return this;
    }

    public Builder custom_field_wrapper(CustomFieldList custom_field_wrapper) {
      this.custom_field_wrapper = custom_field_wrapper;
      return this;
    }

    public Builder buyer_entered_instrument_enabled(Boolean buyer_entered_instrument_enabled) {
      this.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
      return this;
    }

    public Builder buyer_entered_automatic_charge_enroll_enabled(Boolean buyer_entered_automatic_charge_enroll_enabled) {
      this.buyer_entered_automatic_charge_enroll_enabled = buyer_entered_automatic_charge_enroll_enabled;
      return this;
    }

    public Builder buyer_entered_shipping_address_enabled(Boolean buyer_entered_shipping_address_enabled) {
      this.buyer_entered_shipping_address_enabled = buyer_entered_shipping_address_enabled;
      return this;
    }

    public Builder instrument_token(String instrument_token) {
      this.instrument_token = instrument_token;
      return this;
    }

    public Builder associated_contracts(com.squareup.protos.client.invoice.AssociatedContracts associated_contracts) {
      this.associated_contracts = associated_contracts;
      return this;
    }

    public Builder accepted_tender_types(AcceptedTenderTypes accepted_tender_types) {
      this.accepted_tender_types = accepted_tender_types;
      return this;
    }

    public Builder payment_conditions(String payment_conditions) {
      this.payment_conditions = payment_conditions;
      return this;
    }

    @Override
    public Invoice build() {
      // super.buildUnknownFields() gathers every byte added through addUnknownField or
      // addUnknownFields, including enum numbers that decode's tag-10 case kept.
      return new Invoice(id_pair, version, invoice_name, merchant_invoice_number, description, payer, additional_recipient_email, cart, payment_request, delivery_method, automatic_reminder_config, automatic_reminders_enabled, attachment, scheduled_at, service_date, custom_field_wrapper, buyer_entered_instrument_enabled, buyer_entered_automatic_charge_enroll_enabled, buyer_entered_shipping_address_enabled, instrument_token, associated_contracts, accepted_tender_types, payment_conditions, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Invoice extends ProtoAdapter<Invoice> {
    /**
     * LENGTH_DELIMITED matches how a nested Invoice is framed, as a length-prefixed block; PROTO_2
     * selects proto2 rules for this message.
     */
    public ProtoAdapter_Invoice() {
      super(FieldEncoding.LENGTH_DELIMITED, Invoice.class, "type.googleapis.com/squareup.client.invoice.Invoice", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Invoice value) {
      // The total must equal exactly what encode writes, field for field, because the length
      // prefix of an enclosing message is taken from it. A field written by encode but not counted
      // here would break the framing.
      int size = 0;
      size += IdPair.ADAPTER.encodedSizeWithTag(1, value.id_pair);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.invoice_name);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.merchant_invoice_number);
      size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.description);
      size += InvoiceContact.ADAPTER.encodedSizeWithTag(6, value.payer);
      // asRepeated counts one key and one value for each list element, so an empty list counts
      // zero.
      size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, value.additional_recipient_email);
      size += Cart.ADAPTER.encodedSizeWithTag(8, value.cart);
      size += PaymentRequest.ADAPTER.asRepeated().encodedSizeWithTag(9, value.payment_request);
      size += DeliveryMethod.ADAPTER.encodedSizeWithTag(10, value.delivery_method);
      size += InvoiceReminderConfig.ADAPTER.asRepeated().encodedSizeWithTag(11, value.automatic_reminder_config);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.automatic_reminders_enabled);
      size += FileAttachmentMetadata.ADAPTER.asRepeated().encodedSizeWithTag(13, value.attachment);
      size += YearMonthDay.ADAPTER.encodedSizeWithTag(14, value.scheduled_at);
      size += YearMonthDay.ADAPTER.encodedSizeWithTag(15, value.service_date);
      size += CustomFieldList.ADAPTER.encodedSizeWithTag(16, value.custom_field_wrapper);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(17, value.buyer_entered_instrument_enabled);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(18, value.buyer_entered_automatic_charge_enroll_enabled);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(19, value.buyer_entered_shipping_address_enabled);
      size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.instrument_token);
      size += com.squareup.protos.client.invoice.AssociatedContracts.ADAPTER.encodedSizeWithTag(21, value.associated_contracts);
      size += AcceptedTenderTypes.ADAPTER.encodedSizeWithTag(22, value.accepted_tender_types);
      size += ProtoAdapter.STRING.encodedSizeWithTag(23, value.payment_conditions);
      // The unknown bytes are counted as they are, because encode copies them out verbatim after
      // the known fields.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Invoice value) throws IOException {
      // Fields are written in tag order, with the unknown bytes last. Null fields are passed to
      // their adapters as they are, so skipping an absent field is left to each adapter.
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.id_pair);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.invoice_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.merchant_invoice_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.description);
      InvoiceContact.ADAPTER.encodeWithTag(writer, 6, value.payer);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.additional_recipient_email);
      Cart.ADAPTER.encodeWithTag(writer, 8, value.cart);
      PaymentRequest.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.payment_request);
      DeliveryMethod.ADAPTER.encodeWithTag(writer, 10, value.delivery_method);
      InvoiceReminderConfig.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.automatic_reminder_config);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.automatic_reminders_enabled);
      FileAttachmentMetadata.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.attachment);
      YearMonthDay.ADAPTER.encodeWithTag(writer, 14, value.scheduled_at);
      YearMonthDay.ADAPTER.encodeWithTag(writer, 15, value.service_date);
      CustomFieldList.ADAPTER.encodeWithTag(writer, 16, value.custom_field_wrapper);
      ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.buyer_entered_instrument_enabled);
      ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.buyer_entered_automatic_charge_enroll_enabled);
      ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.buyer_entered_shipping_address_enabled);
      ProtoAdapter.STRING.encodeWithTag(writer, 20, value.instrument_token);
      com.squareup.protos.client.invoice.AssociatedContracts.ADAPTER.encodeWithTag(writer, 21, value.associated_contracts);
      AcceptedTenderTypes.ADAPTER.encodeWithTag(writer, 22, value.accepted_tender_types);
      ProtoAdapter.STRING.encodeWithTag(writer, 23, value.payment_conditions);
      // Writing the unknown bytes back keeps any fields this class cannot read when a message is
      // decoded and then encoded again.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Invoice decode(ProtoReader reader) throws IOException {
      // Values are collected in a fresh Builder, and only build() at the end creates the Invoice,
      // so a read that throws partway through yields no message.
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message's bytes. Each field's value must be
      // consumed, either by its case or by readUnknownField, so that the reader stays in step with
      // the data.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The single-valued cases call a setter, so when a tag repeats, the last value wins: tag
          // 3 read as "A" and then "B" leaves invoice_name as "B".
          case 1: builder.id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.version(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.invoice_name(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.merchant_invoice_number(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.payer(InvoiceContact.ADAPTER.decode(reader)); break;
          // The repeated cases append, so three tag-7 entries give a three-element list in wire
          // order.
          case 7: builder.additional_recipient_email.add(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.cart(Cart.ADAPTER.decode(reader)); break;
          case 9: builder.payment_request.add(PaymentRequest.ADAPTER.decode(reader)); break;
          case 10: {
            try {
              builder.delivery_method(DeliveryMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An unrecognized enum number throws after it has been read. It is then saved as a
              // varint unknown field under tag 10 instead of failing the whole decode, so encoding
              // again writes the same number back.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 11: builder.automatic_reminder_config.add(InvoiceReminderConfig.ADAPTER.decode(reader)); break;
          case 12: builder.automatic_reminders_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.attachment.add(FileAttachmentMetadata.ADAPTER.decode(reader)); break;
          case 14: builder.scheduled_at(YearMonthDay.ADAPTER.decode(reader)); break;
          case 15: builder.service_date(YearMonthDay.ADAPTER.decode(reader)); break;
          case 16: builder.custom_field_wrapper(CustomFieldList.ADAPTER.decode(reader)); break;
          case 17: builder.buyer_entered_instrument_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 18: builder.buyer_entered_automatic_charge_enroll_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: builder.buyer_entered_shipping_address_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 20: builder.instrument_token(ProtoAdapter.STRING.decode(reader)); break;
          case 21: builder.associated_contracts(com.squareup.protos.client.invoice.AssociatedContracts.ADAPTER.decode(reader)); break;
          case 22: builder.accepted_tender_types(AcceptedTenderTypes.ADAPTER.decode(reader)); break;
          case 23: builder.payment_conditions(ProtoAdapter.STRING.decode(reader)); break;
          // Any tag not listed, such as 24, is read into the reader's unknown-field buffer.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // This must follow the loop, because the token from beginMessage is what closes this message
      // and returns the buffered unknown bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Invoice redact(Invoice value) {
      // Starting from newBuilder leaves the original untouched. No field here carries a redacted
      // marker, so single strings, booleans and the enum pass through unchanged.
      Builder builder = value.newBuilder();
      // Each nested message is redacted by its own adapter, with a null guard because the value is
      // passed straight to that adapter's redact.
      if (builder.id_pair != null) builder.id_pair = IdPair.ADAPTER.redact(builder.id_pair);
      if (builder.payer != null) builder.payer = InvoiceContact.ADAPTER.redact(builder.payer);
      if (builder.cart != null) builder.cart = Cart.ADAPTER.redact(builder.cart);
      // redactElements rewrites the builder's list in place, which is why newBuilder hands out
      // lists from Internal.copyOf.
      Internal.redactElements(builder.payment_request, PaymentRequest.ADAPTER);
      Internal.redactElements(builder.automatic_reminder_config, InvoiceReminderConfig.ADAPTER);
      Internal.redactElements(builder.attachment, FileAttachmentMetadata.ADAPTER);
      if (builder.scheduled_at != null) builder.scheduled_at = YearMonthDay.ADAPTER.redact(builder.scheduled_at);
      if (builder.service_date != null) builder.service_date = YearMonthDay.ADAPTER.redact(builder.service_date);
      if (builder.custom_field_wrapper != null) builder.custom_field_wrapper = CustomFieldList.ADAPTER.redact(builder.custom_field_wrapper);
      if (builder.associated_contracts != null) {
        builder.associated_contracts = com.squareup.protos.client.invoice.AssociatedContracts.ADAPTER.redact(builder.associated_contracts);
      }
      // The unknown bytes are dropped because their content cannot be checked for anything to
      // redact.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Which tenders the customer may pay the invoice with.
   */
  public static final class AcceptedTenderTypes extends AndroidMessage<AcceptedTenderTypes, AcceptedTenderTypes.Builder> {
    /**
     * The same ordering rule applies as in the outer class: CREATOR below reads this field during
     * static initialization.
     */
    public static final ProtoAdapter<AcceptedTenderTypes> ADAPTER = new ProtoAdapter_AcceptedTenderTypes();

    public static final Parcelable.Creator<AcceptedTenderTypes> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * The three flags are independent boxed Booleans. null means not stated and is distinct from
     * FALSE in equals and hashCode, and none of the flags is required.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean gift_card;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean credit_or_debit_card;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean bank_transfer;

    /**
     * The arguments follow tags 1, 2 and 3.
     */
    public AcceptedTenderTypes(Boolean gift_card, Boolean credit_or_debit_card, Boolean bank_transfer) {
      this(gift_card, credit_or_debit_card, bank_transfer, ByteString.EMPTY);
    }

    public AcceptedTenderTypes(Boolean gift_card, Boolean credit_or_debit_card, Boolean bank_transfer, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.gift_card = gift_card;
      this.credit_or_debit_card = credit_or_debit_card;
      this.bank_transfer = bank_transfer;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.gift_card = gift_card;
      builder.credit_or_debit_card = credit_or_debit_card;
      builder.bank_transfer = bank_transfer;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof AcceptedTenderTypes)) return false;
      AcceptedTenderTypes o = (AcceptedTenderTypes) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(gift_card, o.gift_card)
          && Internal.equals(credit_or_debit_card, o.credit_or_debit_card)
          && Internal.equals(bank_transfer, o.bank_transfer);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Boolean.TRUE hashes to 1231, FALSE to 1237 and null to 0. With unknown-field hash u,
        // gift_card TRUE and the other two flags null, the result is ((u*37 + 1231)*37)*37.
        result = result * 37 + (gift_card != null ? gift_card.hashCode() : 0);
        result = result * 37 + (credit_or_debit_card != null ? credit_or_debit_card.hashCode() : 0);
        result = result * 37 + (bank_transfer != null ? bank_transfer.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (gift_card != null) builder.append(", gift_card=").append(gift_card);
      if (credit_or_debit_card != null) builder.append(", credit_or_debit_card=").append(credit_or_debit_card);
      if (bank_transfer != null) builder.append(", bank_transfer=").append(bank_transfer);
      // For example, with only bank_transfer set to FALSE, the output is
      // "AcceptedTenderTypes{bank_transfer=false}".
      return builder.replace(0, 2, "AcceptedTenderTypes{").append('}').toString();
    }

    /**
     * decode fills this builder, and build creates the message from it together with the collected
     * unknown bytes.
     */
    public static final class Builder extends Message.Builder<AcceptedTenderTypes, Builder> {
      public Boolean gift_card;

      public Boolean credit_or_debit_card;

      public Boolean bank_transfer;

      public Builder() {
      }

      public Builder gift_card(Boolean gift_card) {
        this.gift_card = gift_card;
        return this;
      }

      public Builder credit_or_debit_card(Boolean credit_or_debit_card) {
        this.credit_or_debit_card = credit_or_debit_card;
        return this;
      }

      public Builder bank_transfer(Boolean bank_transfer) {
        this.bank_transfer = bank_transfer;
        return this;
      }

      @Override
      public AcceptedTenderTypes build() {
        return new AcceptedTenderTypes(gift_card, credit_or_debit_card, bank_transfer, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_AcceptedTenderTypes extends ProtoAdapter<AcceptedTenderTypes> {
      public ProtoAdapter_AcceptedTenderTypes() {
        // The type name given here is the nested name under Invoice, matching where this message
        // is declared.
        super(FieldEncoding.LENGTH_DELIMITED, AcceptedTenderTypes.class,
            "type.googleapis.com/squareup.client.invoice.Invoice.AcceptedTenderTypes", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(AcceptedTenderTypes value) {
        int size = 0;
        // A null flag adds 0 bytes. A set flag costs one key byte plus one varint byte, because
        // these tags are small, so all three flags set come to 6 bytes before the unknown bytes.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.gift_card);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.credit_or_debit_card);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.bank_transfer);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, AcceptedTenderTypes value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.gift_card);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.credit_or_debit_card);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.bank_transfer);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public AcceptedTenderTypes decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Tags 1 to 3 map to the three flags, and a repeated tag overwrites: gift_card read as
        // TRUE and then FALSE ends up FALSE.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.gift_card(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.credit_or_debit_card(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.bank_transfer(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        // This must follow the loop, because the token from beginMessage closes the message and
        // returns the buffered unknown bytes.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public AcceptedTenderTypes redact(AcceptedTenderTypes value) {
        // No flag is marked redacted, so redaction only drops the unknown bytes.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
