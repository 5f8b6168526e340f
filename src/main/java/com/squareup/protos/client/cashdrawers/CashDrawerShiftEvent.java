/*
 * Holds one immutable event record with nine optional fields and converts it to and from the
 * protobuf wire format and Android parcels. Builder collects field values, and build() freezes
 * them, together with any unknown-field bytes, into a new instance. newBuilder() goes the other
 * way, so an event can be copied with changes. The nested adapter writes and reads fields by tags
 * 1 to 9. It carries unrecognised tags, and enum numbers with no constant, as unknown fields, so
 * they survive a decode followed by an encode. Type maps the event kind to the number sent on the
 * wire.
 */
package com.squareup.protos.client.cashdrawers;

import android.os.Parcelable;

import com.squareup.protos.client.ISO8601Date;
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

import okio.ByteString;

/**
 * One movement of cash (or a tender of another kind) during a shift.
 */
public final class CashDrawerShiftEvent extends AndroidMessage<CashDrawerShiftEvent, CashDrawerShiftEvent.Builder> {
  /**
   * Declared before CREATOR because newCreator receives this value during class initialisation;
   * swapping the two lines would hand it null.
   */
  public static final ProtoAdapter<CashDrawerShiftEvent> ADAPTER = new ProtoAdapter_CashDrawerShiftEvent();

  /**
   * Rebuilds instances from a Parcel through ADAPTER's byte encoding, so a parcelled event carries
   * the same fields, unknown bytes included, as its wire form.
   */
  public static final Parcelable.Creator<CashDrawerShiftEvent> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Null when absent, and also when the wire carried a number that Type has no constant for; that
   * number then sits in the unknown fields instead (see decode).
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent$Type#ADAPTER"
  )
  public final Type event_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money event_money;

  /**
   * Like every field here it is optional, and a null value is left out of the encoding entirely
   * rather than written as a default.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date occurred_at;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  /**
   * Neither the constructor nor the builder ties this id to the nested employee on tag 6, so the
   * two can differ, or either can be null.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String employee_id;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.cashdrawers.EmployeeInfo#ADAPTER"
  )
  public final EmployeeInfo employee;

  /** The id this client gave the event, so that a resent event is recorded once. */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_event_id;

  /** The payment this event records, for payment and no-sale events. */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_payment_id;

  /** The refund this event records, for refund events. */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_refund_id;

  /**
   * Form for events made locally: there are no unknown bytes, so ByteString.EMPTY is passed on.
   */
  public CashDrawerShiftEvent(Type event_type, Money event_money, ISO8601Date occurred_at,
      String description, String employee_id, EmployeeInfo employee, String client_event_id,
      String client_payment_id, String client_refund_id) {
    this(event_type, event_money, occurred_at, description, employee_id, employee,
        client_event_id, client_payment_id, client_refund_id, ByteString.EMPTY);
  }

  public CashDrawerShiftEvent(Type event_type, Money event_money, ISO8601Date occurred_at,
      String description, String employee_id, EmployeeInfo employee, String client_event_id,
      String client_payment_id, String client_refund_id, ByteString unknownFields) {
    // The base class keeps ADAPTER and the unknown bytes, and those bytes then take part in
    // equals, hashCode and encoding alongside the declared fields.
    super(ADAPTER, unknownFields);
    this.client_event_id = client_event_id;
    this.client_payment_id = client_payment_id;
    this.client_refund_id = client_refund_id;
    this.event_type = event_type;
    this.event_money = event_money;
    this.occurred_at = occurred_at;
    this.description = description;
    this.employee_id = employee_id;
    this.employee = employee;
  }

  /**
   * Assigns every field and the unknown bytes into a fresh Builder, so calling build() on the
   * untouched result gives an event equal to this one.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.event_type = event_type;
    builder.event_money = event_money;
    builder.occurred_at = occurred_at;
    builder.description = description;
    builder.employee_id = employee_id;
    builder.employee = employee;
    builder.client_event_id = client_event_id;
    builder.client_payment_id = client_payment_id;
    builder.client_refund_id = client_refund_id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Unknown bytes are compared first, so two events whose named fields match but whose
    // unrecognised data differs are not equal; Internal.equals treats two nulls as equal.
    if (other == this) return true;
    if (!(other instanceof CashDrawerShiftEvent)) return false;
    CashDrawerShiftEvent o = (CashDrawerShiftEvent) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(event_type, o.event_type)
        && Internal.equals(event_money, o.event_money)
        && Internal.equals(occurred_at, o.occurred_at)
        && Internal.equals(description, o.description)
        && Internal.equals(employee_id, o.employee_id)
        && Internal.equals(employee, o.employee)
        && Internal.equals(client_event_id, o.client_event_id)
        && Internal.equals(client_payment_id, o.client_payment_id)
        && Internal.equals(client_refund_id, o.client_refund_id);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field inherited from Message in which 0 means not yet computed, so a
    // combined value that really is 0 gets recomputed on every call. Each step multiplies by 37
    // and adds one field's hash, with null counting as 0 and int overflow wrapping around.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (event_type != null ? event_type.hashCode() : 0);
      result = result * 37 + (event_money != null ? event_money.hashCode() : 0);
      result = result * 37 + (occurred_at != null ? occurred_at.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      result = result * 37 + (employee_id != null ? employee_id.hashCode() : 0);
      result = result * 37 + (employee != null ? employee.hashCode() : 0);
      result = result * 37 + (client_event_id != null ? client_event_id.hashCode() : 0);
      result = result * 37 + (client_payment_id != null ? client_payment_id.hashCode() : 0);
      result = result * 37 + (client_refund_id != null ? client_refund_id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each set field appends a piece of the form ", name=value". String fields go through
    // Internal.sanitize, while nested messages and the enum print through their own toString.
    StringBuilder builder = new StringBuilder();
    if (event_type != null) builder.append(", event_type=").append(event_type);
    if (event_money != null) builder.append(", event_money=").append(event_money);
    if (occurred_at != null) builder.append(", occurred_at=").append(occurred_at);
    if (description != null) {
      builder.append(", description=").append(Internal.sanitize(description));
    }
    if (employee_id != null) {
      builder.append(", employee_id=").append(Internal.sanitize(employee_id));
    }
    if (employee != null) builder.append(", employee=").append(employee);
    if (client_event_id != null) {
      builder.append(", client_event_id=").append(Internal.sanitize(client_event_id));
    }
    if (client_payment_id != null) {
      builder.append(", client_payment_id=").append(Internal.sanitize(client_payment_id));
    }
    if (client_refund_id != null) {
      builder.append(", client_refund_id=").append(Internal.sanitize(client_refund_id));
    }
    // The replace swaps the first piece's leading comma and space for the class name and brace.
    // With nothing set the buffer is empty, replace clamps its end to 0, and the result is
    // "CashDrawerShiftEvent{}".
    return builder.replace(0, 2, "CashDrawerShiftEvent{").append('}').toString();
  }

  /**
   * Mutable holder whose public fields and chained setters can be set in any order. No field is
   * required, so build() succeeds even when all of them are null.
   */
  public static final class Builder extends Message.Builder<CashDrawerShiftEvent, Builder> {
    public Type event_type;

    public Money event_money;

    public ISO8601Date occurred_at;

    public String description;

    public String employee_id;

    public EmployeeInfo employee;

    public String client_event_id;

    public String client_payment_id;

    public String client_refund_id;

    public Builder() {
    }

    public Builder event_type(Type event_type) {
      this.event_type = event_type;
      return this;
    }

    public Builder event_money(Money event_money) {
      this.event_money = event_money;
      return this;
    }

    public Builder occurred_at(ISO8601Date occurred_at) {
      this.occurred_at = occurred_at;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    public Builder employee_id(String employee_id) {
      this.employee_id = employee_id;
      return this;
    }

    public Builder employee(EmployeeInfo employee) {
      this.employee = employee;
      return this;
    }

    public Builder client_event_id(String client_event_id) {
      this.client_event_id = client_event_id;
      return this;
    }

    public Builder client_payment_id(String client_payment_id) {
      this.client_payment_id = client_payment_id;
      return this;
    }

    public Builder client_refund_id(String client_refund_id) {
      this.client_refund_id = client_refund_id;
      return this;
    }

    @Override
    public CashDrawerShiftEvent build() {
      // super.buildUnknownFields() hands over the bytes gathered through addUnknownField(s), such
      // as those that decode collected.
      return new CashDrawerShiftEvent(event_type, event_money, occurred_at, description,
          employee_id, employee, client_event_id, client_payment_id, client_refund_id,
          super.buildUnknownFields());
    }
  }

  /**
   * LENGTH_DELIMITED means an event nested in another message is written as a length prefix
   * followed by its bytes. The string is the type URL that names this message, and PROTO_2 keeps
   * unset fields as null.
   */
  private static final class ProtoAdapter_CashDrawerShiftEvent extends ProtoAdapter<CashDrawerShiftEvent> {
    public ProtoAdapter_CashDrawerShiftEvent() {
      super(FieldEncoding.LENGTH_DELIMITED, CashDrawerShiftEvent.class,
          "type.googleapis.com/squareup.client.cashdrawers.CashDrawerShiftEvent", Syntax.PROTO_2, null);
    }

    /**
     * Must add up exactly what encode writes, field for field and tag for tag, because Wire uses
     * this size for the length prefix of a nested message. A field added to only one of the two
     * methods would corrupt the output. Null fields add 0 bytes.
     */
    @Override
    public int encodedSize(CashDrawerShiftEvent value) {
      int size = 0;
      size += Type.ADAPTER.encodedSizeWithTag(1, value.event_type);
      size += Money.ADAPTER.encodedSizeWithTag(2, value.event_money);
      size += ISO8601Date.ADAPTER.encodedSizeWithTag(3, value.occurred_at);
      size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.description);
      size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.employee_id);
      size += EmployeeInfo.ADAPTER.encodedSizeWithTag(6, value.employee);
      size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.client_event_id);
      size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.client_payment_id);
      size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.client_refund_id);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CashDrawerShiftEvent value) throws IOException {
      // Fields go out in tag order, then the raw unknown bytes are appended unchanged, so data
      // this code does not model is passed along.
      Type.ADAPTER.encodeWithTag(writer, 1, value.event_type);
      Money.ADAPTER.encodeWithTag(writer, 2, value.event_money);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 3, value.occurred_at);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.description);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.employee_id);
      EmployeeInfo.ADAPTER.encodeWithTag(writer, 6, value.employee);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.client_event_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 8, value.client_payment_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 9, value.client_refund_id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CashDrawerShiftEvent decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token from beginMessage must be handed back to endMessageAndGetUnknownFields at the
      // end. Between those calls nextTag yields each tag until -1 marks the end of the message,
      // and a tag seen twice overwrites the earlier value.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              // An event_type number with no constant, for example 12, makes the enum adapter
              // throw. The catch stores 12 as a VARINT unknown field under tag 1, so event_type
              // stays null but the number is written back out on re-encoding.
              builder.event_type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.event_money(Money.ADAPTER.decode(reader)); break;
          case 3: builder.occurred_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 4: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          case 5: builder.employee_id(ProtoAdapter.STRING.decode(reader)); break;
          case 6: builder.employee(EmployeeInfo.ADAPTER.decode(reader)); break;
          case 7: builder.client_event_id(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.client_payment_id(ProtoAdapter.STRING.decode(reader)); break;
          case 9: builder.client_refund_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags outside 1 to 9 are read and buffered by the reader, then returned by
            // endMessageAndGetUnknownFields below.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CashDrawerShiftEvent redact(CashDrawerShiftEvent value) {
      // Starts from a full copy and replaces each nested message with its own adapter's redacted
      // form. The string fields and event_type are kept as they are, and the unknown bytes are
      // dropped.
      Builder builder = value.newBuilder();
      if (builder.event_money != null) {
        builder.event_money = Money.ADAPTER.redact(builder.event_money);
      }
      if (builder.occurred_at != null) {
        builder.occurred_at = ISO8601Date.ADAPTER.redact(builder.occurred_at);
      }
      if (builder.employee != null) {
        builder.employee = EmployeeInfo.ADAPTER.redact(builder.employee);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Each constant carries the number written on the wire; getValue() returns it and fromValue maps
   * it back.
   */
  public enum Type implements WireEnum {
    UNKNOWN_TYPE(0),

    CASH_TENDER_PAYMENT(1),

    CASH_TENDER_REFUND(2),

    CASH_TENDER_CANCELLED_PAYMENT(3),

    OTHER_TENDER_PAYMENT(4),

    OTHER_TENDER_REFUND(5),

    OTHER_TENDER_CANCELLED_PAYMENT(6),

    NO_SALE(7),

    PAID_IN(8),

    PAID_OUT(9);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Keyed on the numbers passed to each constant's constructor, so a new constant needs a new
      // case here as well; otherwise decode treats its number as unknown.
      switch (value) {
        case 0: return UNKNOWN_TYPE;
        case 1: return CASH_TENDER_PAYMENT;
        case 2: return CASH_TENDER_REFUND;
        case 3: return CASH_TENDER_CANCELLED_PAYMENT;
        case 4: return OTHER_TENDER_PAYMENT;
        case 5: return OTHER_TENDER_REFUND;
        case 6: return OTHER_TENDER_CANCELLED_PAYMENT;
        case 7: return NO_SALE;
        case 8: return PAID_IN;
        case 9: return PAID_OUT;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * EnumAdapter reads and writes the number as a varint and throws EnumConstantNotFoundException
     * when fromValue returns null; decode above catches that exception.
     */
    private static final class ProtoAdapter_Type extends EnumAdapter<Type> {
      ProtoAdapter_Type() {
        super(Type.class);
      }

      @Override
      protected Type fromValue(int value) {
        return Type.fromValue(value);
      }
    }
  }
}
