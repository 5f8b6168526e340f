/*
 * Carries the reply to a variation inventory request: one status, a list of stock counts and a
 * list of default costs. Both lists are frozen into immutable copies by the constructor.
 * newBuilder gives back mutable copies, and build freezes them again. Encoding and decoding go
 * through a reflective adapter built from the @WireField annotations, which nest the Status,
 * InventoryCount and VariationDefaultCost adapters.
 */
package com.squareup.protos.client;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import java.util.List;
import okio.ByteString;

/**
 * The stock counts and default costs of the variations asked for.
 */
public final class GetVariationInventoryResponse extends Message<GetVariationInventoryResponse, GetVariationInventoryResponse.Builder> {
  /**
   * The adapter is built by reflection over the annotated fields; the field and Builder setter
   * names must stay in step for it to find them.
   */
  public static final ProtoAdapter<GetVariationInventoryResponse> ADAPTER = ProtoAdapter.newMessageAdapter(GetVariationInventoryResponse.class);

  private static final long serialVersionUID = 0L;

  @WireField(
      tag = 1,
      adapter = "com.squareup.protos.client.Status#ADAPTER"
  )
  public final Status status;

  /**
   * Each count is written as its own length-delimited tag-2 entry through the named adapter, and
   * the entries come back in the order they were read.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.protos.client.InventoryCount#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<InventoryCount> current_counts;

  @WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.VariationDefaultCost#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<VariationDefaultCost> default_costs;

  public GetVariationInventoryResponse(Status status, List<InventoryCount> current_counts, List<VariationDefaultCost> default_costs) {
    this(status, current_counts, default_costs, ByteString.EMPTY);
  }

  public GetVariationInventoryResponse(Status status, List<InventoryCount> current_counts, List<VariationDefaultCost> default_costs, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.status = status;
    // Copies are made so a caller changing its list afterwards cannot change this message.
    this.current_counts = Internal.immutableCopyOf("current_counts", current_counts);
    this.default_costs = Internal.immutableCopyOf("default_costs", default_costs);
  }

  @Override public Builder newBuilder() {
    Builder builder = new Builder();
    builder.status = status;
    // Mutable copies let a builder add or remove entries without touching this message's lists.
    builder.current_counts = Internal.copyOf(current_counts);
    builder.default_costs = Internal.copyOf(default_costs);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GetVariationInventoryResponse)) return false;
    GetVariationInventoryResponse o = (GetVariationInventoryResponse) other;
    // Both lists must match in length, order and elements. A null status equals only another null
    // status.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(status, o.status)
        && current_counts.equals(o.current_counts)
        && default_costs.equals(o.default_costs);
  }

  @Override public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      result = result * 37 + (status != null ? status.hashCode() : 0);
      // The lists are always non-null after construction, so unlike status they need no null
      // guard.
      result = result * 37 + current_counts.hashCode();
      result = result * 37 + default_costs.hashCode();
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetVariationInventoryResponse, Builder> {
    public Status status;

    public List<InventoryCount> current_counts = Internal.newMutableList();

    public List<VariationDefaultCost> default_costs = Internal.newMutableList();

    public Builder() {
    }

    public Builder status(Status status) {
      this.status = status;
      return this;
    }

    public Builder current_counts(List<InventoryCount> current_counts) {
      // Rejects null entries right away. The list is stored as given and only copied at build.
      Internal.checkElementsNotNull(current_counts);
      this.current_counts = current_counts;
      return this;
    }

    public Builder default_costs(List<VariationDefaultCost> default_costs) {
      Internal.checkElementsNotNull(default_costs);
      this.default_costs = default_costs;
      return this;
    }

    @Override public GetVariationInventoryResponse build() {
      return new GetVariationInventoryResponse(status, current_counts, default_costs, super.buildUnknownFields());
    }
  }
}
