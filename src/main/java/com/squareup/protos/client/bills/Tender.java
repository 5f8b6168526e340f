/*
 * Models one tender of a bill, together with its nested messages and enums, as immutable protobuf
 * types, and converts them to and from bytes with Wire. The main types pair final @WireField
 * fields with a mutable Builder, which decode fills and build() turns into a new instance. Their
 * private ProtoAdapter walks the fields in the same tag order for encodedSize, encode and decode.
 * The reporting-amount messages, BuyerProfile and LoyaltyDetails instead use
 * ProtoAdapter.newMessageAdapter, which reads the layout from the annotations by reflection. Tags
 * with no field and enum numbers with no constant are kept as unknown fields, so they survive a
 * decode/encode round trip. redact returns copies in which nested messages are redacted and
 * unknown fields are dropped.
 */
package com.squareup.protos.client.bills;

import android.os.Parcelable;

import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.GeoLocation;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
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
 * One way a bill is paid: its ids, its type and state, the method it was paid with (card, cash or
 * another tender), its amounts, the receipt number, when and by whom it was tendered, where, its
 * cash drawer shift and its extra details. Only these fields are here so far; field and
 * enum numbers follow the order the callers name them, nothing else is known of them.
 */
public final class Tender extends AndroidMessage<Tender, Tender.Builder> {
  /**
   * Must be declared before CREATOR: static fields initialize in textual order, and newCreator
   * needs a non-null adapter.
   */
  public static final ProtoAdapter<Tender> ADAPTER = new ProtoAdapter_Tender();

  /**
   * Parcelable support that goes through ADAPTER, so parcelling writes the same protobuf bytes as
   * encode.
   */
  public static final Parcelable.Creator<Tender> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Each tag below is the field's wire identity. It must match the number used for that field in
   * all three of ProtoAdapter_Tender's methods.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair tender_id_pair;

  /**
   * When decode meets a type number with no constant, it keeps the number as an unknown field, and
   * this field stays null.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.Tender$Type#ADAPTER"
  )
  public final Type type;

  /**
   * Uses the same State enum and adapter as read_only_state under tag 17. The two are separate
   * fields, and nothing in this class keeps them in step.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.Tender$State#ADAPTER"
  )
  public final State state;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.Tender$Method#ADAPTER"
  )
  public final Method method;

  /**
   * Refers to Tender.Amounts, the nested type below, not the surcharge Amounts type of the same
   * simple name in this package.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.Tender$Amounts#ADAPTER"
  )
  public final Amounts amounts;

  /**
   * A plain string. toString escapes it with Internal.sanitize before printing.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String read_only_receipt_number;

  @WireField(
      tag = 7,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date tendered_at;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.CreatorDetails#ADAPTER"
  )
  public final CreatorDetails creator_details;

  @WireField(
      tag = 9,
      adapter = "com.squareup.protos.client.bills.Tender$CompleteTenderDetails#ADAPTER"
  )
  public final CompleteTenderDetails extra_tender_details;

  @WireField(
      tag = 10,
      adapter = "com.squareup.protos.client.GeoLocation#ADAPTER"
  )
  public final GeoLocation write_only_location;

  /**
   * toString also escapes this string with Internal.sanitize.
   */
  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String write_only_client_cash_drawer_shift_id;

  /**
   * Holds one of two constants. An unmatched number on the wire goes to the unknown fields
   * instead.
   */
  @WireField(
      tag = 12,
      adapter = "com.squareup.protos.client.bills.Tender$RefundCardPresenceRequirement#ADAPTER"
  )
  public final RefundCardPresenceRequirement read_only_refund_card_presence_requirement;

  @WireField(
      tag = 13,
      adapter = "com.squareup.protos.client.bills.Tender$BuyerProfile#ADAPTER"
  )
  public final BuyerProfile read_only_buyer_profile;

  @WireField(
      tag = 14,
      adapter = "com.squareup.protos.client.ISO8601Date#ADAPTER"
  )
  public final ISO8601Date read_only_last_refundable_at;

  @WireField(
      tag = 15,
      adapter = "com.squareup.protos.client.bills.ClientDetails#ADAPTER"
  )
  public final ClientDetails client_details;

  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String read_only_sequential_tender_number;

  /**
   * The second State field. Its decode path is the same try/catch as tag 3, under tag 17.
   */
  @WireField(
      tag = 17,
      adapter = "com.squareup.protos.client.bills.Tender$State#ADAPTER"
  )
  public final State read_only_state;

  @WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String read_only_contact_token;

  /**
   * Shortest constructor. Through the seven-argument one below, it sets the twelve later fields to
   * null and the unknown fields to ByteString.EMPTY.
   */
  public Tender(IdPair tender_id_pair, Type type, State state, Method method, Amounts amounts,
      String read_only_receipt_number) {
    this(tender_id_pair, type, state, method, amounts, read_only_receipt_number, ByteString.EMPTY);
  }

  public Tender(IdPair tender_id_pair, Type type, State state, Method method, Amounts amounts,
      String read_only_receipt_number, ByteString unknownFields) {
    // The twelve nulls stand, in order, for tendered_at through read_only_contact_token, and
    // unknownFields stays last. Adding a field means adding a null here in the matching position.
    this(tender_id_pair, type, state, method, amounts, read_only_receipt_number, null, null, null,
        null, null, null, null, null, null, null, null, null, unknownFields);
  }

  public Tender(IdPair tender_id_pair, Type type, State state, Method method, Amounts amounts,
      String read_only_receipt_number, ISO8601Date tendered_at, CreatorDetails creator_details,
      CompleteTenderDetails extra_tender_details, GeoLocation write_only_location,
      String write_only_client_cash_drawer_shift_id, RefundCardPresenceRequirement read_only_refund_card_presence_requirement, BuyerProfile read_only_buyer_profile, ISO8601Date read_only_last_refundable_at, ClientDetails client_details, String read_only_sequential_tender_number, State read_only_state, String read_only_contact_token, ByteString unknownFields) {
    // The body assigns the later fields first, but since every field is final and set exactly
    // once, the order has no effect. No field is a list, so nothing here is copied.
    super(ADAPTER, unknownFields);
    this.read_only_refund_card_presence_requirement = read_only_refund_card_presence_requirement;
    this.read_only_buyer_profile = read_only_buyer_profile;
    this.read_only_last_refundable_at = read_only_last_refundable_at;
    this.client_details = client_details;
    this.read_only_sequential_tender_number = read_only_sequential_tender_number;
    this.read_only_state = read_only_state;
    this.read_only_contact_token = read_only_contact_token;
    this.tender_id_pair = tender_id_pair;
    this.type = type;
    this.state = state;
    this.method = method;
    this.amounts = amounts;
    this.read_only_receipt_number = read_only_receipt_number;
    this.tendered_at = tendered_at;
    this.creator_details = creator_details;
    this.extra_tender_details = extra_tender_details;
    this.write_only_location = write_only_location;
    this.write_only_client_cash_drawer_shift_id = write_only_client_cash_drawer_shift_id;
  }

  @Override
  public Builder newBuilder() {
    // Copies all eighteen fields and the unknown fields, so newBuilder().build() equals this
    // message.
    Builder builder = new Builder();
    builder.tender_id_pair = tender_id_pair;
    builder.type = type;
    builder.state = state;
    builder.method = method;
    builder.amounts = amounts;
    builder.read_only_receipt_number = read_only_receipt_number;
    builder.tendered_at = tendered_at;
    builder.creator_details = creator_details;
    builder.extra_tender_details = extra_tender_details;
    builder.write_only_location = write_only_location;
    builder.write_only_client_cash_drawer_shift_id = write_only_client_cash_drawer_shift_id;
    builder.read_only_refund_card_presence_requirement = read_only_refund_card_presence_requirement;
    builder.read_only_buyer_profile = read_only_buyer_profile;
    builder.read_only_last_refundable_at = read_only_last_refundable_at;
    builder.client_details = client_details;
    builder.read_only_sequential_tender_number = read_only_sequential_tender_number;
    builder.read_only_state = read_only_state;
    builder.read_only_contact_token = read_only_contact_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // After the identity and type checks, unknown fields are compared first and then all eighteen
    // fields, each with null allowed through Internal.equals.
    if (other == this) return true;
    if (!(other instanceof Tender)) return false;
    Tender o = (Tender) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(tender_id_pair, o.tender_id_pair)
        && Internal.equals(type, o.type)
        && Internal.equals(state, o.state)
        && Internal.equals(method, o.method)
        && Internal.equals(amounts, o.amounts)
        && Internal.equals(read_only_receipt_number, o.read_only_receipt_number)
        && Internal.equals(tendered_at, o.tendered_at)
        && Internal.equals(creator_details, o.creator_details)
        && Internal.equals(extra_tender_details, o.extra_tender_details)
        && Internal.equals(write_only_location, o.write_only_location)
        && Internal.equals(write_only_client_cash_drawer_shift_id, o.write_only_client_cash_drawer_shift_id)
      && Internal.equals(read_only_refund_card_presence_requirement, o.read_only_refund_card_presence_requirement)
      && Internal.equals(read_only_buyer_profile, o.read_only_buyer_profile)
      && Internal.equals(read_only_last_refundable_at, o.read_only_last_refundable_at)
      && Internal.equals(client_details, o.client_details)
      && Internal.equals(read_only_sequential_tender_number, o.read_only_sequential_tender_number)
      && Internal.equals(read_only_state, o.read_only_state)
      && Internal.equals(read_only_contact_token, o.read_only_contact_token);
  }

  @Override
  public int hashCode() {
    // The value is cached in the inherited hashCode field, and 0 means "not yet computed". For
    // example, with an unknown-fields hash of 3, tender_id_pair null and a type hash of 4: 3*37+0
    // = 111, then 111*37+4 = 4111. Enum hashes come from Object identity, so a tender with an enum
    // set can hash differently in another JVM run.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (tender_id_pair != null ? tender_id_pair.hashCode() : 0);
      result = result * 37 + (type != null ? type.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (method != null ? method.hashCode() : 0);
      result = result * 37 + (amounts != null ? amounts.hashCode() : 0);
      result = result * 37 + (read_only_receipt_number != null ? read_only_receipt_number.hashCode() : 0);
      result = result * 37 + (tendered_at != null ? tendered_at.hashCode() : 0);
      result = result * 37 + (creator_details != null ? creator_details.hashCode() : 0);
      result = result * 37 + (extra_tender_details != null ? extra_tender_details.hashCode() : 0);
      result = result * 37 + (write_only_location != null ? write_only_location.hashCode() : 0);
      result = result * 37 + (write_only_client_cash_drawer_shift_id != null ? write_only_client_cash_drawer_shift_id.hashCode() : 0);
      result = result * 37 + (read_only_refund_card_presence_requirement != null ? read_only_refund_card_presence_requirement.hashCode() : 0);
      result = result * 37 + (read_only_buyer_profile != null ? read_only_buyer_profile.hashCode() : 0);
      result = result * 37 + (read_only_last_refundable_at != null ? read_only_last_refundable_at.hashCode() : 0);
      result = result * 37 + (client_details != null ? client_details.hashCode() : 0);
      result = result * 37 + (read_only_sequential_tender_number != null ? read_only_sequential_tender_number.hashCode() : 0);
      result = result * 37 + (read_only_state != null ? read_only_state.hashCode() : 0);
      result = result * 37 + (read_only_contact_token != null ? read_only_contact_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each present field is appended with a leading ", ", and null fields are left out.
    StringBuilder builder = new StringBuilder();
    if (tender_id_pair != null) builder.append(", tender_id_pair=").append(tender_id_pair);
    if (type != null) builder.append(", type=").append(type);
    if (state != null) builder.append(", state=").append(state);
    if (method != null) builder.append(", method=").append(method);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (read_only_receipt_number != null) {
      // The receipt number is passed through Internal.sanitize before it is appended, as the cash
      // drawer shift id is further down; the other strings in this method are appended as they
      // are.
      builder.append(", read_only_receipt_number=").append(Internal.sanitize(read_only_receipt_number));
    }
    if (tendered_at != null) builder.append(", tendered_at=").append(tendered_at);
    if (creator_details != null) builder.append(", creator_details=").append(creator_details);
    if (extra_tender_details != null) builder.append(", extra_tender_details=").append(extra_tender_details);
    if (write_only_location != null) builder.append(", write_only_location=").append(write_only_location);
    if (write_only_client_cash_drawer_shift_id != null) builder.append(", write_only_client_cash_drawer_shift_id=").append(Internal.sanitize(write_only_client_cash_drawer_shift_id));
    if (read_only_refund_card_presence_requirement != null) builder.append(", read_only_refund_card_presence_requirement=").append(read_only_refund_card_presence_requirement);
    if (read_only_buyer_profile != null) builder.append(", read_only_buyer_profile=").append(read_only_buyer_profile);
    if (read_only_last_refundable_at != null) builder.append(", read_only_last_refundable_at=").append(read_only_last_refundable_at);
    if (client_details != null) builder.append(", client_details=").append(client_details);
    if (read_only_sequential_tender_number != null) builder.append(", read_only_sequential_tender_number=").append(read_only_sequential_tender_number);
    if (read_only_state != null) builder.append(", read_only_state=").append(read_only_state);
    if (read_only_contact_token != null) builder.append(", read_only_contact_token=").append(read_only_contact_token);
    // replace(0, 2, ...) needs no Math.min here: StringBuilder.replace clamps an end index past
    // the length, so with no field set the result is "Tender{}".
    return builder.replace(0, 2, "Tender{").append('}').toString();
  }

  /**
   * Holds the eighteen values in public fields with fluent setters. No setter checks its argument,
   * and build() works with every field null, which gives an empty Tender.
   */
  public static final class Builder extends Message.Builder<Tender, Builder> {
    public IdPair tender_id_pair;

    public Type type;

    public State state;

    public Method method;

    public Amounts amounts;

    public String read_only_receipt_number;

    public ISO8601Date tendered_at;

    public CreatorDetails creator_details;

    public CompleteTenderDetails extra_tender_details;

    public GeoLocation write_only_location;

    public String write_only_client_cash_drawer_shift_id;
    public RefundCardPresenceRequirement read_only_refund_card_presence_requirement;
    public BuyerProfile read_only_buyer_profile;
    public ISO8601Date read_only_last_refundable_at;
    public ClientDetails client_details;
    public String read_only_sequential_tender_number;
    public State read_only_state;
    public String read_only_contact_token;

    public Builder() {
    }

    public Builder tender_id_pair(IdPair tender_id_pair) {
      this.tender_id_pair = tender_id_pair;
      return this;
    }

    public Builder type(Type type) {
      this.type = type;
      return this;
    }

    public Builder state(State state) {
      this.state = state;
      return this;
    }

    public Builder method(Method method) {
      this.method = method;
      return this;
    }

    public Builder amounts(Amounts amounts) {
      this.amounts = amounts;
      return this;
    }

    public Builder read_only_receipt_number(String read_only_receipt_number) {
      this.read_only_receipt_number = read_only_receipt_number;
      return this;
    }

    public Builder tendered_at(ISO8601Date tendered_at) {
      this.tendered_at = tendered_at;
      return this;
    }

    public Builder creator_details(CreatorDetails creator_details) {
      this.creator_details = creator_details;
      return this;
    }

    public Builder extra_tender_details(CompleteTenderDetails extra_tender_details) {
      this.extra_tender_details = extra_tender_details;
      return this;
    }

    public Builder write_only_location(GeoLocation write_only_location) {
      this.write_only_location = write_only_location;
      return this;
    }

    public Builder write_only_client_cash_drawer_shift_id(String write_only_client_cash_drawer_shift_id) {
      this.write_only_client_cash_drawer_shift_id = write_only_client_cash_drawer_shift_id;
      return this;
    }

    public Builder read_only_refund_card_presence_requirement(RefundCardPresenceRequirement read_only_refund_card_presence_requirement) {
      this.read_only_refund_card_presence_requirement = read_only_refund_card_presence_requirement;
      return this;
    }

    public Builder read_only_buyer_profile(BuyerProfile read_only_buyer_profile) {
      this.read_only_buyer_profile = read_only_buyer_profile;
      return this;
    }

    public Builder read_only_last_refundable_at(ISO8601Date read_only_last_refundable_at) {
      this.read_only_last_refundable_at = read_only_last_refundable_at;
      return this;
    }

    public Builder client_details(ClientDetails client_details) {
      this.client_details = client_details;
      return this;
    }

    public Builder read_only_sequential_tender_number(String read_only_sequential_tender_number) {
      this.read_only_sequential_tender_number = read_only_sequential_tender_number;
      return this;
    }

    public Builder read_only_state(State read_only_state) {
      this.read_only_state = read_only_state;
      return this;
    }

    public Builder read_only_contact_token(String read_only_contact_token) {
      this.read_only_contact_token = read_only_contact_token;
      return this;
    }

    @Override
    public Tender build() {
      // Passes the values positionally to the full constructor, so the argument order must follow
      // its parameter list exactly. Any unknown fields collected during decode go last.
      return new Tender(tender_id_pair, type, state, method, amounts, read_only_receipt_number,
          tendered_at, creator_details, extra_tender_details, write_only_location,
          write_only_client_cash_drawer_shift_id, read_only_refund_card_presence_requirement, read_only_buyer_profile, read_only_last_refundable_at, client_details, read_only_sequential_tender_number, read_only_state, read_only_contact_token, super.buildUnknownFields());
    }
  }

  /**
   * The codec stored in Tender.ADAPTER. It is LENGTH_DELIMITED so that a Tender can be embedded in
   * other messages behind a length prefix.
   */
  private static final class ProtoAdapter_Tender extends ProtoAdapter<Tender> {
    public ProtoAdapter_Tender() {
      super(FieldEncoding.LENGTH_DELIMITED, Tender.class,
          "type.googleapis.com/squareup.client.bills.Tender", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Tender value) {
      // Sums each field's tagged size (0 for null) plus the raw unknown bytes. It must stay in
      // step with encode, because a containing message uses this number as the length prefix in
      // front of the bytes that encode writes.
      int size = 0;
      size += IdPair.ADAPTER.encodedSizeWithTag(1, value.tender_id_pair);
      size += Type.ADAPTER.encodedSizeWithTag(2, value.type);
      size += State.ADAPTER.encodedSizeWithTag(3, value.state);
      size += Method.ADAPTER.encodedSizeWithTag(4, value.method);
      size += Amounts.ADAPTER.encodedSizeWithTag(5, value.amounts);
      size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.read_only_receipt_number);
      size += ISO8601Date.ADAPTER.encodedSizeWithTag(7, value.tendered_at);
      size += CreatorDetails.ADAPTER.encodedSizeWithTag(8, value.creator_details);
      size += CompleteTenderDetails.ADAPTER.encodedSizeWithTag(9, value.extra_tender_details);
      size += GeoLocation.ADAPTER.encodedSizeWithTag(10, value.write_only_location);
      size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.write_only_client_cash_drawer_shift_id);
      size += RefundCardPresenceRequirement.ADAPTER.encodedSizeWithTag(12, value.read_only_refund_card_presence_requirement);
      size += BuyerProfile.ADAPTER.encodedSizeWithTag(13, value.read_only_buyer_profile);
      size += ISO8601Date.ADAPTER.encodedSizeWithTag(14, value.read_only_last_refundable_at);
      size += ClientDetails.ADAPTER.encodedSizeWithTag(15, value.client_details);
      size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.read_only_sequential_tender_number);
      size += State.ADAPTER.encodedSizeWithTag(17, value.read_only_state);
      size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.read_only_contact_token);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Tender value) throws IOException {
      // Writes tags 1 through 18 in order, skipping nulls, and then the preserved unknown bytes.
      // Unknown bytes therefore always come last, even if they arrived between known tags.
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.tender_id_pair);
      Type.ADAPTER.encodeWithTag(writer, 2, value.type);
      State.ADAPTER.encodeWithTag(writer, 3, value.state);
      Method.ADAPTER.encodeWithTag(writer, 4, value.method);
      Amounts.ADAPTER.encodeWithTag(writer, 5, value.amounts);
      ProtoAdapter.STRING.encodeWithTag(writer, 6, value.read_only_receipt_number);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 7, value.tendered_at);
      CreatorDetails.ADAPTER.encodeWithTag(writer, 8, value.creator_details);
      CompleteTenderDetails.ADAPTER.encodeWithTag(writer, 9, value.extra_tender_details);
      GeoLocation.ADAPTER.encodeWithTag(writer, 10, value.write_only_location);
      ProtoAdapter.STRING.encodeWithTag(writer, 11, value.write_only_client_cash_drawer_shift_id);
      RefundCardPresenceRequirement.ADAPTER.encodeWithTag(writer, 12, value.read_only_refund_card_presence_requirement);
      BuyerProfile.ADAPTER.encodeWithTag(writer, 13, value.read_only_buyer_profile);
      ISO8601Date.ADAPTER.encodeWithTag(writer, 14, value.read_only_last_refundable_at);
      ClientDetails.ADAPTER.encodeWithTag(writer, 15, value.client_details);
      ProtoAdapter.STRING.encodeWithTag(writer, 16, value.read_only_sequential_tender_number);
      State.ADAPTER.encodeWithTag(writer, 17, value.read_only_state);
      ProtoAdapter.STRING.encodeWithTag(writer, 18, value.read_only_contact_token);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Tender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage returns a token that endMessageAndGetUnknownFields uses to close this
      // message. nextTag yields -1 once this message's bytes are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tender_id_pair(IdPair.ADAPTER.decode(reader)); break;
          // Enum fields are the only ones that can fail on an unmatched value. A type of 25, for
          // instance, makes the adapter throw, and the catch keeps 25 as an unknown varint under
          // tag 2, so re-encoding writes it back while type stays null.
          case 2: {
            try {
              builder.type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Same recovery for state: an unmatched number is kept as an unknown varint under tag 3.
          case 3: {
            try {
              builder.state(State.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          // Messages and strings need no try block. A repeated occurrence of any singular tag
          // replaces the value set earlier.
          case 4: builder.method(Method.ADAPTER.decode(reader)); break;
          case 5: builder.amounts(Amounts.ADAPTER.decode(reader)); break;
          case 6: builder.read_only_receipt_number(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.tendered_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 8: builder.creator_details(CreatorDetails.ADAPTER.decode(reader)); break;
          case 9: builder.extra_tender_details(CompleteTenderDetails.ADAPTER.decode(reader)); break;
          case 10: builder.write_only_location(GeoLocation.ADAPTER.decode(reader)); break;
          case 11: builder.write_only_client_cash_drawer_shift_id(ProtoAdapter.STRING.decode(reader)); break;
          // Same unknown-number recovery for the refund card presence enum, under tag 12.
          case 12: {
            try {
              builder.read_only_refund_card_presence_requirement(RefundCardPresenceRequirement.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 13: builder.read_only_buyer_profile(BuyerProfile.ADAPTER.decode(reader)); break;
          case 14: builder.read_only_last_refundable_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 15: builder.client_details(ClientDetails.ADAPTER.decode(reader)); break;
          case 16: builder.read_only_sequential_tender_number(ProtoAdapter.STRING.decode(reader)); break;
          // Same recovery as tag 3, but stored under tag 17, so the two State fields never
          // overwrite each other's unknown values.
          case 17: {
            try {
              builder.read_only_state(State.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 18: builder.read_only_contact_token(ProtoAdapter.STRING.decode(reader)); break;
          // Tags 19 and up, and any other unlisted tag, are read and buffered as unknown fields.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Only valid after the loop has consumed every tag of this message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Tender redact(Tender value) {
      // Works on a builder copy. When present, the id pair, method, amounts, tendered_at, creator
      // details, extra tender details and location are replaced by their redacted forms. Strings,
      // enums, the buyer profile, read_only_last_refundable_at and client_details are carried over
      // unchanged, and unknown fields are cleared.
      Builder builder = value.newBuilder();
      if (builder.tender_id_pair != null) {
        builder.tender_id_pair = IdPair.ADAPTER.redact(builder.tender_id_pair);
      }
      if (builder.method != null) {
        builder.method = Method.ADAPTER.redact(builder.method);
      }
      if (builder.amounts != null) {
        builder.amounts = Amounts.ADAPTER.redact(builder.amounts);
      }
      if (builder.tendered_at != null) {
        builder.tendered_at = ISO8601Date.ADAPTER.redact(builder.tendered_at);
      }
      if (builder.creator_details != null) {
        builder.creator_details = CreatorDetails.ADAPTER.redact(builder.creator_details);
      }
      if (builder.extra_tender_details != null) {
        builder.extra_tender_details = CompleteTenderDetails.ADAPTER.redact(builder.extra_tender_details);
      }
      if (builder.write_only_location != null) {
        builder.write_only_location = GeoLocation.ADAPTER.redact(builder.write_only_location);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Each constant's wire number is given in parentheses, and getValue and fromValue work only with
   * those numbers. The declaration order happens to match them, but it plays no part in encoding.
   */
  public enum Type implements WireEnum {
    UNKNOWN(0),

    CARD(1),

    CASH(2),

    NO_SALE(3),

    OTHER(4),

    ZERO_AMOUNT(5),

    WALLET(6),

    SQUARE_GIFT_CARD(7),

    MERCHANT_GIFT_CARD(8),

    CHECK(9),

    BANK_ACCOUNT(10),

    BUY_NOW_PAY_LATER(11),

    THIRD_PARTY_CARD(12),

    THIRD_PARTY_E_MONEY(13),

    PUSH(14),

    EXTERNAL(15),

    GENERIC(16),

    SQUARE_CAPITAL(17),

    BANK_TRANSFER(18);

    /**
     * In an enum this field must follow the constants, which Java requires to come first.
     */
    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
      // Maps 0 to 18 to their constants. Any other number, such as 19 or -1, gives null, which the
      // enum adapter reports as EnumConstantNotFoundException for decode to catch.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return CARD;
        case 2: return CASH;
        case 3: return NO_SALE;
        case 4: return OTHER;
        case 5: return ZERO_AMOUNT;
        case 6: return WALLET;
        case 7: return SQUARE_GIFT_CARD;
        case 8: return MERCHANT_GIFT_CARD;
        case 9: return CHECK;
        case 10: return BANK_ACCOUNT;
        case 11: return BUY_NOW_PAY_LATER;
        case 12: return THIRD_PARTY_CARD;
        case 13: return THIRD_PARTY_E_MONEY;
        case 14: return PUSH;
        case 15: return EXTERNAL;
        case 16: return GENERIC;
        case 17: return SQUARE_CAPITAL;
        case 18: return BANK_TRANSFER;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Connects Type.fromValue to Wire's enum decoding; encoding uses getValue.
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

  /**
   * Five states numbered 0 to 4. Both state fields of Tender use this one enum.
   */
  public enum State implements WireEnum {
    UNKNOWN_STATE(0),

    AWAITING_MERCHANT_TIP(1),

    AWAITING_CUSTOMER_TIP(2),

    SETTLED(3),

    LOST(4);

    public static final ProtoAdapter<State> ADAPTER = new ProtoAdapter_State();

    private final int value;

    State(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static State fromValue(int value) {
      // Returns null for any number outside 0 to 4, for example 5, and Tender's decode then keeps
      // that number as an unknown field.
      switch (value) {
        case 0: return UNKNOWN_STATE;
        case 1: return AWAITING_MERCHANT_TIP;
        case 2: return AWAITING_CUSTOMER_TIP;
        case 3: return SETTLED;
        case 4: return LOST;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * The same wiring as ProtoAdapter_Type, but for State.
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

  /**
   * Holds the details of how a tender was paid, with one optional nested message per kind of
   * tender under tags 1 to 6. Encoding writes every non-null one, and nothing in this class checks
   * that only one is set.
   */
  public static final class Method extends AndroidMessage<Method, Method.Builder> {
    public static final ProtoAdapter<Method> ADAPTER = new ProtoAdapter_Method();

    public static final Parcelable.Creator<Method> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.CardTender#ADAPTER"
    )
    public final CardTender card_tender;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.client.bills.CashTender#ADAPTER"
    )
    public final CashTender cash_tender;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.OtherTender#ADAPTER"
    )
    public final OtherTender other_tender;

    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.client.bills.ZeroAmountTender#ADAPTER"
    )
    public final ZeroAmountTender zero_amount_tender;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.client.bills.NoSaleTender#ADAPTER"
    )
    public final NoSaleTender no_sale_tender;

    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.client.bills.PushTender#ADAPTER"
    )
    public final PushTender push_tender;

    /**
     * Three-argument form. The zero-amount, no-sale and push tenders default to null and the
     * unknown fields to empty, through the four-argument constructor.
     */
    public Method(CardTender card_tender, CashTender cash_tender, OtherTender other_tender) {
      this(card_tender, cash_tender, other_tender, ByteString.EMPTY);
    }

    public Method(CardTender card_tender, CashTender cash_tender, OtherTender other_tender,
        ByteString unknownFields) {
      // Passes three nulls, in the constructor's order of zero amount, no sale and push, before
      // the unknown fields.
      this(card_tender, cash_tender, other_tender, null, null, null, unknownFields);
    }

    public Method(CardTender card_tender, CashTender cash_tender, OtherTender other_tender,
        ZeroAmountTender zero_amount_tender, NoSaleTender no_sale_tender, PushTender push_tender,
        ByteString unknownFields) {
      // All six fields are final and assigned once, so the order of the assignments has no effect.
      super(ADAPTER, unknownFields);
      this.zero_amount_tender = zero_amount_tender;
      this.no_sale_tender = no_sale_tender;
      this.push_tender = push_tender;
      this.card_tender = card_tender;
      this.cash_tender = cash_tender;
      this.other_tender = other_tender;
    }

    @Override
    public Builder newBuilder() {
      // Copies all six tenders and the unknown fields, so rebuilding gives an equal Method.
      Builder builder = new Builder();
      builder.card_tender = card_tender;
      builder.cash_tender = cash_tender;
      builder.other_tender = other_tender;
      builder.zero_amount_tender = zero_amount_tender;
      builder.no_sale_tender = no_sale_tender;
      builder.push_tender = push_tender;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Method)) return false;
      Method o = (Method) other;
      // Compares unknown fields first, then the six tenders in tag order, with nulls allowed.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(card_tender, o.card_tender)
          && Internal.equals(cash_tender, o.cash_tender)
          && Internal.equals(other_tender, o.other_tender)
          && Internal.equals(zero_amount_tender, o.zero_amount_tender)
          && Internal.equals(no_sale_tender, o.no_sale_tender)
          && Internal.equals(push_tender, o.push_tender);
    }

    @Override
    public int hashCode() {
      // The same cached multiply-by-37 hash over the six tenders in tag order; null counts as 0.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (card_tender != null ? card_tender.hashCode() : 0);
        result = result * 37 + (cash_tender != null ? cash_tender.hashCode() : 0);
        result = result * 37 + (other_tender != null ? other_tender.hashCode() : 0);
        result = result * 37 + (zero_amount_tender != null ? zero_amount_tender.hashCode() : 0);
        result = result * 37 + (no_sale_tender != null ? no_sale_tender.hashCode() : 0);
        result = result * 37 + (push_tender != null ? push_tender.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (card_tender != null) builder.append(", card_tender=").append(card_tender);
      if (cash_tender != null) builder.append(", cash_tender=").append(cash_tender);
      if (other_tender != null) builder.append(", other_tender=").append(other_tender);
      if (zero_amount_tender != null) builder.append(", zero_amount_tender=").append(zero_amount_tender);
      if (no_sale_tender != null) builder.append(", no_sale_tender=").append(no_sale_tender);
      if (push_tender != null) builder.append(", push_tender=").append(push_tender);
      // With only cash_tender set, the result is "Method{cash_tender=...}". With nothing set, the
      // clamped replace gives "Method{}".
      return builder.replace(0, 2, "Method{").append('}').toString();
    }

    /**
     * The setters are declared in a different order from the fields, but build() passes values by
     * position, so the constructor call has to follow the order card, cash, other, zero amount, no
     * sale, push.
     */
    public static final class Builder extends Message.Builder<Method, Builder> {
      public CardTender card_tender;

      public CashTender cash_tender;

      public OtherTender other_tender;

      public ZeroAmountTender zero_amount_tender;

      public NoSaleTender no_sale_tender;

      public PushTender push_tender;

      public Builder() {
      }

      public Builder zero_amount_tender(ZeroAmountTender zero_amount_tender) {
        this.zero_amount_tender = zero_amount_tender;
        return this;
      }

      public Builder no_sale_tender(NoSaleTender no_sale_tender) {
        this.no_sale_tender = no_sale_tender;
        return this;
      }

      public Builder push_tender(PushTender push_tender) {
        this.push_tender = push_tender;
        return this;
      }

      public Builder card_tender(CardTender card_tender) {
        this.card_tender = card_tender;
        return this;
      }

      public Builder cash_tender(CashTender cash_tender) {
        this.cash_tender = cash_tender;
        return this;
      }

      public Builder other_tender(OtherTender other_tender) {
        this.other_tender = other_tender;
        return this;
      }

      @Override
      public Method build() {
        return new Method(card_tender, cash_tender, other_tender, zero_amount_tender,
            no_sale_tender, push_tender, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Method extends ProtoAdapter<Method> {
      public ProtoAdapter_Method() {
        // LENGTH_DELIMITED, because Method is embedded in Tender under tag 4 behind a length
        // prefix.
        super(FieldEncoding.LENGTH_DELIMITED, Method.class,
            "type.googleapis.com/squareup.client.bills.Tender.Method", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Method value) {
        // Six tagged sizes plus unknown bytes. Each null tender counts 0, so a Method with only a
        // card tender costs that tender's tag, its length and its bytes.
        int size = 0;
        size += CardTender.ADAPTER.encodedSizeWithTag(1, value.card_tender);
        size += CashTender.ADAPTER.encodedSizeWithTag(2, value.cash_tender);
        size += OtherTender.ADAPTER.encodedSizeWithTag(3, value.other_tender);
        size += ZeroAmountTender.ADAPTER.encodedSizeWithTag(4, value.zero_amount_tender);
        size += NoSaleTender.ADAPTER.encodedSizeWithTag(5, value.no_sale_tender);
        size += PushTender.ADAPTER.encodedSizeWithTag(6, value.push_tender);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Method value) throws IOException {
        // Writes every non-null tender in tag order, so a Method built with two tenders set sends
        // both.
        CardTender.ADAPTER.encodeWithTag(writer, 1, value.card_tender);
        CashTender.ADAPTER.encodeWithTag(writer, 2, value.cash_tender);
        OtherTender.ADAPTER.encodeWithTag(writer, 3, value.other_tender);
        ZeroAmountTender.ADAPTER.encodeWithTag(writer, 4, value.zero_amount_tender);
        NoSaleTender.ADAPTER.encodeWithTag(writer, 5, value.no_sale_tender);
        PushTender.ADAPTER.encodeWithTag(writer, 6, value.push_tender);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Method decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Each case replaces the matching tender. If the same tag arrives twice, the second
        // message wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.card_tender(CardTender.ADAPTER.decode(reader)); break;
            case 2: builder.cash_tender(CashTender.ADAPTER.decode(reader)); break;
            case 3: builder.other_tender(OtherTender.ADAPTER.decode(reader)); break;
            case 4: builder.zero_amount_tender(ZeroAmountTender.ADAPTER.decode(reader)); break;
            case 5: builder.no_sale_tender(NoSaleTender.ADAPTER.decode(reader)); break;
            case 6: builder.push_tender(PushTender.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Method redact(Method value) {
        // Redacts the card, cash, other and push tenders when present. zero_amount_tender and
        // no_sale_tender are carried over as they are, and unknown fields are cleared.
        Builder builder = value.newBuilder();
        if (builder.card_tender != null) {
          builder.card_tender = CardTender.ADAPTER.redact(builder.card_tender);
        }
        if (builder.cash_tender != null) {
          builder.cash_tender = CashTender.ADAPTER.redact(builder.cash_tender);
        }
        if (builder.other_tender != null) {
          builder.other_tender = OtherTender.ADAPTER.redact(builder.other_tender);
        }
        if (builder.push_tender != null) {
          builder.push_tender = PushTender.ADAPTER.redact(builder.push_tender);
        }
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Holds the money totals of one tender, a tip percentage string and a nested reporting block.
   * Every field is optional, and no field is computed from another in this class, so the totals
   * are whatever the sender set.
   */
  public static final class Amounts extends AndroidMessage<Amounts, Amounts.Builder> {
    public static final ProtoAdapter<Amounts> ADAPTER = new ProtoAdapter_Amounts();

    public static final Parcelable.Creator<Amounts> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money total_money;

    @WireField(
        tag = 2,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money tip_money;

    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money applied_money;

    /**
     * Kept as a string, so this class does no numeric parsing or rounding on it. toString escapes
     * it with Internal.sanitize.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String tip_percentage;

    @WireField(
        tag = 5,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money surcharge_money;

    @WireField(
        tag = 6,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money auto_gratuity_money;

    @WireField(
        tag = 7,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final Money total_charged_money;

    /**
     * Nested reporting block under tag 8. Its codec is built by reflection from the annotations in
     * ReportingAmounts.
     */
    @WireField(
        tag = 8,
        adapter = "com.squareup.protos.client.bills.Tender$Amounts$ReportingAmounts#ADAPTER"
    )
    public final ReportingAmounts read_only_reporting_amounts;

    /**
     * The seven-argument form leaves read_only_reporting_amounts null and the unknown fields
     * empty.
     */
    public Amounts(Money total_money, Money tip_money, Money applied_money, String tip_percentage,
        Money surcharge_money, Money auto_gratuity_money, Money total_charged_money) {
      this(total_money, tip_money, applied_money, tip_percentage, surcharge_money,
          auto_gratuity_money, total_charged_money, null, ByteString.EMPTY);
    }

    public Amounts(Money total_money, Money tip_money, Money applied_money, String tip_percentage,
        Money surcharge_money, Money auto_gratuity_money, Money total_charged_money,
        ReportingAmounts read_only_reporting_amounts, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      // All eight fields are final and set once, so the order of the assignments does not matter.
      this.read_only_reporting_amounts = read_only_reporting_amounts;
      this.total_money = total_money;
      this.tip_money = tip_money;
      this.applied_money = applied_money;
      this.tip_percentage = tip_percentage;
      this.surcharge_money = surcharge_money;
      this.auto_gratuity_money = auto_gratuity_money;
      this.total_charged_money = total_charged_money;
    }

    @Override
    public Builder newBuilder() {
      // Copies all eight fields and the unknown fields, so newBuilder().build() equals this
      // instance.
      Builder builder = new Builder();
      builder.total_money = total_money;
      builder.tip_money = tip_money;
      builder.applied_money = applied_money;
      builder.tip_percentage = tip_percentage;
      builder.surcharge_money = surcharge_money;
      builder.auto_gratuity_money = auto_gratuity_money;
      builder.total_charged_money = total_charged_money;
      builder.read_only_reporting_amounts = read_only_reporting_amounts;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      // Compares unknown fields first, then the eight fields in tag order, with nulls allowed.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(total_money, o.total_money)
          && Internal.equals(tip_money, o.tip_money)
          && Internal.equals(applied_money, o.applied_money)
          && Internal.equals(tip_percentage, o.tip_percentage)
          && Internal.equals(surcharge_money, o.surcharge_money)
          && Internal.equals(auto_gratuity_money, o.auto_gratuity_money)
          && Internal.equals(total_charged_money, o.total_charged_money)
        && Internal.equals(read_only_reporting_amounts, o.read_only_reporting_amounts);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Same cached hash scheme. For example, with an unknown-fields hash of 2, total_money hash
        // 10 and tip_money null: 2*37+10 = 84, then 84*37+0 = 3108, and so on through the
        // remaining six fields.
        result = unknownFields().hashCode();
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        result = result * 37 + (tip_percentage != null ? tip_percentage.hashCode() : 0);
        result = result * 37 + (surcharge_money != null ? surcharge_money.hashCode() : 0);
        result = result * 37 + (auto_gratuity_money != null ? auto_gratuity_money.hashCode() : 0);
        result = result * 37 + (total_charged_money != null ? total_charged_money.hashCode() : 0);
        result = result * 37 + (read_only_reporting_amounts != null ? read_only_reporting_amounts.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      // Null fields are skipped. With only tip_money set the output is "Amounts{tip_money=...}";
      // only tip_percentage is escaped.
      StringBuilder builder = new StringBuilder();
      if (total_money != null) builder.append(", total_money=").append(total_money);
      if (tip_money != null) builder.append(", tip_money=").append(tip_money);
      if (applied_money != null) builder.append(", applied_money=").append(applied_money);
      if (tip_percentage != null) {
        builder.append(", tip_percentage=").append(Internal.sanitize(tip_percentage));
      }
      if (surcharge_money != null) builder.append(", surcharge_money=").append(surcharge_money);
      if (auto_gratuity_money != null) {
        builder.append(", auto_gratuity_money=").append(auto_gratuity_money);
      }
      if (total_charged_money != null) {
        builder.append(", total_charged_money=").append(total_charged_money);
      }
      if (read_only_reporting_amounts != null) builder.append(", read_only_reporting_amounts=").append(read_only_reporting_amounts);
      return builder.replace(0, 2, "Amounts{").append('}').toString();
    }

    /**
     * Public fields and fluent setters with no checks. build() accepts any combination of nulls.
     */
    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public Money total_money;

      public Money tip_money;

      public Money applied_money;

      public String tip_percentage;

      public Money surcharge_money;

      public Money auto_gratuity_money;

      public Money total_charged_money;
      public ReportingAmounts read_only_reporting_amounts;

      public Builder() {
      }

      public Builder total_money(Money total_money) {
        this.total_money = total_money;
        return this;
      }

      public Builder tip_money(Money tip_money) {
        this.tip_money = tip_money;
        return this;
      }

      public Builder applied_money(Money applied_money) {
        this.applied_money = applied_money;
        return this;
      }

      public Builder tip_percentage(String tip_percentage) {
        this.tip_percentage = tip_percentage;
        return this;
      }

      public Builder surcharge_money(Money surcharge_money) {
        this.surcharge_money = surcharge_money;
        return this;
      }

      public Builder auto_gratuity_money(Money auto_gratuity_money) {
        this.auto_gratuity_money = auto_gratuity_money;
        return this;
      }

      public Builder total_charged_money(Money total_charged_money) {
        this.total_charged_money = total_charged_money;
        return this;
      }

      public Builder read_only_reporting_amounts(ReportingAmounts read_only_reporting_amounts) {
        this.read_only_reporting_amounts = read_only_reporting_amounts;
        return this;
      }

      @Override
      public Amounts build() {
        // Calls the full constructor positionally, so read_only_reporting_amounts must sit between
        // total_charged_money and the unknown fields.
        return new Amounts(total_money, tip_money, applied_money, tip_percentage, surcharge_money,
            auto_gratuity_money, total_charged_money, read_only_reporting_amounts, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      public ProtoAdapter_Amounts() {
        // Length-delimited codec, used for Tender's tag 5.
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class,
            "type.googleapis.com/squareup.client.bills.Tender.Amounts", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Amounts value) {
        // Tags 1 to 8 plus unknown bytes; it must match encode byte for byte. As an example, a
        // null tip_percentage adds 0, and so does any unset Money.
        int size = 0;
        size += Money.ADAPTER.encodedSizeWithTag(1, value.total_money);
        size += Money.ADAPTER.encodedSizeWithTag(2, value.tip_money);
        size += Money.ADAPTER.encodedSizeWithTag(3, value.applied_money);
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.tip_percentage);
        size += Money.ADAPTER.encodedSizeWithTag(5, value.surcharge_money);
        size += Money.ADAPTER.encodedSizeWithTag(6, value.auto_gratuity_money);
        size += Money.ADAPTER.encodedSizeWithTag(7, value.total_charged_money);
        size += ReportingAmounts.ADAPTER.encodedSizeWithTag(8, value.read_only_reporting_amounts);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        // Writes the eight fields in tag order, skipping nulls, and then the raw unknown bytes.
        Money.ADAPTER.encodeWithTag(writer, 1, value.total_money);
        Money.ADAPTER.encodeWithTag(writer, 2, value.tip_money);
        Money.ADAPTER.encodeWithTag(writer, 3, value.applied_money);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tip_percentage);
        Money.ADAPTER.encodeWithTag(writer, 5, value.surcharge_money);
        Money.ADAPTER.encodeWithTag(writer, 6, value.auto_gratuity_money);
        Money.ADAPTER.encodeWithTag(writer, 7, value.total_charged_money);
        ReportingAmounts.ADAPTER.encodeWithTag(writer, 8, value.read_only_reporting_amounts);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // No enum here, so no case needs a try block. A repeated tag replaces the earlier value.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.total_money(Money.ADAPTER.decode(reader)); break;
            case 2: builder.tip_money(Money.ADAPTER.decode(reader)); break;
            case 3: builder.applied_money(Money.ADAPTER.decode(reader)); break;
            case 4: builder.tip_percentage(ProtoAdapter.STRING.decode(reader)); break;
            case 5: builder.surcharge_money(Money.ADAPTER.decode(reader)); break;
            case 6: builder.auto_gratuity_money(Money.ADAPTER.decode(reader)); break;
            case 7: builder.total_charged_money(Money.ADAPTER.decode(reader)); break;
            case 8: builder.read_only_reporting_amounts(ReportingAmounts.ADAPTER.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Amounts redact(Amounts value) {
        // Each non-null Money is redacted. tip_percentage and read_only_reporting_amounts are
        // copied as they are, and unknown fields are cleared.
        Builder builder = value.newBuilder();
        if (builder.total_money != null) {
          builder.total_money = Money.ADAPTER.redact(builder.total_money);
        }
        if (builder.tip_money != null) {
          builder.tip_money = Money.ADAPTER.redact(builder.tip_money);
        }
        if (builder.applied_money != null) {
          builder.applied_money = Money.ADAPTER.redact(builder.applied_money);
        }
        if (builder.surcharge_money != null) {
          builder.surcharge_money = Money.ADAPTER.redact(builder.surcharge_money);
        }
        if (builder.auto_gratuity_money != null) {
          builder.auto_gratuity_money = Money.ADAPTER.redact(builder.auto_gratuity_money);
        }
        if (builder.total_charged_money != null) {
          builder.total_charged_money = Money.ADAPTER.redact(builder.total_charged_money);
        }
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /** Amounts the server reports on a tender: its processing fee. */
    public static final class ReportingAmounts extends com.squareup.wire.Message<ReportingAmounts, ReportingAmounts.Builder> {
      public static final ProtoAdapter<ReportingAmounts> ADAPTER = ProtoAdapter.newMessageAdapter(ReportingAmounts.class);

      private static final long serialVersionUID = 0L;

      /**
       * Boxed Money fields are optional, and null means absent. The reflective adapter skips them
       * on encode.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.protos.common.Money#ADAPTER"
      )
      public final Money processing_fee_money;

      @WireField(
          tag = 2,
          adapter = "com.squareup.protos.client.bills.Tender$Amounts$ReportingAmounts$ProcessingFeeAmounts#ADAPTER"
      )
      public final ProcessingFeeAmounts processing_fee_amounts;

      /**
       * Constructor without unknown fields; it delegates with ByteString.EMPTY.
       */
      public ReportingAmounts(Money processing_fee_money, ProcessingFeeAmounts processing_fee_amounts) {
        this(processing_fee_money, processing_fee_amounts, ByteString.EMPTY);
      }

      public ReportingAmounts(Money processing_fee_money, ProcessingFeeAmounts processing_fee_amounts, ByteString unknownFields) {
        // Passes ADAPTER up so the base message can encode itself, and keeps any unknown bytes for
        // re-encoding.
        super(ADAPTER, unknownFields);
        this.processing_fee_money = processing_fee_money;
        this.processing_fee_amounts = processing_fee_amounts;
      }

      @Override public Builder newBuilder() {
        // Copies both fields and the unknown fields into a new builder.
        Builder builder = new Builder();
        builder.processing_fee_money = processing_fee_money;
        builder.processing_fee_amounts = processing_fee_amounts;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ReportingAmounts)) return false;
        ReportingAmounts o = (ReportingAmounts) other;
        // Compares unknown fields first, then both fields with nulls allowed.
        return unknownFields().equals(o.unknownFields())
              && Internal.equals(processing_fee_money, o.processing_fee_money)
              && Internal.equals(processing_fee_amounts, o.processing_fee_amounts);
      }

      @Override public int hashCode() {
        // Cached in the inherited field. The result is 0 only on the first call, or whenever the
        // combined hash really is 0.
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (processing_fee_money != null ? processing_fee_money.hashCode() : 0);
          result = result * 37 + (processing_fee_amounts != null ? processing_fee_amounts.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      /**
       * The reflective adapter decodes into a Builder of this type and then calls build(), so its
       * public field names must keep matching the message's field names.
       */
      public static final class Builder extends com.squareup.wire.Message.Builder<ReportingAmounts, Builder> {
        public Money processing_fee_money;
        public ProcessingFeeAmounts processing_fee_amounts;

        public Builder() {
        }

        public Builder processing_fee_money(Money processing_fee_money) {
          this.processing_fee_money = processing_fee_money;
          return this;
        }

        public Builder processing_fee_amounts(ProcessingFeeAmounts processing_fee_amounts) {
          this.processing_fee_amounts = processing_fee_amounts;
          return this;
        }

        @Override public ReportingAmounts build() {
          // Gathers both fields and any unknown fields read by the reflective adapter.
          return new ReportingAmounts(processing_fee_money, processing_fee_amounts, super.buildUnknownFields());
        }
      }

      /** The parts of the processing fee. */
      public static final class ProcessingFeeAmounts extends com.squareup.wire.Message<ProcessingFeeAmounts, ProcessingFeeAmounts.Builder> {
        /**
         * Another reflective adapter. The three tags come only from the annotations that follow.
         */
        public static final ProtoAdapter<ProcessingFeeAmounts> ADAPTER = ProtoAdapter.newMessageAdapter(ProcessingFeeAmounts.class);

        private static final long serialVersionUID = 0L;

        /**
         * Nested details message under tag 1, again decoded by reflection.
         */
        @WireField(
            tag = 1,
            adapter = "com.squareup.protos.client.bills.Tender$Amounts$ReportingAmounts$ProcessingFeeAmounts$SquareProcessingFeeAmountDetails#ADAPTER"
        )
        public final SquareProcessingFeeAmountDetails square_processing_fee_amount_details;

        @WireField(
            tag = 2,
            adapter = "com.squareup.protos.common.Money#ADAPTER"
        )
        public final Money square_processing_fee_money;

        /**
         * Optional Money under tag 3; null means not sent.
         */
        @WireField(
            tag = 3,
            adapter = "com.squareup.protos.common.Money#ADAPTER"
        )
        public final Money tax_on_processing_fee_money;

        /**
         * Constructor without unknown fields; it delegates with ByteString.EMPTY.
         */
        public ProcessingFeeAmounts(SquareProcessingFeeAmountDetails square_processing_fee_amount_details, Money square_processing_fee_money, Money tax_on_processing_fee_money) {
          this(square_processing_fee_amount_details, square_processing_fee_money, tax_on_processing_fee_money, ByteString.EMPTY);
        }

        public ProcessingFeeAmounts(SquareProcessingFeeAmountDetails square_processing_fee_amount_details, Money square_processing_fee_money, Money tax_on_processing_fee_money, ByteString unknownFields) {
          super(ADAPTER, unknownFields);
          this.square_processing_fee_amount_details = square_processing_fee_amount_details;
          this.square_processing_fee_money = square_processing_fee_money;
          this.tax_on_processing_fee_money = tax_on_processing_fee_money;
        }

        @Override public Builder newBuilder() {
          // Copies the three fields and the unknown fields.
          Builder builder = new Builder();
          builder.square_processing_fee_amount_details = square_processing_fee_amount_details;
          builder.square_processing_fee_money = square_processing_fee_money;
          builder.tax_on_processing_fee_money = tax_on_processing_fee_money;
          builder.addUnknownFields(unknownFields());
          return builder;
        }

        @Override public boolean equals(Object other) {
          if (other == this) return true;
          if (!(other instanceof ProcessingFeeAmounts)) return false;
          ProcessingFeeAmounts o = (ProcessingFeeAmounts) other;
          // Unknown fields first, then the three fields in tag order.
          return unknownFields().equals(o.unknownFields())
                && Internal.equals(square_processing_fee_amount_details, o.square_processing_fee_amount_details)
                && Internal.equals(square_processing_fee_money, o.square_processing_fee_money)
                && Internal.equals(tax_on_processing_fee_money, o.tax_on_processing_fee_money);
        }

        @Override public int hashCode() {
          // Same cached multiply-by-37 scheme over the three fields in tag order.
          int result = hashCode;
          if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (square_processing_fee_amount_details != null ? square_processing_fee_amount_details.hashCode() : 0);
            result = result * 37 + (square_processing_fee_money != null ? square_processing_fee_money.hashCode() : 0);
            result = result * 37 + (tax_on_processing_fee_money != null ? tax_on_processing_fee_money.hashCode() : 0);
            hashCode = result;
          }
          return result;
        }

        /**
         * Its public field names match the message's fields, which the reflective adapter depends
         * on.
         */
        public static final class Builder extends com.squareup.wire.Message.Builder<ProcessingFeeAmounts, Builder> {
          public SquareProcessingFeeAmountDetails square_processing_fee_amount_details;
          public Money square_processing_fee_money;
          public Money tax_on_processing_fee_money;

          public Builder() {
          }

          public Builder square_processing_fee_amount_details(SquareProcessingFeeAmountDetails square_processing_fee_amount_details) {
            this.square_processing_fee_amount_details = square_processing_fee_amount_details;
            return this;
          }

          public Builder square_processing_fee_money(Money square_processing_fee_money) {
            this.square_processing_fee_money = square_processing_fee_money;
            return this;
          }

          public Builder tax_on_processing_fee_money(Money tax_on_processing_fee_money) {
            this.tax_on_processing_fee_money = tax_on_processing_fee_money;
            return this;
          }

          @Override public ProcessingFeeAmounts build() {
            // Builds positionally in tag order, with unknown fields last.
            return new ProcessingFeeAmounts(square_processing_fee_amount_details, square_processing_fee_money, tax_on_processing_fee_money, super.buildUnknownFields());
          }
        }

        /** How the processing fee was worked out. */
        public static final class SquareProcessingFeeAmountDetails extends com.squareup.wire.Message<SquareProcessingFeeAmountDetails, SquareProcessingFeeAmountDetails.Builder> {
          /**
           * Reflective adapter, like its parents. This type has no hand-written encode or decode.
           */
          public static final ProtoAdapter<SquareProcessingFeeAmountDetails> ADAPTER = ProtoAdapter.newMessageAdapter(SquareProcessingFeeAmountDetails.class);

          private static final long serialVersionUID = 0L;

          /**
           * Nested fee plan message under tag 1.
           */
          @WireField(
              tag = 1,
              adapter = "com.squareup.protos.client.bills.Tender$Amounts$ReportingAmounts$ProcessingFeeAmounts$SquareProcessingFeeAmountDetails$FeePlan#ADAPTER"
          )
          public final FeePlan fee_plan;

          @WireField(
              tag = 2,
              adapter = "com.squareup.protos.common.Money#ADAPTER"
          )
          public final Money free_processing_fee_money;

          /**
           * Delegates with empty unknown fields.
           */
          public SquareProcessingFeeAmountDetails(FeePlan fee_plan, Money free_processing_fee_money) {
            this(fee_plan, free_processing_fee_money, ByteString.EMPTY);
          }

          public SquareProcessingFeeAmountDetails(FeePlan fee_plan, Money free_processing_fee_money, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.fee_plan = fee_plan;
            this.free_processing_fee_money = free_processing_fee_money;
          }

          @Override public Builder newBuilder() {
            // Copies both fields and the unknown fields.
            Builder builder = new Builder();
            builder.fee_plan = fee_plan;
            builder.free_processing_fee_money = free_processing_fee_money;
            builder.addUnknownFields(unknownFields());
            return builder;
          }

          @Override public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof SquareProcessingFeeAmountDetails)) return false;
            SquareProcessingFeeAmountDetails o = (SquareProcessingFeeAmountDetails) other;
            // Unknown fields first, then fee_plan and free_processing_fee_money, with nulls
            // allowed.
            return unknownFields().equals(o.unknownFields())
                  && Internal.equals(fee_plan, o.fee_plan)
                  && Internal.equals(free_processing_fee_money, o.free_processing_fee_money);
          }

          @Override public int hashCode() {
            // Cached hash over fee_plan and then the Money field.
            int result = hashCode;
            if (result == 0) {
              result = unknownFields().hashCode();
              result = result * 37 + (fee_plan != null ? fee_plan.hashCode() : 0);
              result = result * 37 + (free_processing_fee_money != null ? free_processing_fee_money.hashCode() : 0);
              hashCode = result;
            }
            return result;
          }

          /**
           * The field names must match the message fields for the reflective adapter.
           */
          public static final class Builder extends com.squareup.wire.Message.Builder<SquareProcessingFeeAmountDetails, Builder> {
            public FeePlan fee_plan;
            public Money free_processing_fee_money;

            public Builder() {
            }

            public Builder fee_plan(FeePlan fee_plan) {
              this.fee_plan = fee_plan;
              return this;
            }

            public Builder free_processing_fee_money(Money free_processing_fee_money) {
              this.free_processing_fee_money = free_processing_fee_money;
              return this;
            }

            @Override public SquareProcessingFeeAmountDetails build() {
              // Assembles the message from both fields plus the collected unknown bytes.
              return new SquareProcessingFeeAmountDetails(fee_plan, free_processing_fee_money, super.buildUnknownFields());
            }
          }

          /** The fee plan a processing fee was charged under. */
          public static final class FeePlan extends com.squareup.wire.Message<FeePlan, FeePlan.Builder> {
            /**
             * Reflective adapter over two INT64 fields.
             */
            public static final ProtoAdapter<FeePlan> ADAPTER = ProtoAdapter.newMessageAdapter(FeePlan.class);

            private static final long serialVersionUID = 0L;

            /**
             * An INT64 boxed into a Long so that null means absent. The value is carried as it is,
             * and nothing here scales or checks it.
             */
            @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
            )
            public final Long discount_basis_points;

            /**
             * Another optional INT64. Like the field above, a negative value would go out as a
             * ten-byte varint, since int64 is not zigzag-encoded.
             */
            @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
            )
            public final Long interchange_cents;

            /**
             * Delegates with empty unknown fields.
             */
            public FeePlan(Long discount_basis_points, Long interchange_cents) {
              this(discount_basis_points, interchange_cents, ByteString.EMPTY);
            }

            public FeePlan(Long discount_basis_points, Long interchange_cents, ByteString unknownFields) {
              super(ADAPTER, unknownFields);
              this.discount_basis_points = discount_basis_points;
              this.interchange_cents = interchange_cents;
            }

            @Override public Builder newBuilder() {
              // Copies both longs and the unknown fields.
              Builder builder = new Builder();
              builder.discount_basis_points = discount_basis_points;
              builder.interchange_cents = interchange_cents;
              builder.addUnknownFields(unknownFields());
              return builder;
            }

            @Override public boolean equals(Object other) {
              if (other == this) return true;
              if (!(other instanceof FeePlan)) return false;
              FeePlan o = (FeePlan) other;
              // Internal.equals compares the boxed Longs by value, not by reference.
              return unknownFields().equals(o.unknownFields())
                    && Internal.equals(discount_basis_points, o.discount_basis_points)
                    && Internal.equals(interchange_cents, o.interchange_cents);
            }

            @Override public int hashCode() {
              // Long.hashCode is (int)(v ^ (v >>> 32)), so a small value such as 150 contributes
              // 150. For example, with an unknown-fields hash of 1, discount_basis_points 150 and
              // interchange_cents null: 1*37+150 = 187, then 187*37+0 = 6919.
              int result = hashCode;
              if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + (discount_basis_points != null ? discount_basis_points.hashCode() : 0);
                result = result * 37 + (interchange_cents != null ? interchange_cents.hashCode() : 0);
                hashCode = result;
              }
              return result;
            }

            /**
             * Public fields named as in the message, for the reflective adapter.
             */
            public static final class Builder extends com.squareup.wire.Message.Builder<FeePlan, Builder> {
              public Long discount_basis_points;
              public Long interchange_cents;

              public Builder() {
              }

              public Builder discount_basis_points(Long discount_basis_points) {
                this.discount_basis_points = discount_basis_points;
                return this;
              }

              public Builder interchange_cents(Long interchange_cents) {
                this.interchange_cents = interchange_cents;
                return this;
              }

              @Override public FeePlan build() {
                // Builds from both longs and the unknown fields.
                return new FeePlan(discount_basis_points, interchange_cents, super.buildUnknownFields());
              }
            }
          }
        }
      }
    }
  }

  /**
   * Wraps a single optional ReceiptDisplayDetails under tag 1. Tender stores it as
   * extra_tender_details under tag 9.
   */
  public static final class CompleteTenderDetails extends AndroidMessage<CompleteTenderDetails, CompleteTenderDetails.Builder> {
    public static final ProtoAdapter<CompleteTenderDetails> ADAPTER = new ProtoAdapter_CompleteTenderDetails();

    public static final Parcelable.Creator<CompleteTenderDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Nested message field. Decode replaces it if tag 1 appears more than once.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Tender$CompleteTenderDetails$ReceiptDisplayDetails#ADAPTER"
    )
    public final ReceiptDisplayDetails receipt_display_details;

    /**
     * Delegates with empty unknown fields.
     */
    public CompleteTenderDetails(ReceiptDisplayDetails receipt_display_details) {
      this(receipt_display_details, ByteString.EMPTY);
    }

    public CompleteTenderDetails(ReceiptDisplayDetails receipt_display_details, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.receipt_display_details = receipt_display_details;
    }

    @Override
    public Builder newBuilder() {
      // Copies the one field and the unknown fields.
      Builder builder = new Builder();
      builder.receipt_display_details = receipt_display_details;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof CompleteTenderDetails)) return false;
      CompleteTenderDetails o = (CompleteTenderDetails) other;
      // Unknown fields first, then the single field, with null allowed.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(receipt_display_details, o.receipt_display_details);
    }

    @Override
    public int hashCode() {
      // Cached hash: the unknown-fields hash times 37 plus the field's hash, or plus 0 when the
      // field is null.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (receipt_display_details != null ? receipt_display_details.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (receipt_display_details != null) builder.append(", receipt_display_details=").append(receipt_display_details);
      // The result is "CompleteTenderDetails{}" when the field is null, because the clamped
      // replace removes nothing.
      return builder.replace(0, Math.min(2, builder.length()), "CompleteTenderDetails{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<CompleteTenderDetails, Builder> {
      public ReceiptDisplayDetails receipt_display_details;

      public Builder() {
      }

      public Builder receipt_display_details(ReceiptDisplayDetails receipt_display_details) {
        this.receipt_display_details = receipt_display_details;
        return this;
      }

      @Override
      public CompleteTenderDetails build() {
        // Builds from the single field and the collected unknown bytes.
        return new CompleteTenderDetails(receipt_display_details, super.buildUnknownFields());
      }
    }

    /** How the receipt of a tender is laid out. */
    public static final class ReceiptDisplayDetails extends AndroidMessage<ReceiptDisplayDetails, ReceiptDisplayDetails.Builder> {
      /**
       * Hand-written adapter, declared before CREATOR so that newCreator receives it already
       * initialized.
       */
      public static final ProtoAdapter<ReceiptDisplayDetails> ADAPTER = new ProtoAdapter_ReceiptDisplayDetails();

      public static final Parcelable.Creator<ReceiptDisplayDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

      /**
       * Tri-state Boolean: null means not sent, which differs from false.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean display_signature_line_on_paper_receipt;

      @WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean display_tip_options_on_paper_receipt;

      @WireField(
          tag = 3,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean display_quick_tip_options;

      /**
       * A raw string; nothing in this class parses or checks it as a locale.
       */
      @WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String buyer_selected_locale;

      /**
       * Optional Money under tag 5; it is the only field redact changes.
       */
      @WireField(
          tag = 5,
          adapter = "com.squareup.protos.common.Money#ADAPTER"
      )
      public final com.squareup.protos.common.Money remaining_tender_balance_money;

      /**
       * Optional enum. An unmatched number ends up in the unknown fields, and this stays null.
       */
      @WireField(
          tag = 6,
          adapter = "com.squareup.protos.client.bills.Tender$CompleteTenderDetails$ReceiptDisplayDetails$PaperSignatureTipType#ADAPTER"
      )
      public final PaperSignatureTipType paper_signature_tip_type;

      @WireField(
          tag = 7,
          adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      public final Boolean display_custom_amount;

      /**
       * Nested tipping message under tag 8. Its redaction is not applied by this class's redact.
       */
      @WireField(
          tag = 8,
          adapter = "com.squareup.protos.common.tipping.TippingPreferences#ADAPTER"
      )
      public final com.squareup.protos.common.tipping.TippingPreferences tipping_preferences;

      /**
       * Six-argument form: display_custom_amount and tipping_preferences default to null, and the
       * unknown fields to empty.
       */
      public ReceiptDisplayDetails(Boolean display_signature_line_on_paper_receipt, Boolean display_tip_options_on_paper_receipt, Boolean display_quick_tip_options, String buyer_selected_locale, com.squareup.protos.common.Money remaining_tender_balance_money, PaperSignatureTipType paper_signature_tip_type) {
        this(display_signature_line_on_paper_receipt, display_tip_options_on_paper_receipt, display_quick_tip_options, buyer_selected_locale, remaining_tender_balance_money, paper_signature_tip_type, null, null, ByteString.EMPTY);
      }

      public ReceiptDisplayDetails(Boolean display_signature_line_on_paper_receipt, Boolean display_tip_options_on_paper_receipt, Boolean display_quick_tip_options, String buyer_selected_locale, com.squareup.protos.common.Money remaining_tender_balance_money, PaperSignatureTipType paper_signature_tip_type, Boolean display_custom_amount, com.squareup.protos.common.tipping.TippingPreferences tipping_preferences, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        // Every field is final and assigned once, so the order here has no effect.
        this.display_custom_amount = display_custom_amount;
        this.tipping_preferences = tipping_preferences;
        this.display_signature_line_on_paper_receipt = display_signature_line_on_paper_receipt;
        this.display_tip_options_on_paper_receipt = display_tip_options_on_paper_receipt;
        this.display_quick_tip_options = display_quick_tip_options;
        this.buyer_selected_locale = buyer_selected_locale;
        this.remaining_tender_balance_money = remaining_tender_balance_money;
        this.paper_signature_tip_type = paper_signature_tip_type;
      }

      @Override
      public Builder newBuilder() {
        // Copies all eight fields and the unknown fields, so newBuilder().build() is equal to
        // this.
        Builder builder = new Builder();
        builder.display_signature_line_on_paper_receipt = display_signature_line_on_paper_receipt;
        builder.display_tip_options_on_paper_receipt = display_tip_options_on_paper_receipt;
        builder.display_quick_tip_options = display_quick_tip_options;
        builder.buyer_selected_locale = buyer_selected_locale;
        builder.remaining_tender_balance_money = remaining_tender_balance_money;
        builder.paper_signature_tip_type = paper_signature_tip_type;
        builder.display_custom_amount = display_custom_amount;
        builder.tipping_preferences = tipping_preferences;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ReceiptDisplayDetails)) return false;
        ReceiptDisplayDetails o = (ReceiptDisplayDetails) other;
        // Unknown fields first, then all eight fields in tag order, with nulls allowed.
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(display_signature_line_on_paper_receipt, o.display_signature_line_on_paper_receipt)
            && Internal.equals(display_tip_options_on_paper_receipt, o.display_tip_options_on_paper_receipt)
            && Internal.equals(display_quick_tip_options, o.display_quick_tip_options)
            && Internal.equals(buyer_selected_locale, o.buyer_selected_locale)
            && Internal.equals(remaining_tender_balance_money, o.remaining_tender_balance_money)
            && Internal.equals(paper_signature_tip_type, o.paper_signature_tip_type)
          && Internal.equals(display_custom_amount, o.display_custom_amount)
          && Internal.equals(tipping_preferences, o.tipping_preferences);
      }

      @Override
      public int hashCode() {
        // Same cached 37-multiplier hash over the eight fields in tag order. With
        // paper_signature_tip_type set, the enum's identity hash can make the value differ between
        // runs.
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (display_signature_line_on_paper_receipt != null ? display_signature_line_on_paper_receipt.hashCode() : 0);
          result = result * 37 + (display_tip_options_on_paper_receipt != null ? display_tip_options_on_paper_receipt.hashCode() : 0);
          result = result * 37 + (display_quick_tip_options != null ? display_quick_tip_options.hashCode() : 0);
          result = result * 37 + (buyer_selected_locale != null ? buyer_selected_locale.hashCode() : 0);
          result = result * 37 + (remaining_tender_balance_money != null ? remaining_tender_balance_money.hashCode() : 0);
          result = result * 37 + (paper_signature_tip_type != null ? paper_signature_tip_type.hashCode() : 0);
          result = result * 37 + (display_custom_amount != null ? display_custom_amount.hashCode() : 0);
          result = result * 37 + (tipping_preferences != null ? tipping_preferences.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        // Null fields are skipped, and with nothing set the output is "ReceiptDisplayDetails{}".
        // The locale string is appended as it is.
        StringBuilder builder = new StringBuilder();
        if (display_signature_line_on_paper_receipt != null) builder.append(", display_signature_line_on_paper_receipt=").append(display_signature_line_on_paper_receipt);
        if (display_tip_options_on_paper_receipt != null) builder.append(", display_tip_options_on_paper_receipt=").append(display_tip_options_on_paper_receipt);
        if (display_quick_tip_options != null) builder.append(", display_quick_tip_options=").append(display_quick_tip_options);
        if (buyer_selected_locale != null) builder.append(", buyer_selected_locale=").append(buyer_selected_locale);
        if (remaining_tender_balance_money != null) builder.append(", remaining_tender_balance_money=").append(remaining_tender_balance_money);
        if (paper_signature_tip_type != null) builder.append(", paper_signature_tip_type=").append(paper_signature_tip_type);
        if (display_custom_amount != null) builder.append(", display_custom_amount=").append(display_custom_amount);
        if (tipping_preferences != null) builder.append(", tipping_preferences=").append(tipping_preferences);
        return builder.replace(0, Math.min(2, builder.length()), "ReceiptDisplayDetails{").append('}').toString();
      }

      /**
       * Public fields and setters with no checks; build() takes any mix of nulls.
       */
      public static final class Builder extends Message.Builder<ReceiptDisplayDetails, Builder> {
        public Boolean display_signature_line_on_paper_receipt;

        public Boolean display_tip_options_on_paper_receipt;

        public Boolean display_quick_tip_options;

        public String buyer_selected_locale;

        public com.squareup.protos.common.Money remaining_tender_balance_money;

        public PaperSignatureTipType paper_signature_tip_type;
        public Boolean display_custom_amount;
        public com.squareup.protos.common.tipping.TippingPreferences tipping_preferences;

        public Builder() {
        }

        public Builder display_signature_line_on_paper_receipt(Boolean display_signature_line_on_paper_receipt) {
          this.display_signature_line_on_paper_receipt = display_signature_line_on_paper_receipt;
          return this;
        }

        public Builder display_tip_options_on_paper_receipt(Boolean display_tip_options_on_paper_receipt) {
          this.display_tip_options_on_paper_receipt = display_tip_options_on_paper_receipt;
          return this;
        }

        public Builder display_quick_tip_options(Boolean display_quick_tip_options) {
          this.display_quick_tip_options = display_quick_tip_options;
          return this;
        }

        public Builder buyer_selected_locale(String buyer_selected_locale) {
          this.buyer_selected_locale = buyer_selected_locale;
          return this;
        }

        public Builder remaining_tender_balance_money(com.squareup.protos.common.Money remaining_tender_balance_money) {
          this.remaining_tender_balance_money = remaining_tender_balance_money;
          return this;
        }

        public Builder paper_signature_tip_type(PaperSignatureTipType paper_signature_tip_type) {
          this.paper_signature_tip_type = paper_signature_tip_type;
          return this;
        }

        public Builder display_custom_amount(Boolean display_custom_amount) {
          this.display_custom_amount = display_custom_amount;
          return this;
        }

        public Builder tipping_preferences(com.squareup.protos.common.tipping.TippingPreferences tipping_preferences) {
          this.tipping_preferences = tipping_preferences;
          return this;
        }

        @Override
        public ReceiptDisplayDetails build() {
          // Passes all eight values positionally and the unknown fields last.
          return new ReceiptDisplayDetails(display_signature_line_on_paper_receipt, display_tip_options_on_paper_receipt, display_quick_tip_options, buyer_selected_locale, remaining_tender_balance_money, paper_signature_tip_type, display_custom_amount, tipping_preferences, super.buildUnknownFields());
        }
      }

      /** How tips are offered on a receipt signed on paper. */
      public enum PaperSignatureTipType implements WireEnum {
        /**
         * Three constants numbered 0 to 2; the number, not the position, is what is encoded.
         */
        UNSET(0),
        TIP_LINE(1),
        QUICK_TIP(2);

        public static final ProtoAdapter<PaperSignatureTipType> ADAPTER = new ProtoAdapter_PaperSignatureTipType();

        private final int value;

        PaperSignatureTipType(int value) {
          this.value = value;
        }

        /** The constant for {@code value}, or null. */
        public static PaperSignatureTipType fromValue(int value) {
          // Returns null for anything outside 0 to 2, such as 3, and ReceiptDisplayDetails' decode
          // then keeps that number as an unknown field.
          switch (value) {
            case 0: return UNSET;
            case 1: return TIP_LINE;
            case 2: return QUICK_TIP;
            default: return null;
          }
        }

        @Override
        public int getValue() {
          return value;
        }

        /**
         * Hooks fromValue into Wire's enum codec, declared with proto2 syntax and no identity
         * value.
         */
        private static final class ProtoAdapter_PaperSignatureTipType extends EnumAdapter<PaperSignatureTipType> {
          ProtoAdapter_PaperSignatureTipType() {
            super(PaperSignatureTipType.class, Syntax.PROTO_2, null);
          }

          @Override
          protected PaperSignatureTipType fromValue(int value) {
            return PaperSignatureTipType.fromValue(value);
          }
        }
      }

      private static final class ProtoAdapter_ReceiptDisplayDetails extends ProtoAdapter<ReceiptDisplayDetails> {
        public ProtoAdapter_ReceiptDisplayDetails() {
          super(FieldEncoding.LENGTH_DELIMITED, ReceiptDisplayDetails.class, "type.googleapis.com/squareup.client.bills.Tender.CompleteTenderDetails.ReceiptDisplayDetails",
              Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(ReceiptDisplayDetails value) {
          // A single sum of the eight tagged sizes plus the unknown bytes; each null field adds 0.
          // It has to agree with encode, which a containing message relies on for its length
          // prefix.
          return 0
              + ProtoAdapter.BOOL.encodedSizeWithTag(1, value.display_signature_line_on_paper_receipt)
              + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.display_tip_options_on_paper_receipt)
              + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.display_quick_tip_options)
              + ProtoAdapter.STRING.encodedSizeWithTag(4, value.buyer_selected_locale)
              + com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(5, value.remaining_tender_balance_money)
              + PaperSignatureTipType.ADAPTER.encodedSizeWithTag(6, value.paper_signature_tip_type)
              + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.display_custom_amount)
              + com.squareup.protos.common.tipping.TippingPreferences.ADAPTER.encodedSizeWithTag(8, value.tipping_preferences)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ReceiptDisplayDetails value) throws IOException {
          // Writes tags 1 to 8 in order, skipping nulls, and then the unknown bytes.
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.display_signature_line_on_paper_receipt);
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.display_tip_options_on_paper_receipt);
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.display_quick_tip_options);
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.buyer_selected_locale);
          com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 5, value.remaining_tender_balance_money);
          PaperSignatureTipType.ADAPTER.encodeWithTag(writer, 6, value.paper_signature_tip_type);
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.display_custom_amount);
          com.squareup.protos.common.tipping.TippingPreferences.ADAPTER.encodeWithTag(writer, 8, value.tipping_preferences);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public ReceiptDisplayDetails decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          // Reads until nextTag returns -1. Each case assigns its field, and the last occurrence
          // wins.
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.display_signature_line_on_paper_receipt(ProtoAdapter.BOOL.decode(reader)); break;
              case 2: builder.display_tip_options_on_paper_receipt(ProtoAdapter.BOOL.decode(reader)); break;
              case 3: builder.display_quick_tip_options(ProtoAdapter.BOOL.decode(reader)); break;
              case 4: builder.buyer_selected_locale(ProtoAdapter.STRING.decode(reader)); break;
              case 5: builder.remaining_tender_balance_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
              // An unmatched tip type number, say 4, is put back as an unknown varint under tag 6,
              // so re-encoding keeps it while the field stays null.
              case 6: {
                try {
                  builder.paper_signature_tip_type(PaperSignatureTipType.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              case 7: builder.display_custom_amount(ProtoAdapter.BOOL.decode(reader)); break;
              case 8: builder.tipping_preferences(com.squareup.protos.common.tipping.TippingPreferences.ADAPTER.decode(reader)); break;
              default: reader.readUnknownField(tag);
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        @Override
        public ReceiptDisplayDetails redact(ReceiptDisplayDetails value) {
          // Only the Money field is redacted. The booleans, locale, tip type and tipping
          // preferences are copied as they are, and unknown fields are cleared.
          Builder builder = value.newBuilder();
          if (builder.remaining_tender_balance_money != null) builder.remaining_tender_balance_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.remaining_tender_balance_money);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    private static final class ProtoAdapter_CompleteTenderDetails extends ProtoAdapter<CompleteTenderDetails> {
      public ProtoAdapter_CompleteTenderDetails() {
        // Length-delimited codec, used when Tender writes extra_tender_details under tag 9.
        super(FieldEncoding.LENGTH_DELIMITED, CompleteTenderDetails.class, "type.googleapis.com/squareup.client.bills.Tender.CompleteTenderDetails",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(CompleteTenderDetails value) {
        // One tagged size plus the unknown bytes; a null receipt_display_details adds 0.
        return 0
            + ReceiptDisplayDetails.ADAPTER.encodedSizeWithTag(1, value.receipt_display_details)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CompleteTenderDetails value) throws IOException {
        // Writes the nested message under tag 1 if present, then the unknown bytes.
        ReceiptDisplayDetails.ADAPTER.encodeWithTag(writer, 1, value.receipt_display_details);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CompleteTenderDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Only tag 1 is known. Everything else is buffered as unknown and returned at the close of
        // the message.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.receipt_display_details(ReceiptDisplayDetails.ADAPTER.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public CompleteTenderDetails redact(CompleteTenderDetails value) {
        // Redacts the nested message when present and clears unknown fields, working on a copy of
        // the input.
        Builder builder = value.newBuilder();
        if (builder.receipt_display_details != null) builder.receipt_display_details = ReceiptDisplayDetails.ADAPTER.redact(builder.receipt_display_details);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /** Whether a refund of the tender needs the card present. */
  public static enum RefundCardPresenceRequirement implements WireEnum {
    REFUND_CARD_PRESENCE_NOT_REQUIRED(0),
    REFUND_CARD_PRESENCE_REQUIRED(1);

    /**
     * Anonymous EnumAdapter that delegates to fromValue. It is declared above fromValue in the
     * source, which works because the method is only called when decoding, after class
     * initialization.
     */
    public static final ProtoAdapter<RefundCardPresenceRequirement> ADAPTER = new com.squareup.wire.EnumAdapter<RefundCardPresenceRequirement>(RefundCardPresenceRequirement.class) {
      @Override protected RefundCardPresenceRequirement fromValue(int value) {
        return RefundCardPresenceRequirement.fromValue(value);
      }
    };

    private final int value;

    RefundCardPresenceRequirement(int value) {
      this.value = value;
    }

    /** Return the constant for {@code value} or null. */
    public static RefundCardPresenceRequirement fromValue(int value) {
      // Returns null for anything other than 0 or 1, for example 2, and Tender's decode then keeps
      // the number under tag 12 as an unknown field.
      switch (value) {
        case 0: return REFUND_CARD_PRESENCE_NOT_REQUIRED;
        case 1: return REFUND_CARD_PRESENCE_REQUIRED;
        default: return null;
      }
    }

    /**
     * The number written on encode is the one given in parentheses for each constant.
     */
    @Override public int getValue() {
      return value;
    }
  }

  /** The buyer of the tender as the server knows them. */
  public static final class BuyerProfile extends com.squareup.wire.Message<BuyerProfile, BuyerProfile.Builder> {
    /**
     * Reflective adapter over the single string field; the tag comes from the annotation below.
     */
    public static final ProtoAdapter<BuyerProfile> ADAPTER = ProtoAdapter.newMessageAdapter(BuyerProfile.class);

    private static final long serialVersionUID = 0L;

    /**
     * Optional string under tag 1; null means not sent.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String full_name;

    /**
     * Delegates with empty unknown fields.
     */
    public BuyerProfile(String full_name) {
      this(full_name, ByteString.EMPTY);
    }

    public BuyerProfile(String full_name, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.full_name = full_name;
    }

    @Override public Builder newBuilder() {
      // Copies the name and the unknown fields.
      Builder builder = new Builder();
      builder.full_name = full_name;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof BuyerProfile)) return false;
      BuyerProfile o = (BuyerProfile) other;
      // Unknown fields first, then the string, with null allowed.
      return unknownFields().equals(o.unknownFields())
            && Internal.equals(full_name, o.full_name);
    }

    @Override public int hashCode() {
      // Cached hash: the unknown-fields hash times 37 plus the string's hash, or plus 0 for null.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (full_name != null ? full_name.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * The field name must match the message field for the reflective adapter.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<BuyerProfile, Builder> {
      public String full_name;

      public Builder() {
      }

      public Builder full_name(String full_name) {
        this.full_name = full_name;
        return this;
      }

      @Override public BuyerProfile build() {
        // Builds from the string and any collected unknown bytes.
        return new BuyerProfile(full_name, super.buildUnknownFields());
      }
    }
  }

  /** The loyalty stars a bill earned, for whom, and why none when it earned none. */
  public static final class LoyaltyDetails extends com.squareup.wire.Message<LoyaltyDetails, LoyaltyDetails.Builder> {
    /**
     * Reflective adapter; the four tags come from the annotations below.
     */
    public static final ProtoAdapter<LoyaltyDetails> ADAPTER = ProtoAdapter.newMessageAdapter(LoyaltyDetails.class);

    private static final long serialVersionUID = 0L;

    /**
     * An INT32 boxed so that null (not sent) stays distinct from 0. On the wire a negative value
     * takes ten bytes, since int32 is not zigzag-encoded.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer stars_earned;

    /**
     * Tri-state Boolean: null, true or false.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean new_enrollment;

    /**
     * Optional enum under tag 3, decoded through ReasonForNoStars.ADAPTER.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.client.bills.Tender$LoyaltyDetails$ReasonForNoStars#ADAPTER"
    )
    public final ReasonForNoStars reason;

    /**
     * Nested message under tag 4, also handled by a reflective adapter.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.protos.client.bills.Tender$LoyaltyDetails$AccountContact#ADAPTER"
    )
    public final AccountContact account_contact;

    /**
     * Delegates with empty unknown fields.
     */
    public LoyaltyDetails(Integer stars_earned, Boolean new_enrollment, ReasonForNoStars reason, AccountContact account_contact) {
      this(stars_earned, new_enrollment, reason, account_contact, ByteString.EMPTY);
    }

    public LoyaltyDetails(Integer stars_earned, Boolean new_enrollment, ReasonForNoStars reason, AccountContact account_contact, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.stars_earned = stars_earned;
      this.new_enrollment = new_enrollment;
      this.reason = reason;
      this.account_contact = account_contact;
    }

    @Override public Builder newBuilder() {
      // Copies the four fields and the unknown fields.
      Builder builder = new Builder();
      builder.stars_earned = stars_earned;
      builder.new_enrollment = new_enrollment;
      builder.reason = reason;
      builder.account_contact = account_contact;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof LoyaltyDetails)) return false;
      LoyaltyDetails o = (LoyaltyDetails) other;
      // Unknown fields first, then the four fields in tag order.
      return unknownFields().equals(o.unknownFields())
            && Internal.equals(stars_earned, o.stars_earned)
            && Internal.equals(new_enrollment, o.new_enrollment)
            && Internal.equals(reason, o.reason)
            && Internal.equals(account_contact, o.account_contact);
    }

    @Override public int hashCode() {
      // Same cached multiply-by-37 hash. For example, with an unknown-fields hash of 1,
      // stars_earned 3 and new_enrollment null: 1*37+3 = 40, then 40*37+0 = 1480, continuing
      // through reason and account_contact.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (stars_earned != null ? stars_earned.hashCode() : 0);
        result = result * 37 + (new_enrollment != null ? new_enrollment.hashCode() : 0);
        result = result * 37 + (reason != null ? reason.hashCode() : 0);
        result = result * 37 + (account_contact != null ? account_contact.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Public fields named as in the message, which the reflective adapter fills on decode.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<LoyaltyDetails, Builder> {
      public Integer stars_earned;
      public Boolean new_enrollment;
      public ReasonForNoStars reason;
      public AccountContact account_contact;

      public Builder() {
      }

      public Builder stars_earned(Integer stars_earned) {
        this.stars_earned = stars_earned;
        return this;
      }

      public Builder new_enrollment(Boolean new_enrollment) {
        this.new_enrollment = new_enrollment;
        return this;
      }

      public Builder reason(ReasonForNoStars reason) {
        this.reason = reason;
        return this;
      }

      public Builder account_contact(AccountContact account_contact) {
        this.account_contact = account_contact;
        return this;
      }

      @Override public LoyaltyDetails build() {
        // Builds positionally in tag order, with unknown fields last.
        return new LoyaltyDetails(stars_earned, new_enrollment, reason, account_contact, super.buildUnknownFields());
      }
    }

    /** Why a bill earned no loyalty stars. */
    public static enum ReasonForNoStars implements WireEnum {
      REASON_UNKNOWN(0),
      PURCHASE_DID_NOT_QUALIFY(1),
      NO_QUALIFYING_ITEMS(2),
      SPEND_TOO_LOW(3),
      BUYER_DECLINED(4),
      OFFLINE_MODE(5),
      NOT_YET_SUBSCRIBED(6),
      CLIENT_DISABLED_LOYALTY(7),
      SKIPPED_SCREEN(8),
      MISSING_LOYALTY_INFO(9),
      RETURNED_FROM_RECEIPT_SCREEN(10),
      RETURNED_FROM_LOYALTY_SCREEN(11);

      /**
       * Anonymous EnumAdapter over fromValue; encoding writes getValue.
       */
      public static final ProtoAdapter<ReasonForNoStars> ADAPTER = new com.squareup.wire.EnumAdapter<ReasonForNoStars>(ReasonForNoStars.class) {
        @Override protected ReasonForNoStars fromValue(int value) {
          return ReasonForNoStars.fromValue(value);
        }
      };

      private final int value;

      ReasonForNoStars(int value) {
        this.value = value;
      }

      /** Return the constant for {@code value} or null. */
      public static ReasonForNoStars fromValue(int value) {
        // Maps 0 to 11 to their constants and returns null otherwise, for example for 12.
        switch (value) {
          case 0: return REASON_UNKNOWN;
          case 1: return PURCHASE_DID_NOT_QUALIFY;
          case 2: return NO_QUALIFYING_ITEMS;
          case 3: return SPEND_TOO_LOW;
          case 4: return BUYER_DECLINED;
          case 5: return OFFLINE_MODE;
          case 6: return NOT_YET_SUBSCRIBED;
          case 7: return CLIENT_DISABLED_LOYALTY;
          case 8: return SKIPPED_SCREEN;
          case 9: return MISSING_LOYALTY_INFO;
          case 10: return RETURNED_FROM_RECEIPT_SCREEN;
          case 11: return RETURNED_FROM_LOYALTY_SCREEN;
          default: return null;
        }
      }

      /**
       * Returns the number from the constant's declaration, which is what goes on the wire.
       */
      @Override public int getValue() {
        return value;
      }
    }

    /** The loyalty account's contact. */
    public static final class AccountContact extends com.squareup.wire.Message<AccountContact, AccountContact.Builder> {
      /**
       * Reflective adapter over one string field.
       */
      public static final ProtoAdapter<AccountContact> ADAPTER = ProtoAdapter.newMessageAdapter(AccountContact.class);
  
      private static final long serialVersionUID = 0L;
  
      /**
       * Optional string under tag 1; null means absent.
       */
      @WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String display_name;
  
      /**
       * Delegates with empty unknown fields.
       */
      public AccountContact(String display_name) {
        this(display_name, ByteString.EMPTY);
      }
  
      public AccountContact(String display_name, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.display_name = display_name;
      }
  
      @Override public Builder newBuilder() {
        // Copies the string and the unknown fields.
        Builder builder = new Builder();
        builder.display_name = display_name;
        builder.addUnknownFields(unknownFields());
        return builder;
      }
  
      @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AccountContact)) return false;
        AccountContact o = (AccountContact) other;
        // Unknown fields first, then the string, with null allowed.
        return unknownFields().equals(o.unknownFields())
              && Internal.equals(display_name, o.display_name);
      }
  
      @Override public int hashCode() {
        // Cached hash: the unknown-fields hash times 37 plus the string's hash, or 0 when it is
        // null.
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (display_name != null ? display_name.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }
  
      /**
       * The field name must match the message field for the reflective adapter.
       */
      public static final class Builder extends com.squareup.wire.Message.Builder<AccountContact, Builder> {
        public String display_name;
  
        public Builder() {
        }
  
        public Builder display_name(String display_name) {
          this.display_name = display_name;
          return this;
        }
  
        @Override public AccountContact build() {
          // Builds from the string and any unknown bytes collected during decode.
          return new AccountContact(display_name, super.buildUnknownFields());
        }
      }
    }
  }
}
