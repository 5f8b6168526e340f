/*
 * Builds a request to clear a gift card's balance: three string identifiers, a Reason enum and
 * free-text notes, all optional proto2 fields. A Builder gathers the values, and build() produces
 * the immutable message that equals, hashCode and toString read. The nested adapter encodes fields
 * by tag 1 to 5, and on decode it keeps Reason numbers it cannot map as unknown varint fields
 * rather than dropping them. Reason provides both the number-to-constant mapping and the enum
 * adapter that the message adapter relies on.
 */
package com.squareup.protos.client.giftcards;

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
 * Empties a gift card's balance, with the reason why.
 */
public final class ClearBalanceRequest extends Message<ClearBalanceRequest, ClearBalanceRequest.Builder> {
  public static final ProtoAdapter<ClearBalanceRequest> ADAPTER = new ProtoAdapter_ClearBalanceRequest();

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String client_request_uuid;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String gift_card_server_token;

  /**
   * Holds only values that map to a Reason constant; wire numbers with no constant are kept among
   * the unknown fields instead (see decode).
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.giftcards.ClearBalanceRequest$Reason#ADAPTER"
  )
  public final ClearBalanceRequest.Reason reason;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String notes;

  /**
   * Same as the full constructor but with an empty unknown-field set.
   */
  public ClearBalanceRequest(String client_request_uuid, String merchant_token, String gift_card_server_token, ClearBalanceRequest.Reason reason, String notes) {
    this(client_request_uuid, merchant_token, gift_card_server_token, reason, notes, ByteString.EMPTY);
  }

  public ClearBalanceRequest(String client_request_uuid, String merchant_token, String gift_card_server_token, ClearBalanceRequest.Reason reason, String notes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.client_request_uuid = client_request_uuid;
    this.merchant_token = merchant_token;
    this.gift_card_server_token = gift_card_server_token;
    this.reason = reason;
    this.notes = notes;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.client_request_uuid = client_request_uuid;
    builder.merchant_token = merchant_token;
    builder.gift_card_server_token = gift_card_server_token;
    builder.reason = reason;
    builder.notes = notes;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ClearBalanceRequest)) return false;
    ClearBalanceRequest o = (ClearBalanceRequest) other;
    // Reason values are enum constants, so they are compared by identity through Internal.equals;
    // the strings are compared by content.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(client_request_uuid, o.client_request_uuid)
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(gift_card_server_token, o.gift_card_server_token)
        && Internal.equals(reason, o.reason)
        && Internal.equals(notes, o.notes);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (client_request_uuid != null ? client_request_uuid.hashCode() : 0);
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (gift_card_server_token != null ? gift_card_server_token.hashCode() : 0);
      // Enum hashCode is identity based, so this part of the hash is only stable within one
      // running process.
      result = result * 37 + (reason != null ? reason.hashCode() : 0);
      result = result * 37 + (notes != null ? notes.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The string values go through Internal.sanitize before they are appended, while reason is
    // printed by its constant name.
    if (client_request_uuid != null) builder.append(", client_request_uuid=").append(Internal.sanitize(client_request_uuid));
    if (merchant_token != null) builder.append(", merchant_token=").append(Internal.sanitize(merchant_token));
    if (gift_card_server_token != null) builder.append(", gift_card_server_token=").append(Internal.sanitize(gift_card_server_token));
    if (reason != null) builder.append(", reason=").append(reason);
    if (notes != null) builder.append(", notes=").append(Internal.sanitize(notes));
    // StringBuilder.replace clamps the end index to the length, so with no fields set the result
    // is "ClearBalanceRequest{}" and no exception is thrown.
    return builder.replace(0, 2, "ClearBalanceRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ClearBalanceRequest, Builder> {
    public String client_request_uuid;

    public String merchant_token;

    public String gift_card_server_token;

    public ClearBalanceRequest.Reason reason;

    public String notes;

    public Builder() {
    }

    public Builder client_request_uuid(String client_request_uuid) {
      this.client_request_uuid = client_request_uuid;
      return this;
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder gift_card_server_token(String gift_card_server_token) {
      this.gift_card_server_token = gift_card_server_token;
      return this;
    }

    public Builder reason(ClearBalanceRequest.Reason reason) {
      this.reason = reason;
      return this;
    }

    public Builder notes(String notes) {
      this.notes = notes;
      return this;
    }

    @Override
    public ClearBalanceRequest build() {
      return new ClearBalanceRequest(client_request_uuid, merchant_token, gift_card_server_token, reason, notes, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ClearBalanceRequest extends ProtoAdapter<ClearBalanceRequest> {
    public ProtoAdapter_ClearBalanceRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ClearBalanceRequest.class, "type.googleapis.com/squareup.client.giftcards.ClearBalanceRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ClearBalanceRequest value) {
      // Each absent field contributes 0; reason is sized as the varint of its getValue() number
      // under tag 4.
      return ProtoAdapter.STRING.encodedSizeWithTag(1, value.client_request_uuid)
          + ProtoAdapter.STRING.encodedSizeWithTag(2, value.merchant_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.gift_card_server_token)
          + ClearBalanceRequest.Reason.ADAPTER.encodedSizeWithTag(4, value.reason)
          + ProtoAdapter.STRING.encodedSizeWithTag(5, value.notes)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ClearBalanceRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.client_request_uuid);
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.merchant_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gift_card_server_token);
      // Writes reason.getValue() as a varint; for example CASH_OUT goes out as 1.
      ClearBalanceRequest.Reason.ADAPTER.encodeWithTag(writer, 4, value.reason);
      ProtoAdapter.STRING.encodeWithTag(writer, 5, value.notes);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ClearBalanceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.client_request_uuid(ProtoAdapter.STRING.decode(reader)); break;
          case 2: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 3: builder.gift_card_server_token(ProtoAdapter.STRING.decode(reader)); break;
          // A number with no constant, such as 9, makes fromValue return null; the enum adapter
          // reports that as EnumConstantNotFoundException, and the catch stores 9 as an unknown
          // varint under tag 4, so re-encoding still writes it and reason stays null.
          case 4: {
            try {
              builder.reason(ClearBalanceRequest.Reason.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 5: builder.notes(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            // Tags 6 and above are kept among the unknown fields and written back on encode.
            reader.readUnknownField(tag);
          }
        }
      }
      // Brings in the unknown fields the reader gathered, together with any enum values the catch
      // above added.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ClearBalanceRequest redact(ClearBalanceRequest value) {
      // Keeps every declared field, notes included, and drops only the unknown fields, which also
      // removes any unmapped reason number.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Why a balance is cleared.
   */
  public enum Reason implements WireEnum {
    /**
     * The numbers in parentheses are the wire values; changing them would alter how messages
     * already encoded are read.
     */
    UNKNOWN_REASON(0),
    CASH_OUT(1),
    LOST(2),
    RESET(3),
    OTHER(4);

    public static final ProtoAdapter<Reason> ADAPTER = new ProtoAdapter_Reason();

    private final int value;

    Reason(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Reason fromValue(int value) {
      // The inverse of getValue for 0 to 4; any other number returns null, which the decode path
      // above relies on to spot values with no constant.
      switch (value) {
        case 0: return UNKNOWN_REASON;
        case 1: return CASH_OUT;
        case 2: return LOST;
        case 3: return RESET;
        case 4: return OTHER;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Reason extends EnumAdapter<Reason> {
      ProtoAdapter_Reason() {
        super(Reason.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Reason fromValue(int value) {
        // Lets the adapter reuse the same mapping as the public fromValue, so the two cannot drift
        // apart.
        return Reason.fromValue(value);
      }
    }
  }
}
