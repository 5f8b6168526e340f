package com.squareup.shared.tax.engine.config;

/**
 * Settings of a tax engine run. The engine has no settings yet beyond the defaults.
 */
public final class TaxEngineConfig {
  private static final TaxEngineConfig DEFAULT = new Builder().build();

  private TaxEngineConfig() {
  }

  public static TaxEngineConfig getDefaultInstance() {
    return DEFAULT;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    public TaxEngineConfig build() {
      return new TaxEngineConfig();
    }
  }
}
