/*
 * Represents one node of a report tree as an immutable Wire message: a grouping type, the value of
 * that group, its totals, and a list of child reports of this same type. The adapter encodes and
 * decodes the tree recursively through sub_report, and equals and hashCode walk the whole subtree.
 * The Builder gathers the four parts, and build freezes the child list into an unmodifiable copy.
 */
package com.squareup.protos.beemo.api.v3.reporting;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/** The sales of one group (or of the whole range when grouped by NONE), with the sub-reports of the next grouping. */
public final class CustomReport extends Message<CustomReport, CustomReport.Builder> {
  public static final ProtoAdapter<CustomReport> ADAPTER = ProtoAdapter.newMessageAdapter(CustomReport.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.GroupByType#ADAPTER"
  )
  public final com.squareup.protos.beemo.api.v3.reporting.GroupByType group_by_type;

  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.GroupByValue#ADAPTER"
  )
  public final com.squareup.protos.beemo.api.v3.reporting.GroupByValue group_by_value;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.Aggregate#ADAPTER"
  )
  public final com.squareup.protos.beemo.api.v3.reporting.Aggregate aggregate;

  /**
   * This repeated field has the enclosing message type, which makes the structure recursive; its
   * adapter string points back at this class's own ADAPTER. On a built message it is never null,
   * only empty when there are no children.
   */
  @WireField(
      tag = 4,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.CustomReport#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.protos.beemo.api.v3.reporting.CustomReport> sub_report;

  public CustomReport(com.squareup.protos.beemo.api.v3.reporting.GroupByType group_by_type, com.squareup.protos.beemo.api.v3.reporting.GroupByValue group_by_value, com.squareup.protos.beemo.api.v3.reporting.Aggregate aggregate, List<com.squareup.protos.beemo.api.v3.reporting.CustomReport> sub_report) {
    this(group_by_type, group_by_value, aggregate, sub_report, ByteString.EMPTY);
  }

  /**
   * Internal.immutableCopyOf throws on a null list or a null element, naming "sub_report" in the
   * message. It then copies the list, so later changes to the caller's list cannot reach this
   * report.
   */
  public CustomReport(com.squareup.protos.beemo.api.v3.reporting.GroupByType group_by_type, com.squareup.protos.beemo.api.v3.reporting.GroupByValue group_by_value, com.squareup.protos.beemo.api.v3.reporting.Aggregate aggregate, List<com.squareup.protos.beemo.api.v3.reporting.CustomReport> sub_report, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.group_by_type = group_by_type;
    this.group_by_value = group_by_value;
    this.aggregate = aggregate;
    this.sub_report = Internal.immutableCopyOf("sub_report", sub_report);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.group_by_type = group_by_type;
    builder.group_by_value = group_by_value;
    builder.aggregate = aggregate;
    // Gives the builder a list it can change without touching this message's unmodifiable one.
    builder.sub_report = Internal.copyOf(sub_report);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * sub_report is compared with List.equals, position by position, which in turn compares every
   * child report recursively. No null check is needed because the constructor never leaves the
   * list null.
   */
  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof CustomReport)) return false;
    CustomReport o = (CustomReport) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(group_by_type, o.group_by_type)
        && Internal.equals(group_by_value, o.group_by_value)
        && Internal.equals(aggregate, o.aggregate)
        && sub_report.equals(o.sub_report);
  }

  /**
   * The list hash covers every child, so the first call costs time in proportion to the size of
   * the subtree; later calls reuse the cached value. Enum hashes are identity hashes, so the
   * result can differ between runs.
   */
  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (group_by_type != null ? group_by_type.hashCode() : 0);
      result = result * 37 + (group_by_value != null ? group_by_value.hashCode() : 0);
      result = result * 37 + (aggregate != null ? aggregate.hashCode() : 0);
      result = result * 37 + sub_report.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<CustomReport, Builder> {
    public com.squareup.protos.beemo.api.v3.reporting.GroupByType group_by_type;
    public com.squareup.protos.beemo.api.v3.reporting.GroupByValue group_by_value;
    public com.squareup.protos.beemo.api.v3.reporting.Aggregate aggregate;
    /**
     * Starts as an empty mutable list, so children can be added with sub_report.add without
     * calling the setter first.
     */
    public List<com.squareup.protos.beemo.api.v3.reporting.CustomReport> sub_report = Internal.newMutableList();

    public Builder() {
    }

    public Builder group_by_type(com.squareup.protos.beemo.api.v3.reporting.GroupByType group_by_type) {
      this.group_by_type = group_by_type;
      return this;
    }

    public Builder group_by_value(com.squareup.protos.beemo.api.v3.reporting.GroupByValue group_by_value) {
      this.group_by_value = group_by_value;
      return this;
    }

    public Builder aggregate(com.squareup.protos.beemo.api.v3.reporting.Aggregate aggregate) {
      this.aggregate = aggregate;
      return this;
    }

    /**
     * Fails fast on a null list or a null element, then keeps the caller's list itself rather than
     * a copy. Changes the caller makes before build still show up in the built report.
     */
    public Builder sub_report(List<com.squareup.protos.beemo.api.v3.reporting.CustomReport> sub_report) {
      Internal.checkElementsNotNull(sub_report);
      this.sub_report = sub_report;
      return this;
    }

    /**
     * The constructor copies sub_report at this point, so later changes to the builder's list do
     * not affect the built report.
     */
    @Override public CustomReport build() {
      return new CustomReport(group_by_type, group_by_value, aggregate, sub_report, super.buildUnknownFields());
    }
  }
}
