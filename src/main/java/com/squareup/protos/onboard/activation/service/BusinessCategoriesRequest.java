/*
 * Declares a message type with no fields, so an instance carries only unknown fields. Its adapter
 * is built reflectively from the class rather than written out by hand.
 */
package com.squareup.protos.onboard.activation.service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

/** Asks for the business categories offered in onboarding. */
public final class BusinessCategoriesRequest extends Message<BusinessCategoriesRequest, BusinessCategoriesRequest.Builder> {
  /**
   * newMessageAdapter works from the class's WireField-annotated fields. None are declared here,
   * so encoding writes only the unknown bytes.
   */
  public static final ProtoAdapter<BusinessCategoriesRequest> ADAPTER = ProtoAdapter.newMessageAdapter(BusinessCategoriesRequest.class);

  private static final long serialVersionUID = 0L;

  /**
   * There is no no-argument constructor. Callers pass ByteString.EMPTY, or use the Builder, to get
   * an empty instance.
   */
  public BusinessCategoriesRequest(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BusinessCategoriesRequest)) return false;
    BusinessCategoriesRequest o = (BusinessCategoriesRequest) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Objects.hash over one element gives 31 plus the bytes' hash. This is cached unless it
      // comes out zero.
      result = java.util.Objects.hash(unknownFields());
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<BusinessCategoriesRequest, Builder> {
    public Builder() {
    }

    @Override public BusinessCategoriesRequest build() {
      return new BusinessCategoriesRequest(super.buildUnknownFields());
    }
  }
}
