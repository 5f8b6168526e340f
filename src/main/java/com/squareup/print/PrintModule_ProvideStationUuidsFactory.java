/*
 * Dagger factory for the @StationUuids preference. It fetches the RxSharedPreferences and the
 * string-set adapter from their providers on each get() and passes them to
 * PrintModule.provideStationUuids. A null result from that method is turned into a
 * NullPointerException.
 */
package com.squareup.print;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.settings.StringSetPreferenceAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class PrintModule_ProvideStationUuidsFactory
    implements Factory<Preference<Set<String>>> {
  /**
   * The providers are stored unresolved and are fetched only inside get().
   */
  private final Provider<RxSharedPreferences> preferencesProvider;

  private final Provider<StringSetPreferenceAdapter> adapterProvider;

  public PrintModule_ProvideStationUuidsFactory(
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<StringSetPreferenceAdapter> adapterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public Preference<Set<String>> get() {
    // The preferences value is fetched before the adapter, following the module method's parameter
    // order.
    return provideStationUuids(preferencesProvider.get(), adapterProvider.get());
  }

  public static PrintModule_ProvideStationUuidsFactory create(
      Provider<RxSharedPreferences> preferencesProvider,
      Provider<StringSetPreferenceAdapter> adapterProvider) {
    // The static entry point for a component; it wraps the two providers.
    return new PrintModule_ProvideStationUuidsFactory(preferencesProvider, adapterProvider);
  }

  public static Preference<Set<String>> provideStationUuids(
      RxSharedPreferences preferences, StringSetPreferenceAdapter adapter) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        PrintModule.provideStationUuids(preferences, adapter));
  }
}
