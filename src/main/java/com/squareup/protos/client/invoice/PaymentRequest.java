/*
 * Describes one requested payment as an immutable proto2 message of twelve optional fields, one of
 * them the repeated reminders list. It comes with a Builder, a nested adapter, and the AmountType
 * enum that says how the amount is expressed. Decoding walks the tags into a Builder, appending
 * one reminder per tag-6 record and keeping unrecognized tags and unknown enum numbers as unknown
 * bytes; build() then turns the reminders into an unmodifiable copy. Encoding writes tags 1 to 12
 * in order, each reminder as its own tag-6 record, then the unknown bytes. A built message never
 * has a null reminders list, so equality, hashing and toString use it directly and null-check only
 * the other fields.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;

import com.squareup.protos.common.Money;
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
 * One payment an invoice asks for: a deposit, an installment or the remainder, as a fixed amount or
 * a percentage, due some days after the invoice is sent, with its reminders. Only the fields the
 * callers set and read so far are here; field and enum numbers follow the order the callers name
 * them, nothing else is known of them.
 */
public final class PaymentRequest extends AndroidMessage<PaymentRequest, PaymentRequest.Builder> {
  /**
   * One shared adapter is used for encoding, decoding, redaction and CREATOR's parceling, and
   * every instance passes it to its superclass.
   */
  public static final ProtoAdapter<PaymentRequest> ADAPTER = new ProtoAdapter_PaymentRequest();

  /**
   * Parceling writes and reads the adapter's encoded bytes, so a parcel round trip matches a wire
   * round trip, unknown fields included.
   */
  public static final Parcelable.Creator<PaymentRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1. When the wire number is not one of AmountType's constants, decode leaves this field
   * null and keeps the number as an unknown field instead.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.PaymentRequest$AmountType#ADAPTER"
  )
  public final AmountType amount_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money fixed_amount;

  /**
   * Tag 3, encoded as an INT64 varint. Nothing in this class ties it to amount_type, so a message
   * may carry both fixed_amount and percentage_amount, or neither.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long percentage_amount;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long relative_due_on;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean tipping_enabled;

  /**
   * Repeated tag 6. Each element is written as its own length-delimited record, and decode appends
   * the records in wire order.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.invoice.InvoiceReminderInstance#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InvoiceReminderInstance> reminders;

  /**
   * Tag 7. If its adapter reports an unknown constant, decode keeps the number as an unknown
   * varint and leaves this field null.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.invoice.AutomaticPaymentSource#ADAPTER"
  )
  public final AutomaticPaymentSource automatic_payment_source;

  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean buyer_entered_instrument_enabled;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean buyer_entered_automatic_charge_enroll_enabled;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String name;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String payment_method;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String instrument_token;

  /**
   * Use this constructor when there are no unknown fields. It passes ByteString.EMPTY, so only the
   * twelve known tags are encoded.
   */
  public PaymentRequest(AmountType amount_type, Money fixed_amount, Long percentage_amount,
      Long relative_due_on, Boolean tipping_enabled, List<InvoiceReminderInstance> reminders,
      AutomaticPaymentSource automatic_payment_source, Boolean buyer_entered_instrument_enabled,
      Boolean buyer_entered_automatic_charge_enroll_enabled, String name, String payment_method,
      String instrument_token) {
    this(amount_type, fixed_amount, percentage_amount, relative_due_on, tipping_enabled, reminders,
        automatic_payment_source, buyer_entered_instrument_enabled,
        buyer_entered_automatic_charge_enroll_enabled, name, payment_method, instrument_token,
        ByteString.EMPTY);
  }

  /**
   * build() uses this full constructor, and decode reaches it through build(). unknownFields is
   * appended after tag 12 on encode.
   */
  public PaymentRequest(AmountType amount_type, Money fixed_amount, Long percentage_amount,
      Long relative_due_on, Boolean tipping_enabled, List<InvoiceReminderInstance> reminders,
      AutomaticPaymentSource automatic_payment_source, Boolean buyer_entered_instrument_enabled,
      Boolean buyer_entered_automatic_charge_enroll_enabled, String name, String payment_method,
      String instrument_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.amount_type = amount_type;
    this.fixed_amount = fixed_amount;
    this.percentage_amount = percentage_amount;
    this.relative_due_on = relative_due_on;
    this.tipping_enabled = tipping_enabled;
    // immutableCopyOf rejects a null list or a null element and stores an unmodifiable copy. Later
    // changes to the caller's or the Builder's list therefore never reach the message.
    this.reminders = Internal.immutableCopyOf("reminders", reminders);
    this.automatic_payment_source = automatic_payment_source;
    this.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
    this.buyer_entered_automatic_charge_enroll_enabled = buyer_entered_automatic_charge_enroll_enabled;
    this.name = name;
    this.payment_method = payment_method;
    this.instrument_token = instrument_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.amount_type = amount_type;
    builder.fixed_amount = fixed_amount;
    builder.percentage_amount = percentage_amount;
    builder.relative_due_on = relative_due_on;
    builder.tipping_enabled = tipping_enabled;
    // Internal.copyOf gives the Builder its own mutable list. Adding reminders to the builder, or
    // redacting them in place, cannot alter this message's list.
    builder.reminders = Internal.copyOf(reminders);
    builder.automatic_payment_source = automatic_payment_source;
    builder.buyer_entered_instrument_enabled = buyer_entered_instrument_enabled;
    builder.buyer_entered_automatic_charge_enroll_enabled = buyer_entered_automatic_charge_enroll_enabled;
    builder.name = name;
    builder.payment_method = payment_method;
    builder.instrument_token = instrument_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof PaymentRequest)) return false;
    PaymentRequest o = (PaymentRequest) other;
    // reminders is compared with List.equals, which depends on order. The same reminders in a
    // different order make two requests unequal, and differing unknown bytes do too.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(amount_type, o.amount_type)
        && Internal.equals(fixed_amount, o.fixed_amount)
        && Internal.equals(percentage_amount, o.percentage_amount)
        && Internal.equals(relative_due_on, o.relative_due_on)
        && Internal.equals(tipping_enabled, o.tipping_enabled)
        && reminders.equals(o.reminders)
        && Internal.equals(automatic_payment_source, o.automatic_payment_source)
        && Internal.equals(buyer_entered_instrument_enabled, o.buyer_entered_instrument_enabled)
        && Internal.equals(buyer_entered_automatic_charge_enroll_enabled,
            o.buyer_entered_automatic_charge_enroll_enabled)
        && Internal.equals(name, o.name)
        && Internal.equals(payment_method, o.payment_method)
        && Internal.equals(instrument_token, o.instrument_token);
  }

  @Override
  public int hashCode() {
    // The value is computed once and cached in the inherited hashCode field, with 0 meaning not
    // computed. Each field folds in as result * 37 + its hash, and a null field adds 0. An empty
    // reminders list still adds 1 at its step, since the List.hashCode of an empty list is 1.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (amount_type != null ? amount_type.hashCode() : 0);
      result = result * 37 + (fixed_amount != null ? fixed_amount.hashCode() : 0);
      result = result * 37 + (percentage_amount != null ? percentage_amount.hashCode() : 0);
      result = result * 37 + (relative_due_on != null ? relative_due_on.hashCode() : 0);
      result = result * 37 + (tipping_enabled != null ? tipping_enabled.hashCode() : 0);
      result = result * 37 + reminders.hashCode();
      result = result * 37 + (automatic_payment_source != null ? automatic_payment_source.hashCode() : 0);
      result = result * 37 + (buyer_entered_instrument_enabled != null ? buyer_entered_instrument_enabled.hashCode() : 0);
      result = result * 37 + (buyer_entered_automatic_charge_enroll_enabled != null ? buyer_entered_automatic_charge_enroll_enabled.hashCode() : 0);
      result = result * 37 + (name != null ? name.hashCode() : 0);
      result = result * 37 + (payment_method != null ? payment_method.hashCode() : 0);
      result = result * 37 + (instrument_token != null ? instrument_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Other fields are listed when non-null, but reminders only when non-empty. With only
    // amount_type set to REMAINDER, the result is "PaymentRequest{amount_type=REMAINDER}", because
    // replace swaps the leading ", " for the class name and brace.
    StringBuilder builder = new StringBuilder();
    if (amount_type != null) builder.append(", amount_type=").append(amount_type);
    if (fixed_amount != null) builder.append(", fixed_amount=").append(fixed_amount);
    if (percentage_amount != null) builder.append(", percentage_amount=").append(percentage_amount);
    if (relative_due_on != null) builder.append(", relative_due_on=").append(relative_due_on);
    if (tipping_enabled != null) builder.append(", tipping_enabled=").append(tipping_enabled);
    if (!reminders.isEmpty()) builder.append(", reminders=").append(reminders);
    if (automatic_payment_source != null) {
      builder.append(", automatic_payment_source=").append(automatic_payment_source);
    }
    if (buyer_entered_instrument_enabled != null) {
      builder.append(", buyer_entered_instrument_enabled=").append(buyer_entered_instrument_enabled);
    }
    if (buyer_entered_automatic_charge_enroll_enabled != null) {
      builder.append(", buyer_entered_automatic_charge_enroll_enabled=").append(buyer_entered_automatic_charge_enroll_enabled);
    }
    if (name != null) builder.append(", name=").append(name);
    if (payment_method != null) builder.append(", payment_method=").append(payment_method);
    if (instrument_token != null) builder.append(", instrument_token=").append(instrument_token);
    return builder.replace(0, 2, "PaymentRequest{").append('}').toString();
  }

  /**
   * A mutable holder for the twelve fields. Apart from reminders, the setters store values as
   * given and return this for chaining.
   */
  public static final class Builder extends Message.Builder<PaymentRequest, Builder> {
    public AmountType amount_type;

    public Money fixed_amount;

    public Long percentage_amount;

    public Long relative_due_on;

    public Boolean tipping_enabled;

    public List<InvoiceReminderInstance> reminders;

    public AutomaticPaymentSource automatic_payment_source;

    public Boolean buyer_entered_instrument_enabled;

    public Boolean buyer_entered_automatic_charge_enroll_enabled;

    public String name;

    public String payment_method;

    public String instrument_token;

    public Builder() {
      // The list starts empty and mutable, so decode can append to it directly and build() never
      // sees null unless a caller assigns the public field.
      reminders = Internal.newMutableList();
    }

    public Builder amount_type(AmountType amount_type) {
      this.amount_type = amount_type;
      return this;
    }

    public Builder fixed_amount(Money fixed_amount) {
      this.fixed_amount = fixed_amount;
      return this;
    }

    public Builder percentage_amount(Long percentage_amount) {
      this.percentage_amount = percentage_amount;
      return this;
    }

    public Builder relative_due_on(Long relative_due_on) {
      this.relative_due_on = relative_due_on;
      return this;
    }

    public Builder tipping_enabled(Boolean tipping_enabled) {
      this.tipping_enabled = tipping_enabled;
      return this;
    }

    public Builder reminders(List<InvoiceReminderInstance> reminders) {
      // checkElementsNotNull fails on a null list or a null element, so the problem shows up when
      // the list is set rather than later in build(). The caller's list itself is kept and copied
      // only at build().
      Internal.checkElementsNotNull(reminders);
      this.reminders = reminders;
      return this;
    }

    public Builder automatic_payment_source(AutomaticPaymentSource automatic_payment_source) {
      this.automatic_payment_source = automatic_payment_source;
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

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder payment_method(String payment_method) {
      this.payment_method = payment_method;
      return this;
    }

    public Builder instrument_token(String instrument_token) {
      this.instrument_token = instrument_token;
      return this;
    }

    @Override
    public PaymentRequest build() {
      // The reminders list is copied here by the constructor. Building twice from one Builder
      // gives two messages that do not share the Builder's list.
      return new PaymentRequest(amount_type, fixed_amount, percentage_amount, relative_due_on,
          tipping_enabled, reminders, automatic_payment_source, buyer_entered_instrument_enabled,
          buyer_entered_automatic_charge_enroll_enabled, name, payment_method, instrument_token,
          super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_PaymentRequest extends ProtoAdapter<PaymentRequest> {
    public ProtoAdapter_PaymentRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, PaymentRequest.class,
          "type.googleapis.com/squareup.client.invoice.PaymentRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(PaymentRequest value) {
      int size = 0;
      // This must mirror encode tag for tag. A null field adds 0, and the unknown bytes are
      // counted because encode writes them last.
      size += AmountType.ADAPTER.encodedSizeWithTag(1, value.amount_type);
      size += Money.ADAPTER.encodedSizeWithTag(2, value.fixed_amount);
      size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.percentage_amount);
      size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.relative_due_on);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.tipping_enabled);
      // asRepeated adds one tag and one length-prefixed element per reminder. An empty list adds 0
      // bytes.
      size += InvoiceReminderInstance.ADAPTER.asRepeated().encodedSizeWithTag(6, value.reminders);
      size += AutomaticPaymentSource.ADAPTER.encodedSizeWithTag(7, value.automatic_payment_source);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.buyer_entered_instrument_enabled);
      size += ProtoAdapter.BOOL.encodedSizeWithTag(9,
          value.buyer_entered_automatic_charge_enroll_enabled);
      size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.name);
      size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.payment_method);
      size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.instrument_token);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, PaymentRequest value) throws IOException {
      // Fields are written in tag order 1 to 12. A null field writes nothing, and the unknown
      // bytes follow tag 12.
      AmountType.ADAPTER.encodeWithTag(writer, 1, value.amount_type);
      Money.ADAPTER.encodeWithTag(writer, 2, value.fixed_amount);
      ProtoAdapter.INT64.encodeWithTag(writer, 3, value.percentage_amount);
      ProtoAdapter.INT64.encodeWithTag(writer, 4, value.relative_due_on);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.tipping_enabled);
      InvoiceReminderInstance.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.reminders);
      AutomaticPaymentSource.ADAPTER.encodeWithTag(writer, 7, value.automatic_payment_source);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.buyer_entered_instrument_enabled);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9,
          value.buyer_entered_automatic_charge_enroll_enabled);
      ProtoAdapter.STRING.encodeWithTag(writer, 10, value.name);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.payment_method);
      ProtoAdapter.STRING.encodeWithTag(writer, 12, value.instrument_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public PaymentRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 when this message ends. A singular field seen twice keeps the last
      // value decoded.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // An amount type number outside 1 to 5 is kept as an unknown varint on tag 1 rather than
          // lost, so re-encoding writes the same number back, while amount_type stays null.
          case 1: {
            try {
              builder.amount_type(AmountType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.fixed_amount(Money.ADAPTER.decode(reader)); break;
          case 3: builder.percentage_amount(ProtoAdapter.INT64.decode(reader)); break;
          case 4: builder.relative_due_on(ProtoAdapter.INT64.decode(reader)); break;
          case 5: builder.tipping_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          // Each tag-6 record decodes one reminder and appends it. Reminders keep their wire
          // order, and records that are not adjacent still end up in one list.
          case 6: builder.reminders.add(InvoiceReminderInstance.ADAPTER.decode(reader)); break;
          // Same handling as tag 1: an unrecognized number is kept as an unknown varint on tag 7,
          // and the field stays null.
          case 7: {
            try {
              builder.automatic_payment_source(AutomaticPaymentSource.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 8: builder.buyer_entered_instrument_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.buyer_entered_automatic_charge_enroll_enabled(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.name(ProtoAdapter.STRING.decode(reader)); break;
          case 11: builder.payment_method(ProtoAdapter.STRING.decode(reader)); break;
          case 12: builder.instrument_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags other than 1 to 12 are read past and recorded by the reader, then returned with
            // the token below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public PaymentRequest redact(PaymentRequest value) {
      // Redaction works on the builder's own copy of the list. fixed_amount and each reminder go
      // through their own adapters' redaction, leaving the input message untouched. The numbers,
      // flags, strings and enums are kept, and the unknown bytes are cleared.
      Builder builder = value.newBuilder();
      if (builder.fixed_amount != null) {
        builder.fixed_amount = Money.ADAPTER.redact(builder.fixed_amount);
      }
      Internal.redactElements(builder.reminders, InvoiceReminderInstance.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Numbers run from 1 to 5. Any other number, 0 included, maps to null in fromValue, which makes
   * the enum adapter raise the EnumConstantNotFoundException that decode catches on tag 1.
   */
  public enum AmountType implements WireEnum {
    FIXED_DEPOSIT(1),

    PERCENTAGE_DEPOSIT(2),

    FIXED_INSTALLMENT(3),

    PERCENTAGE_INSTALLMENT(4),

    REMAINDER(5);

    public static final ProtoAdapter<AmountType> ADAPTER = new ProtoAdapter_AmountType();

    private final int value;

    AmountType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static AmountType fromValue(int value) {
      switch (value) {
        case 1: return FIXED_DEPOSIT;
        case 2: return PERCENTAGE_DEPOSIT;
        case 3: return FIXED_INSTALLMENT;
        case 4: return PERCENTAGE_INSTALLMENT;
        case 5: return REMAINDER;
        default: return null;
      }
    }

    /**
     * Returns the wire number given to the constructor, not ordinal(). FIXED_DEPOSIT encodes as 1
     * even though its ordinal is 0.
     */
    @Override
    public int getValue() {
      return value;
    }

    /**
     * EnumAdapter reads a varint and asks this fromValue for the constant. Reordering the
     * constants does not change any encoding, because only the numbers passed to the constructor
     * are written.
     */
    private static final class ProtoAdapter_AmountType extends EnumAdapter<AmountType> {
      ProtoAdapter_AmountType() {
        super(AmountType.class);
      }

      @Override
      protected AmountType fromValue(int value) {
        return AmountType.fromValue(value);
      }
    }
  }
}
