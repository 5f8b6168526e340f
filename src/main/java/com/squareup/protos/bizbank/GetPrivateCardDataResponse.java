/*
 * Models the reply to a card data request: an optional PrivateCardInfo holding the card number,
 * security code and expiry date, and an optional Error code, each as its own protobuf field. The
 * outer message, the nested PrivateCardInfo message and the Error enum each have an adapter, and
 * the outer adapter hands fields 1 and 2 to the nested adapters when sizing, writing and reading.
 * Redaction flows downward: the outer redact passes the card info to the nested redact, which
 * clears the number and code. Nothing here enforces that only one of the two fields is set.
 */
package com.squareup.protos.bizbank;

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
import okio.ByteString;
import com.squareup.protos.common.time.YearMonthDay;

/** A card's full number, security code and expiry, or why they can't be shown. */
public final class GetPrivateCardDataResponse extends AndroidMessage<GetPrivateCardDataResponse, GetPrivateCardDataResponse.Builder> {
  public static final ProtoAdapter<GetPrivateCardDataResponse> ADAPTER = new ProtoAdapter_GetPrivateCardDataResponse();

  /**
   * Builds instances from a Parcel by running ADAPTER over its bytes, so ADAPTER must be declared
   * above it, as it is.
   */
  public static final Parcelable.Creator<GetPrivateCardDataResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.bizbank.GetPrivateCardDataResponse$PrivateCardInfo#ADAPTER"
  )
  public final GetPrivateCardDataResponse.PrivateCardInfo private_card_info;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.bizbank.GetPrivateCardDataResponse$Error#ADAPTER"
  )
  public final GetPrivateCardDataResponse.Error error;

  public GetPrivateCardDataResponse(GetPrivateCardDataResponse.PrivateCardInfo private_card_info, GetPrivateCardDataResponse.Error error) {
    this(private_card_info, error, ByteString.EMPTY);
  }

  public GetPrivateCardDataResponse(GetPrivateCardDataResponse.PrivateCardInfo private_card_info, GetPrivateCardDataResponse.Error error, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.private_card_info = private_card_info;
    this.error = error;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.private_card_info = private_card_info;
    builder.error = error;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetPrivateCardDataResponse)) return false;
    GetPrivateCardDataResponse o = (GetPrivateCardDataResponse) other;
    // Fields are compared with Internal.equals, which treats two nulls as equal; unknown fields
    // must match as well.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(private_card_info, o.private_card_info)
        && Internal.equals(error, o.error);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (private_card_info != null ? private_card_info.hashCode() : 0);
      // Each step multiplies by 37 before adding the next field's hash, so field order matters,
      // and an absent field adds 0.
      result = result * 37 + (error != null ? error.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (private_card_info != null) builder.append(", private_card_info=").append(private_card_info);
    if (error != null) builder.append(", error=").append(error);
    // A response holding only an error prints as GetPrivateCardDataResponse{error=UNAUTHORIZED};
    // the card info part comes from PrivateCardInfo.toString, which masks the number and code.
    return builder.replace(0, Math.min(2, builder.length()), "GetPrivateCardDataResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetPrivateCardDataResponse, Builder> {
    public GetPrivateCardDataResponse.PrivateCardInfo private_card_info;

    public GetPrivateCardDataResponse.Error error;

    public Builder() {
    }

    public Builder private_card_info(GetPrivateCardDataResponse.PrivateCardInfo private_card_info) {
      this.private_card_info = private_card_info;
      return this;
    }

    public Builder error(GetPrivateCardDataResponse.Error error) {
      this.error = error;
      return this;
    }

    @Override
    public GetPrivateCardDataResponse build() {
      return new GetPrivateCardDataResponse(private_card_info, error, super.buildUnknownFields());
    }
  }

  /** Why the card data was refused. */
  public enum Error implements WireEnum {
    /**
     * Wire value 1 is the only constant, so any other number read from the wire has no matching
     * constant here.
     */
    UNAUTHORIZED(1);

    public static final ProtoAdapter<Error> ADAPTER = new ProtoAdapter_Error();

    private final int value;

    Error(int value) {
      this.value = value;
    }

    /** Returns the constant mapped to {@code value} or null. */
    public static Error fromValue(int value) {
      // Returning null instead of throwing lets the enum adapter report the unmatched number
      // through EnumConstantNotFoundException, which decode below catches.
      switch (value) {
        case 1: return UNAUTHORIZED;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Error extends EnumAdapter<Error> {
      ProtoAdapter_Error() {
        super(Error.class, Syntax.PROTO_2, null);
      }

      @Override
      protected Error fromValue(int value) {
        // Decoding delegates to Error.fromValue, so a new constant added there is readable without
        // changing this adapter.
        return Error.fromValue(value);
      }
    }
  }

  private static final class ProtoAdapter_GetPrivateCardDataResponse extends ProtoAdapter<GetPrivateCardDataResponse> {
    public ProtoAdapter_GetPrivateCardDataResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetPrivateCardDataResponse.class, "type.googleapis.com/squareup.bizbank.GetPrivateCardDataResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetPrivateCardDataResponse value) {
      int size = 0;
      // Either field may be null and then adds no bytes, so an empty response encodes to just its
      // unknown fields.
      size += GetPrivateCardDataResponse.PrivateCardInfo.ADAPTER.encodedSizeWithTag(1, value.private_card_info);
      size += GetPrivateCardDataResponse.Error.ADAPTER.encodedSizeWithTag(2, value.error);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetPrivateCardDataResponse value) throws IOException {
      // Fields are written in tag order 1 then 2, with unknown fields appended last as raw bytes,
      // matching what encodedSize counted.
      GetPrivateCardDataResponse.PrivateCardInfo.ADAPTER.encodeWithTag(writer, 1, value.private_card_info);
      GetPrivateCardDataResponse.Error.ADAPTER.encodeWithTag(writer, 2, value.error);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetPrivateCardDataResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested adapter reads the length-prefixed sub-message and stops at its end, so the
          // loop resumes at the next outer tag.
          case 1: builder.private_card_info(GetPrivateCardDataResponse.PrivateCardInfo.ADAPTER.decode(reader)); break;
          case 2: {
            try {
              builder.error(GetPrivateCardDataResponse.Error.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // An error number with no constant, say 7, is kept as an unknown varint under tag 2
              // so that re-encoding writes it back, while error itself stays null.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: reader.readUnknownField(tag);
        }
      }
      // Unknown fields gathered by readUnknownField and by the catch above are attached only after
      // the loop has reached the end of the message.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetPrivateCardDataResponse redact(GetPrivateCardDataResponse value) {
      Builder builder = value.newBuilder();
      // The card info is redacted through its own adapter, which nulls the number and code; error
      // is kept as it is.
      if (builder.private_card_info != null) builder.private_card_info = GetPrivateCardDataResponse.PrivateCardInfo.ADAPTER.redact(builder.private_card_info);
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /** A card's full number, security code and expiry. */
  public static final class PrivateCardInfo extends AndroidMessage<PrivateCardInfo, PrivateCardInfo.Builder> {
    /**
     * Used both by direct callers and by the outer adapter for field 1.
     */
    public static final ProtoAdapter<PrivateCardInfo> ADAPTER = new ProtoAdapter_PrivateCardInfo();

    public static final Parcelable.Creator<PrivateCardInfo> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String full_pan;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public final String cvc;

    /**
     * Expiry date held in the shared YearMonthDay message and encoded as a nested field with tag
     * 3.
     */
    @WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.time.YearMonthDay#ADAPTER"
    )
    public final YearMonthDay expiration;

    public PrivateCardInfo(String full_pan, String cvc, YearMonthDay expiration) {
      this(full_pan, cvc, expiration, ByteString.EMPTY);
    }

    public PrivateCardInfo(String full_pan, String cvc, YearMonthDay expiration, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.full_pan = full_pan;
      this.cvc = cvc;
      this.expiration = expiration;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.full_pan = full_pan;
      builder.cvc = cvc;
      builder.expiration = expiration;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof PrivateCardInfo)) return false;
      PrivateCardInfo o = (PrivateCardInfo) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(full_pan, o.full_pan)
          && Internal.equals(cvc, o.cvc)
          && Internal.equals(expiration, o.expiration);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (full_pan != null ? full_pan.hashCode() : 0);
        result = result * 37 + (cvc != null ? cvc.hashCode() : 0);
        result = result * 37 + (expiration != null ? expiration.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The number and code never reach the string; a fixed mask only marks that they are present,
      // while expiration prints in full.
      if (full_pan != null) builder.append(", full_pan=██");
      if (cvc != null) builder.append(", cvc=██");
      if (expiration != null) builder.append(", expiration=").append(expiration);
      return builder.replace(0, Math.min(2, builder.length()), "PrivateCardInfo{").append('}').toString();
    }

    public static final class Builder extends Message.Builder<PrivateCardInfo, Builder> {
      public String full_pan;

      public String cvc;

      public YearMonthDay expiration;

      public Builder() {
      }

      public Builder full_pan(String full_pan) {
        this.full_pan = full_pan;
        return this;
      }

      public Builder cvc(String cvc) {
        this.cvc = cvc;
        return this;
      }

      public Builder expiration(YearMonthDay expiration) {
        this.expiration = expiration;
        return this;
      }

      @Override
      public PrivateCardInfo build() {
        return new PrivateCardInfo(full_pan, cvc, expiration, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_PrivateCardInfo extends ProtoAdapter<PrivateCardInfo> {
      public ProtoAdapter_PrivateCardInfo() {
        super(FieldEncoding.LENGTH_DELIMITED, PrivateCardInfo.class, "type.googleapis.com/squareup.bizbank.GetPrivateCardDataResponse.PrivateCardInfo",
            Syntax.PROTO_2, null);
      }

      @Override
      public int encodedSize(PrivateCardInfo value) {
        int size = 0;
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.full_pan);
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.cvc);
        // The total must match what encode writes field for field, since an enclosing message uses
        // this size as the length prefix for field 1.
        size += YearMonthDay.ADAPTER.encodedSizeWithTag(3, value.expiration);
        return size + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, PrivateCardInfo value) throws IOException {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.full_pan);
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cvc);
        YearMonthDay.ADAPTER.encodeWithTag(writer, 3, value.expiration);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public PrivateCardInfo decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // Tags 1 to 3 map to the three fields; repeated tags overwrite the earlier value
            // because each setter simply replaces it.
            case 1: builder.full_pan(ProtoAdapter.STRING.decode(reader)); break;
            case 2: builder.cvc(ProtoAdapter.STRING.decode(reader)); break;
            case 3: builder.expiration(YearMonthDay.ADAPTER.decode(reader)); break;
            default: reader.readUnknownField(tag);
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public PrivateCardInfo redact(PrivateCardInfo value) {
        Builder builder = value.newBuilder();
        // Clearing these two fields keeps the number and code out of redacted copies; the expiry
        // goes through YearMonthDay's own redact instead.
        builder.full_pan = null;
        builder.cvc = null;
        if (builder.expiration != null) builder.expiration = com.squareup.protos.common.time.YearMonthDay.ADAPTER.redact(builder.expiration);
        // Unknown fields are dropped as well, so the redacted copy holds only the known fields
        // handled above.
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
