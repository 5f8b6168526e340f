/*
 * Represents a request holding one optional IdPair at tag 1, with the nested adapter converting it
 * to and from protobuf bytes. Data reaches the immutable instance through the two-argument
 * constructor, called from Builder.build, which decode uses after filling a Builder. newBuilder
 * copies the pair and unknown bytes back out. Unrecognized tags survive decode and encode and
 * affect equals and hashCode, but redact removes them.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;

import com.squareup.protos.client.IdPair;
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

/**
 * Deletes a draft invoice.
 */
public final class DeleteDraftRequest extends AndroidMessage<DeleteDraftRequest, DeleteDraftRequest.Builder> {
  /**
   * Declared above CREATOR so that it is already set when CREATOR is initialized from it.
   */
  public static final ProtoAdapter<DeleteDraftRequest> ADAPTER = new ProtoAdapter_DeleteDraftRequest();

  public static final Parcelable.Creator<DeleteDraftRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.IdPair#ADAPTER"
  )
  public final IdPair id_pair;

  public DeleteDraftRequest(IdPair id_pair) {
    this(id_pair, ByteString.EMPTY);
  }

  public DeleteDraftRequest(IdPair id_pair, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // A null id_pair is allowed. hashCode treats it as 0, toString omits it, and redact skips it.
    this.id_pair = id_pair;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.id_pair = id_pair;
    // The unknown bytes move into the builder too, so a rebuilt request encodes the same
    // unrecognized tags.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DeleteDraftRequest)) return false;
    DeleteDraftRequest o = (DeleteDraftRequest) other;
    // Different unknown bytes make two requests unequal, even with the same id_pair.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(id_pair, o.id_pair);
  }

  @Override
  public int hashCode() {
    // Caches in the inherited field, where 0 means not yet computed. For example, unknown-bytes
    // hash 7 with id_pair hash 1 gives 7*37+1 = 260.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (id_pair != null ? id_pair.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (id_pair != null) builder.append(", id_pair=").append(id_pair);
    // With id_pair set the text reads "DeleteDraftRequest{id_pair=...}". When it is null, the
    // empty builder still gets the prefix, giving "DeleteDraftRequest{}".
    return builder.replace(0, 2, "DeleteDraftRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DeleteDraftRequest, Builder> {
    public IdPair id_pair;

    public Builder() {
    }

    public Builder id_pair(IdPair id_pair) {
      // Passing null is accepted and clears the pair.
      this.id_pair = id_pair;
      return this;
    }

    @Override
    public DeleteDraftRequest build() {
      return new DeleteDraftRequest(id_pair, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DeleteDraftRequest extends ProtoAdapter<DeleteDraftRequest> {
    public ProtoAdapter_DeleteDraftRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, DeleteDraftRequest.class,
          "type.googleapis.com/squareup.client.invoice.DeleteDraftRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DeleteDraftRequest value) {
      int size = 0;
      // Must agree with encode field for field, or the enclosing length would be wrong.
      size += IdPair.ADAPTER.encodedSizeWithTag(1, value.id_pair);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DeleteDraftRequest value) throws IOException {
      IdPair.ADAPTER.encodeWithTag(writer, 1, value.id_pair);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DeleteDraftRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Repeated tag-1 entries do not accumulate; the last one decoded wins.
          case 1: builder.id_pair(IdPair.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Uses the token returned by beginMessage to end this message and pull out its unknown
      // bytes.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DeleteDraftRequest redact(DeleteDraftRequest value) {
      Builder builder = value.newBuilder();
      if (builder.id_pair != null) {
        // The pair is redacted through IdPair's adapter only when present, and the unknown bytes
        // are then cleared.
        builder.id_pair = IdPair.ADAPTER.redact(builder.id_pair);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
