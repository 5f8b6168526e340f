/*
 * Holds a listing reply as an immutable Wire message: a status, a list of DisputedPayment entries
 * and an optional next cursor, which the reflective ADAPTER maps to tags 1 to 3. The list field is
 * labelled REPEATED, so each entry travels as its own tag-2 record and their order is kept. The
 * message keeps an unmodifiable list, while newBuilder gives the Builder a mutable copy. Edits
 * made through a Builder therefore reach only the message that Builder builds.
 */
package com.squareup.protos.client.cbms;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/** A page of resolved disputes and the cursor of the next page. */
public final class ListDisputesResponse extends Message<ListDisputesResponse, ListDisputesResponse.Builder> {
  public static final ProtoAdapter<ListDisputesResponse> ADAPTER = ProtoAdapter.newMessageAdapter(ListDisputesResponse.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.cbms.DisputedPayment#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.client.cbms.DisputedPayment> dispute;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer cursor;

  public ListDisputesResponse(com.squareup.protos.client.Status status, List<com.squareup.protos.client.cbms.DisputedPayment> dispute, Integer cursor) {
    this(status, dispute, cursor, ByteString.EMPTY);
  }

  public ListDisputesResponse(com.squareup.protos.client.Status status, List<com.squareup.protos.client.cbms.DisputedPayment> dispute, Integer cursor, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // The message stores an unmodifiable list made from the one passed in, so later changes to the
    // caller's list do not show through this field.
    this.dispute = Internal.immutableCopyOf("dispute", dispute);
    this.cursor = cursor;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // The Builder gets a mutable copy of the list, since the message's own list cannot be changed.
    builder.dispute = Internal.copyOf(dispute);
    builder.cursor = cursor;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ListDisputesResponse)) return false;
    ListDisputesResponse o = (ListDisputesResponse) other;
    // dispute is compared with plain equals instead of Internal.equals and hashed without a null
    // check, so both rely on the constructor having set it. List equality needs the same entries
    // in the same order.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && dispute.equals(o.dispute)
        && Internal.equals(cursor, o.cursor);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + dispute.hashCode();
      result = result * 37 + (cursor != null ? cursor.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ListDisputesResponse, Builder> {
    public com.squareup.protos.client.Status status;

    /**
     * The list starts empty and mutable, so a Builder that never sets dispute builds a response
     * with no entries.
     */
    public List<com.squareup.protos.client.cbms.DisputedPayment> dispute = Internal.newMutableList();

    public Integer cursor;

    public Builder() {
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    public Builder dispute(List<com.squareup.protos.client.cbms.DisputedPayment> dispute) {
      // A list holding any null element is rejected before it is stored. The list is then kept by
      // reference, so changes the caller makes to it before build still take effect.
      Internal.checkElementsNotNull(dispute);
      this.dispute = dispute;
      return this;
    }

    public Builder cursor(Integer cursor) {
      this.cursor = cursor;
      return this;
    }

    @Override public ListDisputesResponse build() {
      return new ListDisputesResponse(status, dispute, cursor, super.buildUnknownFields());
    }
  }
}
