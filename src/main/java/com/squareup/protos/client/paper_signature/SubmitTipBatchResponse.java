/*
 * Represents a reply that declares no fields of its own, so all it holds is whatever unknown bytes
 * were read. decode passes every tag to readUnknownField and stores the collected bytes through
 * the Builder. encode writes those bytes back, and encodedSize is just their length. Equality and
 * hashing depend on those bytes alone.
 */
package com.squareup.protos.client.paper_signature;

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

/** The answer to a tip batch. */
public final class SubmitTipBatchResponse extends AndroidMessage<SubmitTipBatchResponse, SubmitTipBatchResponse.Builder> {
  public static final ProtoAdapter<SubmitTipBatchResponse> ADAPTER = new ProtoAdapter_SubmitTipBatchResponse();

  public static final Parcelable.Creator<SubmitTipBatchResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public SubmitTipBatchResponse() {
    this(ByteString.EMPTY);
  }

  public SubmitTipBatchResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof SubmitTipBatchResponse)) return false;
    SubmitTipBatchResponse o = (SubmitTipBatchResponse) other;
    // With no declared fields, two replies are equal exactly when their retained unknown bytes
    // match, so any two replies with no unknown bytes are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // Zero means nothing is cached yet, so if the unknown bytes hash to zero, the value is
    // recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Nothing is ever appended, so min(2, 0) is 0 and the replace only inserts the prefix, giving
    // SubmitTipBatchResponse{} no matter which unknown bytes are held.
    return builder.replace(0, Math.min(2, builder.length()), "SubmitTipBatchResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<SubmitTipBatchResponse, Builder> {
    public Builder() {
    }

    @Override
    public SubmitTipBatchResponse build() {
      return new SubmitTipBatchResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_SubmitTipBatchResponse extends ProtoAdapter<SubmitTipBatchResponse> {
    public ProtoAdapter_SubmitTipBatchResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, SubmitTipBatchResponse.class, "type.googleapis.com/squareup.client.paper_signature.SubmitTipBatchResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(SubmitTipBatchResponse value) {
      int size = 0;
      // The size is the unknown byte count alone; a reply holding 6 unknown bytes reports 6, and
      // encode writes those same 6 bytes.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, SubmitTipBatchResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public SubmitTipBatchResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Every tag lands here, so fields the server sends are kept as unknown bytes rather than
          // lost.
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public SubmitTipBatchResponse redact(SubmitTipBatchResponse value) {
      Builder builder = value.newBuilder();
      // Redaction drops the unknown bytes, which leaves an empty reply.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
