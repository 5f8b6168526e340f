/*
 * Records that a fee applies to an item by holding id references to both, wrapped as an
 * ITEM_FEE_MEMBERSHIP object. Instances come either from decoding bytes with fromByteArray or from
 * Builder. Builder stores each side as the reference made by that type's wrapId and wraps the
 * built message under its own id.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.ItemFeeMembership;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.shared.catalog.utils.UUID;

/** Says that a tax applies to an item. */
public final class CatalogItemFeeMembership extends CatalogObject<ItemFeeMembership> {

  CatalogItemFeeMembership(ObjectWrapper wrapper) {
    super(wrapper);
  }

  public static CatalogItemFeeMembership fromByteArray(byte[] bytes) {
    // The cast expects the bytes to encode a fee membership; bytes of another catalog type end in
    // a ClassCastException here.
    return (CatalogItemFeeMembership) CatalogObjectType.Adapter.objectFromByteArray(bytes);
  }

  public String getItemId() {
    // Returns null rather than failing when the item reference is unset; getFeeId does the same
    // for the fee.
    return object().item == null ? null : object().item.id;
  }

  public String getFeeId() {
    return object().fee == null ? null : object().fee.id;
  }

  /** Builds a membership; a new one gets a new id. */
  public static final class Builder {
    private final ItemFeeMembership.Builder membership;

    public Builder() {
      // Delegates to the id constructor with a generated id, so a new membership and one rebuilt
      // under a known id share one path.
      this(UUID.generateId());
    }

    public Builder(String id) {
      membership = new ItemFeeMembership.Builder().id(id);
    }

    public Builder setItemId(String itemId) {
      // Stores the reference built by ITEM's wrapId, not the bare string, so the message records
      // the target's type as well as its id.
      membership.item = CatalogObjectType.ITEM.wrapId(itemId);
      return this;
    }

    public Builder setFeeId(String feeId) {
      membership.fee = CatalogObjectType.FEE.wrapId(feeId);
      return this;
    }

    public CatalogItemFeeMembership build() {
      ItemFeeMembership built = membership.build();
      return new CatalogItemFeeMembership(wrap(CatalogObjectType.ITEM_FEE_MEMBERSHIP, built.id, built));
    }
  }
}
