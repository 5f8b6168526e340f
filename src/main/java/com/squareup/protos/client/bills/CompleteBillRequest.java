/*
 * Builds the request that completes a bill: the bill's id pair, a merchant token and Merchant, the
 * list of completed tenders, the cart, dates, how the completion was triggered, and a request
 * UUID. Values are made by the constructors or the Builder and are immutable afterwards.
 * ProtoAdapter_CompleteBillRequest encodes fields 1 to 8 in tag order and decodes them back
 * through a Builder. It keeps unknown tags, and enum numbers it does not know, as unknown fields
 * so they survive a round trip. Redaction walks into every nested message and the tender list
 * through their own adapters.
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

/** Completes a bill once its tenders cover it. */
public final class CompleteBillRequest extends AndroidMessage<CompleteBillRequest, CompleteBillRequest.Builder> {
  public static final ProtoAdapter<CompleteBillRequest> ADAPTER = new ProtoAdapter_CompleteBillRequest();

  public static final Parcelable.Creator<CompleteBillRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair bill_id_pair;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  /**
   * Repeated field: each tender is written as its own tag-3 entry, and decoding appends them in
   * the order they arrive. The message never holds null here; an absent field is an empty list.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.bills.CompleteTender#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<CompleteTender> tender;

  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.bills.Cart#ADAPTER"
  )
  public final Cart cart;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.bills.Bill$Dates#ADAPTER"
  )
  public final Bill.Dates dates;

  @WireField(
      tag = 6,
      adapter = "com.squareup.protos.client.bills.CompleteBillRequest$CompleteBillType#ADAPTER"
  )
  public final CompleteBillType complete_bill_type;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String request_uuid;

  @WireField(
      tag = 8,
      adapter = "com.squareup.protos.client.Merchant#ADAPTER"
  )
  public final com.squareup.protos.client.Merchant merchant;

  public CompleteBillRequest(com.squareup.protos.client.IdPair bill_id_pair, String merchant_token, List<CompleteTender> tender, Cart cart, Bill.Dates dates, CompleteBillType complete_bill_type, String request_uuid, com.squareup.protos.client.Merchant merchant) {
    this(bill_id_pair, merchant_token, tender, cart, dates, complete_bill_type, request_uuid, merchant, ByteString.EMPTY);
  }

  /**
   * The tender list is copied into an immutable list, so later changes to the caller's or a
   * builder's list do not reach this message. The other fields are stored as given, and null means
   * absent.
   */
  public CompleteBillRequest(com.squareup.protos.client.IdPair bill_id_pair, String merchant_token, List<CompleteTender> tender, Cart cart, Bill.Dates dates, CompleteBillType complete_bill_type, String request_uuid, com.squareup.protos.client.Merchant merchant, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.bill_id_pair = bill_id_pair;
    this.merchant_token = merchant_token;
    this.tender = Internal.immutableCopyOf("tender", tender);
    this.cart = cart;
    this.dates = dates;
    this.complete_bill_type = complete_bill_type;
    this.request_uuid = request_uuid;
    this.merchant = merchant;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.bill_id_pair = bill_id_pair;
    builder.merchant_token = merchant_token;
    // The builder gets its own mutable copy of the list, so adding to or redacting builder.tender
    // leaves this message's list unchanged.
    builder.tender = Internal.copyOf(tender);
    builder.cart = cart;
    builder.dates = dates;
    builder.complete_bill_type = complete_bill_type;
    builder.request_uuid = request_uuid;
    builder.merchant = merchant;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CompleteBillRequest)) return false;
    CompleteBillRequest o = (CompleteBillRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bill_id_pair, o.bill_id_pair)
        && Internal.equals(merchant_token, o.merchant_token)
        && tender.equals(o.tender)
        && Internal.equals(cart, o.cart)
        && Internal.equals(dates, o.dates)
        && Internal.equals(complete_bill_type, o.complete_bill_type)
        && Internal.equals(request_uuid, o.request_uuid)
        && Internal.equals(merchant, o.merchant);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field with 0 meaning not computed. Each field folds in as
    // result * 37 plus its hash, with 0 for null. The list's hash depends on element order, so two
    // requests with the same tenders in a different order hash differently.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (bill_id_pair != null ? bill_id_pair.hashCode() : 0);
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + tender.hashCode();
      result = result * 37 + (cart != null ? cart.hashCode() : 0);
      result = result * 37 + (dates != null ? dates.hashCode() : 0);
      result = result * 37 + (complete_bill_type != null ? complete_bill_type.hashCode() : 0);
      result = result * 37 + (request_uuid != null ? request_uuid.hashCode() : 0);
      result = result * 37 + (merchant != null ? merchant.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (bill_id_pair != null) builder.append(", bill_id_pair=").append(bill_id_pair);
    if (merchant_token != null) builder.append(", merchant_token=").append(merchant_token);
    // An empty list is treated like an absent field and left out of the text.
    if (!tender.isEmpty()) builder.append(", tender=").append(tender);
    if (cart != null) builder.append(", cart=").append(cart);
    if (dates != null) builder.append(", dates=").append(dates);
    if (complete_bill_type != null) builder.append(", complete_bill_type=").append(complete_bill_type);
    if (request_uuid != null) builder.append(", request_uuid=").append(request_uuid);
    if (merchant != null) builder.append(", merchant=").append(merchant);
    // The leading ", " of the first present field is replaced by the type name. For a request with
    // only request_uuid "u", this gives "CompleteBillRequest{request_uuid=u}".
    return builder.replace(0, Math.min(2, builder.length()), "CompleteBillRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<CompleteBillRequest, Builder> {
    public com.squareup.protos.client.IdPair bill_id_pair;

    public String merchant_token;

    public List<CompleteTender> tender;

    public Cart cart;

    public Bill.Dates dates;

    public CompleteBillType complete_bill_type;

    public String request_uuid;

    public com.squareup.protos.client.Merchant merchant;

    public Builder() {
      // The list starts empty and mutable so decode can append tag-3 entries straight into it
      // without a null check.
      tender = Internal.newMutableList();
    }

    public Builder bill_id_pair(com.squareup.protos.client.IdPair bill_id_pair) {
      this.bill_id_pair = bill_id_pair;
      return this;
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    /**
     * Every element must be non-null. The caller's list itself is stored, not a copy, so changes
     * the caller makes before build() still show up. build() then takes the immutable copy.
     */
    public Builder tender(List<CompleteTender> tender) {
      Internal.checkElementsNotNull(tender);
      this.tender = tender;
      return this;
    }

    public Builder cart(Cart cart) {
      this.cart = cart;
      return this;
    }

    public Builder dates(Bill.Dates dates) {
      this.dates = dates;
      return this;
    }

    public Builder complete_bill_type(CompleteBillType complete_bill_type) {
      this.complete_bill_type = complete_bill_type;
      return this;
    }

    public Builder request_uuid(String request_uuid) {
      this.request_uuid = request_uuid;
      return this;
    }

    public Builder merchant(com.squareup.protos.client.Merchant merchant) {
      this.merchant = merchant;
      return this;
    }

    @Override
    public CompleteBillRequest build() {
      // buildUnknownFields returns whatever was added through addUnknownFields, including unknown
      // enum numbers that decode saved for field 6.
      return new CompleteBillRequest(bill_id_pair, merchant_token, tender, cart, dates, complete_bill_type, request_uuid, merchant, super.buildUnknownFields());
    }
  }

  public enum CompleteBillType implements WireEnum {
    /**
     * Wire numbers are 0, 1 and 2; getValue returns the number that encode writes.
     */
    COMPLETE_BILL_DO_NOT_USE(0),
    COMPLETE_BILL_HUMAN_INITIATED(1),
    COMPLETE_BILL_AUTOMATIC(2);

    public static final ProtoAdapter<CompleteBillType> ADAPTER = new ProtoAdapter_CompleteBillType();

    private final int value;

    CompleteBillType(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static CompleteBillType fromValue(int value) {
      // Any number outside 0 to 2, for example 5, gives null. The enum adapter then raises
      // EnumConstantNotFoundException, which decode catches for field 6.
      switch (value) {
        case 0: return COMPLETE_BILL_DO_NOT_USE;
        case 1: return COMPLETE_BILL_HUMAN_INITIATED;
        case 2: return COMPLETE_BILL_AUTOMATIC;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    /**
     * Maps wire varints to constants through fromValue.
     */
    private static final class ProtoAdapter_CompleteBillType extends EnumAdapter<CompleteBillType> {
      ProtoAdapter_CompleteBillType() {
        super(CompleteBillType.class, Syntax.PROTO_2, null);
      }

      @Override
      protected CompleteBillType fromValue(int value) {
        return CompleteBillType.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_CompleteBillRequest extends ProtoAdapter<CompleteBillRequest> {
    public ProtoAdapter_CompleteBillRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, CompleteBillRequest.class, "type.googleapis.com/squareup.client.bills.CompleteBillRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CompleteBillRequest value) {
      int size = 0;
      size += com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.bill_id_pair);
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_token);
      // The repeated adapter sums the tagged size of each element. An empty list adds 0, and each
      // tender adds its key byte, a varint length and its own encoded size.
      size += CompleteTender.ADAPTER.asRepeated().encodedSizeWithTag(3, value.tender);
      size += Cart.ADAPTER.encodedSizeWithTag(4, value.cart);
      size += Bill.Dates.ADAPTER.encodedSizeWithTag(5, value.dates);
      // An enum costs a one-byte key (6 << 3 = 48) plus the varint of its number, so
      // COMPLETE_BILL_AUTOMATIC adds 2 bytes. A null field adds 0.
      size += CompleteBillType.ADAPTER.encodedSizeWithTag(6, value.complete_bill_type);
      size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.request_uuid);
      size += com.squareup.protos.client.Merchant.ADAPTER.encodedSizeWithTag(8, value.merchant);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CompleteBillRequest value) throws IOException {
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.bill_id_pair);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_token);
      CompleteTender.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.tender);
      Cart.ADAPTER.encodeWithTag(writer, 4, value.cart);
      Bill.Dates.ADAPTER.encodeWithTag(writer, 5, value.dates);
      CompleteBillType.ADAPTER.encodeWithTag(writer, 6, value.complete_bill_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 7, value.request_uuid);
      com.squareup.protos.client.Merchant.ADAPTER.encodeWithTag(writer, 8, value.merchant);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CompleteBillRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.bill_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          // Tag 3 can occur any number of times; each occurrence decodes one CompleteTender and
          // appends it.
          case 3: builder.tender.add(CompleteTender.ADAPTER.decode(reader)); break;
          case 4: builder.cart(Cart.ADAPTER.decode(reader)); break;
          case 5: builder.dates(Bill.Dates.ADAPTER.decode(reader)); break;
          // An enum number this code does not know is not dropped. It is stored as an unknown
          // varint under tag 6, so a value of 5 stays in unknownFields as tag 6 = 5 and is written
          // back on encode. complete_bill_type stays null in that case.
          case 6: {
            try {
              builder.complete_bill_type(CompleteBillType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 7: builder.request_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 8: builder.merchant(com.squareup.protos.client.Merchant.ADAPTER.decode(reader)); break;
          // Unknown tags are read and kept for endMessageAndGetUnknownFields, which adds them to
          // the builder after the loop.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CompleteBillRequest redact(CompleteBillRequest value) {
      // Works on a builder copy, so the input message is left unchanged. merchant_token,
      // request_uuid and complete_bill_type are kept as they are.
      Builder builder = value.newBuilder();
      if (builder.bill_id_pair != null) builder.bill_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.bill_id_pair);
      // Replaces each list element with its redacted form. The list is the builder's own copy from
      // newBuilder, so the input's list is not touched.
      Internal.redactElements(builder.tender, CompleteTender.ADAPTER);
      if (builder.cart != null) builder.cart = Cart.ADAPTER.redact(builder.cart);
      if (builder.dates != null) builder.dates = Bill.Dates.ADAPTER.redact(builder.dates);
      if (builder.merchant != null) builder.merchant = com.squareup.protos.client.Merchant.ADAPTER.redact(builder.merchant);
      // Unknown fields are dropped, including any unknown enum number saved for tag 6.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
