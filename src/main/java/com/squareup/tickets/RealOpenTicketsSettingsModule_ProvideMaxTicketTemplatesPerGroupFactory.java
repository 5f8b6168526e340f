/*
 * Dagger factory that supplies the max-ticket-templates-per-group preference by passing an
 * RxSharedPreferences from its provider to the module's provider method.
 */
package com.squareup.tickets;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RealOpenTicketsSettingsModule_ProvideMaxTicketTemplatesPerGroupFactory
    implements Factory<Preference<Integer>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public RealOpenTicketsSettingsModule_ProvideMaxTicketTemplatesPerGroupFactory(
      Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public Preference<Integer> get() {
    // Resolves preferences and calls the module afresh on every get; this factory caches nothing.
    return provideMaxTicketTemplatesPerGroup(preferencesProvider.get());
  }

  public static RealOpenTicketsSettingsModule_ProvideMaxTicketTemplatesPerGroupFactory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    // Only stores the provider; nothing is resolved until get runs.
    return new RealOpenTicketsSettingsModule_ProvideMaxTicketTemplatesPerGroupFactory(
        preferencesProvider);
  }

  public static Preference<Integer> provideMaxTicketTemplatesPerGroup(
      RxSharedPreferences preferences) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // the injection site.
    return Preconditions.checkNotNullFromProvides(
        RealOpenTicketsSettingsModule.provideMaxTicketTemplatesPerGroup(preferences));
  }
}
