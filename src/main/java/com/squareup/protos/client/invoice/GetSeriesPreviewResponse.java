/*
 * Carries an optional Status and an optional preview URL string as an immutable proto2 response
 * that Android can also parcel. Constructors and Builder.build() fill both fields, and
 * newBuilder() copies them and the unknown fields back into a Builder. The private adapter writes
 * status under tag 1, the URL under tag 2 and then the unknown bytes, and it reads them back by
 * tag while keeping tags it does not recognise. Redaction passes only the Status through its own
 * adapter and keeps the URL string as it is.
 */
package com.squareup.protos.client.invoice;

import android.os.Parcelable;

import com.squareup.protos.client.Status;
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
 * The preview's URL.
 */
public final class GetSeriesPreviewResponse extends AndroidMessage<GetSeriesPreviewResponse, GetSeriesPreviewResponse.Builder> {
  public static final ProtoAdapter<GetSeriesPreviewResponse> ADAPTER = new ProtoAdapter_GetSeriesPreviewResponse();

  public static final Parcelable.Creator<GetSeriesPreviewResponse> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String preview_url;

  /**
   * For callers with no unknown fields to carry; it delegates with an empty ByteString.
   */
  public GetSeriesPreviewResponse(Status status, String preview_url) {
    this(status, preview_url, ByteString.EMPTY);
  }

  public GetSeriesPreviewResponse(Status status, String preview_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.preview_url = preview_url;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.preview_url = preview_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetSeriesPreviewResponse)) return false;
    GetSeriesPreviewResponse o = (GetSeriesPreviewResponse) other;
    // The URL is compared as a string value, so two responses with equal text, status and unknown
    // bytes are equal even if they are separate objects.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(preview_url, o.preview_url);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      // The status hash is folded in before the URL hash, so reordering these two lines would
      // change every cached hash.
      result = result * 37 + (preview_url != null ? preview_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (status != null) builder.append(", status=").append(status);
    if (preview_url != null) {
      builder.append(", preview_url=").append(Internal.sanitize(preview_url));
    }
    // If both fields are null, the builder is empty and the result is GetSeriesPreviewResponse{}.
    return builder.replace(0, 2, "GetSeriesPreviewResponse{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetSeriesPreviewResponse, Builder> {
    public Status status;

    public String preview_url;

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder preview_url(String preview_url) {
      this.preview_url = preview_url;
      return this;
    }

    @Override
    public GetSeriesPreviewResponse build() {
      return new GetSeriesPreviewResponse(status, preview_url, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetSeriesPreviewResponse extends ProtoAdapter<GetSeriesPreviewResponse> {
    public ProtoAdapter_GetSeriesPreviewResponse() {
      super(FieldEncoding.LENGTH_DELIMITED, GetSeriesPreviewResponse.class,
          "type.googleapis.com/squareup.client.invoice.GetSeriesPreviewResponse", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetSeriesPreviewResponse value) {
      int size = 0;
      size += Status.ADAPTER.encodedSizeWithTag(1, value.status);
      // A 30-character ASCII URL costs 1 key byte + 1 length byte + 30 = 32 bytes. Strings are
      // sized as UTF-8, so a non-ASCII character counts by its encoded byte length, not as one
      // char.
      size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.preview_url);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetSeriesPreviewResponse value) throws IOException {
      Status.ADAPTER.encodeWithTag(writer, 1, value.status);
      // A null URL writes nothing at all rather than an empty string, which keeps absent and empty
      // apart on the wire.
      ProtoAdapter.STRING.encodeWithTag(writer, 2, value.preview_url);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetSeriesPreviewResponse decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.status(Status.ADAPTER.decode(reader)); break;
          // The URL is decoded as UTF-8 from the length-delimited span, and a repeated tag 2 keeps
          // the last value.
          case 2: builder.preview_url(ProtoAdapter.STRING.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetSeriesPreviewResponse redact(GetSeriesPreviewResponse value) {
      Builder builder = value.newBuilder();
      if (builder.status != null) {
        // The Status copy is the only field rewritten; the builder still holds the original
        // preview_url.
        builder.status = Status.ADAPTER.redact(builder.status);
      }
      // A redacted copy still carries the full preview URL, while the unknown bytes are dropped.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
