/*
 * Builds a DisputesSection for Dagger: each get() call takes one HandlesDisputes from the stored
 * provider and passes it to newInstance, so every call returns a new section.
 */
package com.squareup.reports.applet.disputes;

import com.squareup.disputes.HandlesDisputes;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisputesSection_Factory implements Factory<DisputesSection> {
  private final Provider<HandlesDisputes> handlesDisputesProvider;

  public DisputesSection_Factory(Provider<HandlesDisputes> handlesDisputesProvider) {
    this.handlesDisputesProvider = handlesDisputesProvider;
  }

  @Override
  public DisputesSection get() {
    return newInstance(handlesDisputesProvider.get());
  }

  /**
   * Wraps the provider without reading it, so no HandlesDisputes is resolved until get() runs.
   */
  public static DisputesSection_Factory create(Provider<HandlesDisputes> handlesDisputesProvider) {
    return new DisputesSection_Factory(handlesDisputesProvider);
  }

  public static DisputesSection newInstance(HandlesDisputes handlesDisputes) {
    return new DisputesSection(handlesDisputes);
  }
}
