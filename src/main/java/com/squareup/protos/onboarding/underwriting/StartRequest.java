/*
 * Represents a protobuf request with no declared fields; everything it carries is unrecognized
 * bytes. The reflective adapter writes those bytes unchanged, and equality and hashing depend on
 * them alone.
 */
package com.squareup.protos.onboarding.underwriting;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

/** Starts underwriting for the account. */
public final class StartRequest extends Message<StartRequest, StartRequest.Builder> {
  public static final ProtoAdapter<StartRequest> ADAPTER = ProtoAdapter.newMessageAdapter(StartRequest.class);

  private static final long serialVersionUID = 0L;

  /**
   * The unknown bytes are the only input; ByteString.EMPTY yields an empty request.
   */
  public StartRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof StartRequest)) return false;
    StartRequest o = (StartRequest) other;
    // Equality comes down to the unknown bytes, so all requests built empty are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override public int hashCode() {
    int result = hashCode;
    // Zero marks the hash as not yet computed; it is then derived from the unknown bytes and
    // cached.
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields());
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<StartRequest, Builder> {
    public Builder() {
    }

    @Override public StartRequest build() {
      // The new request keeps only the unknown fields collected in the builder.
      return new StartRequest(super.buildUnknownFields());
    }
  }
}
