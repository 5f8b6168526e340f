/*
 * Represents a protobuf request with no declared fields, whose only content is its unrecognized
 * bytes. The reflective adapter, builder and equality all deal with those bytes alone.
 */
package com.squareup.protos.onboarding.underwriting;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

/** Asks for the state of underwriting. */
public final class FetchRequest extends Message<FetchRequest, FetchRequest.Builder> {
  public static final ProtoAdapter<FetchRequest> ADAPTER = ProtoAdapter.newMessageAdapter(FetchRequest.class);

  private static final long serialVersionUID = 0L;

  /**
   * The unknown bytes are the whole state; ByteString.EMPTY gives an empty request.
   */
  public FetchRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchRequest)) return false;
    FetchRequest o = (FetchRequest) other;
    // Two requests compare equal exactly when their unknown bytes match.
    return unknownFields().equals(o.unknownFields());
  }

  @Override public int hashCode() {
    int result = hashCode;
    // The hash is computed once from the unknown bytes and cached while the stored value is zero.
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields());
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FetchRequest, Builder> {
    public Builder() {
    }

    @Override public FetchRequest build() {
      // Only unknown fields added to the builder end up in the request.
      return new FetchRequest(super.buildUnknownFields());
    }
  }
}
