/*
 * Supplies a Preference<TicketSort> to dependency injection by taking RxSharedPreferences from the
 * injected provider and passing it to TicketActionScope.Module.provideTicketSort. A null result
 * from that module method is rejected with an exception rather than handed on.
 */
package com.squareup.ui.ticket;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.tickets.TicketSort;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketActionScope_Module_ProvideTicketSortFactory
    implements Factory<Preference<TicketSort>> {
  private final Provider<RxSharedPreferences> prefsProvider;

  public TicketActionScope_Module_ProvideTicketSortFactory(
      Provider<RxSharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public Preference<TicketSort> get() {
    // Each call asks the provider again and delegates to the static method, and nothing is cached
    // in this factory.
    return provideTicketSort(prefsProvider.get());
  }

  public static TicketActionScope_Module_ProvideTicketSortFactory create(
      Provider<RxSharedPreferences> prefsProvider) {
    return new TicketActionScope_Module_ProvideTicketSortFactory(prefsProvider);
  }

  public static Preference<TicketSort> provideTicketSort(RxSharedPreferences prefs) {
    // checkNotNullFromProvides throws when the module method returns null, so get() never yields a
    // null preference.
    return Preconditions.checkNotNullFromProvides(
        TicketActionScope.Module.provideTicketSort(prefs));
  }
}
