/*
 * Links one surcharge to one tax by their ids. The getters return null when a side is unset. The
 * Builder gives each new membership a generated id and wraps each id with the wire type of its
 * side, so setSurchargeId tags it SURCHARGE and setFeeId tags it FEE.
 */
package com.squareup.shared.catalog.models;

import com.squareup.api.items.SurchargeFeeMembership;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.shared.catalog.utils.UUID;

/** Says that a tax applies to a surcharge. */
public final class CatalogSurchargeFeeMembership extends CatalogObject<SurchargeFeeMembership> {

  CatalogSurchargeFeeMembership(ObjectWrapper wrapper) {
    super(wrapper);
  }

  public String getSurchargeId() {
    return object().surcharge == null ? null : object().surcharge.id;
  }

  public String getFeeId() {
    return object().fee == null ? null : object().fee.id;
  }

  /** Builds a membership; a new one gets a new id. */
  public static final class Builder {
    private final SurchargeFeeMembership.Builder membership;

    public Builder() {
      membership = new SurchargeFeeMembership.Builder().id(UUID.generateId());
    }

    public Builder setSurchargeId(String surchargeId) {
      membership.surcharge = CatalogObjectType.SURCHARGE.wrapId(surchargeId);
      return this;
    }

    public Builder setFeeId(String feeId) {
      membership.fee = CatalogObjectType.FEE.wrapId(feeId);
      return this;
    }

    /**
     * The wrapper is built under the message's own id, so the wrapper id and the message id always
     * match.
     */
    public CatalogSurchargeFeeMembership build() {
      SurchargeFeeMembership built = membership.build();
      return new CatalogSurchargeFeeMembership(
          wrap(CatalogObjectType.SURCHARGE_FEE_MEMBERSHIP, built.id, built));
    }
  }
}
