/*
 * Carries the result of a dispute lookup: a status, a dispute count and a total amount, two lists
 * of DisputedPayment split into unresolved and resolved, and an int32 cursor for the resolved
 * list. ADAPTER is built by reflection from the @WireField annotations, so tags 1 to 6 and their
 * adapter strings define the wire form. Instances are immutable; a Builder, filled by hand or
 * through newBuilder(), makes new ones with build().
 */
package com.squareup.protos.client.cbms;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/** The seller's dispute totals, every unresolved dispute and the first page of resolved ones. */
public final class GetDisputeSummaryAndListDisputesResponse extends Message<GetDisputeSummaryAndListDisputesResponse, GetDisputeSummaryAndListDisputesResponse.Builder> {
  public static final ProtoAdapter<GetDisputeSummaryAndListDisputesResponse> ADAPTER = ProtoAdapter.newMessageAdapter(GetDisputeSummaryAndListDisputesResponse.class);

  private static final long serialVersionUID = 0L;

  /**
   * Nothing in this class puts this in place of a missing cursor; resolved_dispute_cursor stays
   * null when unset, so readers wanting 0 must apply it themselves.
   */
  public static final Integer DEFAULT_RESOLVED_DISPUTE_CURSOR = 0;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final com.squareup.protos.client.Status status;

  /**
   * Boxed int64, so it may be null; neither this count nor total_disputed_amount is checked
   * against the sizes of the two lists.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long total_disputes_count;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.common.Money#ADAPTER"
  )
  public final com.squareup.protos.common.Money total_disputed_amount;

  /**
   * Both lists share DisputedPayment's adapter but use tags 4 and 5, so a decoded entry lands in a
   * list by its tag alone.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.cbms.DisputedPayment#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.client.cbms.DisputedPayment> unresolved_dispute;

  @WireField(
      tag = 5,
      adapter = "com.squareup.protos.client.cbms.DisputedPayment#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.client.cbms.DisputedPayment> resolved_dispute;

  /**
   * A signed int32 on the wire, with no bounds check in this class.
   */
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  public final Integer resolved_dispute_cursor;

  public GetDisputeSummaryAndListDisputesResponse(com.squareup.protos.client.Status status, Long total_disputes_count, com.squareup.protos.common.Money total_disputed_amount, List<com.squareup.protos.client.cbms.DisputedPayment> unresolved_dispute, List<com.squareup.protos.client.cbms.DisputedPayment> resolved_dispute, Integer resolved_dispute_cursor) {
    this(status, total_disputes_count, total_disputed_amount, unresolved_dispute, resolved_dispute, resolved_dispute_cursor, ByteString.EMPTY);
  }

  public GetDisputeSummaryAndListDisputesResponse(com.squareup.protos.client.Status status, Long total_disputes_count, com.squareup.protos.common.Money total_disputed_amount, List<com.squareup.protos.client.cbms.DisputedPayment> unresolved_dispute, List<com.squareup.protos.client.cbms.DisputedPayment> resolved_dispute, Integer resolved_dispute_cursor, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    this.total_disputes_count = total_disputes_count;
    this.total_disputed_amount = total_disputed_amount;
    // After these copies both lists are non-null, even when empty, while the four singular fields
    // may still be null.
    this.unresolved_dispute = Internal.immutableCopyOf("unresolved_dispute", unresolved_dispute);
    this.resolved_dispute = Internal.immutableCopyOf("resolved_dispute", resolved_dispute);
    this.resolved_dispute_cursor = resolved_dispute_cursor;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    builder.total_disputes_count = total_disputes_count;
    builder.total_disputed_amount = total_disputed_amount;
    // Each list gets its own mutable copy, so adding to the builder's lists does not change this
    // message.
    builder.unresolved_dispute = Internal.copyOf(unresolved_dispute);
    builder.resolved_dispute = Internal.copyOf(resolved_dispute);
    builder.resolved_dispute_cursor = resolved_dispute_cursor;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetDisputeSummaryAndListDisputesResponse)) return false;
    GetDisputeSummaryAndListDisputesResponse o = (GetDisputeSummaryAndListDisputesResponse) other;
    // The lists are compared element by element in order, so the same disputes in another order
    // make the messages unequal.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && Internal.equals(total_disputes_count, o.total_disputes_count)
        && Internal.equals(total_disputed_amount, o.total_disputed_amount)
        && unresolved_dispute.equals(o.unresolved_dispute)
        && resolved_dispute.equals(o.resolved_dispute)
        && Internal.equals(resolved_dispute_cursor, o.resolved_dispute_cursor);
  }

  @Override public int hashCode() {
    // A cached 0 means not yet computed; with an unknown-field hash of 2, a null status and a
    // count hash of 3, the first steps give (2 * 37 + 0) * 37 + 3 = 2741.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (total_disputes_count != null ? total_disputes_count.hashCode() : 0);
      result = result * 37 + (total_disputed_amount != null ? total_disputed_amount.hashCode() : 0);
      result = result * 37 + unresolved_dispute.hashCode();
      result = result * 37 + resolved_dispute.hashCode();
      result = result * 37 + (resolved_dispute_cursor != null ? resolved_dispute_cursor.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetDisputeSummaryAndListDisputesResponse, Builder> {
    public com.squareup.protos.client.Status status;

    public Long total_disputes_count;

    public com.squareup.protos.common.Money total_disputed_amount;

    /**
     * Both lists start empty and mutable so decoded entries can be appended.
     */
    public List<com.squareup.protos.client.cbms.DisputedPayment> unresolved_dispute = Internal.newMutableList();

    public List<com.squareup.protos.client.cbms.DisputedPayment> resolved_dispute = Internal.newMutableList();

    public Integer resolved_dispute_cursor;

    public Builder() {
    }

    public Builder status(com.squareup.protos.client.Status status) {
      this.status = status;
      return this;
    }

    public Builder total_disputes_count(Long total_disputes_count) {
      this.total_disputes_count = total_disputes_count;
      return this;
    }

    public Builder total_disputed_amount(com.squareup.protos.common.Money total_disputed_amount) {
      this.total_disputed_amount = total_disputed_amount;
      return this;
    }

    public Builder unresolved_dispute(List<com.squareup.protos.client.cbms.DisputedPayment> unresolved_dispute) {
      // Null elements are rejected but the caller's list itself is kept, so handing the same list
      // to both list setters gives both built fields the same entries.
      Internal.checkElementsNotNull(unresolved_dispute);
      this.unresolved_dispute = unresolved_dispute;
      return this;
    }

    public Builder resolved_dispute(List<com.squareup.protos.client.cbms.DisputedPayment> resolved_dispute) {
      Internal.checkElementsNotNull(resolved_dispute);
      this.resolved_dispute = resolved_dispute;
      return this;
    }

    public Builder resolved_dispute_cursor(Integer resolved_dispute_cursor) {
      this.resolved_dispute_cursor = resolved_dispute_cursor;
      return this;
    }

    @Override public GetDisputeSummaryAndListDisputesResponse build() {
      // Each call makes a new message from the builder's current values, including any collected
      // unknown fields.
      return new GetDisputeSummaryAndListDisputesResponse(status, total_disputes_count, total_disputed_amount, unresolved_dispute, resolved_dispute, resolved_dispute_cursor, super.buildUnknownFields());
    }
  }
}
