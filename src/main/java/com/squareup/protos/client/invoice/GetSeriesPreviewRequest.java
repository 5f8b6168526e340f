/*
 * Wraps one optional RecurringSeries, named as a template, in an immutable proto2 request that
 * Android can also parcel. The single field is set through the constructors or Builder.
 * newBuilder() copies it back out, together with any unknown fields picked up while decoding. The
 * private adapter encodes the series under tag 1 by delegating to RecurringSeries.ADAPTER and
 * keeps unrecognised tags as unknown bytes. It redacts by swapping the series for that adapter's
 * redacted copy and dropping the unknown bytes.
 */
package com.squareup.protos.client.invoice;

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

/**
 * Asks for a URL of a recurring series' invoice as its recipient will see it.
 */
public final class GetSeriesPreviewRequest extends AndroidMessage<GetSeriesPreviewRequest, GetSeriesPreviewRequest.Builder> {
  public static final ProtoAdapter<GetSeriesPreviewRequest> ADAPTER = new ProtoAdapter_GetSeriesPreviewRequest();

  /**
   * Lets Android rebuild a request from a Parcel by decoding with ADAPTER, so parceling follows
   * the same wire format as network encoding.
   */
  public static final Parcelable.Creator<GetSeriesPreviewRequest> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.invoice.RecurringSeries#ADAPTER"
  )
  public final RecurringSeries recurring_series_template;

  public GetSeriesPreviewRequest(RecurringSeries recurring_series_template) {
    this(recurring_series_template, ByteString.EMPTY);
  }

  public GetSeriesPreviewRequest(RecurringSeries recurring_series_template,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // The reference is stored as passed, so the request and the caller share the same
    // RecurringSeries instance.
    this.recurring_series_template = recurring_series_template;
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.recurring_series_template = recurring_series_template;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetSeriesPreviewRequest)) return false;
    GetSeriesPreviewRequest o = (GetSeriesPreviewRequest) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(recurring_series_template, o.recurring_series_template);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // A null template contributes 0, so a request without a template hashes the same as its
      // unknown bytes folded with 37.
      result = result * 37 + (recurring_series_template != null ? recurring_series_template.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (recurring_series_template != null) {
      builder.append(", recurring_series_template=").append(recurring_series_template);
    }
    // Without a template this yields GetSeriesPreviewRequest{}; otherwise the series' own toString
    // follows recurring_series_template=.
    return builder.replace(0, 2, "GetSeriesPreviewRequest{").append('}').toString();
  }

  public static final class Builder extends Message.Builder<GetSeriesPreviewRequest, Builder> {
    public RecurringSeries recurring_series_template;

    public Builder() {
    }

    public Builder recurring_series_template(RecurringSeries recurring_series_template) {
      this.recurring_series_template = recurring_series_template;
      return this;
    }

    @Override
    public GetSeriesPreviewRequest build() {
      return new GetSeriesPreviewRequest(recurring_series_template, super.buildUnknownFields());
    }
  }

  private static final class ProtoAdapter_GetSeriesPreviewRequest extends ProtoAdapter<GetSeriesPreviewRequest> {
    public ProtoAdapter_GetSeriesPreviewRequest() {
      super(FieldEncoding.LENGTH_DELIMITED, GetSeriesPreviewRequest.class,
          "type.googleapis.com/squareup.client.invoice.GetSeriesPreviewRequest", Syntax.PROTO_2, null);
    }

    @Override
    public int encodedSize(GetSeriesPreviewRequest value) {
      int size = 0;
      // The nested size adds a key byte and a varint length before the series' bytes. A 200-byte
      // series costs 1 + 2 + 200 = 203, because 200 needs two varint bytes.
      size += RecurringSeries.ADAPTER.encodedSizeWithTag(1, value.recurring_series_template);
      return size + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, GetSeriesPreviewRequest value) throws IOException {
      RecurringSeries.ADAPTER.encodeWithTag(writer, 1, value.recurring_series_template);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public GetSeriesPreviewRequest decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // The nested decode reads exactly the length-delimited span of the series; a second tag
          // 1 replaces the first.
          case 1: builder.recurring_series_template(RecurringSeries.ADAPTER.decode(reader)); break;
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // The unknown fields collected since beginMessage are attached before build(), so they
      // become part of the built request.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    @Override
    public GetSeriesPreviewRequest redact(GetSeriesPreviewRequest value) {
      Builder builder = value.newBuilder();
      if (builder.recurring_series_template != null) {
        // The template is redacted through RecurringSeries.ADAPTER, so whatever that adapter
        // clears is also cleared in this copy.
        builder.recurring_series_template = RecurringSeries.ADAPTER.redact(builder.recurring_series_template);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
