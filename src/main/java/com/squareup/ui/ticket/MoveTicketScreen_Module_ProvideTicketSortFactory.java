/*
 * Supplies the Preference that holds the ticket sort order. get takes an RxSharedPreferences from
 * its Provider and lets the module's provideTicketSort derive a Preference of TicketSort from it.
 * That Preference object, not a fixed TicketSort, is what the ticket list presenter factory in
 * this package declares as its dependency.
 */
package com.squareup.ui.ticket;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.tickets.TicketSort;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoveTicketScreen_Module_ProvideTicketSortFactory
    implements Factory<Preference<TicketSort>> {
  private final MoveTicketScreen.Module module;

  /**
   * Source of the RxSharedPreferences store passed to the module on each get call.
   */
  private final Provider<RxSharedPreferences> prefsProvider;

  public MoveTicketScreen_Module_ProvideTicketSortFactory(
      MoveTicketScreen.Module module, Provider<RxSharedPreferences> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Preference<TicketSort> get() {
    return provideTicketSort(module, prefsProvider.get());
  }

  public static MoveTicketScreen_Module_ProvideTicketSortFactory create(
      MoveTicketScreen.Module module, Provider<RxSharedPreferences> prefsProvider) {
    return new MoveTicketScreen_Module_ProvideTicketSortFactory(module, prefsProvider);
  }

  public static Preference<TicketSort> provideTicketSort(
      MoveTicketScreen.Module instance, RxSharedPreferences prefs) {
    // A null Preference from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTicketSort(prefs));
  }
}
