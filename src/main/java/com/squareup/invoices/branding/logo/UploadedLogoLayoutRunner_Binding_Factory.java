/*
 * Supplies UploadedLogoLayoutRunner.Binding to Dagger from a Picasso provider and a GlassSpinner
 * provider. get resolves both and passes them to newInstance, which constructs a new Binding on
 * every call, while create wraps the providers without resolving them.
 */
package com.squareup.invoices.branding.logo;

import com.squareup.picasso.Picasso;
import com.squareup.register.widgets.GlassSpinner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadedLogoLayoutRunner_Binding_Factory
    implements Factory<UploadedLogoLayoutRunner.Binding> {
  private final Provider<Picasso> picassoProvider;

  private final Provider<GlassSpinner> glassSpinnerProvider;

  public UploadedLogoLayoutRunner_Binding_Factory(Provider<Picasso> picassoProvider,
      Provider<GlassSpinner> glassSpinnerProvider) {
    this.picassoProvider = picassoProvider;
    this.glassSpinnerProvider = glassSpinnerProvider;
  }

  @Override
  public UploadedLogoLayoutRunner.Binding get() {
    // Picasso is resolved before the spinner, matching newInstance's parameter order, and both
    // lookups happen per call rather than once per factory.
    return newInstance(picassoProvider.get(), glassSpinnerProvider.get());
  }

  public static UploadedLogoLayoutRunner_Binding_Factory create(Provider<Picasso> picassoProvider,
      Provider<GlassSpinner> glassSpinnerProvider) {
    return new UploadedLogoLayoutRunner_Binding_Factory(picassoProvider, glassSpinnerProvider);
  }

  public static UploadedLogoLayoutRunner.Binding newInstance(Picasso picasso,
      GlassSpinner glassSpinner) {
    return new UploadedLogoLayoutRunner.Binding(picasso, glassSpinner);
  }
}
