/*
 * Supplies InvoiceRemindersInfoFactory objects through Dagger's Factory interface from a Clock
 * provider and a Features provider. create() only stores the two providers, and each get()
 * resolves both and passes them to newInstance, which calls the constructor with the clock first
 * and the features second.
 */
package com.squareup.features.invoices.shared.edit.workflow.fileattachments;

import com.squareup.settings.server.Features;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceRemindersInfoFactory_Factory implements Factory<InvoiceRemindersInfoFactory> {
  private final Provider<Clock> clockProvider;

  private final Provider<Features> featuresProvider;

  public InvoiceRemindersInfoFactory_Factory(Provider<Clock> clockProvider,
      Provider<Features> featuresProvider) {
    this.clockProvider = clockProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public InvoiceRemindersInfoFactory get() {
    // Both providers are resolved again on every call, so each get() returns a new instance rather
    // than a cached one.
    return newInstance(clockProvider.get(), featuresProvider.get());
  }

  public static InvoiceRemindersInfoFactory_Factory create(Provider<Clock> clockProvider,
      Provider<Features> featuresProvider) {
    return new InvoiceRemindersInfoFactory_Factory(clockProvider, featuresProvider);
  }

  public static InvoiceRemindersInfoFactory newInstance(Clock clock, Features features) {
    return new InvoiceRemindersInfoFactory(clock, features);
  }
}
