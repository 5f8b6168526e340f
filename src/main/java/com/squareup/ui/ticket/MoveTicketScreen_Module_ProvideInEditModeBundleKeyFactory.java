/*
 * Supplies the edit-mode BundleKey<Boolean> for the move-ticket screen. It resolves Gson from its
 * provider on each get and passes it to MoveTicketScreen.Module.provideInEditModeBundleKey. A null
 * result throws NullPointerException through checkNotNullFromProvides.
 */
package com.squareup.ui.ticket;

import com.google.gson.Gson;
import com.squareup.BundleKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoveTicketScreen_Module_ProvideInEditModeBundleKeyFactory implements Factory<BundleKey<Boolean>> {
  private final MoveTicketScreen.Module module;

  private final Provider<Gson> gsonProvider;

  public MoveTicketScreen_Module_ProvideInEditModeBundleKeyFactory(MoveTicketScreen.Module module,
      Provider<Gson> gsonProvider) {

    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call builds a new BundleKey, always with the same fixed name taken from the module.
   */
  @Override public BundleKey<Boolean> get() {
    return provideInEditModeBundleKey(module, gsonProvider.get());
  }

  public static MoveTicketScreen_Module_ProvideInEditModeBundleKeyFactory create(
      MoveTicketScreen.Module module, Provider<Gson> gsonProvider) {
    return new MoveTicketScreen_Module_ProvideInEditModeBundleKeyFactory(module, gsonProvider);
  }

  public static BundleKey<Boolean> provideInEditModeBundleKey(MoveTicketScreen.Module instance,
      Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideInEditModeBundleKey(gson));
  }
}
