/*
 * Carries the paging cursor, the created-at window and the page size of a dispute listing as an
 * immutable Wire message with a Builder. The reflective ADAPTER maps cursor, created_at_min,
 * created_at_max and limit to tags 1 to 4. All four fields are nullable boxed values, and nothing
 * here checks them. The code neither orders the two times nor bounds limit, so any range passes
 * through as given. newBuilder and build carry unknown fields across, so a copy edited through the
 * Builder still re-encodes them.
 */
package com.squareup.protos.client.cbms;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

/** Asks for a page of disputes created in a time range; a null cursor asks for the first page. */
public final class ListDisputesRequest extends Message<ListDisputesRequest, ListDisputesRequest.Builder> {
  public static final ProtoAdapter<ListDisputesRequest> ADAPTER = ProtoAdapter.newMessageAdapter(ListDisputesRequest.class);

  private static final long serialVersionUID = 0L;

  /**
   * This is a boxed Integer, so a field that was never sent stays null rather than reading as 0.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer cursor;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final com.squareup.protos.common.time.DateTime created_at_min;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.time.DateTime#ADAPTER"
  )
  public final com.squareup.protos.common.time.DateTime created_at_max;

  /**
   * A null limit and a limit of 0 are unequal under equals, yet both add 0 to hashCode, since an
   * Integer of 0 hashes to 0.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer limit;

  public ListDisputesRequest(Integer cursor, com.squareup.protos.common.time.DateTime created_at_min, com.squareup.protos.common.time.DateTime created_at_max, Integer limit) {
    this(cursor, created_at_min, created_at_max, limit, ByteString.EMPTY);
  }

  public ListDisputesRequest(Integer cursor, com.squareup.protos.common.time.DateTime created_at_min, com.squareup.protos.common.time.DateTime created_at_max, Integer limit, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.cursor = cursor;
    this.created_at_min = created_at_min;
    this.created_at_max = created_at_max;
    this.limit = limit;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.cursor = cursor;
    builder.created_at_min = created_at_min;
    builder.created_at_max = created_at_max;
    builder.limit = limit;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListDisputesRequest)) return false;
    ListDisputesRequest o = (ListDisputesRequest) other;
    // Unknown fields take part in equality. Two requests with the same four values but different
    // unknown fields are unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(cursor, o.cursor)
        && Internal.equals(created_at_min, o.created_at_min)
        && Internal.equals(created_at_max, o.created_at_max)
        && Internal.equals(limit, o.limit);
  }

  @Override public int hashCode() {
    int result = hashCode;
    // The hash is computed once and stored in the inherited field. A result of exactly 0 cannot be
    // told apart from "not computed" and is recomputed on each call.
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
      result = result * 37 + (created_at_min != null ? created_at_min.hashCode() : 0);
      result = result * 37 + (created_at_max != null ? created_at_max.hashCode() : 0);
      result = result * 37 + (limit != null ? limit.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ListDisputesRequest, Builder> {
    public Integer cursor;

    public com.squareup.protos.common.time.DateTime created_at_min;

    public com.squareup.protos.common.time.DateTime created_at_max;

    public Integer limit;

    public Builder() {
    }

    public Builder cursor(Integer cursor) {
      this.cursor = cursor;
      return this;
    }

    public Builder created_at_min(com.squareup.protos.common.time.DateTime created_at_min) {
      this.created_at_min = created_at_min;
      return this;
    }

    public Builder created_at_max(com.squareup.protos.common.time.DateTime created_at_max) {
      this.created_at_max = created_at_max;
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = limit;
      return this;
    }

    /**
     * build can be called more than once. Each call makes a new message from the Builder's current
     * values, so later setter calls do not change messages already built.
     */
    @Override public ListDisputesRequest build() {
      return new ListDisputesRequest(cursor, created_at_min, created_at_max, limit, super.buildUnknownFields());
    }
  }
}
