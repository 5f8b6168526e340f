/*
 * Holds a protobuf message with two optional nested messages, a US form at tag 1 and a Canadian
 * form at tag 2, encoded by Wire through a reflective adapter. The constructors, builder and
 * equality handle the two fields independently. Nothing here requires one to be set or keeps both
 * from being set, so callers decide which form to fill. Unrecognized bytes from decoding travel in
 * unknownFields and are written back out on encode.
 */
package com.squareup.protos.onboarding.business;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

/** The business the owner describes in onboarding: one of the country forms. */
public final class UpdateRequest extends Message<UpdateRequest, UpdateRequest.Builder> {
  /**
   * The adapter is derived by reflection from the field annotations, which name each nested
   * message's own ADAPTER for encoding that field.
   */
  public static final ProtoAdapter<UpdateRequest> ADAPTER = ProtoAdapter.newMessageAdapter(UpdateRequest.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.onboarding.business.UsBusiness#ADAPTER"
  )
  public final com.squareup.protos.onboarding.business.UsBusiness us_business;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.onboarding.business.CaBusiness#ADAPTER"
  )
  public final com.squareup.protos.onboarding.business.CaBusiness ca_business;

  public UpdateRequest(com.squareup.protos.onboarding.business.UsBusiness us_business, com.squareup.protos.onboarding.business.CaBusiness ca_business) {
    this(us_business, ca_business, ByteString.EMPTY);
  }

  public UpdateRequest(com.squareup.protos.onboarding.business.UsBusiness us_business, com.squareup.protos.onboarding.business.CaBusiness ca_business, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.us_business = us_business;
    this.ca_business = ca_business;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    // Both nested types shown here have only final fields, so the builder can share the instances
    // instead of copying them.
    builder.us_business = us_business;
    builder.ca_business = ca_business;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof UpdateRequest)) return false;
    UpdateRequest o = (UpdateRequest) other;
    // Nested fields compare by their own equals, which in turn also compares their unknown fields.
    return unknownFields().equals(o.unknownFields())
        && java.util.Objects.equals(us_business, o.us_business)
        && java.util.Objects.equals(ca_business, o.ca_business);
  }

  @Override public int hashCode() {
    int result = hashCode;
    // Zero marks an uncomputed cached hash; each nested message contributes its own cached hash.
    if (result == 0) {
      result = java.util.Objects.hash(unknownFields(), us_business, ca_business);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<UpdateRequest, Builder> {
    public com.squareup.protos.onboarding.business.UsBusiness us_business;

    public com.squareup.protos.onboarding.business.CaBusiness ca_business;

    public Builder() {
    }

    public Builder us_business(com.squareup.protos.onboarding.business.UsBusiness us_business) {
      this.us_business = us_business;
      return this;
    }

    public Builder ca_business(com.squareup.protos.onboarding.business.CaBusiness ca_business) {
      this.ca_business = ca_business;
      return this;
    }

    /**
     * Either field may still be null here; build() adds only the unknown fields gathered in the
     * builder.
     */
    @Override public UpdateRequest build() {
      return new UpdateRequest(us_business, ca_business, super.buildUnknownFields());
    }
  }
}
