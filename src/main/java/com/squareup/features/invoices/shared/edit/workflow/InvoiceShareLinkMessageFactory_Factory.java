/*
 * Supplies InvoiceShareLinkMessageFactory objects through Dagger's Factory interface: create()
 * only wraps an Application provider, and each get() call resolves that provider and hands the
 * result to newInstance, which runs the constructor.
 */
package com.squareup.features.invoices.shared.edit.workflow;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceShareLinkMessageFactory_Factory implements Factory<InvoiceShareLinkMessageFactory> {
  private final Provider<Application> applicationProvider;

  public InvoiceShareLinkMessageFactory_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InvoiceShareLinkMessageFactory get() {
    // The provider is resolved on every call, so each get() builds a separate factory object.
    return newInstance(applicationProvider.get());
  }

  public static InvoiceShareLinkMessageFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new InvoiceShareLinkMessageFactory_Factory(applicationProvider);
  }

  public static InvoiceShareLinkMessageFactory newInstance(Application application) {
    return new InvoiceShareLinkMessageFactory(application);
  }
}
