/*
 * Returns a client Status and a warranty URL string as a Wire message with a reflective adapter.
 * Both fields are optional and null when absent, so callers must check status and warranty_url
 * before using them. Unknown fields are kept through decode, newBuilder and build, and count in
 * equals and hashCode.
 */
package com.squareup.protos.client.tarkin;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/**
 * The words to show about a damaged reader, and where its warranty replacement starts.
 */
public final class ReportDamagedReaderResponse extends Message<ReportDamagedReaderResponse, ReportDamagedReaderResponse.Builder> {
  public static final ProtoAdapter<ReportDamagedReaderResponse> ADAPTER = ProtoAdapter.newMessageAdapter(ReportDamagedReaderResponse.class);

  private static final long serialVersionUID = 0L;

  /**
   * Tag 1 nests a Status message from the client package, which its own adapter encodes.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  /**
   * Tag 2, a plain string; nothing here checks its format.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String warranty_url;

  public ReportDamagedReaderResponse(com.squareup.protos.client.Status status, String warranty_url, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.warranty_url = warranty_url;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.warranty_url = warranty_url;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReportDamagedReaderResponse)) return false;
    ReportDamagedReaderResponse o = (ReportDamagedReaderResponse) other;
    // Status is compared through its own equals, and the URL by string content.
    return unknownFields().equals(o.unknownFields()) &&
        java.util.Objects.equals(status, o.status) &&
        java.util.Objects.equals(warranty_url, o.warranty_url);
  }

  @Override public int hashCode() {
    // Lazy hash over unknownFields, status and warranty_url; a hash of 0 is recomputed on each
    // call.
    int result = hashCode;
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), status, warranty_url);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ReportDamagedReaderResponse, Builder> {
    public com.squareup.protos.client.Status status;

    public String warranty_url;

    public Builder() {
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    public Builder warranty_url(String warranty_url) {
      this.warranty_url = warranty_url;
      return this;
    }

    @Override public ReportDamagedReaderResponse build() {
      // Either field may be left null; the built response then simply omits it on the wire.
      return new ReportDamagedReaderResponse(status, warranty_url, super.buildUnknownFields());
    }
  }
}
