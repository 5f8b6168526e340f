/*
 * Holds a cash drawer shift as an immutable protobuf message of twenty tagged fields. These are
 * string ids, a State, three ISO8601Date times, seven Money amounts, a description, a repeated
 * list of CashDrawerShiftEvent, a repeated list of employee id strings, three more employee ids
 * and a DeviceInfo. Values enter either through Builder, whose build() calls the full constructor,
 * or through ProtoAdapter_CashDrawerShift.decode, which fills a Builder tag by tag. The
 * constructor freezes both lists, newBuilder hands back mutable copies, and encode and encodedSize
 * walk the same tag order from 1 to 20 before appending the unknown bytes. redact rebuilds the
 * message with nested dates, amounts, events and device info redacted and unknown fields dropped.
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
import java.util.List;

import okio.ByteString;

/**
 * A cash drawer shift: its running cash totals from opening to closing, its paid in/out and sale
 * events and the employees who worked it.
 */
public final class CashDrawerShift extends AndroidMessage<CashDrawerShift, CashDrawerShift.Builder> {
  /**
   * Must stay declared above CREATOR. Java runs static initializers in text order and CREATOR is
   * built from ADAPTER, so swapping them would hand newCreator a null adapter.
   */
  public static final ProtoAdapter<CashDrawerShift> ADAPTER = new ProtoAdapter_CashDrawerShift();

  /**
   * Builds the Parcelable creator from ADAPTER, so parceling reuses this message's protobuf
   * encoding and decoding.
   */
  public static final Parcelable.Creator<CashDrawerShift> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tags 1, 2, 14 and 17 to 19 are plain strings; toString passes them through Internal.sanitize,
   * and redact leaves them as they are.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_cash_drawer_shift_id;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_id;

  /**
   * Decoded through State.ADAPTER. A wire number with no State constant does not land here and is
   * kept among the unknown fields instead.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.cashdrawers.CashDrawerShift$State#ADAPTER"
  )
  public final State state;

  /**
   * The three ISO8601Date fields at tags 4 to 6 are nested messages, and each one that is non-null
   * is redacted through ISO8601Date.ADAPTER.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date opened_at;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date ended_at;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date closed_at;

  /**
   * Each of the seven Money fields at tags 7 to 13 goes through Money.ADAPTER.redact in redact,
   * unlike the string fields.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money starting_cash_money;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money cash_payment_money;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money cash_refunds_money;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money cash_paid_in_money;

  @WireField(
      tag = 11,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money cash_paid_out_money;

  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money expected_cash_money;

  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final Money closed_cash_money;

  @WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String description;

  /**
   * Read without null checks in equals, hashCode and toString; the constructor stores an immutable
   * copy of the list it is given. Decoding appends one element for each tag-15 occurrence.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.protos.client.cashdrawers.CashDrawerShiftEvent#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CashDrawerShiftEvent> events;

  /**
   * Each tag-16 occurrence adds one string. Unlike events, redact leaves these ids untouched, and
   * toString passes the whole list through Internal.sanitize.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> employee_id;

  @WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String opening_employee_id;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String ending_employee_id;

  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String closing_employee_id;

  /**
   * Nested message at tag 20, redacted through DeviceInfo.ADAPTER when it is non-null.
   */
  @WireField(
      tag = 20,
      adapter = "com.squareup.protos.client.cashdrawers.DeviceInfo#ADAPTER"
  )
  public final DeviceInfo opening_device_info;

  /**
   * Convenience form for callers that have no unknown fields; it delegates with ByteString.EMPTY.
   */
  public CashDrawerShift(String client_cash_drawer_shift_id, String merchant_id, State state,
      ISO8601Date opened_at, ISO8601Date ended_at, ISO8601Date closed_at, Money starting_cash_money,
      Money cash_payment_money, Money cash_refunds_money, Money cash_paid_in_money,
      Money cash_paid_out_money, Money expected_cash_money, Money closed_cash_money,
      String description, List<CashDrawerShiftEvent> events, List<String> employee_id,
      String opening_employee_id, String ending_employee_id, String closing_employee_id,
      DeviceInfo opening_device_info) {
    this(client_cash_drawer_shift_id, merchant_id, state, opened_at, ended_at, closed_at,
        starting_cash_money, cash_payment_money, cash_refunds_money, cash_paid_in_money,
        cash_paid_out_money, expected_cash_money, closed_cash_money, description, events,
        employee_id, opening_employee_id, ending_employee_id, closing_employee_id,
        opening_device_info, ByteString.EMPTY);
  }

  /**
   * Full constructor used by build() and therefore by decode; every value except the two lists is
   * stored exactly as given.
   */
  public CashDrawerShift(String client_cash_drawer_shift_id, String merchant_id, State state,
      ISO8601Date opened_at, ISO8601Date ended_at, ISO8601Date closed_at, Money starting_cash_money,
      Money cash_payment_money, Money cash_refunds_money, Money cash_paid_in_money,
      Money cash_paid_out_money, Money expected_cash_money, Money closed_cash_money,
      String description, List<CashDrawerShiftEvent> events, List<String> employee_id,
      String opening_employee_id, String ending_employee_id, String closing_employee_id,
      DeviceInfo opening_device_info, ByteString unknownFields) {
    // Java requires super to run first; it stores the adapter and the unknown field bytes.
    super(ADAPTER, unknownFields);
    this.client_cash_drawer_shift_id = client_cash_drawer_shift_id;
    this.merchant_id = merchant_id;
    this.state = state;
    this.opened_at = opened_at;
    this.ended_at = ended_at;
    this.closed_at = closed_at;
    this.starting_cash_money = starting_cash_money;
    this.cash_payment_money = cash_payment_money;
    this.cash_refunds_money = cash_refunds_money;
    this.cash_paid_in_money = cash_paid_in_money;
    this.cash_paid_out_money = cash_paid_out_money;
    this.expected_cash_money = expected_cash_money;
    this.closed_cash_money = closed_cash_money;
    this.description = description;
    // Copying here means later edits to the Builder's list, which the list setters store by
    // reference, do not reach this message.
    this.events = Internal.immutableCopyOf("events", events);
    this.employee_id = Internal.immutableCopyOf("employee_id", employee_id);
    this.opening_employee_id = opening_employee_id;
    this.ending_employee_id = ending_employee_id;
    this.closing_employee_id = closing_employee_id;
    this.opening_device_info = opening_device_info;
  }

  /**
   * Non-list fields are handed over by reference. The two lists get fresh mutable copies, so
   * adding to builder.events or builder.employee_id leaves this message unchanged.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_cash_drawer_shift_id = client_cash_drawer_shift_id;
    builder.merchant_id = merchant_id;
    builder.state = state;
    builder.opened_at = opened_at;
    builder.ended_at = ended_at;
    builder.closed_at = closed_at;
    builder.starting_cash_money = starting_cash_money;
    builder.cash_payment_money = cash_payment_money;
    builder.cash_refunds_money = cash_refunds_money;
    builder.cash_paid_in_money = cash_paid_in_money;
    builder.cash_paid_out_money = cash_paid_out_money;
    builder.expected_cash_money = expected_cash_money;
    builder.closed_cash_money = closed_cash_money;
    builder.description = description;
    builder.events = Internal.copyOf(events);
    builder.employee_id = Internal.copyOf(employee_id);
    builder.opening_employee_id = opening_employee_id;
    builder.ending_employee_id = ending_employee_id;
    builder.closing_employee_id = closing_employee_id;
    builder.opening_device_info = opening_device_info;
    // Carries the preserved unknown bytes over, so they survive a newBuilder().build() round trip.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Unknown fields are compared first, so two shifts with the same known fields but different
   * preserved bytes are unequal. Internal.equals handles the nullable fields, while the lists are
   * compared directly.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CashDrawerShift)) return false;
    CashDrawerShift o = (CashDrawerShift) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_cash_drawer_shift_id, o.client_cash_drawer_shift_id)
        && Internal.equals(merchant_id, o.merchant_id)
        && Internal.equals(state, o.state)
        && Internal.equals(opened_at, o.opened_at)
        && Internal.equals(ended_at, o.ended_at)
        && Internal.equals(closed_at, o.closed_at)
        && Internal.equals(starting_cash_money, o.starting_cash_money)
        && Internal.equals(cash_payment_money, o.cash_payment_money)
        && Internal.equals(cash_refunds_money, o.cash_refunds_money)
        && Internal.equals(cash_paid_in_money, o.cash_paid_in_money)
        && Internal.equals(cash_paid_out_money, o.cash_paid_out_money)
        && Internal.equals(expected_cash_money, o.expected_cash_money)
        && Internal.equals(closed_cash_money, o.closed_cash_money)
        && Internal.equals(description, o.description)
        && events.equals(o.events)
        && employee_id.equals(o.employee_id)
        && Internal.equals(opening_employee_id, o.opening_employee_id)
        && Internal.equals(ending_employee_id, o.ending_employee_id)
        && Internal.equals(closing_employee_id, o.closing_employee_id)
        && Internal.equals(opening_device_info, o.opening_device_info);
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * hash that truly equals 0 is recomputed on every call. Each field folds in as result * 37 plus
   * the field's hash, with null counting as 0. With an unknown-field hash h and a null shift id,
   * the first two steps give h and then 37h.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (client_cash_drawer_shift_id != null ? client_cash_drawer_shift_id.hashCode() : 0);
      result = result * 37 + (merchant_id != null ? merchant_id.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (opened_at != null ? opened_at.hashCode() : 0);
      result = result * 37 + (ended_at != null ? ended_at.hashCode() : 0);
      result = result * 37 + (closed_at != null ? closed_at.hashCode() : 0);
      result = result * 37 + (starting_cash_money != null ? starting_cash_money.hashCode() : 0);
      result = result * 37 + (cash_payment_money != null ? cash_payment_money.hashCode() : 0);
      result = result * 37 + (cash_refunds_money != null ? cash_refunds_money.hashCode() : 0);
      result = result * 37 + (cash_paid_in_money != null ? cash_paid_in_money.hashCode() : 0);
      result = result * 37 + (cash_paid_out_money != null ? cash_paid_out_money.hashCode() : 0);
      result = result * 37 + (expected_cash_money != null ? expected_cash_money.hashCode() : 0);
      result = result * 37 + (closed_cash_money != null ? closed_cash_money.hashCode() : 0);
      result = result * 37 + (description != null ? description.hashCode() : 0);
      // An empty list still adds 1, since java.util.List defines the hash of an empty list as 1.
      result = result * 37 + events.hashCode();
      result = result * 37 + employee_id.hashCode();
      result = result * 37 + (opening_employee_id != null ? opening_employee_id.hashCode() : 0);
      result = result * 37 + (ending_employee_id != null ? ending_employee_id.hashCode() : 0);
      result = result * 37 + (closing_employee_id != null ? closing_employee_id.hashCode() : 0);
      result = result * 37 + (opening_device_info != null ? opening_device_info.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Each present field appends a part that starts with a comma and a space, and the final replace
   * turns those first two characters into the class prefix. With only state OPEN set, the buffer
   * ", state=OPEN" becomes "CashDrawerShift{state=OPEN}". With nothing set, the empty buffer
   * becomes "CashDrawerShift{}".
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // String fields are passed through Internal.sanitize, while enum, date, money and nested
    // fields print through their own toString.
    if (client_cash_drawer_shift_id != null) {
      builder.append(", client_cash_drawer_shift_id=").append(Internal.sanitize(client_cash_drawer_shift_id));
    }
    if (merchant_id != null) {
      builder.append(", merchant_id=").append(Internal.sanitize(merchant_id));
    }
    if (state != null) builder.append(", state=").append(state);
    if (opened_at != null) builder.append(", opened_at=").append(opened_at);
    if (ended_at != null) builder.append(", ended_at=").append(ended_at);
    if (closed_at != null) builder.append(", closed_at=").append(closed_at);
    if (starting_cash_money != null) {
      builder.append(", starting_cash_money=").append(starting_cash_money);
    }
    if (cash_payment_money != null) {
      builder.append(", cash_payment_money=").append(cash_payment_money);
    }
    if (cash_refunds_money != null) {
      builder.append(", cash_refunds_money=").append(cash_refunds_money);
    }
    if (cash_paid_in_money != null) {
      builder.append(", cash_paid_in_money=").append(cash_paid_in_money);
    }
    if (cash_paid_out_money != null) {
      builder.append(", cash_paid_out_money=").append(cash_paid_out_money);
    }
    if (expected_cash_money != null) {
      builder.append(", expected_cash_money=").append(expected_cash_money);
    }
    if (closed_cash_money != null) builder.append(", closed_cash_money=").append(closed_cash_money);
    if (description != null) {
      builder.append(", description=").append(Internal.sanitize(description));
    }
    // Lists are printed only when they are non-empty, so an empty events list adds nothing to the
    // output.
    if (!events.isEmpty()) builder.append(", events=").append(events);
    if (!employee_id.isEmpty()) builder.append(", employee_id=").append(Internal.sanitize(employee_id));
    if (opening_employee_id != null) {
      builder.append(", opening_employee_id=").append(Internal.sanitize(opening_employee_id));
    }
    if (ending_employee_id != null) {
      builder.append(", ending_employee_id=").append(Internal.sanitize(ending_employee_id));
    }
    if (closing_employee_id != null) {
      builder.append(", closing_employee_id=").append(Internal.sanitize(closing_employee_id));
    }
    if (opening_device_info != null) {
      builder.append(", opening_device_info=").append(opening_device_info);
    }
    return builder.replace(0, 2, "CashDrawerShift{").append('}').toString();
  }

  /**
   * Staging area whose public fields may be set directly or through the chained setters; decode
   * also fills one of these before calling build().
   */
  public static final class Builder extends Message.Builder<CashDrawerShift, Builder> {
    public String client_cash_drawer_shift_id;

    public String merchant_id;

    public State state;

    public ISO8601Date opened_at;

    public ISO8601Date ended_at;

    public ISO8601Date closed_at;

    public Money starting_cash_money;

    public Money cash_payment_money;

    public Money cash_refunds_money;

    public Money cash_paid_in_money;

    public Money cash_paid_out_money;

    public Money expected_cash_money;

    public Money closed_cash_money;

    public String description;

    public List<CashDrawerShiftEvent> events;

    public List<String> employee_id;

    public String opening_employee_id;

    public String ending_employee_id;

    public String closing_employee_id;

    public DeviceInfo opening_device_info;

    /**
     * Starts both lists empty and mutable, so decode can append to them with add() without calling
     * a setter first.
     */
    public Builder() {
      events = Internal.newMutableList();
      employee_id = Internal.newMutableList();
    }

    public Builder client_cash_drawer_shift_id(String client_cash_drawer_shift_id) {
      this.client_cash_drawer_shift_id = client_cash_drawer_shift_id;
      return this;
    }

    public Builder merchant_id(String merchant_id) {
      this.merchant_id = merchant_id;
      return this;
    }

    public Builder state(State state) {
      this.state = state;
      return this;
    }

    public Builder opened_at(ISO8601Date opened_at) {
      this.opened_at = opened_at;
      return this;
    }

    public Builder ended_at(ISO8601Date ended_at) {
      this.ended_at = ended_at;
      return this;
    }

    public Builder closed_at(ISO8601Date closed_at) {
      this.closed_at = closed_at;
      return this;
    }

    public Builder starting_cash_money(Money starting_cash_money) {
      this.starting_cash_money = starting_cash_money;
      return this;
    }

    public Builder cash_payment_money(Money cash_payment_money) {
      this.cash_payment_money = cash_payment_money;
      return this;
    }

    public Builder cash_refunds_money(Money cash_refunds_money) {
      this.cash_refunds_money = cash_refunds_money;
      return this;
    }

    public Builder cash_paid_in_money(Money cash_paid_in_money) {
      this.cash_paid_in_money = cash_paid_in_money;
      return this;
    }

    public Builder cash_paid_out_money(Money cash_paid_out_money) {
      this.cash_paid_out_money = cash_paid_out_money;
      return this;
    }

    public Builder expected_cash_money(Money expected_cash_money) {
      this.expected_cash_money = expected_cash_money;
      return this;
    }

    public Builder closed_cash_money(Money closed_cash_money) {
      this.closed_cash_money = closed_cash_money;
      return this;
    }

    public Builder description(String description) {
      this.description = description;
      return this;
    }

    /**
     * Rejects a list that holds a null element, then keeps the caller's list itself rather than a
     * copy. The copy is made only when build() reaches the constructor.
     */
    public Builder events(List<CashDrawerShiftEvent> events) {
      Internal.checkElementsNotNull(events);
      this.events = events;
      return this;
    }

    public Builder employee_id(List<String> employee_id) {
      Internal.checkElementsNotNull(employee_id);
      this.employee_id = employee_id;
      return this;
    }

    public Builder opening_employee_id(String opening_employee_id) {
      this.opening_employee_id = opening_employee_id;
      return this;
    }

    public Builder ending_employee_id(String ending_employee_id) {
      this.ending_employee_id = ending_employee_id;
      return this;
    }

    public Builder closing_employee_id(String closing_employee_id) {
      this.closing_employee_id = closing_employee_id;
      return this;
    }

    public Builder opening_device_info(DeviceInfo opening_device_info) {
      this.opening_device_info = opening_device_info;
      return this;
    }

    /**
     * Hands the current fields, plus any unknown fields gathered through addUnknownField or
     * addUnknownFields, to the full constructor, which freezes the lists.
     */
    @Override
    public CashDrawerShift build() {
      return new CashDrawerShift(client_cash_drawer_shift_id, merchant_id, state, opened_at,
          ended_at, closed_at, starting_cash_money, cash_payment_money, cash_refunds_money,
          cash_paid_in_money, cash_paid_out_money, expected_cash_money, closed_cash_money,
          description, events, employee_id, opening_employee_id, ending_employee_id,
          closing_employee_id, opening_device_info, super.buildUnknownFields());
    }
  }

  /**
   * Encodes and decodes CashDrawerShift as a length-delimited proto2 message; ADAPTER holds the
   * instance used throughout the class.
   */
  private static final class ProtoAdapter_CashDrawerShift extends ProtoAdapter<CashDrawerShift> {
    public ProtoAdapter_CashDrawerShift() {
      super(FieldEncoding.LENGTH_DELIMITED, CashDrawerShift.class,
          "type.googleapis.com/squareup.client.cashdrawers.CashDrawerShift", Syntax.PROTO_2, null);
    }

    /**
     * Must count exactly the bytes that encode writes, field by field in the same tag order, plus
     * the raw unknown bytes, because an enclosing message uses this size as the length prefix.
     */
    @Override
    public int encodedSize(CashDrawerShift value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_cash_drawer_shift_id);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_id);
      size += State.ADAPTER.encodedSizeWithTag(3, value.state);
      size += ISO8601Date.ADAPTER.encodedSizeWithTag(4, value.opened_at);
      size += ISO8601Date.ADAPTER.encodedSizeWithTag(5, value.ended_at);
      size += ISO8601Date.ADAPTER.encodedSizeWithTag(6, value.closed_at);
      size += Money.ADAPTER.encodedSizeWithTag(7, value.starting_cash_money);
      size += Money.ADAPTER.encodedSizeWithTag(8, value.cash_payment_money);
      size += Money.ADAPTER.encodedSizeWithTag(9, value.cash_refunds_money);
      size += Money.ADAPTER.encodedSizeWithTag(10, value.cash_paid_in_money);
      size += Money.ADAPTER.encodedSizeWithTag(11, value.cash_paid_out_money);
      size += Money.ADAPTER.encodedSizeWithTag(12, value.expected_cash_money);
      size += Money.ADAPTER.encodedSizeWithTag(13, value.closed_cash_money);
      size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.description);
      // asRepeated sizes one tagged entry per list element, which matches the one-element-per-tag
      // reads in decode.
      size += CashDrawerShiftEvent.ADAPTER.asRepeated().encodedSizeWithTag(15, value.events);
      size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(16, value.employee_id);
      size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.opening_employee_id);
      size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.ending_employee_id);
      size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.closing_employee_id);
      size += DeviceInfo.ADAPTER.encodedSizeWithTag(20, value.opening_device_info);
      return size + value.unknownFields().size();
    }

    /**
     * Writes the known fields in ascending tag order and then the preserved unknown bytes, so
     * unknown fields always follow tag 20 in the output.
     */
    @Override
    public void encode(ProtoWriter writer, CashDrawerShift value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_cash_drawer_shift_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_id);
      State.ADAPTER.encodeWithTag(writer, 3, value.state);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 4, value.opened_at);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 5, value.ended_at);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 6, value.closed_at);
      Money.ADAPTER.encodeWithTag(writer, 7, value.starting_cash_money);
      Money.ADAPTER.encodeWithTag(writer, 8, value.cash_payment_money);
      Money.ADAPTER.encodeWithTag(writer, 9, value.cash_refunds_money);
      Money.ADAPTER.encodeWithTag(writer, 10, value.cash_paid_in_money);
      Money.ADAPTER.encodeWithTag(writer, 11, value.cash_paid_out_money);
      Money.ADAPTER.encodeWithTag(writer, 12, value.expected_cash_money);
      Money.ADAPTER.encodeWithTag(writer, 13, value.closed_cash_money);
      ProtoAdapter.STRING.encodeWithTag(writer, 14, value.description);
      CashDrawerShiftEvent.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.events);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 16, value.employee_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 17, value.opening_employee_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 18, value.ending_employee_id);
      ProtoAdapter.STRING.encodeWithTag(writer, 19, value.closing_employee_id);
      DeviceInfo.ADAPTER.encodeWithTag(writer, 20, value.opening_device_info);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Fills a fresh Builder. beginMessage returns a token that endMessageAndGetUnknownFields needs
     * at the end, and nextTag returns -1 once the message's bytes are used up. A non-repeated tag
     * seen twice keeps the later value because the setter replaces it: tag 2 read as a and then b
     * leaves merchant_id equal to b.
     */
    @Override
    public CashDrawerShift decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_cash_drawer_shift_id(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.merchant_id(ProtoAdapter.STRING.decode(reader)); break;
          case 3: {
            try {
              builder.state(State.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.opened_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 5: builder.ended_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 6: builder.closed_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 7: builder.starting_cash_money(Money.ADAPTER.decode(reader)); break;
          case 8: builder.cash_payment_money(Money.ADAPTER.decode(reader)); break;
          case 9: builder.cash_refunds_money(Money.ADAPTER.decode(reader)); break;
          case 10: builder.cash_paid_in_money(Money.ADAPTER.decode(reader)); break;
          case 11: builder.cash_paid_out_money(Money.ADAPTER.decode(reader)); break;
          case 12: builder.expected_cash_money(Money.ADAPTER.decode(reader)); break;
          case 13: builder.closed_cash_money(Money.ADAPTER.decode(reader)); break;
          case 14: builder.description(ProtoAdapter.STRING.decode(reader)); break;
          // Appends instead of replacing, so three tag-15 entries give a list of three events in
          // wire order.
          case 15: builder.events.add(CashDrawerShiftEvent.ADAPTER.decode(reader)); break;
          case 16: builder.employee_id.add(ProtoAdapter.STRING.decode(reader)); break;
          case 17: builder.opening_employee_id(ProtoAdapter.STRING.decode(reader)); break;
          case 18: builder.ending_employee_id(ProtoAdapter.STRING.decode(reader)); break;
          case 19: builder.closing_employee_id(ProtoAdapter.STRING.decode(reader)); break;
          case 20: builder.opening_device_info(DeviceInfo.ADAPTER.decode(reader)); break;
          default: {
            // Tags outside 1 to 20 are read and kept by the reader rather than skipped, which is
            // how they reach unknownFields.
            reader.readUnknownField(tag);
          }
        }
      }
      // Must come after the loop: it closes the message opened by beginMessage and returns the
      // bytes gathered by readUnknownField, which are merged with any enum values added directly
      // to the builder.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CashDrawerShift redact(CashDrawerShift value) {
      // Works on a builder copy, so the input message is untouched. State, the strings and the
      // employee id list pass through unchanged.
      Builder builder = value.newBuilder();
      if (builder.opened_at != null) {
        builder.opened_at = ISO8601Date.ADAPTER.redact(builder.opened_at);
      }
      if (builder.ended_at != null) {
        builder.ended_at = ISO8601Date.ADAPTER.redact(builder.ended_at);
      }
      if (builder.closed_at != null) {
        builder.closed_at = ISO8601Date.ADAPTER.redact(builder.closed_at);
      }
      if (builder.starting_cash_money != null) {
        builder.starting_cash_money = Money.ADAPTER.redact(builder.starting_cash_money);
      }
      if (builder.cash_payment_money != null) {
        builder.cash_payment_money = Money.ADAPTER.redact(builder.cash_payment_money);
      }
      if (builder.cash_refunds_money != null) {
        builder.cash_refunds_money = Money.ADAPTER.redact(builder.cash_refunds_money);
      }
      if (builder.cash_paid_in_money != null) {
        builder.cash_paid_in_money = Money.ADAPTER.redact(builder.cash_paid_in_money);
      }
      if (builder.cash_paid_out_money != null) {
        builder.cash_paid_out_money = Money.ADAPTER.redact(builder.cash_paid_out_money);
      }
      if (builder.expected_cash_money != null) {
        builder.expected_cash_money = Money.ADAPTER.redact(builder.expected_cash_money);
      }
      if (builder.closed_cash_money != null) {
        builder.closed_cash_money = Money.ADAPTER.redact(builder.closed_cash_money);
      }
      // Redacts each event in place inside the builder's list, which newBuilder created as a copy,
      // so the original message's events are not modified.
      Internal.redactElements(builder.events, CashDrawerShiftEvent.ADAPTER);
      if (builder.opening_device_info != null) {
        builder.opening_device_info = DeviceInfo.ADAPTER.redact(builder.opening_device_info);
      }
      // Unknown bytes are dropped entirely, so nothing outside tags 1 to 20 survives redaction.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Wire numbers run from 0 to 3. Because 0 has a named constant, a zero on the wire decodes to
   * UNKNOWN_STATE rather than leaving state null.
   */
  public enum State implements WireEnum {
    UNKNOWN_STATE(0),

    OPEN(1),

    ENDED(2),

    CLOSED(3);

    /**
     * Enum constants are created before this static field, so the adapter is built only once all
     * four constants exist.
     */
    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    private final int value;

    State(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static State fromValue(int value) {
      // Maps wire numbers back to constants. Any value outside 0 to 3 gives null, which the
      // adapter turns into EnumConstantNotFoundException for decode to catch.
      switch (value) {
        case 0: return UNKNOWN_STATE;
        case 1: return OPEN;
        case 2: return ENDED;
        case 3: return CLOSED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Built from the enum class alone: decoding delegates to State.fromValue, and encoding writes
     * each constant's getValue.
     */
    private static final class ProtoAdapter_State extends EnumAdapter<State> {
      ProtoAdapter_State() {
        super(State.class);
      }

      @Override
      protected State fromValue(int value) {
        return State.fromValue(value);
      }
    }
  }
}
