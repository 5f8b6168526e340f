/*
 * Dagger factory that supplies the max-ticket-group-count preference by passing an
 * RxSharedPreferences from its provider to the module's provider method.
 */
package com.squareup.tickets;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealOpenTicketsSettingsModule_ProvideMaxTicketGroupCountFactory
    implements Factory<Preference<Integer>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public RealOpenTicketsSettingsModule_ProvideMaxTicketGroupCountFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Integer> get() {
    // Each get resolves preferences and reruns the module method; nothing is cached here.
    return provideMaxTicketGroupCount(preferencesProvider.get());
  }

  public static RealOpenTicketsSettingsModule_ProvideMaxTicketGroupCountFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    // Only stores the provider; nothing is resolved until get runs.
    return new RealOpenTicketsSettingsModule_ProvideMaxTicketGroupCountFactory(preferencesProvider);
  }

  public static Preference<Integer> provideMaxTicketGroupCount(
      RxSharedPreferences preferences) {
    // A null from the module method fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(
        RealOpenTicketsSettingsModule.provideMaxTicketGroupCount(preferences));
  }
}
