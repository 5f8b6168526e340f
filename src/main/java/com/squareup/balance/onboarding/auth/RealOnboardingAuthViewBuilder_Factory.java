/*
 * Supplies RealOnboardingAuthViewBuilder for injection: get() fetches an AddressViewBuilder from
 * its provider and constructs a new view builder around it through newInstance.
 */
package com.squareup.balance.onboarding.auth;

import com.squareup.address.workflow.AddressViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("checkstyle:RedundantModifier")
public final class RealOnboardingAuthViewBuilder_Factory implements Factory<RealOnboardingAuthViewBuilder> {
  private final Provider<AddressViewBuilder> addressViewBuilderProvider;

  public RealOnboardingAuthViewBuilder_Factory(
      Provider<AddressViewBuilder> addressViewBuilderProvider) {
    this.addressViewBuilderProvider = addressViewBuilderProvider;
  }

  /**
   * The AddressViewBuilder is resolved eagerly, unlike the Lazy-wrapped arguments of the workflow
   * factory in this package, so one is obtained every time a view builder is made.
   */
  @Override
  public RealOnboardingAuthViewBuilder get() {
    return newInstance(addressViewBuilderProvider.get());
  }

  public static RealOnboardingAuthViewBuilder_Factory create(
      Provider<AddressViewBuilder> addressViewBuilderProvider) {
    return new RealOnboardingAuthViewBuilder_Factory(addressViewBuilderProvider);
  }

  public static RealOnboardingAuthViewBuilder newInstance(
      AddressViewBuilder addressViewBuilder) {
    return new RealOnboardingAuthViewBuilder(addressViewBuilder);
  }
}
