/*
 * Defines a proto2 message, encoded with the Wire library, that carries a bill's id pair, a cancel
 * reason, a merchant token and a sequential number, all optional and null when absent. Values are
 * collected in the nested Builder, and build() turns them into an immutable message. The private
 * adapter writes fields in tag order 1 to 4 and then any unknown bytes, and decode fills a fresh
 * Builder tag by tag. The reason is a WireEnum whose int values are looked up through fromValue,
 * and a reason number that no constant matches is kept as an unknown field rather than dropped.
 * Parcelable support goes through the same adapter, so parceling and wire encoding share one
 * codec.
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

/** Asks the server to cancel a bill that was started but not completed, saying why. */
public final class CancelBillRequest extends AndroidMessage<CancelBillRequest, CancelBillRequest.Builder> {
  /**
   * Shared codec for this type. It is declared before CREATOR because static fields initialize in
   * text order, and newCreator would otherwise receive null.
   */
  public static final ProtoAdapter<CancelBillRequest> ADAPTER = new ProtoAdapter_CancelBillRequest();

  public static final Parcelable.Creator<CancelBillRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 is a nested message. The tag numbers on these fields must match the cases in the
   * adapter's encode and decode methods.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final com.squareup.protos.client.IdPair bill_id_pair;

  /**
   * Tag 2 is written as a varint of the constant's getValue(), so the numbers given in
   * CancelBillType are the wire format and cannot be renumbered without breaking existing data.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.bills.CancelBillRequest$CancelBillType#ADAPTER"
  )
  public final CancelBillType cancel_bill_type;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String merchant_token;

  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String sequential_number;

  public CancelBillRequest(com.squareup.protos.client.IdPair bill_id_pair, CancelBillType cancel_bill_type, String merchant_token, String sequential_number) {
    // Starts with no unknown fields, which fits a message built in code rather than decoded.
    this(bill_id_pair, cancel_bill_type, merchant_token, sequential_number, ByteString.EMPTY);
  }

  public CancelBillRequest(com.squareup.protos.client.IdPair bill_id_pair, CancelBillType cancel_bill_type, String merchant_token, String sequential_number, ByteString unknownFields) {
    // Passing ADAPTER lets the base class encode and parcel this instance. unknownFields holds any
    // tags that were not recognized during decoding.
    super(ADAPTER, unknownFields);
    this.bill_id_pair = bill_id_pair;
    this.cancel_bill_type = cancel_bill_type;
    this.merchant_token = merchant_token;
    this.sequential_number = sequential_number;
  }

  @Override
  public Builder newBuilder() {
    // Copies every field plus the unknown bytes, so calling build() on an unchanged builder yields
    // a message equal to this one.
    Builder builder = new Builder();
    builder.bill_id_pair = bill_id_pair;
    builder.cancel_bill_type = cancel_bill_type;
    builder.merchant_token = merchant_token;
    builder.sequential_number = sequential_number;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CancelBillRequest)) return false;
    CancelBillRequest o = (CancelBillRequest) other;
    // Unknown fields take part in the comparison, so two messages with the same known fields but
    // different unrecognized tags are not equal. Internal.equals treats two nulls as equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(bill_id_pair, o.bill_id_pair)
        && Internal.equals(cancel_bill_type, o.cancel_bill_type)
        && Internal.equals(merchant_token, o.merchant_token)
        && Internal.equals(sequential_number, o.sequential_number);
  }

  @Override
  public int hashCode() {
    // hashCode is a cache field in the base class, where 0 means not yet computed, so a hash that
    // really works out to 0 is recomputed on each call. Each field is folded in with factor 37,
    // and a null field counts as 0.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (bill_id_pair != null ? bill_id_pair.hashCode() : 0);
      result = result * 37 + (cancel_bill_type != null ? cancel_bill_type.hashCode() : 0);
      result = result * 37 + (merchant_token != null ? merchant_token.hashCode() : 0);
      result = result * 37 + (sequential_number != null ? sequential_number.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (bill_id_pair != null) builder.append(", bill_id_pair=").append(bill_id_pair);
    if (cancel_bill_type != null) builder.append(", cancel_bill_type=").append(cancel_bill_type);
    if (merchant_token != null) builder.append(", merchant_token=").append(merchant_token);
    if (sequential_number != null) builder.append(", sequential_number=").append(sequential_number);
    // Every part begins with ", ", so the first two characters are replaced by the class name and
    // brace. With only merchant_token "m1" set, ", merchant_token=m1" becomes
    // CancelBillRequest{merchant_token=m1}. With nothing set the length is 0, nothing is replaced,
    // and the result is CancelBillRequest{}.
    return builder.replace(0, Math.min(2, builder.length()), "CancelBillRequest{").append('}').toString();
  }

  /**
   * Mutable holder whose setters return this for chaining. Nothing is validated before build(),
   * which also attaches any unknown fields added through addUnknownField.
   */
  public static final class Builder extends Message.Builder<CancelBillRequest, Builder> {
    public com.squareup.protos.client.IdPair bill_id_pair;

    public CancelBillType cancel_bill_type;

    public String merchant_token;

    public String sequential_number;

    public Builder() {
    }

    public Builder bill_id_pair(com.squareup.protos.client.IdPair bill_id_pair) {
      this.bill_id_pair = bill_id_pair;
      return this;
    }

    public Builder cancel_bill_type(CancelBillType cancel_bill_type) {
      this.cancel_bill_type = cancel_bill_type;
      return this;
    }

    public Builder merchant_token(String merchant_token) {
      this.merchant_token = merchant_token;
      return this;
    }

    public Builder sequential_number(String sequential_number) {
      this.sequential_number = sequential_number;
      return this;
    }

    @Override
    public CancelBillRequest build() {
      return new CancelBillRequest(bill_id_pair, cancel_bill_type, merchant_token, sequential_number, super.buildUnknownFields());
    }
  }

  /** Why a bill is canceled. */
  public enum CancelBillType implements WireEnum {
    /**
     * Value 0 is the proto2 default, and fromValue maps it back like any other constant.
     */
    CANCEL_BILL_DO_NOT_USE(0),
    CANCEL_BILL_HUMAN_INITIATED(1),
    CANCEL_BILL_READER_INITIATED(2),
    CANCEL_BILL_CLIENT_INITIATED_TIMEOUT(3),
    CANCEL_BILL_CLIENT_INITIATED_APP_TERMINATION(4),
    CANCEL_BILL_OTHER(5);

    public static final ProtoAdapter<CancelBillType> ADAPTER = new ProtoAdapter_CancelBillType();

    private final int value;

    CancelBillType(int value) {
      this.value = value;
    }

    /** The constant for {@code value}, or null. */
    public static CancelBillType fromValue(int value) {
      // Any value outside 0 to 5 gives null, and the Wire EnumAdapter turns that into
      // EnumConstantNotFoundException while decoding.
      switch (value) {
        case 0: return CANCEL_BILL_DO_NOT_USE;
        case 1: return CANCEL_BILL_HUMAN_INITIATED;
        case 2: return CANCEL_BILL_READER_INITIATED;
        case 3: return CANCEL_BILL_CLIENT_INITIATED_TIMEOUT;
        case 4: return CANCEL_BILL_CLIENT_INITIATED_APP_TERMINATION;
        case 5: return CANCEL_BILL_OTHER;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_CancelBillType extends EnumAdapter<CancelBillType> {
      ProtoAdapter_CancelBillType() {
        // Declared as proto2, with lookup delegated to CancelBillType.fromValue so both paths
        // share one mapping.
        super(CancelBillType.class, Syntax.PROTO_2, null);
      }

      @Override
      protected CancelBillType fromValue(int value) {
        return CancelBillType.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_CancelBillRequest extends ProtoAdapter<CancelBillRequest> {
    public ProtoAdapter_CancelBillRequest() {
      // Length-delimited, because a nested message is written as a size prefix followed by its
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, CancelBillRequest.class, "type.googleapis.com/squareup.client.bills.CancelBillRequest",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(CancelBillRequest value) {
      // Must stay in step with encode. Each term is the size of one tagged field and a null field
      // adds nothing, so a request with no fields set and no unknown bytes measures 0.
      return 0
          + com.squareup.protos.client.IdPair.ADAPTER.encodedSizeWithTag(1, value.bill_id_pair)
          + CancelBillType.ADAPTER.encodedSizeWithTag(2, value.cancel_bill_type)
          + ProtoAdapter.STRING.encodedSizeWithTag(3, value.merchant_token)
          + ProtoAdapter.STRING.encodedSizeWithTag(4, value.sequential_number)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, CancelBillRequest value) throws IOException {
      // Fields are written in ascending tag order and null ones are skipped. Unknown bytes are
      // appended unchanged at the end, so tags received but not understood are passed on.
      com.squareup.protos.client.IdPair.ADAPTER.encodeWithTag(writer, 1, value.bill_id_pair);
      CancelBillType.ADAPTER.encodeWithTag(writer, 2, value.cancel_bill_type);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.merchant_token);
      ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sequential_number);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public CancelBillRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and the matching end call bound this message's bytes, and nextTag returns -1
      // once they are used up.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.bill_id_pair(com.squareup.protos.client.IdPair.ADAPTER.decode(reader)); break;
          case 2: {
            // A reason number with no constant, say 9, raises EnumConstantNotFoundException. It is
            // then stored as an unknown varint under tag 2, so re-encoding still writes 9, while
            // cancel_bill_type stays null.
            try {
              builder.cancel_bill_type(CancelBillType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 3: builder.merchant_token(ProtoAdapter.STRING.decode(reader)); break;
          case 4: builder.sequential_number(ProtoAdapter.STRING.decode(reader)); break;
          // Skips an unrecognized tag and records it, and endMessageAndGetUnknownFields returns
          // the recorded bytes afterwards.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public CancelBillRequest redact(CancelBillRequest value) {
      // Only the id pair is passed to its own redact. The enum and both strings are kept as they
      // are, and unknown fields are dropped.
      Builder builder = value.newBuilder();
      if (builder.bill_id_pair != null) builder.bill_id_pair = com.squareup.protos.client.IdPair.ADAPTER.redact(builder.bill_id_pair);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
