/*
 * Provides the preference that maps users with corrupt queue files to flags. It resolves the
 * device preferences and Gson on every get, passes them to
 * QueueRootModule.provideCorruptQueuePreference, and rejects a null result.
 */
package com.squareup.queue;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class QueueRootModule_ProvideCorruptQueuePreferenceFactory
    implements Factory<Preference<Map<String, Boolean>>> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public QueueRootModule_ProvideCorruptQueuePreferenceFactory(
      Provider<RxSharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Preference<Map<String, Boolean>> get() {
    // Resolves both providers on each call, so every get returns a newly built preference object.
    return provideCorruptQueuePreference(preferencesProvider.get(), gsonProvider.get());
  }

  public static QueueRootModule_ProvideCorruptQueuePreferenceFactory create(
      Provider<RxSharedPreferences> preferencesProvider, Provider<Gson> gsonProvider) {
    return new QueueRootModule_ProvideCorruptQueuePreferenceFactory(
        preferencesProvider, gsonProvider);
  }

  public static Preference<Map<String, Boolean>> provideCorruptQueuePreference(
      RxSharedPreferences preferences, Gson gson) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(
        QueueRootModule.provideCorruptQueuePreference(preferences, gson));
  }
}
