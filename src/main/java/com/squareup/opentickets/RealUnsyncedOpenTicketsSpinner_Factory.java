/*
 * Dagger factory that builds RealUnsyncedOpenTicketsSpinner around a GlassSpinner taken from its
 * provider each time get() is called.
 */
package com.squareup.opentickets;

import com.squareup.register.widgets.GlassSpinner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealUnsyncedOpenTicketsSpinner_Factory implements Factory<RealUnsyncedOpenTicketsSpinner> {
  private final Provider<GlassSpinner> spinnerProvider;

  public RealUnsyncedOpenTicketsSpinner_Factory(Provider<GlassSpinner> spinnerProvider) {
    this.spinnerProvider = spinnerProvider;
  }

  @Override
  public RealUnsyncedOpenTicketsSpinner get() {
    // The spinner provider is resolved on every get(), so each spinner object receives whatever
    // GlassSpinner the provider returns at that moment.
    return newInstance(spinnerProvider.get());
  }

  public static RealUnsyncedOpenTicketsSpinner_Factory create(Provider<GlassSpinner> spinnerProvider) {
    return new RealUnsyncedOpenTicketsSpinner_Factory(spinnerProvider);
  }

  public static RealUnsyncedOpenTicketsSpinner newInstance(GlassSpinner spinner) {
    return new RealUnsyncedOpenTicketsSpinner(spinner);
  }
}
