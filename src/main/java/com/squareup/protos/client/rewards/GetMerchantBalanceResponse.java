/*
 * Message with one optional enum field, status, at tag 1, whose constants are UNKNOWN, FOUND and
 * NOT_FOUND. Decoding maps the wire number through Status.fromValue. A number with no constant
 * leaves status null and is kept as an unknown varint under tag 1, so re-encoding reproduces it.
 * redact keeps status but drops unknown fields, and CREATOR parcels instances through ADAPTER.
 */
package com.squareup.protos.client.rewards;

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

/**
 * Whether the merchant has a rewards balance.
 */
public final class GetMerchantBalanceResponse extends AndroidMessage<GetMerchantBalanceResponse, GetMerchantBalanceResponse.Builder> {
  /**
   * Declared before CREATOR, whose static initializer reads it.
   */
  public static final ProtoAdapter<GetMerchantBalanceResponse> ADAPTER = new ProtoAdapter_GetMerchantBalanceResponse();

  public static final Parcelable.Creator<GetMerchantBalanceResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.rewards.GetMerchantBalanceResponse$Status#ADAPTER"
  )
  public final Status status;

  public GetMerchantBalanceResponse(Status status) {
    this(status, ByteString.EMPTY);
  }

  /**
   * A null status means the field is absent, and encode then writes nothing for tag 1.
   */
  public GetMerchantBalanceResponse(Status status, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    // Copies status and the unknown bytes, so a preserved out-of-range status number also carries
    // over into the builder.
    builder.status = status;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetMerchantBalanceResponse)) return false;
    GetMerchantBalanceResponse o = (GetMerchantBalanceResponse) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // This is h*37 + status hash, where h is the unknown-bytes hash. An enum constant's hashCode
      // is Object's identity hash, so this value can differ between processes even for equal
      // messages.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // With FOUND the builder holds ", status=FOUND", and replacing its first two characters yields
    // "GetMerchantBalanceResponse{status=FOUND}". With status null the builder is empty, replace
    // clamps the end index, and the result is "GetMerchantBalanceResponse{}".
    return builder.replace(0, 2, "GetMerchantBalanceResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetMerchantBalanceResponse, Builder> {
    public Status status;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    @Override
    public GetMerchantBalanceResponse build() {
      return new GetMerchantBalanceResponse(status, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetMerchantBalanceResponse extends ProtoAdapter<GetMerchantBalanceResponse> {
    public ProtoAdapter_GetMerchantBalanceResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetMerchantBalanceResponse.class,
          "type.googleapis.com/squareup.client.rewards.GetMerchantBalanceResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetMerchantBalanceResponse value) {
      int size = 0;
      // The enum is sized as a varint of getValue() under tag 1, and a null status adds 0.
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetMerchantBalanceResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetMerchantBalanceResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            // Status.ADAPTER.decode reads a varint and throws EnumConstantNotFoundException when
            // fromValue returns null for it.
            try {
              builder.status(Status.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The unrecognized number is stored as an unknown varint under the same tag. For
              // example, wire value 7 leaves status null and unknownFields holding tag 1 with 7,
              // and encode later writes that back from the unknown bytes.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetMerchantBalanceResponse redact(GetMerchantBalanceResponse value) {
      // status is a plain enum with nothing inside to redact, so it is kept; only the unknown
      // fields are removed, including any preserved out-of-range status number.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Values of field 1. The numbers are wire values, and both fromValue and existing encoded data
   * depend on them staying fixed.
   */
  public enum Status implements WireEnum {
    UNKNOWN(0),

    FOUND(1),

    NOT_FOUND(2);

    public static final ProtoAdapter<Status> ADAPTER = new ProtoAdapter_Status();

    private final int value;

    Status(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static Status fromValue(int value) {
      // Any number other than 0, 1 or 2 returns null, which the enum adapter turns into the
      // EnumConstantNotFoundException handled in decode.
      switch (value) {
        case 0: return UNKNOWN;
        case 1: return FOUND;
        case 2: return NOT_FOUND;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }

    private static final class ProtoAdapter_Status extends EnumAdapter<Status> {
      ProtoAdapter_Status() {
        // Only the enum class is passed; the adapter reads a varint and resolves it through
        // fromValue below.
        super(Status.class);
      }

      @Override
      protected Status fromValue(int value) {
        return Status.fromValue(value);
      }
    }
  }
}
