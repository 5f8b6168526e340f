/*
 * Holds one immutable set of invoice defaults as a Wire protocol-buffer message, with
 * PaymentRequestDefaults nested as the element type of one of its repeated fields. Values are
 * gathered in a Builder, turned into a message by build(), and turned back into a Builder by
 * newBuilder() when a changed copy is needed. ProtoAdapter_InvoiceDefaults writes the fields in
 * tag order and reads them back by tag. Tags it does not recognise are kept as unknown fields, so
 * a decode followed by an encode keeps them. redact returns a copy with nested messages redacted
 * and unknown fields removed. All fields may be null except the three lists, which equals,
 * hashCode and toString use without null checks.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;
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

/** The merchant's defaults for new invoices: the message and title, when to send, how to deliver, reminders, payment requests, custom fields, accepted tenders, service date and payment conditions. */
public final class InvoiceDefaults extends AndroidMessage<InvoiceDefaults, InvoiceDefaults.Builder> {
  /**
   * Must stay above CREATOR: static fields are set up from top to bottom, and CREATOR reads this
   * value when it is created, so moving the adapter below it would hand CREATOR a null adapter.
   */
  public static final ProtoAdapter<InvoiceDefaults> ADAPTER = new ProtoAdapter_InvoiceDefaults();

  /**
   * Lets Android rebuild the message from a Parcel through ADAPTER, so parcelling uses the same
   * protobuf bytes as any other encoding of this message.
   */
  public static final Parcelable.Creator<InvoiceDefaults> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * The tag numbers in these annotations are the field numbers on the wire, and they must match
   * encodedSize, encode and the decode switch below. Changing a number breaks reading of bytes
   * already written with the old one.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String message;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String title;

  /**
   * Boxed Long, so null (never set, nothing written) differs from 0, which proto2 still writes as
   * a zero varint.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long relative_send_on;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.invoice.DeliveryMethod#ADAPTER"
  )
  public final DeliveryMethod delivery_method;

  /**
   * Boxed Boolean: null means the field is absent on the wire, which is not the same as an
   * explicit false.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean buyer_entered_instrument_enabled;

  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean shipping_enabled;

  /**
   * Repeated tag 7. Each element is written as its own tag-7 entry in list order, and decode
   * appends entries in the order it reads them.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.invoice.InvoiceReminderConfig#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceReminderConfig> automatic_reminder_config;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.invoice.InvoiceDefaults$PaymentRequestDefaults#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<PaymentRequestDefaults> payment_request_defaults;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.invoice.CustomField#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CustomField> custom_fields;

  /**
   * A nested message, not an enum. redact passes it through its own adapter, while delivery_method
   * is kept as it is.
   */
  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.client.invoice.Invoice$AcceptedTenderTypes#ADAPTER"
  )
  public final Invoice.AcceptedTenderTypes accepted_tender_types;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long relative_service_date;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String payment_conditions;

  /**
   * Convenience constructor for callers with no unknown fields to carry. It passes
   * ByteString.EMPTY on to the main constructor.
   */
  public InvoiceDefaults(String message, String title, Long relative_send_on, DeliveryMethod delivery_method, Boolean buyer_entered_instrument_enabled, Boolean shipping_enabled, List<InvoiceReminderConfig> automatic_reminder_config, List<PaymentRequestDefaults> payment_request_defaults, List<CustomField> custom_fields, Invoice.AcceptedTenderTypes accepted_tender_types, Long relative_service_date, String payment_conditions) {
    this(message, title, relative_send_on, delivery_method, buyer_entered_instrument_enabled, shipping_enabled, automatic_reminder_config, payment_request_defaults, custom_fields, accepted_tender_types, relative_service_date, payment_conditions, ByteString.EMPTY);
  }

  /**
   * Main constructor, reached from both Builder.build() and decode. The list fields must end up
   * non-null because equals, hashCode and toString call them without checks. The scalar and nested
   * fields are stored as given, null included.
   */
  public InvoiceDefaults(String message, String title, Long relative_send_on, DeliveryMethod delivery_method, Boolean buyer_entered_instrument_enabled, Boolean shipping_enabled, List<InvoiceReminderConfig> automatic_reminder_config, List<PaymentRequestDefaults> payment_request_defaults, List<CustomField> custom_fields, Invoice.AcceptedTenderTypes accepted_tender_types, Long relative_service_date, String payment_conditions, ByteString unknownFields) {
    // Gives the adapter and the unknown-field bytes to the base Message, which owns
    // unknownFields() and the cached hashCode field used below.
    super(ADAPTER, unknownFields);
    this.message = message;
    this.title = title;
    this.relative_send_on = relative_send_on;
    this.delivery_method = delivery_method;
    this.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
    this.shipping_enabled = shipping_enabled;
    this.automatic_reminder_config = Internal.immutableCopyOf("automatic_reminder_config", automatic_reminder_config);
    this.payment_request_defaults = Internal.immutableCopyOf("payment_request_defaults", payment_request_defaults);
    this.custom_fields = Internal.immutableCopyOf("custom_fields", custom_fields);
    this.accepted_tender_types = accepted_tender_types;
    this.relative_service_date = relative_service_date;
    this.payment_conditions = payment_conditions;
  }

  /**
   * Copies every field into a new Builder, so a changed copy can be built while this message stays
   * as it is. The lists go through Internal.copyOf because redact edits the builder's lists in
   * place. Unknown fields are carried over too, so newBuilder().build() equals the original.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.message = message;
    builder.title = title;
    builder.relative_send_on = relative_send_on;
    builder.delivery_method = delivery_method;
    builder.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
    builder.shipping_enabled = shipping_enabled;
    builder.automatic_reminder_config = Internal.copyOf(automatic_reminder_config);
    builder.payment_request_defaults = Internal.copyOf(payment_request_defaults);
    builder.custom_fields = Internal.copyOf(custom_fields);
    builder.accepted_tender_types = accepted_tender_types;
    builder.relative_service_date = relative_service_date;
    builder.payment_conditions = payment_conditions;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Compares field by field, unknown fields included, so two messages that differ only in tags
   * this class does not know are unequal. Internal.equals treats two nulls as equal. The lists use
   * List.equals, which compares their elements in order.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof InvoiceDefaults)) return false;
    InvoiceDefaults o = (InvoiceDefaults) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(message, o.message)
        && Internal.equals(title, o.title)
        && Internal.equals(relative_send_on, o.relative_send_on)
        && Internal.equals(delivery_method, o.delivery_method)
        && Internal.equals(buyer_entered_instrument_enabled, o.buyer_entered_instrument_enabled)
        && Internal.equals(shipping_enabled, o.shipping_enabled)
        && automatic_reminder_config.equals(o.automatic_reminder_config)
        && payment_request_defaults.equals(o.payment_request_defaults)
        && custom_fields.equals(o.custom_fields)
        && Internal.equals(accepted_tender_types, o.accepted_tender_types)
        && Internal.equals(relative_service_date, o.relative_service_date)
        && Internal.equals(payment_conditions, o.payment_conditions);
  }

  /**
   * Computed once and cached in the inherited hashCode field, with 0 meaning not yet computed. A
   * message whose hash really is 0 is recomputed on every call but always gives the same value.
   * Fields are folded in as hash*37 + fieldHash, with null counting as 0. Every field that equals
   * compares takes part, so equal messages hash alike.
   */
  @Override
  public int hashCode() {
    int hash = hashCode;
    if (hash == 0) {
      hash = unknownFields().hashCode();
      hash = hash * 37 + (message != null ? message.hashCode() : 0);
      hash = hash * 37 + (title != null ? title.hashCode() : 0);
      hash = hash * 37 + (relative_send_on != null ? relative_send_on.hashCode() : 0);
      hash = hash * 37 + (delivery_method != null ? delivery_method.hashCode() : 0);
      hash = hash * 37 + (buyer_entered_instrument_enabled != null ? buyer_entered_instrument_enabled.hashCode() : 0);
      hash = hash * 37 + (shipping_enabled != null ? shipping_enabled.hashCode() : 0);
      hash = hash * 37 + automatic_reminder_config.hashCode();
      hash = hash * 37 + payment_request_defaults.hashCode();
      hash = hash * 37 + custom_fields.hashCode();
      hash = hash * 37 + (accepted_tender_types != null ? accepted_tender_types.hashCode() : 0);
      hash = hash * 37 + (relative_service_date != null ? relative_service_date.hashCode() : 0);
      hash = hash * 37 + (payment_conditions != null ? payment_conditions.hashCode() : 0);
      hashCode = hash;
    }
    return hash;
  }

  /**
   * Each non-null field or non-empty list adds ", name=value". The replace below then swaps the
   * leading ", " for the class name and an opening brace. Example: title "Net 30" and
   * relative_send_on 0 give "InvoiceDefaults{title=Net 30, relative_send_on=0}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (message != null) builder.append(", message=").append(message);
    if (title != null) builder.append(", title=").append(title);
    if (relative_send_on != null) builder.append(", relative_send_on=").append(relative_send_on);
    if (delivery_method != null) builder.append(", delivery_method=").append(delivery_method);
    if (buyer_entered_instrument_enabled != null) builder.append(", buyer_entered_instrument_enabled=").append(buyer_entered_instrument_enabled);
    if (shipping_enabled != null) builder.append(", shipping_enabled=").append(shipping_enabled);
    if (!automatic_reminder_config.isEmpty()) builder.append(", automatic_reminder_config=").append(automatic_reminder_config);
    if (!payment_request_defaults.isEmpty()) builder.append(", payment_request_defaults=").append(payment_request_defaults);
    if (!custom_fields.isEmpty()) builder.append(", custom_fields=").append(custom_fields);
    if (accepted_tender_types != null) builder.append(", accepted_tender_types=").append(accepted_tender_types);
    if (relative_service_date != null) builder.append(", relative_service_date=").append(relative_service_date);
    if (payment_conditions != null) builder.append(", payment_conditions=").append(payment_conditions);
    // Math.min covers the case where nothing was appended. The length is then 0, nothing is
    // removed, and the result is "InvoiceDefaults{}".
    return builder.replace(0, Math.min(2, builder.length()), "InvoiceDefaults{").append('}').toString();
  }

  /** The defaults of one payment request of a new invoice: when it is due, in days after the invoice is sent, and whether it takes tips. */
  public static final class PaymentRequestDefaults extends AndroidMessage<PaymentRequestDefaults, PaymentRequestDefaults.Builder> {
    /**
     * Declared ahead of CREATOR for the same static-initialisation order as the outer ADAPTER.
     */
    public static final ProtoAdapter<PaymentRequestDefaults> ADAPTER = new ProtoAdapter_PaymentRequestDefaults();

    public static final Parcelable.Creator<PaymentRequestDefaults> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Boxed, so an unset due value (null, not written) is kept apart from 0.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long relative_due_on;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean tipping_enabled;

    public PaymentRequestDefaults(Long relative_due_on, Boolean tipping_enabled) {
      this(relative_due_on, tipping_enabled, ByteString.EMPTY);
    }

    /**
     * Main constructor used by Builder.build() and decode. Both fields may be null, and
     * unknownFields goes to the base Message.
     */
    public PaymentRequestDefaults(Long relative_due_on, Boolean tipping_enabled, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.relative_due_on = relative_due_on;
      this.tipping_enabled = tipping_enabled;
    }

    /**
     * Copies both fields and the unknown fields into a new Builder, so newBuilder().build() equals
     * this message.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.relative_due_on = relative_due_on;
      builder.tipping_enabled = tipping_enabled;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof PaymentRequestDefaults)) return false;
      PaymentRequestDefaults o = (PaymentRequestDefaults) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(relative_due_on, o.relative_due_on)
          && Internal.equals(tipping_enabled, o.tipping_enabled);
    }

    /**
     * Same caching scheme as the outer hashCode. Worked example: if the unknown-field hash were 1,
     * relative_due_on 30 (Long hash 30) and tipping_enabled true (Boolean hash 1231), the result
     * is (1*37+30)*37+1231 = 2479+1231 = 3710, which is then cached.
     */
    @Override
    public int hashCode() {
      int hash = hashCode;
      if (hash == 0) {
        hash = unknownFields().hashCode();
        hash = hash * 37 + (relative_due_on != null ? relative_due_on.hashCode() : 0);
        hash = hash * 37 + (tipping_enabled != null ? tipping_enabled.hashCode() : 0);
        hashCode = hash;
      }
      return hash;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (relative_due_on != null) builder.append(", relative_due_on=").append(relative_due_on);
      if (tipping_enabled != null) builder.append(", tipping_enabled=").append(tipping_enabled);
      // With neither field set, Math.min(2, 0) removes nothing and the result is
      // "PaymentRequestDefaults{}".
      return builder.replace(0, Math.min(2, builder.length()), "PaymentRequestDefaults{").append('}').toString();
    }

    /**
     * Mutable staging object for one payment request. Its public fields can be assigned directly
     * or through the chained setters, and build() reads whatever they hold at that moment.
     */
    public static final class Builder extends Message.Builder<PaymentRequestDefaults, Builder> {
      public Long relative_due_on;
      public Boolean tipping_enabled;

      public Builder() {
      }

      public Builder relative_due_on(Long relative_due_on) {
        this.relative_due_on = relative_due_on;
        return this;
      }

      public Builder tipping_enabled(Boolean tipping_enabled) {
        this.tipping_enabled = tipping_enabled;
        return this;
      }

      @Override
      public PaymentRequestDefaults build() {
        return new PaymentRequestDefaults(relative_due_on, tipping_enabled, super.buildUnknownFields());
      }
    }

    /**
     * Codec for PaymentRequestDefaults, used on its own and, through asRepeated(), for tag 8 of
     * the outer message.
     */
    private static final class ProtoAdapter_PaymentRequestDefaults extends ProtoAdapter<PaymentRequestDefaults> {
      public ProtoAdapter_PaymentRequestDefaults() {
        // LENGTH_DELIMITED because a message is written as a length-prefixed run of bytes. The
        // string is the type URL that names this message type, and PROTO_2 means a set field is
        // written even when it holds 0 or false.
        super(FieldEncoding.LENGTH_DELIMITED, PaymentRequestDefaults.class, "type.googleapis.com/squareup.client.invoice.InvoiceDefaults.PaymentRequestDefaults", Syntax.PROTO_2, null);
      }

      /**
       * Must total exactly the bytes that encode writes. encodedSizeWithTag gives 0 for a null
       * field, matching encode writing nothing for it, and the unknown-field bytes are counted
       * whole.
       */
      @Override
      public int encodedSize(PaymentRequestDefaults value) {
        int size = 0;
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.relative_due_on);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.tipping_enabled);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, PaymentRequestDefaults value) throws IOException {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.relative_due_on);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.tipping_enabled);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public PaymentRequestDefaults decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token marks where this message began. It must be passed back to
        // endMessageAndGetUnknownFields so the reader returns the unknown fields of this message
        // alone.
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.relative_due_on(ProtoAdapter.INT64.decode(reader)); break;
            case 2: builder.tipping_enabled(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public PaymentRequestDefaults redact(PaymentRequestDefaults value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Mutable staging object for InvoiceDefaults. It can be filled field by field, by the adapter's
   * decode, or from an existing message through newBuilder().
   */
  public static final class Builder extends Message.Builder<InvoiceDefaults, Builder> {
    public String message;
    public String title;
    public Long relative_send_on;
    public DeliveryMethod delivery_method;
    public Boolean buyer_entered_instrument_enabled;
    public Boolean shipping_enabled;
    public List<InvoiceReminderConfig> automatic_reminder_config;
    public List<PaymentRequestDefaults> payment_request_defaults;
    public List<CustomField> custom_fields;
    public Invoice.AcceptedTenderTypes accepted_tender_types;
    public Long relative_service_date;
    public String payment_conditions;

    /**
     * The three lists start empty and writable, so decode can add to them directly and build()
     * never passes a null list.
     */
    public Builder() {
      automatic_reminder_config = Internal.newMutableList();
      payment_request_defaults = Internal.newMutableList();
      custom_fields = Internal.newMutableList();
    }

    public Builder message(String message) {
      this.message = message;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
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

    public Builder shipping_enabled(Boolean shipping_enabled) {
      this.shipping_enabled = shipping_enabled;
      return this;
    }

    /**
     * checkElementsNotNull rejects null elements before the list is kept. The caller's list object
     * itself is stored, so changes the caller makes to it before build() show up in the message.
     */
    public Builder automatic_reminder_config(List<InvoiceReminderConfig> automatic_reminder_config) {
      Internal.checkElementsNotNull(automatic_reminder_config);
      this.automatic_reminder_config = automatic_reminder_config;
      return this;
    }

    public Builder payment_request_defaults(List<PaymentRequestDefaults> payment_request_defaults) {
      Internal.checkElementsNotNull(payment_request_defaults);
      this.payment_request_defaults = payment_request_defaults;
      return this;
    }

    public Builder custom_fields(List<CustomField> custom_fields) {
      Internal.checkElementsNotNull(custom_fields);
      this.custom_fields = custom_fields;
      return this;
    }

    public Builder accepted_tender_types(Invoice.AcceptedTenderTypes accepted_tender_types) {
      this.accepted_tender_types = accepted_tender_types;
      return this;
    }

    public Builder relative_service_date(Long relative_service_date) {
      this.relative_service_date = relative_service_date;
      return this;
    }

    public Builder payment_conditions(String payment_conditions) {
      this.payment_conditions = payment_conditions;
      return this;
    }

    /**
     * Hands the current values to the main constructor. buildUnknownFields supplies whatever
     * unknown fields were added to this builder, for example by decode.
     */
    @Override
    public InvoiceDefaults build() {
      return new InvoiceDefaults(message, title, relative_send_on, delivery_method, buyer_entered_instrument_enabled, shipping_enabled, automatic_reminder_config, payment_request_defaults, custom_fields, accepted_tender_types, relative_service_date, payment_conditions, super.buildUnknownFields());
    }
  }

  /**
   * Codec for InvoiceDefaults. The repeated fields use asRepeated(), so each element is sized and
   * written with its own tag.
   */
  private static final class ProtoAdapter_InvoiceDefaults extends ProtoAdapter<InvoiceDefaults> {
    public ProtoAdapter_InvoiceDefaults() {
      super(FieldEncoding.LENGTH_DELIMITED, InvoiceDefaults.class, "type.googleapis.com/squareup.client.invoice.InvoiceDefaults", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(InvoiceDefaults value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.message);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title);
      size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.relative_send_on);
      size += DeliveryMethod.ADAPTER.encodedSizeWithTag(4, value.delivery_method);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.buyer_entered_instrument_enabled);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.shipping_enabled);
      size += InvoiceReminderConfig.ADAPTER.asRepeated().encodedSizeWithTag(7, value.automatic_reminder_config);
      size += PaymentRequestDefaults.ADAPTER.asRepeated().encodedSizeWithTag(8, value.payment_request_defaults);
      size += CustomField.ADAPTER.asRepeated().encodedSizeWithTag(9, value.custom_fields);
      size += Invoice.AcceptedTenderTypes.ADAPTER.encodedSizeWithTag(10, value.accepted_tender_types);
      size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.relative_service_date);
      size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.payment_conditions);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, InvoiceDefaults value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.relative_send_on);
      DeliveryMethod.ADAPTER.encodeWithTag(writer, 4, value.delivery_method);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.buyer_entered_instrument_enabled);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.shipping_enabled);
      InvoiceReminderConfig.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.automatic_reminder_config);
      PaymentRequestDefaults.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.payment_request_defaults);
      CustomField.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.custom_fields);
      Invoice.AcceptedTenderTypes.ADAPTER.encodeWithTag(writer, 10, value.accepted_tender_types);
      ProtoAdapter.INT64.encodeWithTag(writer, 11, value.relative_service_date);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.payment_conditions);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public InvoiceDefaults decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.message(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.title(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.relative_send_on(ProtoAdapter.INT64.decode(reader)); break;
          // A number with no DeliveryMethod constant throws EnumConstantNotFoundException. Instead
          // of failing the whole decode, the raw number is stored as an unknown varint under tag
          // 4, so delivery_method keeps its earlier value (null if none) and encode writes the
          // number back out.
          case 4: {
            try {
              builder.delivery_method(DeliveryMethod.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.buyer_entered_instrument_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.shipping_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          // Adds to the list the Builder constructor created, so several tag-7 entries build up
          // one list in the order they were read.
          case 7: builder.automatic_reminder_config.add(InvoiceReminderConfig.ADAPTER.decode(reader)); break;
          case 8: builder.payment_request_defaults.add(PaymentRequestDefaults.ADAPTER.decode(reader)); break;
          case 9: builder.custom_fields.add(CustomField.ADAPTER.decode(reader)); break;
          case 10: builder.accepted_tender_types(Invoice.AcceptedTenderTypes.ADAPTER.decode(reader)); break;
          case 11: builder.relative_service_date(ProtoAdapter.INT64.decode(reader)); break;
          case 12: builder.payment_conditions(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the unknown fields gathered since beginMessage, including any enum numbers stored
      // by the tag-4 catch above.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public InvoiceDefaults redact(InvoiceDefaults value) {
      Builder builder = value.newBuilder();
      Internal.redactElements(builder.automatic_reminder_config, InvoiceReminderConfig.ADAPTER);
      Internal.redactElements(builder.payment_request_defaults, PaymentRequestDefaults.ADAPTER);
      Internal.redactElements(builder.custom_fields, CustomField.ADAPTER);
      // accepted_tender_types may be null, so it is redacted only when present, and an absent
      // field stays absent.
      if (builder.accepted_tender_types != null) builder.accepted_tender_types = Invoice.AcceptedTenderTypes.ADAPTER.redact(builder.accepted_tender_types);
      // Cleared last, so no unknown bytes from the input reach the redacted copy.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
