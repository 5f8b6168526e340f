/*
 * Builds InvoiceTimelineCta.Factory objects for Dagger: get() pulls one TimelineCtaEnabled from
 * its provider and hands it to newInstance, which calls the constructor directly.
 */
package com.squareup.features.invoices.widgets.timeline;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceTimelineCta_Factory_Factory implements Factory<InvoiceTimelineCta.Factory> {
  private final Provider<TimelineCtaEnabled> timelineCtaEnabledProvider;

  public InvoiceTimelineCta_Factory_Factory(
      Provider<TimelineCtaEnabled> timelineCtaEnabledProvider) {
    this.timelineCtaEnabledProvider = timelineCtaEnabledProvider;
  }

  @Override
  public InvoiceTimelineCta.Factory get() {
    // The provider is asked again on every call, so each get() returns a new Factory; whether the
    // TimelineCtaEnabled is shared depends on that provider's scope.
    return newInstance(timelineCtaEnabledProvider.get());
  }

  public static InvoiceTimelineCta_Factory_Factory create(
      Provider<TimelineCtaEnabled> timelineCtaEnabledProvider) {
    return new InvoiceTimelineCta_Factory_Factory(timelineCtaEnabledProvider);
  }

  public static InvoiceTimelineCta.Factory newInstance(TimelineCtaEnabled timelineCtaEnabled) {
    return new InvoiceTimelineCta.Factory(timelineCtaEnabled);
  }
}
