/*
 * Dagger factory exposing the server's fixable unsynced ticket count as a Preference<Long> read
 * from the logged-in RxSharedPreferences.
 */
package com.squareup.opentickets;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsModule_ProvideUnsyncedFixableTicketsFactory implements Factory<Preference<Long>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public TicketsModule_ProvideUnsyncedFixableTicketsFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Resolves the preferences on every call and asks them for the preference again, rather than
   * keeping the first result.
   */
  @Override
  public Preference<Long> get() {
    return
        provideUnsyncedFixableTickets(
            preferencesProvider.get());
  }

  public static TicketsModule_ProvideUnsyncedFixableTicketsFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new TicketsModule_ProvideUnsyncedFixableTicketsFactory(preferencesProvider);
  }

  /**
   * Wraps the module call with a null check that throws NullPointerException on a null Preference.
   */
  public static Preference<Long> provideUnsyncedFixableTickets(RxSharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(TicketsModule.provideUnsyncedFixableTickets(preferences));
  }
}
