package com.squareup.onboardingv2.internal.countries

/**
 * Supplies the [OnboardingCountryConfig] in use.
 */
public fun interface OnboardingCountryConfigProvider {
  /**
   * Being a fun interface, a lambda that returns the config can implement this.
   */
  public fun getCountryConfig(): OnboardingCountryConfig
}
