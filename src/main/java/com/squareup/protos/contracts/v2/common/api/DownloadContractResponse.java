/*
 * Holds the result of a contract download: a Status value under tag 1 and the document bytes under
 * tag 2. It is a Wire protobuf message that also travels as an Android Parcelable through CREATOR.
 * The Builder collects both fields for the constructor, and newBuilder copies them back with the
 * unknown fields. ADAPTER writes status, then the bytes, then the raw unknown bytes, and reads
 * them back through a fresh Builder.
 */
package com.squareup.protos.contracts.v2.common.api;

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

/** A contract's document as PDF bytes. */
public final class DownloadContractResponse extends AndroidMessage<DownloadContractResponse, DownloadContractResponse.Builder> {
  public static final ProtoAdapter<DownloadContractResponse> ADAPTER = new ProtoAdapter_DownloadContractResponse();

  public static final Parcelable.Creator<DownloadContractResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.contracts.v2.common.model.Status#ADAPTER"
  )
  public final com.squareup.protos.contracts.v2.common.model.Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString pdf;

  public DownloadContractResponse(com.squareup.protos.contracts.v2.common.model.Status status, ByteString pdf) {
    this(status, pdf, ByteString.EMPTY);
  }

  public DownloadContractResponse(com.squareup.protos.contracts.v2.common.model.Status status, ByteString pdf, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // An okio ByteString cannot be changed after creation, so newBuilder and build pass the same
    // bytes instance around rather than copying the document.
    this.pdf = pdf;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.pdf = pdf;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DownloadContractResponse)) return false;
    DownloadContractResponse o = (DownloadContractResponse) other;
    // The document bytes are compared by content, so two responses carrying identical PDFs in
    // separate ByteString instances are equal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(pdf, o.pdf);
  }

  @Override
  public int hashCode() {
    // Cached in the inherited hashCode field, where 0 means not yet computed. The hash is
    // unknownFields' hash, times 37 plus the status's hash, times 37 plus the bytes' hash, with 0
    // used for a null field.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (pdf != null ? pdf.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    // Appends the ByteString's own text form, not the raw document. With both fields null the
    // result is DownloadContractResponse{}.
    if (pdf != null) builder.append(", pdf=").append(pdf);
    return builder.replace(0, Math.min(2, builder.length()), "DownloadContractResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<DownloadContractResponse, Builder> {
    public com.squareup.protos.contracts.v2.common.model.Status status;

    public ByteString pdf;

    public Builder() {
    }

    public Builder status(com.squareup.protos.contracts.v2.common.model.Status status) {
      this.status = status;
      return this;
    }

    public Builder pdf(ByteString pdf) {
      this.pdf = pdf;
      return this;
    }

    @Override
    public DownloadContractResponse build() {
      return new DownloadContractResponse(status, pdf, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_DownloadContractResponse extends ProtoAdapter<DownloadContractResponse> {
    public ProtoAdapter_DownloadContractResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, DownloadContractResponse.class, "type.googleapis.com/squareup.contracts.v2.common.api.DownloadContractResponse",
          Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(DownloadContractResponse value) {
      // A null status or null bytes add nothing, matching encode, which skips null fields, so the
      // size covers only what is actually written.
      return 0
          + com.squareup.protos.contracts.v2.common.model.Status.ADAPTER.encodedSizeWithTag(1, value.status)
          + ProtoAdapter.BYTES.encodedSizeWithTag(2, value.pdf)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, DownloadContractResponse value) throws IOException {
      com.squareup.protos.contracts.v2.common.model.Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      // The document goes under tag 2 as one length-delimited record after the status.
      ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.pdf);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public DownloadContractResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // For each tag, a later record replaces an earlier one, since both cases call a plain
          // setter.
          case 1: builder.status(com.squareup.protos.contracts.v2.common.model.Status.ADAPTER.decode(reader)); break;
          case 2: builder.pdf(ProtoAdapter.BYTES.decode(reader)); break;
          default: reader.readUnknownField(tag);
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public DownloadContractResponse redact(DownloadContractResponse value) {
      Builder builder = value.newBuilder();
      // The status goes through its adapter's redact, while the document bytes are kept unchanged;
      // unknown fields are then removed.
      if (builder.status != null) builder.status = com.squareup.protos.contracts.v2.common.model.Status.ADAPTER.redact(builder.status);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
