package com.squareup.shared.pricing.engine.config;

/**
 * Flags for one pricing engine run. Made with {@link #newBuilder()}; every flag is off unless set.
 */
public final class PricingEngineConfig {
  private final boolean enableDiscountDetails;

  private PricingEngineConfig(Builder builder) {
    this.enableDiscountDetails = builder.enableDiscountDetails;
  }

  /** Whether the search records a {@code DiscountDetail} for each rule it applies. */
  public boolean getEnableDiscountDetails() {
    return enableDiscountDetails;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private boolean enableDiscountDetails;

    private Builder() {
    }

    public Builder setEnableDiscountDetails(boolean enableDiscountDetails) {
      this.enableDiscountDetails = enableDiscountDetails;
      return this;
    }

    public PricingEngineConfig build() {
      return new PricingEngineConfig(this);
    }
  }
}
