/*
 * Carries a request to add tenders to a bill: merchant and bill identifiers, lists of AddTender
 * and TenderInfo entries, an optional cart, loyalty options and a sequential number. It is an
 * immutable Wire message that Android can also parcel. The constructor stores the two lists as
 * immutable copies, while the Builder holds mutable lists that the decoder appends to, one element
 * per tag-3 or tag-4 entry. The nested TenderInfo and TenderInfoLoyaltyOptions follow the same
 * builder, equality, cached-hash and adapter pattern. redact() clears unknown bytes at every level
 * and redacts nested messages, list elements included.
 */
package com.squareup.protos.client.bills;

import android.os.Parcelable;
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

/** Adds tenders to a bill, creating the bill on its first call. */
public final class AddTendersRequest extends AndroidMessage<AddTendersRequest, AddTendersRequest.Builder> {
  /**
   * Declared ahead of CREATOR so that static initialization has the adapter ready when CREATOR is
   * built from it.
   */
  public static final ProtoAdapter<AddTendersRequest> ADAPTER = new ProtoAdapter_AddTendersRequest();

  public static final Parcelable.Creator<AddTendersRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * merchant_token and sequential_number are plain strings; redact leaves them untouched.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair bill_id_pair;

  /**
   * Repeated fields are never null on a built message, and an absent tag yields an empty list.
   * Encoding writes one tag-3 entry per element, in list order.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.AddTender#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<AddTender> add_tender;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.AddTendersRequest$TenderInfo#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<TenderInfo> tender_info;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  public final Cart cart;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.bills.AddTendersRequest$TenderInfoLoyaltyOptions#ADAPTER"
  )
  public final TenderInfoLoyaltyOptions tender_info_loyalty_options;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sequential_number;

  /**
   * Convenience form with no unknown bytes; the lists must still be non-null, because the main
   * constructor copies them.
   */
  public AddTendersRequest(String merchant_token, com.squareup.protos.client.IdPair bill_id_pair, List<AddTender> add_tender, List<TenderInfo> tender_info, Cart cart, TenderInfoLoyaltyOptions tender_info_loyalty_options, String sequential_number) {
    this(merchant_token, bill_id_pair, add_tender, tender_info, cart, tender_info_loyalty_options, sequential_number, ByteString.EMPTY);
  }

  public AddTendersRequest(String merchant_token, com.squareup.protos.client.IdPair bill_id_pair, List<AddTender> add_tender, List<TenderInfo> tender_info, Cart cart, TenderInfoLoyaltyOptions tender_info_loyalty_options, String sequential_number, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.merchant_token = merchant_token;
    this.bill_id_pair = bill_id_pair;
    // Internal.immutableCopyOf gives the message its own unmodifiable list and fails on a null
    // list with the field name. Later edits to the caller's or builder's list therefore do not
    // reach this message.
    this.add_tender = Internal.immutableCopyOf("add_tender", add_tender);
    this.tender_info = Internal.immutableCopyOf("tender_info", tender_info);
    this.cart = cart;
    this.tender_info_loyalty_options = tender_info_loyalty_options;
    this.sequential_number = sequential_number;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.merchant_token = merchant_token;
    builder.bill_id_pair = bill_id_pair;
    // The builder gets its own mutable lists. Appending to them, or redacting elements in place,
    // then leaves this message unchanged.
    builder.add_tender = Internal.copyOf(add_tender);
    builder.tender_info = Internal.copyOf(tender_info);
    builder.cart = cart;
    builder.tender_info_loyalty_options = tender_info_loyalty_options;
    builder.sequential_number = sequential_number;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AddTendersRequest)) return false;
    AddTendersRequest o = (AddTendersRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(bill_id_pair, o.bill_id_pair)
        && add_tender.equals(o.add_tender)
        && tender_info.equals(o.tender_info)
        && Internal.equals(cart, o.cart)
        && Internal.equals(tender_info_loyalty_options, o.tender_info_loyalty_options)
        && Internal.equals(sequential_number, o.sequential_number);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (bill_id_pair != null ? bill_id_pair.hashCode() : 0);
      // The lists are never null, so their hashes fold in directly; by the java.util.List contract
      // an empty list contributes 1.
      result = result * 37 + add_tender.hashCode();
      result = result * 37 + tender_info.hashCode();
      result = result * 37 + (cart != null ? cart.hashCode() : 0);
      result = result * 37 + (tender_info_loyalty_options != null ? tender_info_loyalty_options.hashCode() : 0);
      result = result * 37 + (sequential_number != null ? sequential_number.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (merchant_token != null) builder.append(", merchant_token=").append(merchant_token);
    if (bill_id_pair != null) builder.append(", bill_id_pair=").append(bill_id_pair);
    // Empty lists are omitted just like null fields, so a request with only merchant_token "m"
    // prints as "AddTendersRequest{merchant_token=m}".
    if (!add_tender.isEmpty()) builder.append(", add_tender=").append(add_tender);
    if (!tender_info.isEmpty()) builder.append(", tender_info=").append(tender_info);
    if (cart != null) builder.append(", cart=").append(cart);
    if (tender_info_loyalty_options != null) builder.append(", tender_info_loyalty_options=").append(tender_info_loyalty_options);
    if (sequential_number != null) builder.append(", sequential_number=").append(sequential_number);
    return builder.replace(0, Math.min(2, builder.length()), "AddTendersRequest{").append('}').toString();
  }

  /**
   * Starts with empty mutable lists so the decoder can append to add_tender and tender_info
   * directly. The other fields stay null unless set.
   */
  public static final class Builder extends Message.Builder<AddTendersRequest, Builder> {
    public String merchant_token;

    public com.squareup.protos.client.IdPair bill_id_pair;

    public List<AddTender> add_tender;

    public List<TenderInfo> tender_info;

    public Cart cart;

    public TenderInfoLoyaltyOptions tender_info_loyalty_options;

    public String sequential_number;

    public Builder() {
      add_tender = Internal.newMutableList();
      tender_info = Internal.newMutableList();
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder bill_id_pair(com.squareup.protos.client.IdPair bill_id_pair) {
      this.bill_id_pair = bill_id_pair;
      return this;
    }

    /**
     * Rejects a null list or a null element at once. The list is kept by reference until build()
     * copies it, so caller edits made before build() still show.
     */
    public Builder add_tender(List<AddTender> add_tender) {
      Internal.checkElementsNotNull(add_tender);
      this.add_tender = add_tender;
      return this;
    }

    /**
     * Same null checks as add_tender; passing an empty list clears any entries added earlier, for
     * example by decoding.
     */
    public Builder tender_info(List<TenderInfo> tender_info) {
      Internal.checkElementsNotNull(tender_info);
      this.tender_info = tender_info;
      return this;
    }

    public Builder cart(Cart cart) {
      this.cart = cart;
      return this;
    }

    public Builder tender_info_loyalty_options(TenderInfoLoyaltyOptions tender_info_loyalty_options) {
      this.tender_info_loyalty_options = tender_info_loyalty_options;
      return this;
    }

    public Builder sequential_number(String sequential_number) {
      this.sequential_number = sequential_number;
      return this;
    }

    @Override
    public AddTendersRequest build() {
      // Because the constructor copies the lists, the builder can keep being edited after build()
      // without affecting the returned request.
      return new AddTendersRequest(merchant_token, bill_id_pair, add_tender, tender_info, cart, tender_info_loyalty_options, sequential_number, super.buildUnknownFields());
    }
  }

  /** The state of each tender of the bill as the client knows it. */
  public static final class TenderInfo extends AndroidMessage<TenderInfo, TenderInfo.Builder> {
    public static final ProtoAdapter<TenderInfo> ADAPTER = new ProtoAdapter_TenderInfo();

    public static final Parcelable.Creator<TenderInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.protos.client.IdPair#ADAPTER"
    )
    public final com.squareup.protos.client.IdPair tender_id_pair;

    /**
     * Null means the cancel state was not stated, which is distinct from false.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean is_canceled;

    /**
     * Optional amount that the two-argument constructor leaves null.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.Money#ADAPTER"
    )
    public final com.squareup.protos.common.Money total_charged_money;

    /**
     * Leaves total_charged_money null and unknown bytes empty.
     */
    public TenderInfo(com.squareup.protos.client.IdPair tender_id_pair, Boolean is_canceled) {
      this(tender_id_pair, is_canceled, null, ByteString.EMPTY);
    }

    public TenderInfo(com.squareup.protos.client.IdPair tender_id_pair, Boolean is_canceled, com.squareup.protos.common.Money total_charged_money, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.total_charged_money = total_charged_money;
      this.tender_id_pair = tender_id_pair;
      this.is_canceled = is_canceled;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.tender_id_pair = tender_id_pair;
      builder.is_canceled = is_canceled;
      builder.total_charged_money = total_charged_money;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof TenderInfo)) return false;
      TenderInfo o = (TenderInfo) other;
      // Unknown bytes count here too, so two infos for the same tender that carry different extra
      // tags are unequal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(tender_id_pair, o.tender_id_pair)
          && Internal.equals(is_canceled, o.is_canceled)
        && Internal.equals(total_charged_money, o.total_charged_money);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (tender_id_pair != null ? tender_id_pair.hashCode() : 0);
        // Example: with unknown-bytes hash u, tender_id_pair hash p, is_canceled false (Boolean
        // hash 1237) and no money, the result is ((u*37 + p)*37 + 1237)*37.
        result = result * 37 + (is_canceled != null ? is_canceled.hashCode() : 0);
        result = result * 37 + (total_charged_money != null ? total_charged_money.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (tender_id_pair != null) builder.append(", tender_id_pair=").append(tender_id_pair);
      if (is_canceled != null) builder.append(", is_canceled=").append(is_canceled);
      if (total_charged_money != null) builder.append(", total_charged_money=").append(total_charged_money);
      // With only is_canceled set to true this yields "TenderInfo{is_canceled=true}"; with nothing
      // set it yields "TenderInfo{}".
      return builder.replace(0, Math.min(2, builder.length()), "TenderInfo{").append('}').toString();
    }

    /**
     * Setters accept null, and build() applies no validation.
     */
    public static final class Builder extends Message.Builder<TenderInfo, Builder> {
      public com.squareup.protos.client.IdPair tender_id_pair;

      public Boolean is_canceled;
      public com.squareup.protos.common.Money total_charged_money;

      public Builder() {
      }

      public Builder tender_id_pair(com.squareup.protos.client.IdPair tender_id_pair) {
        this.tender_id_pair = tender_id_pair;
        return this;
      }

      public Builder is_canceled(Boolean is_canceled) {
        this.is_canceled = is_canceled;
        return this;
      }

      public Builder total_charged_money(com.squareup.protos.common.Money total_charged_money) {
        this.total_charged_money = total_charged_money;
        return this;
      }

      @Override
      public TenderInfo build() {
        return new TenderInfo(tender_id_pair, is_canceled, total_charged_money, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_TenderInfo extends ProtoAdapter<TenderInfo> {
      public ProtoAdapter_TenderInfo() {
        // The type URL names the nested message through its parent, and nested use is
        // length-delimited.
        super(FieldEncoding.LENGTH_DELIMITED, TenderInfo.class, "type.googleapis.com/squareup.client.bills.AddTendersRequest.TenderInfo",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(TenderInfo value) {
        int size = 0;
        // A null field adds 0 here and is skipped by encode, which keeps the two methods in
        // agreement.
        size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.tender_id_pair);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_canceled);
        size += com.squareup.protos.common.Money.ADAPTER.encodedSizeWithTag(3, value.total_charged_money);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, TenderInfo value) throws IOException {
        com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.tender_id_pair);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_canceled);
        com.squareup.protos.common.Money.ADAPTER.encodeWithTag(writer, 3, value.total_charged_money);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public TenderInfo decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.tender_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
            // A repeated tag 2 simply overwrites, so the last value read wins.
            case 2: builder.is_canceled(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.total_charged_money(com.squareup.protos.common.Money.ADAPTER.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public TenderInfo redact(TenderInfo value) {
        Builder builder = value.newBuilder();
        // Both nested messages are redacted when present; is_canceled is a plain flag and is kept.
        if (builder.tender_id_pair != null) builder.tender_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.tender_id_pair);
        if (builder.total_charged_money != null) builder.total_charged_money = com.squareup.protos.common.Money.ADAPTER.redact(builder.total_charged_money);
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Wraps one optional loyalty flag, so the request can leave the whole message null, send it with
   * the flag unset, or send the flag with any unknown tags kept alongside it.
   */
  public static final class TenderInfoLoyaltyOptions extends AndroidMessage<TenderInfoLoyaltyOptions, TenderInfoLoyaltyOptions.Builder> {
    public static final ProtoAdapter<TenderInfoLoyaltyOptions> ADAPTER = new ProtoAdapter_TenderInfoLoyaltyOptions();

    public static final Parcelable.Creator<TenderInfoLoyaltyOptions> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_accrue_loyalty;

    public TenderInfoLoyaltyOptions(Boolean can_accrue_loyalty) {
      this(can_accrue_loyalty, ByteString.EMPTY);
    }

    /**
     * Both constructors store the flag as given, null included.
     */
    public TenderInfoLoyaltyOptions(Boolean can_accrue_loyalty, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.can_accrue_loyalty = can_accrue_loyalty;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.can_accrue_loyalty = can_accrue_loyalty;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof TenderInfoLoyaltyOptions)) return false;
      TenderInfoLoyaltyOptions o = (TenderInfoLoyaltyOptions) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(can_accrue_loyalty, o.can_accrue_loyalty);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // With unknown-bytes hash u and can_accrue_loyalty true, the result is u*37 + 1231.
        result = result * 37 + (can_accrue_loyalty != null ? can_accrue_loyalty.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (can_accrue_loyalty != null) builder.append(", can_accrue_loyalty=").append(can_accrue_loyalty);
      // An unset flag with no other content prints as "TenderInfoLoyaltyOptions{}".
      return builder.replace(0, Math.min(2, builder.length()), "TenderInfoLoyaltyOptions{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<TenderInfoLoyaltyOptions, Builder> {
      public Boolean can_accrue_loyalty;

      public Builder() {
      }

      public Builder can_accrue_loyalty(Boolean can_accrue_loyalty) {
        this.can_accrue_loyalty = can_accrue_loyalty;
        return this;
      }

      @Override
      public TenderInfoLoyaltyOptions build() {
        return new TenderInfoLoyaltyOptions(can_accrue_loyalty, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_TenderInfoLoyaltyOptions extends ProtoAdapter<TenderInfoLoyaltyOptions> {
      public ProtoAdapter_TenderInfoLoyaltyOptions() {
        super(FieldEncoding.LENGTH_DELIMITED, TenderInfoLoyaltyOptions.class, "type.googleapis.com/squareup.client.bills.AddTendersRequest.TenderInfoLoyaltyOptions",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(TenderInfoLoyaltyOptions value) {
        int size = 0;
        // A set flag costs one key byte (tag 1, varint) plus one value byte, so true gives 2 plus
        // the unknown bytes, and null gives just the unknown bytes.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.can_accrue_loyalty);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, TenderInfoLoyaltyOptions value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_accrue_loyalty);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public TenderInfoLoyaltyOptions decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A second tag-1 entry overwrites the first, so the last flag read wins.
            case 1: builder.can_accrue_loyalty(ProtoAdapter.BOOL.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public TenderInfoLoyaltyOptions redact(TenderInfoLoyaltyOptions value) {
        // The flag is kept as is; only the unknown bytes are removed.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_AddTendersRequest extends ProtoAdapter<AddTendersRequest> {
    public ProtoAdapter_AddTendersRequest() {
      // Registers the top-level type URL, proto2 syntax, and length-delimited encoding for nested
      // use.
      super(FieldEncoding.LENGTH_DELIMITED, AddTendersRequest.class, "type.googleapis.com/squareup.client.bills.AddTendersRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(AddTendersRequest value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.merchant_token);
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(2, value.bill_id_pair);
      // asRepeated() sizes each element as its own tag-3 entry with key and length prefix, and an
      // empty list adds 0. Example: two tenders of 10 bytes each cost 2*(1 + 1 + 10) = 24.
      size += AddTender.ADAPTER.asRepeated().encodedSizeWithTag(3, value.add_tender);
      size += TenderInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.tender_info);
      size += Cart.ADAPTER.encodedSizeWithTag(5, value.cart);
      size += TenderInfoLoyaltyOptions.ADAPTER.encodedSizeWithTag(6, value.tender_info_loyalty_options);
      size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.sequential_number);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, AddTendersRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.merchant_token);
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 2, value.bill_id_pair);
      // Each element is written as a separate entry rather than packed, since message values
      // cannot be packed. Fields go out in tag order 1 to 7, then the unknown bytes.
      AddTender.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.add_tender);
      TenderInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.tender_info);
      Cart.ADAPTER.encodeWithTag(writer, 5, value.cart);
      TenderInfoLoyaltyOptions.ADAPTER.encodeWithTag(writer, 6, value.tender_info_loyalty_options);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.sequential_number);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public AddTendersRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.bill_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          // Each tag-3 entry appends one element to the builder's list in wire order; entries with
          // tags 3 and 4 may be interleaved and still land in their own lists.
          case 3: builder.add_tender.add(AddTender.ADAPTER.decode(reader)); break;
          case 4: builder.tender_info.add(TenderInfo.ADAPTER.decode(reader)); break;
          case 5: builder.cart(Cart.ADAPTER.decode(reader)); break;
          case 6: builder.tender_info_loyalty_options(TenderInfoLoyaltyOptions.ADAPTER.decode(reader)); break;
          case 7: builder.sequential_number(ProtoAdapter.STRING.decode(reader)); break;
          // Tags outside 1 to 7 are recorded and later re-emitted by encode after the known
          // fields.
          default: reader.readUnknownField(tag);
        }
      }
      // Must come after the loop, so the token closes exactly the level that beginMessage opened.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public AddTendersRequest redact(AddTendersRequest value) {
      // newBuilder supplies mutable list copies, which redactElements needs because it replaces
      // elements in place.
      Builder builder = value.newBuilder();
      if (builder.bill_id_pair != null) builder.bill_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.bill_id_pair);
      // Every AddTender is replaced by its redacted form, which in turn redacts its tender,
      // instruments and logging and drops its own unknown bytes.
      Internal.redactElements(builder.add_tender, AddTender.ADAPTER);
      Internal.redactElements(builder.tender_info, TenderInfo.ADAPTER);
      // Each optional nested message is redacted only when present, so null stays null.
      if (builder.cart != null) builder.cart = Cart.ADAPTER.redact(builder.cart);
      if (builder.tender_info_loyalty_options != null) builder.tender_info_loyalty_options = TenderInfoLoyaltyOptions.ADAPTER.redact(builder.tender_info_loyalty_options);
      // merchant_token and sequential_number pass through unchanged; this drops only the unknown
      // bytes at this level, since the nested redactions cleared their own.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
