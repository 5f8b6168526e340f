/*
 * Immutable Adjuster configuration whose only setting, the discount-quantity flag, is set through
 * Builder; the private constructor allows no other way to create it.
 */
package com.squareup.calc;

/**
 * Represents the {@link Adjuster} config used on the server side.
 */
public class ServerAdjusterConfig implements AdjusterConfig {
  private final boolean enableDiscountQuantity;

  private ServerAdjusterConfig(boolean enableDiscountQuantity) {
    this.enableDiscountQuantity = enableDiscountQuantity;
  }

  @Override public boolean getEnableDiscountQuantity() {
    return enableDiscountQuantity;
  }

  /**
   * Builds a new instance on every call, with the flag false because the builder field starts at
   * its default.
   */
  public static ServerAdjusterConfig getDefaultInstance() {
    return new ServerAdjusterConfig.Builder().build();
  }

  public static class Builder {
    /**
     * Defaults to false until setEnableDiscountQuantity is called; a builder can be reused after
     * build().
     */
    private boolean enableDiscountQuantity;

    public Builder setEnableDiscountQuantity(boolean value) {
      enableDiscountQuantity = value;
      return this;
    }

    public ServerAdjusterConfig build() {
      return new ServerAdjusterConfig(enableDiscountQuantity);
    }
  }
}
