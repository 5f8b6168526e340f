/*
 * Supplies the BundleKey that stores the selected TicketSelectionInfo list as JSON. It resolves
 * Gson on each get and passes it to MoveTicketScreen.Module.provideSelectedTicketsInfoBundleKey. A
 * null result from the module throws NullPointerException through checkNotNullFromProvides.
 */
package com.squareup.ui.ticket;

import com.google.gson.Gson;
import com.squareup.BundleKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MoveTicketScreen_Module_ProvideSelectedTicketsInfoBundleKeyFactory implements Factory<BundleKey<List<TicketSelectionInfo>>> {
  private final MoveTicketScreen.Module module;

  private final Provider<Gson> gsonProvider;

  public MoveTicketScreen_Module_ProvideSelectedTicketsInfoBundleKeyFactory(
      MoveTicketScreen.Module module, Provider<Gson> gsonProvider) {

    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call builds a new key with the same fixed name and element type.
   */
  @Override public BundleKey<List<TicketSelectionInfo>> get() {
    return provideSelectedTicketsInfoBundleKey(module, gsonProvider.get());
  }

  public static MoveTicketScreen_Module_ProvideSelectedTicketsInfoBundleKeyFactory create(
      MoveTicketScreen.Module module, Provider<Gson> gsonProvider) {
    return new MoveTicketScreen_Module_ProvideSelectedTicketsInfoBundleKeyFactory(
        module, gsonProvider);
  }

  /**
   * The module's key uses a TypeToken for List<TicketSelectionInfo>, so a restored list holds
   * TicketSelectionInfo objects rather than generic maps.
   */
  public static BundleKey<List<TicketSelectionInfo>> provideSelectedTicketsInfoBundleKey(
      MoveTicketScreen.Module instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideSelectedTicketsInfoBundleKey(gson));
  }
}
