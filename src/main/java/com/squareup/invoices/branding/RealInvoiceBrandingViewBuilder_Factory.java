/*
 * Supplies RealInvoiceBrandingViewBuilder to Dagger from three binding providers: the branding
 * layout binding, the uploaded-logo binding and the empty-logo binding. The constructor only
 * stores the providers. Each get call resolves all three and hands them to newInstance, which
 * calls the builder's constructor in that same order. create is a static alternative to the
 * constructor, and newInstance lets a caller build the builder from bindings it already holds.
 */
package com.squareup.invoices.branding;

import com.squareup.invoices.branding.logo.EmptyLogoLayoutRunner;
import com.squareup.invoices.branding.logo.UploadedLogoLayoutRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealInvoiceBrandingViewBuilder_Factory implements Factory<RealInvoiceBrandingViewBuilder> {
  private final Provider<InvoiceBrandingLayoutRunner.Binding> invoiceBrandingViewBindingProvider;

  private final Provider<UploadedLogoLayoutRunner.Binding> uploadedLogoViewBindingProvider;

  private final Provider<EmptyLogoLayoutRunner.Binding> emptyLogoLayoutRunnerBindingProvider;

  public RealInvoiceBrandingViewBuilder_Factory(
      Provider<InvoiceBrandingLayoutRunner.Binding> invoiceBrandingViewBindingProvider,
      Provider<UploadedLogoLayoutRunner.Binding> uploadedLogoViewBindingProvider,
      Provider<EmptyLogoLayoutRunner.Binding> emptyLogoLayoutRunnerBindingProvider) {
    this.invoiceBrandingViewBindingProvider = invoiceBrandingViewBindingProvider;
    this.uploadedLogoViewBindingProvider = uploadedLogoViewBindingProvider;
    this.emptyLogoLayoutRunnerBindingProvider = emptyLogoLayoutRunnerBindingProvider;
  }

  @Override
  public RealInvoiceBrandingViewBuilder get() {
    // The providers are resolved left to right, so an exception from an earlier provider stops the
    // later ones from being asked.
    return newInstance(invoiceBrandingViewBindingProvider.get(), uploadedLogoViewBindingProvider.get(), emptyLogoLayoutRunnerBindingProvider.get());
  }

  public static RealInvoiceBrandingViewBuilder_Factory create(
      Provider<InvoiceBrandingLayoutRunner.Binding> invoiceBrandingViewBindingProvider,
      Provider<UploadedLogoLayoutRunner.Binding> uploadedLogoViewBindingProvider,
      Provider<EmptyLogoLayoutRunner.Binding> emptyLogoLayoutRunnerBindingProvider) {
    return new RealInvoiceBrandingViewBuilder_Factory(invoiceBrandingViewBindingProvider, uploadedLogoViewBindingProvider, emptyLogoLayoutRunnerBindingProvider);
  }

  /**
   * The argument order must match the builder's constructor, because the three binding types are
   * passed by position.
   */
  public static RealInvoiceBrandingViewBuilder newInstance(
      InvoiceBrandingLayoutRunner.Binding invoiceBrandingViewBinding,
      UploadedLogoLayoutRunner.Binding uploadedLogoViewBinding,
      EmptyLogoLayoutRunner.Binding emptyLogoLayoutRunnerBinding) {
    return new RealInvoiceBrandingViewBuilder(invoiceBrandingViewBinding, uploadedLogoViewBinding, emptyLogoLayoutRunnerBinding);
  }
}
