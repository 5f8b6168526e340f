/*
 * Stores an invoice template as an immutable protobuf message with eighteen fields, one of them a
 * repeated list of payment requests, plus the raw bytes of any unrecognised tags. Builder gathers
 * values, either one setter at a time or through newBuilder from an existing template, and build()
 * hands them to the full constructor, which freezes the payment request list.
 * ProtoAdapter_InvoiceTemplate computes sizes, writes fields in tag order, reads them back through
 * a Builder and makes redacted copies, and TemplateType supplies the enum codec used for tag 3.
 * The tag in each field annotation must match the number used for that field in encodedSize,
 * encode and decode.
 */
package com.squareup.protos.client.inv_template;

import android.os.Parcelable;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.invoice.CustomFieldList;
import com.squareup.protos.client.invoice.DeliveryMethod;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/**
 * A saved starting point for a new invoice or series: its texts, delivery, payment requests (due
 * dates relative to the send date), custom fields and, for a series, its schedule. Field numbers
 * follow the order the callers name them; nothing else is known of them.
 */
public final class InvoiceTemplate extends AndroidMessage<InvoiceTemplate, InvoiceTemplate.Builder> {
  public static final ProtoAdapter<InvoiceTemplate> ADAPTER = new ProtoAdapter_InvoiceTemplate();

  /**
   * Must stay declared after ADAPTER, because its initialiser reads that field and Java runs
   * static initialisers in textual order.
   */
  public static final Parcelable.Creator<InvoiceTemplate> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String template_name;

  /**
   * An unrecognised number on the wire never lands here: decode keeps it among the unknown bytes,
   * and this field keeps whatever value it had before, usually null.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.inv_template.InvoiceTemplate$TemplateType#ADAPTER"
  )
  public final TemplateType type;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean is_default;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String invoice_name;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String invoice_description;

  /**
   * Encoded as a plain signed varint (INT64), so any negative value takes ten bytes on the wire.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long relative_send_on;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.invoice.DeliveryMethod#ADAPTER"
  )
  public final DeliveryMethod delivery_method;

  /**
   * Decoded with the same fallback as type: an unknown enum number is kept as an unknown varint
   * under tag 8.
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean buyer_entered_instrument_enabled;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean buyer_entered_shipping_address_enabled;

  /**
   * equals, hashCode and toString use this list without a null check, so an empty list is how the
   * field is absent.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.client.inv_template.TemplatePaymentRequest#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TemplatePaymentRequest> payment_requests;

  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.client.invoice.CustomFieldList#ADAPTER"
  )
  public final CustomFieldList custom_field_wrapper;

  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long relative_service_date;

  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  public final Cart cart;

  @WireField(
      tag = 15,
      adapter = "com.squareup.protos.client.inv_template.RecurrenceScheduleTemplate#ADAPTER"
  )
  public final RecurrenceScheduleTemplate recurrence_schedule_template;

  @WireField(
      tag = 16,
      adapter = "com.squareup.protos.client.invoice.Invoice$AcceptedTenderTypes#ADAPTER"
  )
  public final com.squareup.protos.client.invoice.Invoice.AcceptedTenderTypes accepted_tender_types;

  @WireField(
      tag = 17,
      adapter = "com.squareup.protos.client.invoice.FileAttachmentList#ADAPTER"
  )
  public final com.squareup.protos.client.invoice.FileAttachmentList file_attachments_wrapper;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String payment_conditions;

  public InvoiceTemplate(String token, String template_name, TemplateType type, Boolean is_default, String invoice_name, String invoice_description, Long relative_send_on, DeliveryMethod delivery_method, Boolean buyer_entered_instrument_enabled, Boolean buyer_entered_shipping_address_enabled, List<TemplatePaymentRequest> payment_requests, CustomFieldList custom_field_wrapper, Long relative_service_date, Cart cart, RecurrenceScheduleTemplate recurrence_schedule_template, com.squareup.protos.client.invoice.Invoice.AcceptedTenderTypes accepted_tender_types, com.squareup.protos.client.invoice.FileAttachmentList file_attachments_wrapper, String payment_conditions) {
    // Delegates with empty unknown bytes, for callers building a template from values alone.
    this(token, template_name, type, is_default, invoice_name, invoice_description, relative_send_on, delivery_method, buyer_entered_instrument_enabled, buyer_entered_shipping_address_enabled, payment_requests, custom_field_wrapper, relative_service_date, cart, recurrence_schedule_template, accepted_tender_types, file_attachments_wrapper, payment_conditions, ByteString.EMPTY);
  }

  public InvoiceTemplate(String token, String template_name, TemplateType type, Boolean is_default, String invoice_name, String invoice_description, Long relative_send_on, DeliveryMethod delivery_method, Boolean buyer_entered_instrument_enabled, Boolean buyer_entered_shipping_address_enabled, List<TemplatePaymentRequest> payment_requests, CustomFieldList custom_field_wrapper, Long relative_service_date, Cart cart, RecurrenceScheduleTemplate recurrence_schedule_template, com.squareup.protos.client.invoice.Invoice.AcceptedTenderTypes accepted_tender_types, com.squareup.protos.client.invoice.FileAttachmentList file_attachments_wrapper, String payment_conditions, ByteString unknownFields) {
    // The superclass stores the adapter and the unknown bytes that hashCode, equals and encode
    // read later.
    super(ADAPTER, unknownFields);
    this.token = token;
    this.template_name = template_name;
    this.type = type;
    this.is_default = is_default;
    this.invoice_name = invoice_name;
    this.invoice_description = invoice_description;
    this.relative_send_on = relative_send_on;
    this.delivery_method = delivery_method;
    this.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
    this.buyer_entered_shipping_address_enabled = buyer_entered_shipping_address_enabled;
    // immutableCopyOf gives the template its own unmodifiable list, so later changes to the list
    // that was passed in, including a builder's list, never reach this template. Every other
    // argument is stored as given.
    this.payment_requests = Internal.immutableCopyOf("payment_requests", payment_requests);
    this.custom_field_wrapper = custom_field_wrapper;
    this.relative_service_date = relative_service_date;
    this.cart = cart;
    this.recurrence_schedule_template = recurrence_schedule_template;
    this.accepted_tender_types = accepted_tender_types;
    this.file_attachments_wrapper = file_attachments_wrapper;
    this.payment_conditions = payment_conditions;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token = token;
    builder.template_name = template_name;
    builder.type = type;
    builder.is_default = is_default;
    builder.invoice_name = invoice_name;
    builder.invoice_description = invoice_description;
    builder.relative_send_on = relative_send_on;
    builder.delivery_method = delivery_method;
    builder.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
    builder.buyer_entered_shipping_address_enabled = buyer_entered_shipping_address_enabled;
    // copyOf gives the builder a mutable copy, so editing it, as redact does in place, leaves this
    // template's list unchanged.
    builder.payment_requests = Internal.copyOf(payment_requests);
    builder.custom_field_wrapper = custom_field_wrapper;
    builder.relative_service_date = relative_service_date;
    builder.cart = cart;
    builder.recurrence_schedule_template = recurrence_schedule_template;
    builder.accepted_tender_types = accepted_tender_types;
    builder.file_attachments_wrapper = file_attachments_wrapper;
    builder.payment_conditions = payment_conditions;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceTemplate)) return false;
    InvoiceTemplate o = (InvoiceTemplate) other;
    // Unknown bytes are compared first. Internal.equals treats two nulls as equal. The list is
    // compared with List.equals, so the same payment requests in a different order make two
    // templates unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token, o.token)
        && Internal.equals(template_name, o.template_name)
        && Internal.equals(type, o.type)
        && Internal.equals(is_default, o.is_default)
        && Internal.equals(invoice_name, o.invoice_name)
        && Internal.equals(invoice_description, o.invoice_description)
        && Internal.equals(relative_send_on, o.relative_send_on)
        && Internal.equals(delivery_method, o.delivery_method)
        && Internal.equals(buyer_entered_instrument_enabled, o.buyer_entered_instrument_enabled)
        && Internal.equals(buyer_entered_shipping_address_enabled, o.buyer_entered_shipping_address_enabled)
        && payment_requests.equals(o.payment_requests)
        && Internal.equals(custom_field_wrapper, o.custom_field_wrapper)
        && Internal.equals(relative_service_date, o.relative_service_date)
        && Internal.equals(cart, o.cart)
        && Internal.equals(recurrence_schedule_template, o.recurrence_schedule_template)
        && Internal.equals(accepted_tender_types, o.accepted_tender_types)
        && Internal.equals(file_attachments_wrapper, o.file_attachments_wrapper)
        && Internal.equals(payment_conditions, o.payment_conditions);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, and 0 means not yet computed. Each step
    // multiplies by 37 and adds the next field's hash, or 0 for null, in declaration order, so the
    // unknown-byte hash ends up multiplied by 37 to the eighteenth power, with int overflow
    // wrapping silently.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token != null ? token.hashCode() : 0);
      result = result * 37 + (template_name != null ? template_name.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (is_default != null ? is_default.hashCode() : 0);
      result = result * 37 + (invoice_name != null ? invoice_name.hashCode() : 0);
      result = result * 37 + (invoice_description != null ? invoice_description.hashCode() : 0);
      result = result * 37 + (relative_send_on != null ? relative_send_on.hashCode() : 0);
      result = result * 37 + (delivery_method != null ? delivery_method.hashCode() : 0);
      result = result * 37 + (buyer_entered_instrument_enabled != null ? buyer_entered_instrument_enabled.hashCode() : 0);
      result = result * 37 + (buyer_entered_shipping_address_enabled != null ? buyer_entered_shipping_address_enabled.hashCode() : 0);
      // No null check, because the list is always present and an empty list contributes its own
      // hash.
      result = result * 37 + payment_requests.hashCode();
      result = result * 37 + (custom_field_wrapper != null ? custom_field_wrapper.hashCode() : 0);
      result = result * 37 + (relative_service_date != null ? relative_service_date.hashCode() : 0);
      result = result * 37 + (cart != null ? cart.hashCode() : 0);
      result = result * 37 + (recurrence_schedule_template != null ? recurrence_schedule_template.hashCode() : 0);
      result = result * 37 + (accepted_tender_types != null ? accepted_tender_types.hashCode() : 0);
      result = result * 37 + (file_attachments_wrapper != null ? file_attachments_wrapper.hashCode() : 0);
      result = result * 37 + (payment_conditions != null ? payment_conditions.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each entry starts with ", ", and the replace at the end turns the first of these into the
    // opening brace. Strings go through Internal.sanitize, and other values print with their own
    // toString.
    if (token != null) builder.append(", token=").append(Internal.sanitize(token));
    if (template_name != null) builder.append(", template_name=").append(Internal.sanitize(template_name));
    if (type != null) builder.append(", type=").append(type);
    if (is_default != null) builder.append(", is_default=").append(is_default);
    if (invoice_name != null) builder.append(", invoice_name=").append(Internal.sanitize(invoice_name));
    if (invoice_description != null) builder.append(", invoice_description=").append(Internal.sanitize(invoice_description));
    if (relative_send_on != null) builder.append(", relative_send_on=").append(relative_send_on);
    if (delivery_method != null) builder.append(", delivery_method=").append(delivery_method);
    if (buyer_entered_instrument_enabled != null) builder.append(", buyer_entered_instrument_enabled=").append(buyer_entered_instrument_enabled);
    if (buyer_entered_shipping_address_enabled != null) builder.append(", buyer_entered_shipping_address_enabled=").append(buyer_entered_shipping_address_enabled);
    if (!payment_requests.isEmpty()) builder.append(", payment_requests=").append(payment_requests);
    if (custom_field_wrapper != null) builder.append(", custom_field_wrapper=").append(custom_field_wrapper);
    if (relative_service_date != null) builder.append(", relative_service_date=").append(relative_service_date);
    if (cart != null) builder.append(", cart=").append(cart);
    if (recurrence_schedule_template != null) builder.append(", recurrence_schedule_template=").append(recurrence_schedule_template);
    if (accepted_tender_types != null) builder.append(", accepted_tender_types=").append(accepted_tender_types);
    if (file_attachments_wrapper != null) builder.append(", file_attachments_wrapper=").append(file_attachments_wrapper);
    if (payment_conditions != null) builder.append(", payment_conditions=").append(Internal.sanitize(payment_conditions));
    // Example: with only token "t" set, the text ", token=t" becomes "InvoiceTemplate{token=t}".
    // With nothing set, replace on the empty builder clamps its end to 0, and the result is
    // "InvoiceTemplate{}".
    return builder.replace(0, 2, "InvoiceTemplate{").append('}').toString();
  }

  /**
   * Fields are public and mutable, and no setter validates anything except the list's elements.
   * Because build() copies the list, a builder can be changed and built again without affecting
   * templates it already produced.
   */
  public static final class Builder extends Message.Builder<InvoiceTemplate, Builder> {
    public String token;

    public String template_name;

    public TemplateType type;

    public Boolean is_default;

    public String invoice_name;

    public String invoice_description;

    public Long relative_send_on;

    public DeliveryMethod delivery_method;

    public Boolean buyer_entered_instrument_enabled;

    public Boolean buyer_entered_shipping_address_enabled;

    public List<TemplatePaymentRequest> payment_requests;

    public CustomFieldList custom_field_wrapper;

    public Long relative_service_date;

    public Cart cart;

    public RecurrenceScheduleTemplate recurrence_schedule_template;

    public com.squareup.protos.client.invoice.Invoice.AcceptedTenderTypes accepted_tender_types;

    public com.squareup.protos.client.invoice.FileAttachmentList file_attachments_wrapper;

    public String payment_conditions;

    public Builder() {
      // Starts with an empty mutable list, so decode can append tag 11 elements directly and
      // build() never receives null from a fresh builder.
      payment_requests = Internal.newMutableList();
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder template_name(String template_name) {
      this.template_name = template_name;
      return this;
    }

    public Builder type(TemplateType type) {
      this.type = type;
      return this;
    }

    public Builder is_default(Boolean is_default) {
      this.is_default = is_default;
      return this;
    }

    public Builder invoice_name(String invoice_name) {
      this.invoice_name = invoice_name;
      return this;
    }

    public Builder invoice_description(String invoice_description) {
      this.invoice_description = invoice_description;
      return this;
    }

    public Builder relative_send_on(Long relative_send_on) {
      this.relative_send_on = relative_send_on;
      return this;
    }

    public Builder delivery_method(DeliveryMethod delivery_method) {
      this.delivery_method = delivery_method;
      return this;
    }

    public Builder buyer_entered_instrument_enabled(Boolean buyer_entered_instrument_enabled) {
      this.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
      return this;
    }

    public Builder buyer_entered_shipping_address_enabled(Boolean buyer_entered_shipping_address_enabled) {
      this.buyer_entered_shipping_address_enabled = buyer_entered_shipping_address_enabled;
      return this;
    }

    public Builder payment_requests(List<TemplatePaymentRequest> payment_requests) {
      // Rejects null elements here, then keeps the caller's list itself rather than a copy.
      // Changes the caller makes to it before build() still show up in the result.
      Internal.checkElementsNotNull(payment_requests);
      this.payment_requests = payment_requests;
      return this;
    }

    public Builder custom_field_wrapper(CustomFieldList custom_field_wrapper) {
      this.custom_field_wrapper = custom_field_wrapper;
      return this;
    }

    public Builder relative_service_date(Long relative_service_date) {
      this.relative_service_date = relative_service_date;
      return this;
    }

    public Builder cart(Cart cart) {
      this.cart = cart;
      return this;
    }

    public Builder recurrence_schedule_template(RecurrenceScheduleTemplate recurrence_schedule_template) {
      this.recurrence_schedule_template = recurrence_schedule_template;
      return this;
    }

    public Builder accepted_tender_types(com.squareup.protos.client.invoice.Invoice.AcceptedTenderTypes accepted_tender_types) {
      this.accepted_tender_types = accepted_tender_types;
      return this;
    }

    public Builder file_attachments_wrapper(com.squareup.protos.client.invoice.FileAttachmentList file_attachments_wrapper) {
      this.file_attachments_wrapper = file_attachments_wrapper;
      return this;
    }

    public Builder payment_conditions(String payment_conditions) {
      this.payment_conditions = payment_conditions;
      return this;
    }

    @Override
    public InvoiceTemplate build() {
      // Passes the unknown bytes gathered through addUnknownField and addUnknownFields, including
      // enum numbers that decode could not map.
      return new InvoiceTemplate(token, template_name, type, is_default, invoice_name, invoice_description, relative_send_on, delivery_method, buyer_entered_instrument_enabled, buyer_entered_shipping_address_enabled, payment_requests, custom_field_wrapper, relative_service_date, cart, recurrence_schedule_template, accepted_tender_types, file_attachments_wrapper, payment_conditions, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_InvoiceTemplate extends ProtoAdapter<InvoiceTemplate> {
    public ProtoAdapter_InvoiceTemplate() {
      // Messages are length-delimited on the wire; the type URL and PROTO_2 describe the schema
      // this adapter serves.
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceTemplate.class, "type.googleapis.com/squareup.client.inv_template.InvoiceTemplate", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InvoiceTemplate value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.template_name);
      size += TemplateType.ADAPTER.encodedSizeWithTag(3, value.type);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_default);
      size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.invoice_name);
      size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.invoice_description);
      size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.relative_send_on);
      size += DeliveryMethod.ADAPTER.encodedSizeWithTag(8, value.delivery_method);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.buyer_entered_instrument_enabled);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.buyer_entered_shipping_address_enabled);
      // asRepeated writes each payment request as its own tag 11 record with a length prefix, so
      // the size is the sum over the elements, and an empty list adds 0.
      size += TemplatePaymentRequest.ADAPTER.asRepeated().encodedSizeWithTag(11, value.payment_requests);
      size += CustomFieldList.ADAPTER.encodedSizeWithTag(12, value.custom_field_wrapper);
      size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.relative_service_date);
      size += Cart.ADAPTER.encodedSizeWithTag(14, value.cart);
      size += RecurrenceScheduleTemplate.ADAPTER.encodedSizeWithTag(15, value.recurrence_schedule_template);
      size += com.squareup.protos.client.invoice.Invoice.AcceptedTenderTypes.ADAPTER.encodedSizeWithTag(16, value.accepted_tender_types);
      size += com.squareup.protos.client.invoice.FileAttachmentList.ADAPTER.encodedSizeWithTag(17, value.file_attachments_wrapper);
      size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.payment_conditions);
      // Unknown bytes are added at the end to match encode; an absent field adds nothing above,
      // because no tag is written for it.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceTemplate value) throws IOException {
      // Fields are written in ascending tag order and must produce exactly the byte count
      // encodedSize reports, since an enclosing message uses that count as this template's length
      // prefix.
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.template_name);
      TemplateType.ADAPTER.encodeWithTag(writer, 3, value.type);
      ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_default);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.invoice_name);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.invoice_description);
      ProtoAdapter.INT64.encodeWithTag(writer, 7, value.relative_send_on);
      DeliveryMethod.ADAPTER.encodeWithTag(writer, 8, value.delivery_method);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.buyer_entered_instrument_enabled);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.buyer_entered_shipping_address_enabled);
      TemplatePaymentRequest.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.payment_requests);
      CustomFieldList.ADAPTER.encodeWithTag(writer, 12, value.custom_field_wrapper);
      ProtoAdapter.INT64.encodeWithTag(writer, 13, value.relative_service_date);
      Cart.ADAPTER.encodeWithTag(writer, 14, value.cart);
      RecurrenceScheduleTemplate.ADAPTER.encodeWithTag(writer, 15, value.recurrence_schedule_template);
      com.squareup.protos.client.invoice.Invoice.AcceptedTenderTypes.ADAPTER.encodeWithTag(writer, 16, value.accepted_tender_types);
      com.squareup.protos.client.invoice.FileAttachmentList.ADAPTER.encodeWithTag(writer, 17, value.file_attachments_wrapper);
      ProtoAdapter.STRING.encodeWithTag(writer, 18, value.payment_conditions);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceTemplate decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The returned marker must be passed to endMessageAndGetUnknownFields once the loop ends.
      // nextTag returns -1 at the end of this message's bytes, even when it is nested inside
      // another.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // For a scalar tag that appears more than once, each setter call overwrites the previous
          // one, so the last value wins.
          case 1: builder.token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.template_name(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            // Example: a type number of 2 has no constant, so the adapter throws, and the number
            // is kept as an unknown varint under tag 3. Re-encoding the template then writes it
            // back out, although type reads as null.
            try {
              builder.type(TemplateType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.is_default(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.invoice_name(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.invoice_description(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.relative_send_on(ProtoAdapter.INT64.decode(reader)); break;
          case 8: {
            try {
              builder.delivery_method(DeliveryMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 9: builder.buyer_entered_instrument_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.buyer_entered_shipping_address_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          // Each occurrence of tag 11 appends one element, keeping the order the elements had on
          // the wire.
          case 11: builder.payment_requests.add(TemplatePaymentRequest.ADAPTER.decode(reader)); break;
          case 12: builder.custom_field_wrapper(CustomFieldList.ADAPTER.decode(reader)); break;
          case 13: builder.relative_service_date(ProtoAdapter.INT64.decode(reader)); break;
          case 14: builder.cart(Cart.ADAPTER.decode(reader)); break;
          case 15: builder.recurrence_schedule_template(RecurrenceScheduleTemplate.ADAPTER.decode(reader)); break;
          case 16: builder.accepted_tender_types(com.squareup.protos.client.invoice.Invoice.AcceptedTenderTypes.ADAPTER.decode(reader)); break;
          case 17: builder.file_attachments_wrapper(com.squareup.protos.client.invoice.FileAttachmentList.ADAPTER.decode(reader)); break;
          case 18: builder.payment_conditions(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Skipped tags are recorded by the reader and returned by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      // Unknown enum numbers added during the loop come first in the builder's unknown bytes,
      // followed by the tags the reader skipped.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InvoiceTemplate redact(InvoiceTemplate value) {
      // Works on a builder copy, so the original template is untouched and the payment request
      // list is mutable for the in-place pass below.
      Builder builder = value.newBuilder();
      // Replaces each payment request in the builder's list with its redacted form.
      Internal.redactElements(builder.payment_requests, TemplatePaymentRequest.ADAPTER);
      // Absent nested messages stay absent; present ones are replaced by their adapter's redacted
      // copy.
      if (builder.custom_field_wrapper != null) builder.custom_field_wrapper = CustomFieldList.ADAPTER.redact(builder.custom_field_wrapper);
      if (builder.cart != null) builder.cart = Cart.ADAPTER.redact(builder.cart);
      if (builder.recurrence_schedule_template != null) builder.recurrence_schedule_template = RecurrenceScheduleTemplate.ADAPTER.redact(builder.recurrence_schedule_template);
      // Unknown bytes, including any kept enum numbers, are dropped from the redacted result.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Whether a template starts a single invoice or a recurring series.
   */
  public static enum TemplateType implements WireEnum {
    /**
     * The numbers 0 and 1 are the values written on the wire. getValue returns them and fromValue
     * maps them back, so renumbering a constant would change how previously encoded templates are
     * read.
     */
    INVOICE(0),

    SERIES(1);

    public static final ProtoAdapter<TemplateType> ADAPTER = new ProtoAdapter_TemplateType();

    private final int value;

    TemplateType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static TemplateType fromValue(int value) {
      // Any number other than 0 or 1 yields null, which the adapter below turns into the exception
      // that decode catches.
      switch (value) {
        case 0: return INVOICE;
        case 1: return SERIES;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * EnumAdapter encodes a constant as the varint from getValue, and decodes through fromValue,
     * throwing EnumConstantNotFoundException when that returns null.
     */
    private static final class ProtoAdapter_TemplateType extends EnumAdapter<TemplateType> {
      ProtoAdapter_TemplateType() {
        super(TemplateType.class);
      }

      @Override
      protected TemplateType fromValue(int value) {
        return TemplateType.fromValue(value);
      }
    }
  }
}
