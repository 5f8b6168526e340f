/*
 * Carries a single optional string id at tag 1 as a proto2 message that Wire can encode, decode
 * and parcel on Android. Instances are immutable. Changes go through newBuilder, which seeds a
 * Builder with the id and the unknown fields, and then build, which makes a new instance. The
 * private adapter sizes, writes and reads tag 1 plus any unknown fields kept from decoding.
 * Redaction keeps the id and drops only those unknown fields.
 */
package com.squareup.protos.capital.servicing.plan.service;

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
import com.squareup.protos.capital.servicing.plan.models.Plan;


/**
 * Asks for one plan by its id.
 */
public final class RetrievePlanRequest extends AndroidMessage<RetrievePlanRequest, RetrievePlanRequest.Builder> {
  public static final ProtoAdapter<RetrievePlanRequest> ADAPTER = new ProtoAdapter_RetrievePlanRequest();

  /**
   * Built from ADAPTER, so the Parcelable form goes through the same proto encoding as the wire
   * form.
   */
  public static final Parcelable.Creator<RetrievePlanRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String id;

  public RetrievePlanRequest(String id) {
    this(id, ByteString.EMPTY);
  }

  public RetrievePlanRequest(String id, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.id = id;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id = id;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof RetrievePlanRequest)) return false;
    RetrievePlanRequest o = (RetrievePlanRequest) other;
    // Unknown fields take part in the comparison, so two requests with the same id but different
    // leftover bytes from decoding are not equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id, o.id);
  }

  @Override
  public int hashCode() {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A null
    // id adds 0, and a result that happens to be 0 is simply recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id != null ? id.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id != null) builder.append(", id=").append(Internal.sanitize(id));
    // Each present field is appended with a leading comma and space, and replace swaps the first
    // two characters for the class name. For example, id p1 gives ", id=p1" and then
    // RetrievePlanRequest{id=p1}. With no id the empty builder yields RetrievePlanRequest{}.
    return builder.replace(0, 2, "RetrievePlanRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<RetrievePlanRequest, Builder> {
    public String id;

    public Builder() {
    }

    public Builder id(String id) {
      this.id = id;
      return this;
    }

    @Override
    public RetrievePlanRequest build() {
      return new RetrievePlanRequest(id, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_RetrievePlanRequest extends ProtoAdapter<RetrievePlanRequest> {
    public ProtoAdapter_RetrievePlanRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, RetrievePlanRequest.class, "type.googleapis.com/squareup.capital.servicing.plan.service.RetrievePlanRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(RetrievePlanRequest value) {
      int size = 0;
      size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id);
      // This must add up to exactly what encode writes: the tag 1 string plus the raw unknown
      // bytes.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, RetrievePlanRequest value) throws IOException {
      ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public RetrievePlanRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag gives -1 at the end of this message. Any other tag is read into the reader's
      // unknown-field buffer, so it is written back on re-encode.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.id(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // This must come after the loop, because the token from beginMessage closes this message and
      // hands back the unknown fields gathered while reading it.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public RetrievePlanRequest redact(RetrievePlanRequest value) {
      Builder builder = value.newBuilder();
      // Only unknown fields are dropped; id has no redaction and is kept as it is.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
