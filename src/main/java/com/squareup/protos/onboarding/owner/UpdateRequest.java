/*
 * Represents a protobuf message that declares no fields; its content is only the unrecognized
 * bytes it holds. Encoding, decoding, building and equality all work on those bytes through the
 * reflective adapter.
 */
package com.squareup.protos.onboarding.owner;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

/** What the owner enters about themselves in onboarding. */
public final class UpdateRequest extends Message<UpdateRequest, UpdateRequest.Builder> {
  public static final ProtoAdapter<UpdateRequest> ADAPTER = ProtoAdapter.newMessageAdapter(UpdateRequest.class);

  private static final long serialVersionUID = 0L;

  /**
   * The sole constructor takes the unknown bytes, with ByteString.EMPTY giving an empty request.
   */
  public UpdateRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateRequest)) return false;
    UpdateRequest o = (UpdateRequest) other;
    // Equality rests entirely on the unknown bytes, so all empty requests are equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override public int hashCode() {
    int result = hashCode;
    // A zero in the inherited cache field means the hash is computed now and stored.
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields());
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<UpdateRequest, Builder> {
    public Builder() {
    }

    @Override public UpdateRequest build() {
      // Nothing but the builder's unknown fields reaches the new message.
      return new UpdateRequest(super.buildUnknownFields());
    }
  }
}
