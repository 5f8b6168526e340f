/*
 * Holds a surcharge line as immutable values, built through its Builder; CartDetails falls back to
 * its applied money for the cart's currency when no itemization has a unit price.
 */
package com.squareup.shared.cart.models;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A surcharge of a cart as the tax engine reads it.
 */
public final class SurchargeDetails implements CartLineObjDetails {

  public enum Type {
    UNKNOWN,
    AUTO_GRATUITY,
    CUSTOM
  }

  /**
   * May be null; CartDetails.getCurrency then skips this surcharge.
   */
  private final MonetaryAmount appliedMoney;
  private final Type type;
  private final ClientServerIds clientServerIds;
  private final String surchargeId;
  private final Set<String> blocklistedTaxes;

  private SurchargeDetails(Builder builder) {
    this.appliedMoney = builder.appliedMoney;
    this.type = builder.type;
    this.clientServerIds = builder.clientServerIds;
    this.surchargeId = builder.surchargeId;
    // The removed tax ids are copied at build time, so changing the set given to the builder
    // afterwards has no effect; null becomes the empty set.
    this.blocklistedTaxes = builder.blocklistedTaxes == null
        ? Collections.<String>emptySet()
        : Collections.unmodifiableSet(new LinkedHashSet<>(builder.blocklistedTaxes));
  }

  public MonetaryAmount getAppliedMoney() {
    return appliedMoney;
  }

  public Type getType() {
    return type;
  }

  @Override public ClientServerIds getClientServerIds() {
    return clientServerIds;
  }

  public String getSurchargeId() {
    return surchargeId;
  }

  @Override public Set<String> getBlocklistedTaxes() {
    return blocklistedTaxes;
  }

  public static final class Builder {
    private MonetaryAmount appliedMoney;
    /**
     * Defaults to UNKNOWN, so a surcharge built without a type still has one.
     */
    private Type type = Type.UNKNOWN;
    private ClientServerIds clientServerIds;
    private String surchargeId;
    private Set<String> blocklistedTaxes;

    public Builder setAppliedMoney(MonetaryAmount appliedMoney) {
      this.appliedMoney = appliedMoney;
      return this;
    }

    public Builder setType(Type type) {
      this.type = type;
      return this;
    }

    public Builder setClientServerIds(ClientServerIds clientServerIds) {
      this.clientServerIds = clientServerIds;
      return this;
    }

    public Builder setSurchargeId(String surchargeId) {
      this.surchargeId = surchargeId;
      return this;
    }

    public Builder setBlocklistedTaxes(Set<String> blocklistedTaxes) {
      this.blocklistedTaxes = blocklistedTaxes;
      return this;
    }

    /**
     * Each call makes a new instance from the builder's current values, so one builder can build
     * several surcharges.
     */
    public SurchargeDetails build() {
      return new SurchargeDetails(this);
    }
  }
}
