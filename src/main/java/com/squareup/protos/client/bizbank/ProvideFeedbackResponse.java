/*
 * Defines a protocol-buffer response message in Java that has no fields of its own. Its only
 * content is the unknown bytes, which decode collects, encode writes back verbatim and equality
 * compares. Decoding runs a tag loop between beginMessage and endMessageAndGetUnknownFields and
 * hands the collected bytes to a Builder. Every path to an instance therefore ends in the
 * constructor that takes ADAPTER and those bytes.
 */
package com.squareup.protos.client.bizbank;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Syntax;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;

/** The answer to feedback given on a card or the balance account: an empty acknowledgement. */
public final class ProvideFeedbackResponse extends AndroidMessage<ProvideFeedbackResponse, ProvideFeedbackResponse.Builder> {
  public static final ProtoAdapter<ProvideFeedbackResponse> ADAPTER = new ProtoAdapter_ProvideFeedbackResponse();

  /**
   * Java runs static initialisers in textual order, so ADAPTER is already set when this creator is
   * built; moving the line above ADAPTER would hand the creator a null adapter.
   */
  public static final Parcelable.Creator<ProvideFeedbackResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  public ProvideFeedbackResponse() {
    this(ByteString.EMPTY);
  }

  public ProvideFeedbackResponse(ByteString unknownFields) {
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
    if (!(other instanceof ProvideFeedbackResponse)) return false;
    ProvideFeedbackResponse o = (ProvideFeedbackResponse) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override
  public int hashCode() {
    // The hash is cached in an inherited field, with zero meaning not yet computed; a zero result
    // is simply recomputed on each later call.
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
    // The builder starts empty, so the replace only inserts the prefix, and the result is always
    // ProvideFeedbackResponse{}.
    return builder.replace(0, Math.min(2, builder.length()), "ProvideFeedbackResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<ProvideFeedbackResponse, Builder> {
    public Builder() {
    }

    @Override
    public ProvideFeedbackResponse build() {
      return new ProvideFeedbackResponse(super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_ProvideFeedbackResponse extends ProtoAdapter<ProvideFeedbackResponse> {
    public ProtoAdapter_ProvideFeedbackResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, ProvideFeedbackResponse.class, "type.googleapis.com/squareup.client.bizbank.ProvideFeedbackResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(ProvideFeedbackResponse value) {
      int size = 0;
      // The encoded size equals the length of the unknown bytes, since there are no known fields
      // to add.
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, ProvideFeedbackResponse value) throws IOException {
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public ProvideFeedbackResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      // nextTag returns -1 at the end of this message; every tag takes the default branch and is
      // kept as unknown.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          default: reader.readUnknownField(tag);
        }
      }
      // The token from beginMessage must be passed back here so the reader closes the right
      // nesting level and returns the bytes collected since it opened.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public ProvideFeedbackResponse redact(ProvideFeedbackResponse value) {
      Builder builder = value.newBuilder();
      // After the unknown fields are cleared nothing remains, so a redacted response encodes to
      // zero bytes.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
