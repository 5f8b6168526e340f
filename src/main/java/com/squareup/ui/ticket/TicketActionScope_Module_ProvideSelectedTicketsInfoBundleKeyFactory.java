/*
 * Produces the BundleKey that stores the ticket selection list as JSON. get asks the Gson provider
 * for an instance and passes it to the module, which builds the key with the TypeToken list type.
 * Each key is checked for null before it is returned.
 */
package com.squareup.ui.ticket;

import com.google.gson.Gson;
import com.squareup.BundleKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class TicketActionScope_Module_ProvideSelectedTicketsInfoBundleKeyFactory implements Factory<BundleKey<List<TicketSelectionInfo>>> {
  private final Provider<Gson> gsonProvider;

  public TicketActionScope_Module_ProvideSelectedTicketsInfoBundleKeyFactory(
      Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BundleKey<List<TicketSelectionInfo>> get() {
    // Each call builds a new key from a freshly provided Gson, so keys are not cached here.
    return provideSelectedTicketsInfoBundleKey(gsonProvider.get());
  }

  public static TicketActionScope_Module_ProvideSelectedTicketsInfoBundleKeyFactory create(Provider<Gson> gsonProvider) {
    return new TicketActionScope_Module_ProvideSelectedTicketsInfoBundleKeyFactory(gsonProvider);
  }

  public static BundleKey<List<TicketSelectionInfo>> provideSelectedTicketsInfoBundleKey(
      Gson gson) {
    // A null return from the module raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(TicketActionScope.Module.provideSelectedTicketsInfoBundleKey(gson));
  }
}
