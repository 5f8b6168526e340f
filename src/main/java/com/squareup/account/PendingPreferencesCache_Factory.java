/*
 * Builds PendingPreferencesCache objects for Dagger from seven providers, one per constructor
 * argument. The providers are stored at construction, either directly or through create(), and
 * get() resolves six of them before delegating to newInstance(). Nothing is cached, so each get()
 * call produces a new cache and asks every provider for its value again.
 */
package com.squareup.account;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.squareup.analytics.Analytics;
import com.squareup.encryption.KeystoreEncryptor;
import com.squareup.mortar.LoggedInMortarContext;
import com.squareup.persistent.PersistentFactory;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class PendingPreferencesCache_Factory implements Factory<PendingPreferencesCache> {
  private final Provider<LoggedInMortarContext> loggedInMortarContextProvider;

  private final Provider<File> dataDirectoryProvider;

  private final Provider<PersistentFactory> fileFactoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<KeystoreEncryptor> keystoreEncryptorProvider;

  public PendingPreferencesCache_Factory(Provider<LoggedInMortarContext> loggedInMortarContextProvider, Provider<File> dataDirectoryProvider, Provider<PersistentFactory> fileFactoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Analytics> analyticsProvider, Provider<Gson> gsonProvider, Provider<KeystoreEncryptor> keystoreEncryptorProvider) {
    this.loggedInMortarContextProvider = loggedInMortarContextProvider;
    this.dataDirectoryProvider = dataDirectoryProvider;
    this.fileFactoryProvider = fileFactoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.gsonProvider = gsonProvider;
    this.keystoreEncryptorProvider = keystoreEncryptorProvider;
  }

  @Override 
  public PendingPreferencesCache get() {
    // analyticsProvider is passed as the Provider itself, not its value, because newInstance takes
    // Provider<Analytics>; no Analytics is obtained here, only when the cache later calls get() on
    // it.
    return newInstance(loggedInMortarContextProvider.get(), dataDirectoryProvider.get(), fileFactoryProvider.get(), sharedPreferencesProvider.get(), analyticsProvider, gsonProvider.get(), keystoreEncryptorProvider.get());
  }

  /**
   * Only wraps the providers; none of them is asked for a value until get() runs.
   */
  public static PendingPreferencesCache_Factory create(Provider<LoggedInMortarContext> loggedInMortarContextProvider, Provider<File> dataDirectoryProvider, Provider<PersistentFactory> fileFactoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<Analytics> analyticsProvider, Provider<Gson> gsonProvider, Provider<KeystoreEncryptor> keystoreEncryptorProvider) {
    return new PendingPreferencesCache_Factory(loggedInMortarContextProvider, dataDirectoryProvider, fileFactoryProvider, sharedPreferencesProvider, analyticsProvider, gsonProvider, keystoreEncryptorProvider);
  }

  /**
   * Arguments go to the constructor in this exact order, so changing the PendingPreferencesCache
   * constructor signature requires the same change here and in the call inside get().
   */
  public static PendingPreferencesCache newInstance(LoggedInMortarContext loggedInMortarContext, File dataDirectory, PersistentFactory fileFactory, SharedPreferences sharedPreferences, Provider<Analytics> analytics, Gson gson, KeystoreEncryptor keystoreEncryptor) {
    return new PendingPreferencesCache(loggedInMortarContext, dataDirectory, fileFactory, sharedPreferences, analytics, gson, keystoreEncryptor);
  }
}
