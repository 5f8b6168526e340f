/*
 * Represents a protobuf message with no declared fields, so it carries only the unrecognized bytes
 * it was built or decoded with. The reflective adapter writes those bytes back unchanged, and
 * newBuilder and build() pass them between message and builder.
 */
package com.squareup.protos.onboarding.resume;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

/** What onboarding keeps on the server to resume from. */
public final class UpdateResumeDataRequest extends Message<UpdateResumeDataRequest, UpdateResumeDataRequest.Builder> {
  public static final ProtoAdapter<UpdateResumeDataRequest> ADAPTER = ProtoAdapter.newMessageAdapter(UpdateResumeDataRequest.class);

  private static final long serialVersionUID = 0L;

  /**
   * With no declared fields, the unknown bytes are all there is; ByteString.EMPTY gives the empty
   * request.
   */
  public UpdateResumeDataRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateResumeDataRequest)) return false;
    UpdateResumeDataRequest o = (UpdateResumeDataRequest) other;
    // Equality compares only the unknown bytes, so two requests decoded from the same bytes are
    // equal.
    return unknownFields().equals(o.unknownFields());
  }

  @Override public int hashCode() {
    int result = hashCode;
    // Zero means the hash is not cached yet, so it is computed from the unknown bytes and stored.
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields());
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<UpdateResumeDataRequest, Builder> {
    public Builder() {
    }

    @Override public UpdateResumeDataRequest build() {
      // The built message holds just the unknown fields gathered by the builder.
      return new UpdateResumeDataRequest(super.buildUnknownFields());
    }
  }
}
