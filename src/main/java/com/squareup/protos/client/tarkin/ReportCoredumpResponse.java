/*
 * An empty Wire message used as the reply. It declares no fields, so all it can hold is unknown
 * fields: newBuilder copies them, build restores them, and equals and hashCode compare them.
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
 * The server took the core dump.
 */
public final class ReportCoredumpResponse extends Message<ReportCoredumpResponse, ReportCoredumpResponse.Builder> {
  public static final ProtoAdapter<ReportCoredumpResponse> ADAPTER = ProtoAdapter.newMessageAdapter(ReportCoredumpResponse.class);

  private static final long serialVersionUID = 0L;

  /**
   * The only data passed in is the unknown bytes, which must not be null.
   */
  public ReportCoredumpResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ReportCoredumpResponse)) return false;
    ReportCoredumpResponse o = (ReportCoredumpResponse) other;
    // Two responses are equal only when their unknown bytes match exactly, so a bare reply equals
    // any other bare reply.
    return unknownFields().equals(o.unknownFields());
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Objects.hash over a single element, so every bare reply hashes the same. The value is
      // cached after the first call unless it is 0.
      result = java.util.Objects.hash(unknownFields());
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ReportCoredumpResponse, Builder> {
    public Builder() {
    }

    @Override public ReportCoredumpResponse build() {
      return new ReportCoredumpResponse(super.buildUnknownFields());
    }
  }
}
