/*
 * Holds an immutable message that pairs an ObjectFilter with a repeated list of tax ObjectIds,
 * encoded by Wire through ADAPTER. The constructor freezes the list, and the Builder starts from
 * an empty mutable list. newBuilder() hands back a mutable copy, so edits made on a Builder never
 * reach an already built message.
 */
package com.squareup.api.items;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.util.List;

import okio.ByteString;

/**
 * The taxes a tax rule acts on: those its filter picks from the listed taxes.
 */
public final class TaxSetConfiguration extends Message<TaxSetConfiguration, TaxSetConfiguration.Builder> {
  public static final ProtoAdapter<TaxSetConfiguration> ADAPTER = ProtoAdapter.newMessageAdapter(TaxSetConfiguration.class);

  private static final long serialVersionUID = 0L;

  /**
   * Exposed for callers only; filter stays null when unset.
   */
  public static final ObjectFilter DEFAULT_FILTER = ObjectFilter.INCLUDE;

  @WireField(
      tag = 1,
      adapter = "com.squareup.api.items.ObjectFilter#ADAPTER"
  )
  public final ObjectFilter filter;

  @WireField(
      tag = 2,
      adapter = "com.squareup.api.sync.ObjectId#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<com.squareup.api.sync.ObjectId> tax;

  public TaxSetConfiguration(ObjectFilter filter, List<com.squareup.api.sync.ObjectId> tax) {
    this(filter, tax, ByteString.EMPTY);
  }

  public TaxSetConfiguration(ObjectFilter filter, List<com.squareup.api.sync.ObjectId> tax, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.filter = filter;
    // Makes an unmodifiable copy and rejects a null list or a null element. So tax is never null,
    // and equals and hashCode use it without a null guard.
    this.tax = Internal.immutableCopyOf("tax", tax);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.filter = filter;
    // A fresh mutable copy, so adding to builder.tax leaves this message unchanged.
    builder.tax = Internal.copyOf(tax);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof TaxSetConfiguration)) return false;
    TaxSetConfiguration o = (TaxSetConfiguration) other;
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(filter, o.filter)
        && tax.equals(o.tax);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (filter != null ? filter.hashCode() : 0);
      // An empty list still adds its own hash, so after the multiply the result is u*37^2 plus
      // that list hash when filter is null.
      result = result * 37 + tax.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<TaxSetConfiguration, Builder> {
    public ObjectFilter filter;

    /**
     * Starts empty, so build() without calling tax(...) yields an empty list rather than null.
     */
    public List<com.squareup.api.sync.ObjectId> tax = Internal.newMutableList();

    public Builder() {
    }

    public Builder filter(ObjectFilter filter) {
      this.filter = filter;
      return this;
    }

    public Builder tax(List<com.squareup.api.sync.ObjectId> tax) {
      // Fails fast on a null list or a null element. The list is kept by reference, so the
      // caller's edits made before build() are seen, and build() then copies it.
      Internal.checkElementsNotNull(tax);
      this.tax = tax;
      return this;
    }

    @Override public TaxSetConfiguration build() {
      return new TaxSetConfiguration(filter, tax, super.buildUnknownFields());
    }
  }
}
