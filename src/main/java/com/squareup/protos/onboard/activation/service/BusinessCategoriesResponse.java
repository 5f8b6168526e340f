/*
 * Declares a message type with no fields, so an instance holds only unknown fields. Serialization
 * uses an adapter created reflectively from the class.
 */
package com.squareup.protos.onboard.activation.service;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.Collections;
import java.util.List;
import okio.ByteString;

/** The business categories offered in onboarding. */
public final class BusinessCategoriesResponse extends Message<BusinessCategoriesResponse, BusinessCategoriesResponse.Builder> {
  /**
   * With no annotated fields declared, this reflective adapter reads every tag as unknown and
   * writes only those bytes back.
   */
  public static final ProtoAdapter<BusinessCategoriesResponse> ADAPTER = ProtoAdapter.newMessageAdapter(BusinessCategoriesResponse.class);

  private static final long serialVersionUID = 0L;

  /**
   * The only constructor takes the unknown bytes explicitly. ByteString.EMPTY gives an empty
   * response.
   */
  public BusinessCategoriesResponse(ByteString unknownFields) {
    super(ADAPTER, unknownFields);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BusinessCategoriesResponse)) return false;
    BusinessCategoriesResponse o = (BusinessCategoriesResponse) other;
    return unknownFields().equals(o.unknownFields());
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // The hash is 31 plus the hash of the unknown bytes. It is cached in Message's field when
      // nonzero.
      result = java.util.Objects.hash(unknownFields());
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<BusinessCategoriesResponse, Builder> {
    public Builder() {
    }

    @Override public BusinessCategoriesResponse build() {
      return new BusinessCategoriesResponse(super.buildUnknownFields());
    }
  }
}
