/*
 * Supplies the BundleKey under which TicketScopeRunner saves the view-all-tickets flag. On each
 * get() it resolves Gson from its provider and passes it to TicketScope.Module's static method.
 * checkNotNullFromProvides rejects a null key instead of injecting it.
 */
package com.squareup.ui.ticket;

import com.google.gson.Gson;
import com.squareup.BundleKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketScope_Module_ProvidePermittedToViewAllTicketsKeyFactory
    implements Factory<BundleKey<Boolean>> {
  private final Provider<Gson> gsonProvider;

  public TicketScope_Module_ProvidePermittedToViewAllTicketsKeyFactory(
      Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BundleKey<Boolean> get() {
    // Each call builds a new key object from the Gson instance the provider returns.
    return providePermittedToViewAllTicketsKey(gsonProvider.get());
  }

  public static TicketScope_Module_ProvidePermittedToViewAllTicketsKeyFactory create(Provider<Gson> gsonProvider) {
    return new TicketScope_Module_ProvidePermittedToViewAllTicketsKeyFactory(gsonProvider);
  }

  public static BundleKey<Boolean> providePermittedToViewAllTicketsKey(Gson gson) {
    return Preconditions.checkNotNullFromProvides(
        TicketScope.Module.providePermittedToViewAllTicketsKey(gson));
  }
}
