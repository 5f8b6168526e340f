/*
 * Holds the list of Query messages for a get request, in the order given. Its adapter is built by
 * reflection from the @WireField annotations, so the tag and adapter named on the field define the
 * wire form. The Builder starts with an empty mutable list, build freezes it through the
 * two-argument constructor, and newBuilder copies it back out.
 */
package com.squareup.protos.items.merchant;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/**
 * Fetches catalog objects, one query each.
 */
public final class GetRequest extends Message<GetRequest, GetRequest.Builder> {
  public static final ProtoAdapter<GetRequest> ADAPTER = ProtoAdapter.newMessageAdapter(GetRequest.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.items.merchant.Query#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<Query> query;

  public GetRequest(List<Query> query) {
    this(query, ByteString.EMPTY);
  }

  public GetRequest(List<Query> query, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    // Keeps a frozen copy, so the caller's list can change afterwards without affecting this
    // request.
    this.query = Internal.immutableCopyOf("query", query);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.query = Internal.copyOf(query);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetRequest)) return false;
    GetRequest o = (GetRequest) other;
    return unknownFields().equals(o.unknownFields())
        && query.equals(o.query);
  }

  @Override public int hashCode() {
    int result = hashCode;
    // Cached in the inherited hashCode field; 0 means not yet computed, so a true hash of 0 is
    // recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + query.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetRequest, Builder> {
    public List<Query> query;

    public Builder() {
      query = Internal.newMutableList();
    }

    public Builder query(List<Query> query) {
      // Null elements are refused here, and the list itself is kept by reference, not copied,
      // until build runs.
      Internal.checkElementsNotNull(query);
      this.query = query;
      return this;
    }

    @Override public GetRequest build() {
      return new GetRequest(query, super.buildUnknownFields());
    }
  }
}
