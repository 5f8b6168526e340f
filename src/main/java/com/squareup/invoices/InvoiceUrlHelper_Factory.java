/*
 * Supplies InvoiceUrlHelper objects to Dagger from providers of Res, Server, the Application and
 * the IntentAvailabilityManager. get() pulls one value from each provider and forwards them
 * through newInstance in constructor order. create builds the factory itself without touching any
 * provider.
 */
package com.squareup.invoices;

import android.app.Application;

import com.squareup.http.Server;
import com.squareup.intents.IntentAvailabilityManager;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceUrlHelper_Factory implements Factory<InvoiceUrlHelper> {
  private final Provider<Res> resProvider;

  private final Provider<Server> serverProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<IntentAvailabilityManager> intentAvailabilityManagerProvider;

  public InvoiceUrlHelper_Factory(Provider<Res> resProvider, Provider<Server> serverProvider,
      Provider<Application> applicationProvider,
      Provider<IntentAvailabilityManager> intentAvailabilityManagerProvider) {
    this.resProvider = resProvider;
    this.serverProvider = serverProvider;
    this.applicationProvider = applicationProvider;
    this.intentAvailabilityManagerProvider = intentAvailabilityManagerProvider;
  }

  @Override
  public InvoiceUrlHelper get() {
    // Each call resolves all four providers and builds a new helper, so two calls return two
    // distinct instances.
    return newInstance(resProvider.get(), serverProvider.get(), applicationProvider.get(), intentAvailabilityManagerProvider.get());
  }

  public static InvoiceUrlHelper_Factory create(Provider<Res> resProvider,
      Provider<Server> serverProvider, Provider<Application> applicationProvider,
      Provider<IntentAvailabilityManager> intentAvailabilityManagerProvider) {
    return new InvoiceUrlHelper_Factory(resProvider, serverProvider, applicationProvider, intentAvailabilityManagerProvider);
  }

  public static InvoiceUrlHelper newInstance(Res res, Server server, Application application,
      IntentAvailabilityManager intentAvailabilityManager) {
    // Parameters are passed positionally as res, server, application, then intent availability
    // manager.
    return new InvoiceUrlHelper(res, server, application, intentAvailabilityManager);
  }
}
