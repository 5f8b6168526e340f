/*
 * Defines an immutable proto2 message with three optional fields, each null when absent: an IdPair
 * at tag 1, an int32 version at tag 2 and a string package_token at tag 3. The private adapter
 * decodes bytes into a Builder and builds the message. It encodes the fields in tag order,
 * followed by unknown bytes kept from decoding. newBuilder and build make altered copies, CREATOR
 * parcels the message through the same adapter, and redact touches only the IdPair and the unknown
 * bytes.
 */
package com.squareup.protos.client.estimate;

import android.os.Parcelable;

import com.squareup.protos.client.IdPair;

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
 * Turns one revision and package of an estimate into an invoice. Field numbers follow the order the callers name the fields; nothing else is known of them.
 */
public final class ConvertEstimateToInvoiceRequest extends AndroidMessage<ConvertEstimateToInvoiceRequest, ConvertEstimateToInvoiceRequest.Builder> {
  /**
   * Has to stay above CREATOR, which passes it to newCreator during static initialization.
   */
  public static final ProtoAdapter<ConvertEstimateToInvoiceRequest> ADAPTER = new ProtoAdapter_ConvertEstimateToInvoiceRequest();

  public static final Parcelable.Creator<ConvertEstimateToInvoiceRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair token_pair;

  /**
   * Boxed so null can mean absent; encoded as an int32 varint, so 5 takes one value byte after the
   * key while any negative number takes ten.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer version;

  /**
   * Written as a length-prefixed UTF-8 string; "abc" encodes as key 26, length 3 and three bytes,
   * five in all.
   */
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String package_token;

  public ConvertEstimateToInvoiceRequest(IdPair token_pair, Integer version, String package_token) {
    this(token_pair, version, package_token, ByteString.EMPTY);
  }

  public ConvertEstimateToInvoiceRequest(IdPair token_pair, Integer version, String package_token, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.token_pair = token_pair;
    this.version = version;
    this.package_token = package_token;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.token_pair = token_pair;
    builder.version = version;
    builder.package_token = package_token;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * All three fields and the unknown bytes must match; Internal.equals treats two nulls as equal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ConvertEstimateToInvoiceRequest)) return false;
    ConvertEstimateToInvoiceRequest o = (ConvertEstimateToInvoiceRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(token_pair, o.token_pair)
        && Internal.equals(version, o.version)
        && Internal.equals(package_token, o.package_token);
  }

  /**
   * Combines unknown bytes, token_pair, version and package_token in that order by result * 37 +
   * next; a total of 0 is recomputed on each call, since 0 marks the cache as empty.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (token_pair != null ? token_pair.hashCode() : 0);
      result = result * 37 + (version != null ? version.hashCode() : 0);
      result = result * 37 + (package_token != null ? package_token.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Only non-null fields appear, so an empty request prints ConvertEstimateToInvoiceRequest{}.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (token_pair != null) builder.append(", token_pair=").append(token_pair);
    if (version != null) builder.append(", version=").append(version);
    if (package_token != null) builder.append(", package_token=").append(package_token);
    return builder.replace(0, 2, "ConvertEstimateToInvoiceRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ConvertEstimateToInvoiceRequest, Builder> {
    public IdPair token_pair;
    public Integer version;
    public String package_token;

    public Builder() {
    }

    public Builder token_pair(IdPair token_pair) {
      this.token_pair = token_pair;
      return this;
    }

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    public Builder package_token(String package_token) {
      this.package_token = package_token;
      return this;
    }

    /**
     * No field is checked, so a request with all three fields null still builds and encodes to
     * just its unknown bytes.
     */
    @Override
    public ConvertEstimateToInvoiceRequest build() {
      return new ConvertEstimateToInvoiceRequest(token_pair, version, package_token, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ConvertEstimateToInvoiceRequest extends ProtoAdapter<ConvertEstimateToInvoiceRequest> {
    public ProtoAdapter_ConvertEstimateToInvoiceRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, ConvertEstimateToInvoiceRequest.class,
          "type.googleapis.com/squareup.client.estimate.ConvertEstimateToInvoiceRequest", Syntax.PROTO_2, null);
    }

    /**
     * Sums each present field's key and value; with token_pair null, version 5 and package_token
     * "abc", the total is 0 + 2 + 5 = 7 bytes before unknown bytes are added.
     */
    @Override
    public int encodedSize(ConvertEstimateToInvoiceRequest value) {
      int size = 0;
      size += IdPair.ADAPTER.encodedSizeWithTag(1, value.token_pair);
      size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.version);
      size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.package_token);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ConvertEstimateToInvoiceRequest value) throws IOException {
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.token_pair);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version);
      ProtoAdapter.STRING.encodeWithTag(writer, 3, value.package_token);
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Each known tag goes to its setter through the matching adapter, and a repeated tag
     * overwrites the earlier value. Any other tag is saved as unknown bytes and attached after the
     * loop.
     */
    @Override
    public ConvertEstimateToInvoiceRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.token_pair(IdPair.ADAPTER.decode(reader)); break;
          case 2: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          case 3: builder.package_token(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Only token_pair is passed through a nested redact; version and package_token reach the copy
     * unchanged, and the unknown bytes are dropped.
     */
    @Override
    public ConvertEstimateToInvoiceRequest redact(ConvertEstimateToInvoiceRequest value) {
      Builder builder = value.newBuilder();
      if (builder.token_pair != null) builder.token_pair = IdPair.ADAPTER.redact(builder.token_pair);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
