/*
 * Dagger Factory for Preference<EstimateDefaults>. On each get() it pulls an RxSharedPreferences
 * and a Res from its providers and hands them to the module's provider method.
 */
package com.squareup.invoices;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.squareup.protos.client.estimate.EstimateDefaults;
import com.squareup.util.Res;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IposLoggedInModule_ProvideEstimateDefaultsPreferenceFactory implements Factory<Preference<EstimateDefaults>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  private final Provider<Res> resProvider;

  public IposLoggedInModule_ProvideEstimateDefaultsPreferenceFactory(
      Provider<RxSharedPreferences> preferencesProvider, Provider<Res> resProvider) {
    this.preferencesProvider = preferencesProvider;
    this.resProvider = resProvider;
  }

  @Override
  public Preference<EstimateDefaults> get() {
    // Both providers are resolved on every call and nothing is cached here, so any sharing comes
    // from the providers themselves.
    return provideEstimateDefaultsPreference(preferencesProvider.get(), resProvider.get());
  }

  public static IposLoggedInModule_ProvideEstimateDefaultsPreferenceFactory create(
      Provider<RxSharedPreferences> preferencesProvider, Provider<Res> resProvider) {
    return new IposLoggedInModule_ProvideEstimateDefaultsPreferenceFactory(preferencesProvider, resProvider);
  }

  public static Preference<EstimateDefaults> provideEstimateDefaultsPreference(
      RxSharedPreferences rxSharedPreferences, Res res) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException,
    // because a @Provides method without @Nullable may not yield null.
    return Preconditions.checkNotNullFromProvides(IposLoggedInModule.provideEstimateDefaultsPreference(rxSharedPreferences, res));
  }
}
