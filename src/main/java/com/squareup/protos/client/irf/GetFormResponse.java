/*
 * Answers a form request with two nested messages: a client Status under tag 1 and, under tag 2,
 * the InformationRequestDetail that holds the form. Both are optional and may be null on a decoded
 * message, so callers check them before use. The Builder and newBuilder move both references and
 * the unknown fields in and out.
 */
package com.squareup.protos.client.irf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

/** An information request form with its answers so far. */
public final class GetFormResponse extends Message<GetFormResponse, GetFormResponse.Builder> {
  public static final ProtoAdapter<GetFormResponse> ADAPTER = ProtoAdapter.newMessageAdapter(GetFormResponse.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.irf.InformationRequestDetail#ADAPTER"
  )
  public final com.squareup.protos.client.irf.InformationRequestDetail information_request;

  public GetFormResponse(com.squareup.protos.client.Status status, com.squareup.protos.client.irf.InformationRequestDetail information_request) {
    this(status, information_request, ByteString.EMPTY);
  }

  public GetFormResponse(com.squareup.protos.client.Status status, com.squareup.protos.client.irf.InformationRequestDetail information_request, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.information_request = information_request;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // The references are handed over as they are, and no nested message is copied.
    builder.information_request = information_request;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetFormResponse)) return false;
    GetFormResponse o = (GetFormResponse) other;
    // Nested messages compare by their own equals, so two responses are equal only if every page,
    // section and question inside the form matches too.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(information_request, o.information_request);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // The hash mixes status first, then the form, with each null counting as 0: h = (u*37 +
      // s)*37 + f.
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (information_request != null ? information_request.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetFormResponse, Builder> {
    public com.squareup.protos.client.Status status;

    public com.squareup.protos.client.irf.InformationRequestDetail information_request;

    public Builder() {
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    public Builder information_request(com.squareup.protos.client.irf.InformationRequestDetail information_request) {
      this.information_request = information_request;
      return this;
    }

    @Override public GetFormResponse build() {
      return new GetFormResponse(status, information_request, super.buildUnknownFields());
    }
  }
}
