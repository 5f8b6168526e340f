/*
 * Produces the edit-mode BundleKey for Dagger by taking a Gson from its provider and calling the
 * module's provide method. The result is checked for null before it is returned, so a null from
 * the module fails here, where the key is provided.
 */
package com.squareup.ui.ticket;

import com.google.gson.Gson;
import com.squareup.BundleKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketActionScope_Module_ProvideInEditModeBundleKeyFactory implements Factory<BundleKey<Boolean>> {
  private final Provider<Gson> gsonProvider;

  public TicketActionScope_Module_ProvideInEditModeBundleKeyFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public BundleKey<Boolean> get() {
    // A new Gson is requested on each call, and a new key is built around it.
    return provideInEditModeBundleKey(gsonProvider.get());
  }

  public static TicketActionScope_Module_ProvideInEditModeBundleKeyFactory create(Provider<Gson> gsonProvider) {
    return new TicketActionScope_Module_ProvideInEditModeBundleKeyFactory(gsonProvider);
  }

  public static BundleKey<Boolean> provideInEditModeBundleKey(Gson gson) {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TicketActionScope.Module.provideInEditModeBundleKey(gson));
  }
}
