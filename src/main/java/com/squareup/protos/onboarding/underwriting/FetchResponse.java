/*
 * Represents a protobuf response with no declared fields, holding only the unrecognized bytes it
 * was decoded with. Equality, hashing and the builder round trip all use those bytes alone.
 */
package com.squareup.protos.onboarding.underwriting;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

/** The state of underwriting. */
public final class FetchResponse extends Message<FetchResponse, FetchResponse.Builder> {
  public static final ProtoAdapter<FetchResponse> ADAPTER = ProtoAdapter.newMessageAdapter(FetchResponse.class);

  private static final long serialVersionUID = 0L;

  /**
   * Decoding gives the unknown bytes; building by hand with ByteString.EMPTY gives an empty
   * response.
   */
  public FetchResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof FetchResponse)) return false;
    FetchResponse o = (FetchResponse) other;
    // Responses are equal exactly when their unknown bytes are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override public int hashCode() {
    int result = hashCode;
    // While the cached field holds zero, the hash is computed from the unknown bytes and stored.
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields());
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<FetchResponse, Builder> {
    public Builder() {
    }

    @Override public FetchResponse build() {
      // The builder passes on only its unknown fields.
      return new FetchResponse(super.buildUnknownFields());
    }
  }
}
