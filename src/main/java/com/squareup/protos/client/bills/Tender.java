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
  public static final ProtoAdapter<Tender> ADAPTER = new ProtoAdapter_Tender();

  public static final Parcelable.Creator<Tender> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair tender_id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.Tender$Type#ADAPTER"
  )
  public final Type type;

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

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.Tender$Amounts#ADAPTER"
  )
  public final Amounts amounts;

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

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String write_only_client_cash_drawer_shift_id;

  public Tender(IdPair tender_id_pair, Type type, State state, Method method, Amounts amounts,
      String read_only_receipt_number) {
    this(tender_id_pair, type, state, method, amounts, read_only_receipt_number, ByteString.EMPTY);
  }

  public Tender(IdPair tender_id_pair, Type type, State state, Method method, Amounts amounts,
      String read_only_receipt_number, ByteString unknownFields) {
    this(tender_id_pair, type, state, method, amounts, read_only_receipt_number, null, null, null,
        null, null, unknownFields);
  }

  public Tender(IdPair tender_id_pair, Type type, State state, Method method, Amounts amounts,
      String read_only_receipt_number, ISO8601Date tendered_at, CreatorDetails creator_details,
      CompleteTenderDetails extra_tender_details, GeoLocation write_only_location,
      String write_only_client_cash_drawer_shift_id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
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
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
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
        && Internal.equals(write_only_client_cash_drawer_shift_id, o.write_only_client_cash_drawer_shift_id);
  }

  @Override
  public int hashCode() {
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
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (tender_id_pair != null) builder.append(", tender_id_pair=").append(tender_id_pair);
    if (type != null) builder.append(", type=").append(type);
    if (state != null) builder.append(", state=").append(state);
    if (method != null) builder.append(", method=").append(method);
    if (amounts != null) builder.append(", amounts=").append(amounts);
    if (read_only_receipt_number != null) {
      builder.append(", read_only_receipt_number=").append(Internal.sanitize(read_only_receipt_number));
    }
    if (tendered_at != null) builder.append(", tendered_at=").append(tendered_at);
    if (creator_details != null) builder.append(", creator_details=").append(creator_details);
    if (extra_tender_details != null) builder.append(", extra_tender_details=").append(extra_tender_details);
    if (write_only_location != null) builder.append(", write_only_location=").append(write_only_location);
    if (write_only_client_cash_drawer_shift_id != null) builder.append(", write_only_client_cash_drawer_shift_id=").append(Internal.sanitize(write_only_client_cash_drawer_shift_id));
    return builder.replace(0, 2, "Tender{").append('}').toString();
  }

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

    @Override
    public Tender build() {
      return new Tender(tender_id_pair, type, state, method, amounts, read_only_receipt_number,
          tendered_at, creator_details, extra_tender_details, write_only_location,
          write_only_client_cash_drawer_shift_id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_Tender extends ProtoAdapter<Tender> {
    public ProtoAdapter_Tender() {
      super(FieldEncoding.LENGTH_DELIMITED, Tender.class,
          "type.googleapis.com/squareup.client.bills.Tender", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(Tender value) {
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
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Tender value) throws IOException {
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
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Tender decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.tender_id_pair(IdPair.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              builder.type(Type.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: {
            try {
              builder.state(State.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 4: builder.method(Method.ADAPTER.decode(reader)); break;
          case 5: builder.amounts(Amounts.ADAPTER.decode(reader)); break;
          case 6: builder.read_only_receipt_number(ProtoAdapter.STRING.decode(reader)); break;
          case 7: builder.tendered_at(ISO8601Date.ADAPTER.decode(reader)); break;
          case 8: builder.creator_details(CreatorDetails.ADAPTER.decode(reader)); break;
          case 9: builder.extra_tender_details(CompleteTenderDetails.ADAPTER.decode(reader)); break;
          case 10: builder.write_only_location(GeoLocation.ADAPTER.decode(reader)); break;
          case 11: builder.write_only_client_cash_drawer_shift_id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public Tender redact(Tender value) {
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

    PUSH(14);

    public static final ProtoAdapter<Type> ADAPTER = new ProtoAdapter_Type();

    private final int value;

    Type(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Type fromValue(int value) {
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
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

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

    public Method(CardTender card_tender, CashTender cash_tender, OtherTender other_tender) {
      this(card_tender, cash_tender, other_tender, ByteString.EMPTY);
    }

    public Method(CardTender card_tender, CashTender cash_tender, OtherTender other_tender,
        ByteString unknownFields) {
      this(card_tender, cash_tender, other_tender, null, null, null, unknownFields);
    }

    public Method(CardTender card_tender, CashTender cash_tender, OtherTender other_tender,
        ZeroAmountTender zero_amount_tender, NoSaleTender no_sale_tender, PushTender push_tender,
        ByteString unknownFields) {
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
      return builder.replace(0, 2, "Method{").append('}').toString();
    }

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
        super(FieldEncoding.LENGTH_DELIMITED, Method.class,
            "type.googleapis.com/squareup.client.bills.Tender.Method", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Method value) {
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

    public Amounts(Money total_money, Money tip_money, Money applied_money, String tip_percentage,
        Money surcharge_money, Money auto_gratuity_money, Money total_charged_money) {
      this(total_money, tip_money, applied_money, tip_percentage, surcharge_money,
          auto_gratuity_money, total_charged_money, ByteString.EMPTY);
    }

    public Amounts(Money total_money, Money tip_money, Money applied_money, String tip_percentage,
        Money surcharge_money, Money auto_gratuity_money, Money total_charged_money,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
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
      Builder builder = new Builder();
      builder.total_money = total_money;
      builder.tip_money = tip_money;
      builder.applied_money = applied_money;
      builder.tip_percentage = tip_percentage;
      builder.surcharge_money = surcharge_money;
      builder.auto_gratuity_money = auto_gratuity_money;
      builder.total_charged_money = total_charged_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Amounts)) return false;
      Amounts o = (Amounts) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(total_money, o.total_money)
          && Internal.equals(tip_money, o.tip_money)
          && Internal.equals(applied_money, o.applied_money)
          && Internal.equals(tip_percentage, o.tip_percentage)
          && Internal.equals(surcharge_money, o.surcharge_money)
          && Internal.equals(auto_gratuity_money, o.auto_gratuity_money)
          && Internal.equals(total_charged_money, o.total_charged_money);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (total_money != null ? total_money.hashCode() : 0);
        result = result * 37 + (tip_money != null ? tip_money.hashCode() : 0);
        result = result * 37 + (applied_money != null ? applied_money.hashCode() : 0);
        result = result * 37 + (tip_percentage != null ? tip_percentage.hashCode() : 0);
        result = result * 37 + (surcharge_money != null ? surcharge_money.hashCode() : 0);
        result = result * 37 + (auto_gratuity_money != null ? auto_gratuity_money.hashCode() : 0);
        result = result * 37 + (total_charged_money != null ? total_charged_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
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
      return builder.replace(0, 2, "Amounts{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<Amounts, Builder> {
      public Money total_money;

      public Money tip_money;

      public Money applied_money;

      public String tip_percentage;

      public Money surcharge_money;

      public Money auto_gratuity_money;

      public Money total_charged_money;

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

      @Override
      public Amounts build() {
        return new Amounts(total_money, tip_money, applied_money, tip_percentage, surcharge_money,
            auto_gratuity_money, total_charged_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Amounts extends ProtoAdapter<Amounts> {
      public ProtoAdapter_Amounts() {
        super(FieldEncoding.LENGTH_DELIMITED, Amounts.class,
            "type.googleapis.com/squareup.client.bills.Tender.Amounts", Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(Amounts value) {
        int size = 0;
        size += Money.ADAPTER.encodedSizeWithTag(1, value.total_money);
        size += Money.ADAPTER.encodedSizeWithTag(2, value.tip_money);
        size += Money.ADAPTER.encodedSizeWithTag(3, value.applied_money);
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.tip_percentage);
        size += Money.ADAPTER.encodedSizeWithTag(5, value.surcharge_money);
        size += Money.ADAPTER.encodedSizeWithTag(6, value.auto_gratuity_money);
        size += Money.ADAPTER.encodedSizeWithTag(7, value.total_charged_money);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Amounts value) throws IOException {
        Money.ADAPTER.encodeWithTag(writer, 1, value.total_money);
        Money.ADAPTER.encodeWithTag(writer, 2, value.tip_money);
        Money.ADAPTER.encodeWithTag(writer, 3, value.applied_money);
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.tip_percentage);
        Money.ADAPTER.encodeWithTag(writer, 5, value.surcharge_money);
        Money.ADAPTER.encodeWithTag(writer, 6, value.auto_gratuity_money);
        Money.ADAPTER.encodeWithTag(writer, 7, value.total_charged_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Amounts decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.total_money(Money.ADAPTER.decode(reader)); break;
            case 2: builder.tip_money(Money.ADAPTER.decode(reader)); break;
            case 3: builder.applied_money(Money.ADAPTER.decode(reader)); break;
            case 4: builder.tip_percentage(ProtoAdapter.STRING.decode(reader)); break;
            case 5: builder.surcharge_money(Money.ADAPTER.decode(reader)); break;
            case 6: builder.auto_gratuity_money(Money.ADAPTER.decode(reader)); break;
            case 7: builder.total_charged_money(Money.ADAPTER.decode(reader)); break;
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
  }

  public static final class CompleteTenderDetails extends AndroidMessage<CompleteTenderDetails, CompleteTenderDetails.Builder> {
    public static final ProtoAdapter<CompleteTenderDetails> ADAPTER = new ProtoAdapter_CompleteTenderDetails();

    public static final Parcelable.Creator<CompleteTenderDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.bills.Tender$CompleteTenderDetails$ReceiptDisplayDetails#ADAPTER"
    )
    public final ReceiptDisplayDetails receipt_display_details;

    public CompleteTenderDetails(ReceiptDisplayDetails receipt_display_details) {
      this(receipt_display_details, ByteString.EMPTY);
    }

    public CompleteTenderDetails(ReceiptDisplayDetails receipt_display_details, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.receipt_display_details = receipt_display_details;
    }

    @Override
    public Builder newBuilder() {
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
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(receipt_display_details, o.receipt_display_details);
    }

    @Override
    public int hashCode() {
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
        return new CompleteTenderDetails(receipt_display_details, super.buildUnknownFields());
      }
    }

    /** How the receipt of a tender is laid out. */
    public static final class ReceiptDisplayDetails extends AndroidMessage<ReceiptDisplayDetails, ReceiptDisplayDetails.Builder> {
      public static final ProtoAdapter<ReceiptDisplayDetails> ADAPTER = new ProtoAdapter_ReceiptDisplayDetails();

      public static final Parcelable.Creator<ReceiptDisplayDetails> CREATOR = AndroidMessage.newCreator(ADAPTER);

      private static final long serialVersionUID = 0L;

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

      @WireField(
          tag = 4,
          adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      public final String buyer_selected_locale;

      @WireField(
          tag = 5,
          adapter = "com.squareup.protos.common.Money#ADAPTER"
      )
      public final com.squareup.protos.common.Money remaining_tender_balance_money;

      @WireField(
          tag = 6,
          adapter = "com.squareup.protos.client.bills.Tender$CompleteTenderDetails$ReceiptDisplayDetails$PaperSignatureTipType#ADAPTER"
      )
      public final PaperSignatureTipType paper_signature_tip_type;

      public ReceiptDisplayDetails(Boolean display_signature_line_on_paper_receipt, Boolean display_tip_options_on_paper_receipt, Boolean display_quick_tip_options, String buyer_selected_locale, com.squareup.protos.common.Money remaining_tender_balance_money, PaperSignatureTipType paper_signature_tip_type) {
        this(display_signature_line_on_paper_receipt, display_tip_options_on_paper_receipt, display_quick_tip_options, buyer_selected_locale, remaining_tender_balance_money, paper_signature_tip_type, ByteString.EMPTY);
      }

      public ReceiptDisplayDetails(Boolean display_signature_line_on_paper_receipt, Boolean display_tip_options_on_paper_receipt, Boolean display_quick_tip_options, String buyer_selected_locale, com.squareup.protos.common.Money remaining_tender_balance_money, PaperSignatureTipType paper_signature_tip_type, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.display_signature_line_on_paper_receipt = display_signature_line_on_paper_receipt;
        this.display_tip_options_on_paper_receipt = display_tip_options_on_paper_receipt;
        this.display_quick_tip_options = display_quick_tip_options;
        this.buyer_selected_locale = buyer_selected_locale;
        this.remaining_tender_balance_money = remaining_tender_balance_money;
        this.paper_signature_tip_type = paper_signature_tip_type;
      }

      @Override
      public Builder newBuilder() {
        Builder builder = new Builder();
        builder.display_signature_line_on_paper_receipt = display_signature_line_on_paper_receipt;
        builder.display_tip_options_on_paper_receipt = display_tip_options_on_paper_receipt;
        builder.display_quick_tip_options = display_quick_tip_options;
        builder.buyer_selected_locale = buyer_selected_locale;
        builder.remaining_tender_balance_money = remaining_tender_balance_money;
        builder.paper_signature_tip_type = paper_signature_tip_type;
        builder.addUnknownFields(unknownFields());
        return builder;
      }

      @Override
      public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ReceiptDisplayDetails)) return false;
        ReceiptDisplayDetails o = (ReceiptDisplayDetails) other;
        return unknownFields().equals(o.unknownFields())
            && Internal.equals(display_signature_line_on_paper_receipt, o.display_signature_line_on_paper_receipt)
            && Internal.equals(display_tip_options_on_paper_receipt, o.display_tip_options_on_paper_receipt)
            && Internal.equals(display_quick_tip_options, o.display_quick_tip_options)
            && Internal.equals(buyer_selected_locale, o.buyer_selected_locale)
            && Internal.equals(remaining_tender_balance_money, o.remaining_tender_balance_money)
            && Internal.equals(paper_signature_tip_type, o.paper_signature_tip_type);
      }

      @Override
      public int hashCode() {
        int result = hashCode;
        if (result == 0) {
          result = unknownFields().hashCode();
          result = result * 37 + (display_signature_line_on_paper_receipt != null ? display_signature_line_on_paper_receipt.hashCode() : 0);
          result = result * 37 + (display_tip_options_on_paper_receipt != null ? display_tip_options_on_paper_receipt.hashCode() : 0);
          result = result * 37 + (display_quick_tip_options != null ? display_quick_tip_options.hashCode() : 0);
          result = result * 37 + (buyer_selected_locale != null ? buyer_selected_locale.hashCode() : 0);
          result = result * 37 + (remaining_tender_balance_money != null ? remaining_tender_balance_money.hashCode() : 0);
          result = result * 37 + (paper_signature_tip_type != null ? paper_signature_tip_type.hashCode() : 0);
          hashCode = result;
        }
        return result;
      }

      @Override
      public String toString() {
        StringBuilder builder = new StringBuilder();
        if (display_signature_line_on_paper_receipt != null) builder.append(", display_signature_line_on_paper_receipt=").append(display_signature_line_on_paper_receipt);
        if (display_tip_options_on_paper_receipt != null) builder.append(", display_tip_options_on_paper_receipt=").append(display_tip_options_on_paper_receipt);
        if (display_quick_tip_options != null) builder.append(", display_quick_tip_options=").append(display_quick_tip_options);
        if (buyer_selected_locale != null) builder.append(", buyer_selected_locale=").append(buyer_selected_locale);
        if (remaining_tender_balance_money != null) builder.append(", remaining_tender_balance_money=").append(remaining_tender_balance_money);
        if (paper_signature_tip_type != null) builder.append(", paper_signature_tip_type=").append(paper_signature_tip_type);
        return builder.replace(0, Math.min(2, builder.length()), "ReceiptDisplayDetails{").append('}').toString();
      }

      public static final class Builder extends Message.Builder<ReceiptDisplayDetails, Builder> {
        public Boolean display_signature_line_on_paper_receipt;

        public Boolean display_tip_options_on_paper_receipt;

        public Boolean display_quick_tip_options;

        public String buyer_selected_locale;

        public com.squareup.protos.common.Money remaining_tender_balance_money;

        public PaperSignatureTipType paper_signature_tip_type;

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

        @Override
        public ReceiptDisplayDetails build() {
          return new ReceiptDisplayDetails(display_signature_line_on_paper_receipt, display_tip_options_on_paper_receipt, display_quick_tip_options, buyer_selected_locale, remaining_tender_balance_money, paper_signature_tip_type, super.buildUnknownFields());
        }
      }

      /** How tips are offered on a receipt signed on paper. */
      public enum PaperSignatureTipType implements WireEnum {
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
          super(FieldEncoding.LENGTH_DELIMITED, ReceiptDisplayDetails.class, "type.googleapis.com/squareup.client.bills.Tender$CompleteTenderDetails.ReceiptDisplayDetails",
              Syntax.PROTO_2, null);
        }

        @Override
        public int encodedSize(ReceiptDisplayDetails value) {
          return 0
              + ProtoAdapter.BOOL.encodedSizeWithTag(1, value.display_signature_line_on_paper_receipt)
              + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.display_tip_options_on_paper_receipt)
              + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.display_quick_tip_options)
              + ProtoAdapter.STRING.encodedSizeWithTag(4, value.buyer_selected_locale)
              + com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(5, value.remaining_tender_balance_money)
              + PaperSignatureTipType.ADAPTER.encodedSizeWithTag(6, value.paper_signature_tip_type)
              + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ReceiptDisplayDetails value) throws IOException {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.display_signature_line_on_paper_receipt);
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.display_tip_options_on_paper_receipt);
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.display_quick_tip_options);
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.buyer_selected_locale);
          com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 5, value.remaining_tender_balance_money);
          PaperSignatureTipType.ADAPTER.encodeWithTag(writer, 6, value.paper_signature_tip_type);
          writer.writeBytes(value.unknownFields());
        }

        @Override
        public ReceiptDisplayDetails decode(ProtoReader reader) throws IOException {
          Builder builder = new Builder();
          long token = reader.beginMessage();
          for (int tag; (tag = reader.nextTag()) != -1;) {
            switch (tag) {
              case 1: builder.display_signature_line_on_paper_receipt(ProtoAdapter.BOOL.decode(reader)); break;
              case 2: builder.display_tip_options_on_paper_receipt(ProtoAdapter.BOOL.decode(reader)); break;
              case 3: builder.display_quick_tip_options(ProtoAdapter.BOOL.decode(reader)); break;
              case 4: builder.buyer_selected_locale(ProtoAdapter.STRING.decode(reader)); break;
              case 5: builder.remaining_tender_balance_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
              case 6: {
                try {
                  builder.paper_signature_tip_type(PaperSignatureTipType.ADAPTER.decode(reader));
                } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                  builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                }
                break;
              }
              default: reader.readUnknownField(tag);
            }
          }
          builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
          return builder.build();
        }

        @Override
        public ReceiptDisplayDetails redact(ReceiptDisplayDetails value) {
          Builder builder = value.newBuilder();
          if (builder.remaining_tender_balance_money != null) builder.remaining_tender_balance_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.remaining_tender_balance_money);
          builder.clearUnknownFields();
          return builder.build();
        }
      }
    }

    private static final class ProtoAdapter_CompleteTenderDetails extends ProtoAdapter<CompleteTenderDetails> {
      public ProtoAdapter_CompleteTenderDetails() {
        super(FieldEncoding.LENGTH_DELIMITED, CompleteTenderDetails.class, "type.googleapis.com/squareup.client.bills.Tender$CompleteTenderDetails",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(CompleteTenderDetails value) {
        return 0
            + ReceiptDisplayDetails.ADAPTER.encodedSizeWithTag(1, value.receipt_display_details)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, CompleteTenderDetails value) throws IOException {
        ReceiptDisplayDetails.ADAPTER.encodeWithTag(writer, 1, value.receipt_display_details);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public CompleteTenderDetails decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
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
        Builder builder = value.newBuilder();
        if (builder.receipt_display_details != null) builder.receipt_display_details = ReceiptDisplayDetails.ADAPTER.redact(builder.receipt_display_details);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
