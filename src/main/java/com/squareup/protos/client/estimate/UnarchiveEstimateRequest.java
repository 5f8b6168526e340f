/*
 * Asks the server to bring back an estimate, named by its IdPair and a revision number. It is an
 * immutable two-field message. Builder gathers values and build makes the instance, while
 * newBuilder goes the other way and carries the unknown bytes along. ADAPTER writes the IdPair
 * under tag 1 and the version as an int32 under tag 2. It reads them back while keeping
 * unrecognized tags, and its redact touches only the IdPair.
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
 * Brings an archived estimate revision back. Field numbers follow the order the callers name the fields; nothing else is known of them.
 */
public final class UnarchiveEstimateRequest extends AndroidMessage<UnarchiveEstimateRequest, UnarchiveEstimateRequest.Builder> {
  /**
   * Declared ahead of CREATOR, which passes it to newCreator while the class initializes.
   */
  public static final ProtoAdapter<UnarchiveEstimateRequest> ADAPTER = new ProtoAdapter_UnarchiveEstimateRequest();

  public static final Parcelable.Creator<UnarchiveEstimateRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair id_pair;

  /**
   * Boxed so that an unset version (null) stays distinct from 0; only a non-null value is written.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer version;

  public UnarchiveEstimateRequest(IdPair id_pair, Integer version) {
    this(id_pair, version, ByteString.EMPTY);
  }

  /**
   * The unknownFields bytes are kept so that fields outside tags 1 and 2 are written back by
   * encode.
   */
  public UnarchiveEstimateRequest(IdPair id_pair, Integer version, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id_pair = id_pair;
    this.version = version;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id_pair = id_pair;
    builder.version = version;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UnarchiveEstimateRequest)) return false;
    UnarchiveEstimateRequest o = (UnarchiveEstimateRequest) other;
    // Equality needs matching unknown bytes as well as matching id_pair and version, so a request
    // decoded with extra fields differs from one built by hand with the same values.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id_pair, o.id_pair)
        && Internal.equals(version, o.version);
  }

  @Override
  public int hashCode() {
    // Cached after the first nonzero result; a result of 0 is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id_pair != null ? id_pair.hashCode() : 0);
      // Integer.hashCode is the value itself, so version 3 with unknown-bytes hash u and IdPair
      // hash i gives (u*37+i)*37+3.
      result = result * 37 + (version != null ? version.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id_pair != null) builder.append(", id_pair=").append(id_pair);
    if (version != null) builder.append(", version=").append(version);
    // The first ", " is replaced by the class name, so version 3 alone prints as
    // UnarchiveEstimateRequest{version=3}, and no fields print as UnarchiveEstimateRequest{}.
    return builder.replace(0, 2, "UnarchiveEstimateRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<UnarchiveEstimateRequest, Builder> {
    public IdPair id_pair;
    public Integer version;

    public Builder() {
    }

    public Builder id_pair(IdPair id_pair) {
      this.id_pair = id_pair;
      return this;
    }

    public Builder version(Integer version) {
      this.version = version;
      return this;
    }

    @Override
    public UnarchiveEstimateRequest build() {
      // Neither field is required; a request with a null id_pair or version builds without
      // complaint.
      return new UnarchiveEstimateRequest(id_pair, version, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_UnarchiveEstimateRequest extends ProtoAdapter<UnarchiveEstimateRequest> {
    public ProtoAdapter_UnarchiveEstimateRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, UnarchiveEstimateRequest.class,
          "type.googleapis.com/squareup.client.estimate.UnarchiveEstimateRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(UnarchiveEstimateRequest value) {
      int size = 0;
      size += IdPair.ADAPTER.encodedSizeWithTag(1, value.id_pair);
      // An int32 goes out as a varint, so version 3 costs one tag byte and one value byte. A
      // negative version is sign-extended and takes ten value bytes.
      size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.version);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, UnarchiveEstimateRequest value) throws IOException {
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.id_pair);
      ProtoAdapter.INT32.encodeWithTag(writer, 2, value.version);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public UnarchiveEstimateRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessageAndGetUnknownFields must pair up on the same token, which marks
      // where this message's bytes end.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id_pair(IdPair.ADAPTER.decode(reader)); break;
          // A repeated tag 2 leaves the last value read.
          case 2: builder.version(ProtoAdapter.INT32.decode(reader)); break;
          default: {
            // Unrecognized tags are skipped over and kept, not discarded.
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public UnarchiveEstimateRequest redact(UnarchiveEstimateRequest value) {
      Builder builder = value.newBuilder();
      // Only the IdPair is passed through redaction; version is copied unchanged.
      if (builder.id_pair != null) builder.id_pair = IdPair.ADAPTER.redact(builder.id_pair);
      // Unknown bytes are removed, since their content cannot be checked for anything to redact.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
