/*
 * Immutable TaxApplication put together through its Builder. Callers set the itemization or
 * surcharge id, add tax targets one at a time or in bulk, and mark price dependence. Then build
 * passes the builder to the private constructor, which copies its state into a new instance.
 */
package com.squareup.shared.tax.engine.rules;

import com.squareup.shared.cart.models.ClientServerIds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class TaxApplicationImpl implements TaxApplication {
  private final ClientServerIds itemId;
  private final ClientServerIds surchargeId;
  private final List<Target> applications;
  private final boolean priceDependent;

  private TaxApplicationImpl(Builder builder) {
    this.itemId = builder.itemId;
    this.surchargeId = builder.surchargeId;
    // The builder's list is copied and wrapped read-only. Targets added to the builder after build
    // don't reach this instance, and callers of getApplications can't modify it.
    this.applications = Collections.unmodifiableList(new ArrayList<>(builder.applications));
    this.priceDependent = builder.priceDependent;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override public ClientServerIds getItemId() {
    return itemId;
  }

  @Override public ClientServerIds getSurchargeId() {
    return surchargeId;
  }

  @Override public List<Target> getApplications() {
    return applications;
  }

  @Override public boolean isPriceDependent() {
    return priceDependent;
  }

  @Override public String toString() {
    return "TaxApplication{itemId=" + itemId + ", surchargeId=" + surchargeId
        + ", applications=" + applications + ", priceDependent=" + priceDependent + "}";
  }

  public static final class Builder {
    private ClientServerIds itemId;
    private ClientServerIds surchargeId;
    /**
     * Targets keep the order they were added, duplicates included.
     */
    private final List<Target> applications = new ArrayList<>();
    private boolean priceDependent;

    public Builder setItemId(ClientServerIds itemId) {
      this.itemId = itemId;
      return this;
    }

    public Builder setSurchargeId(ClientServerIds surchargeId) {
      this.surchargeId = surchargeId;
      return this;
    }

    public Builder addApplication(Target target) {
      applications.add(target);
      return this;
    }

    /**
     * Appends the targets in the collection's iteration order; a null collection makes
     * ArrayList.addAll throw.
     */
    public Builder addApplication(Collection<Target> targets) {
      applications.addAll(targets);
      return this;
    }

    public Builder setIsPriceDependent(boolean priceDependent) {
      this.priceDependent = priceDependent;
      return this;
    }

    public TaxApplicationImpl build() {
      return new TaxApplicationImpl(this);
    }
  }
}
