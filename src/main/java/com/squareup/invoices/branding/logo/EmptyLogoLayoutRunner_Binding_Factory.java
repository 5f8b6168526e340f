/*
 * Supplies EmptyLogoLayoutRunner.Binding to Dagger: get resolves the GlassSpinner provider and
 * passes the result to newInstance, which constructs a new Binding on every call, while create
 * stores the provider without resolving it.
 */
package com.squareup.invoices.branding.logo;

import com.squareup.register.widgets.GlassSpinner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmptyLogoLayoutRunner_Binding_Factory
    implements Factory<EmptyLogoLayoutRunner.Binding> {
  private final Provider<GlassSpinner> glassSpinnerProvider;

  public EmptyLogoLayoutRunner_Binding_Factory(Provider<GlassSpinner> glassSpinnerProvider) {
    this.glassSpinnerProvider = glassSpinnerProvider;
  }

  @Override
  public EmptyLogoLayoutRunner.Binding get() {
    // Resolving at call time defers the provider lookup until a Binding is actually requested.
    return newInstance(glassSpinnerProvider.get());
  }

  public static EmptyLogoLayoutRunner_Binding_Factory create(
      Provider<GlassSpinner> glassSpinnerProvider) {
    return new EmptyLogoLayoutRunner_Binding_Factory(glassSpinnerProvider);
  }

  public static EmptyLogoLayoutRunner.Binding newInstance(GlassSpinner glassSpinner) {
    return new EmptyLogoLayoutRunner.Binding(glassSpinner);
  }
}
