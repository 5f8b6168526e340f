/*
 * Holds a report's totals as a Java Wire message with a mutable Builder: a nested net-amount
 * message and two 64-bit counts, each null when unset. newBuilder copies the fields and
 * unrecognized bytes into a Builder, the setters chain, and build creates a fresh immutable
 * instance. Editing therefore means calling newBuilder, then the setters, then build. The hash is
 * computed once and then cached in the base class's hashCode field.
 */
package com.squareup.protos.beemo.api.v3.reporting;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

/** A report's totals: the amounts, how many sales and how many units sold. */
public final class Aggregate extends Message<Aggregate, Aggregate.Builder> {
  public static final ProtoAdapter<Aggregate> ADAPTER = ProtoAdapter.newMessageAdapter(Aggregate.class);

  private static final long serialVersionUID = 0L;

  /**
   * Null means absent on the wire: the adapter writes nothing for a null field.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.beemo.api.v3.reporting.AggregateNet#ADAPTER"
  )
  public final com.squareup.protos.beemo.api.v3.reporting.AggregateNet net;

  /**
   * Boxed Long so that an unset count (null) stays distinct from a count of 0.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long transaction_count;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long item_count;

  /**
   * Convenience form for building with no unrecognized bytes.
   */
  public Aggregate(com.squareup.protos.beemo.api.v3.reporting.AggregateNet net, Long transaction_count, Long item_count) {
    this(net, transaction_count, item_count, ByteString.EMPTY);
  }

  public Aggregate(com.squareup.protos.beemo.api.v3.reporting.AggregateNet net, Long transaction_count, Long item_count, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.net = net;
    this.transaction_count = transaction_count;
    this.item_count = item_count;
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.net = net;
    builder.transaction_count = transaction_count;
    builder.item_count = item_count;
    // Carrying the unrecognized bytes over means a rebuilt message still re-encodes fields this
    // class has no declaration for.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Aggregate)) return false;
    Aggregate o = (Aggregate) other;
    // Internal.equals treats two nulls as equal, so two aggregates with nothing set match if their
    // unrecognized bytes match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(net, o.net)
        && Internal.equals(transaction_count, o.transaction_count)
        && Internal.equals(item_count, o.item_count);
  }

  @Override public int hashCode() {
    // A cached 0 means not yet computed. A message whose hash works out to exactly 0 is therefore
    // recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies by 37 and adds the next field's hash, or 0 for null. With net null
      // and counts 2 and 5, the result is ((h*37 + 0)*37 + 2)*37 + 5, where h is the hash of the
      // unrecognized bytes.
      result = result * 37 + (net != null ? net.hashCode() : 0);
      result = result * 37 + (transaction_count != null ? transaction_count.hashCode() : 0);
      result = result * 37 + (item_count != null ? item_count.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  /**
   * Fields are public and mutable. The builder can be changed after build without affecting the
   * built message, because build passes the current values into a new instance.
   */
  public static final class Builder extends Message.Builder<Aggregate, Builder> {
    public com.squareup.protos.beemo.api.v3.reporting.AggregateNet net;
    public Long transaction_count;
    public Long item_count;

    public Builder() {
    }

    public Builder net(com.squareup.protos.beemo.api.v3.reporting.AggregateNet net) {
      this.net = net;
      return this;
    }

    public Builder transaction_count(Long transaction_count) {
      this.transaction_count = transaction_count;
      return this;
    }

    public Builder item_count(Long item_count) {
      this.item_count = item_count;
      return this;
    }

    @Override public Aggregate build() {
      // buildUnknownFields returns the bytes added through addUnknownFields, such as those copied
      // in by newBuilder.
      return new Aggregate(net, transaction_count, item_count, super.buildUnknownFields());
    }
  }
}
