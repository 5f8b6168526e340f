/*
 * Creates DuplicateSkuResultCoordinator instances for Dagger. On each get() it resolves a
 * PerUnitFormatter, a DuplicateSkuResultController and Features from their providers and hands
 * them to the constructor through newInstance.
 */
package com.squareup.sku;

import com.squareup.quantity.PerUnitFormatter;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DuplicateSkuResultCoordinator_Factory implements Factory<DuplicateSkuResultCoordinator> {
  /**
   * Supplies the PerUnitFormatter that newInstance passes as the coordinator's first argument.
   */
  private final Provider<PerUnitFormatter> moneyFormatterProvider;

  private final Provider<DuplicateSkuResultController> controllerProvider;

  private final Provider<Features> featuresProvider;

  public DuplicateSkuResultCoordinator_Factory(Provider<PerUnitFormatter> moneyFormatterProvider,
      Provider<DuplicateSkuResultController> controllerProvider,
      Provider<Features> featuresProvider) {
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.controllerProvider = controllerProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public DuplicateSkuResultCoordinator get() {
    // All three providers are resolved on every call, so each coordinator gets whatever instances
    // the providers return at that moment, and the factory itself caches nothing.
    return newInstance(moneyFormatterProvider.get(), controllerProvider.get(), featuresProvider.get());
  }

  public static DuplicateSkuResultCoordinator_Factory create(
      Provider<PerUnitFormatter> moneyFormatterProvider,
      Provider<DuplicateSkuResultController> controllerProvider,
      Provider<Features> featuresProvider) {
    // Only stores the providers, and nothing is resolved until get() runs.
    return new DuplicateSkuResultCoordinator_Factory(moneyFormatterProvider, controllerProvider, featuresProvider);
  }

  public static DuplicateSkuResultCoordinator newInstance(PerUnitFormatter moneyFormatter,
      DuplicateSkuResultController controller, Features features) {
    return new DuplicateSkuResultCoordinator(moneyFormatter, controller, features);
  }
}
