/*
 * Builds ClientSettingsValidator instances for dependency injection from six Providers, one per
 * constructor argument. get() asks each provider for a value on every call and passes the values
 * to newInstance, so each call creates a new validator and any scoping lives in the providers.
 * create only wraps a set of providers, while newInstance skips providers and calls the
 * constructor directly.
 */
package com.squareup.api;

import android.content.res.Resources;

import com.squareup.server.api.ConnectService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation for {@link ClientSettingsValidator}.
 * <p>
 * This class provides a {@link #get() get} method which returns an instance
 * by using the constructor annotated with {@link Inject}:
 * <pre><code>
 * &#064;Inject ClientSettingsValidator(ConnectService connectService, &#064;Main Scheduler mainScheduler, &#064;FileThread Scheduler fileScheduler, FingerprintVerifier fingerprintVerifier, ClientSettingsCache clientSettingsCache, Resources resources)
 * </code></pre>
 */
public final class ClientSettingsValidator_Factory implements Factory<ClientSettingsValidator> {
  private final Provider<ConnectService> connectServiceProvider;

  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<Scheduler> fileSchedulerProvider;

  private final Provider<FingerprintVerifier> fingerprintVerifierProvider;

  private final Provider<ClientSettingsCache> clientSettingsCacheProvider;

  private final Provider<Resources> resourcesProvider;

  public ClientSettingsValidator_Factory(Provider<ConnectService> connectServiceProvider,
      Provider<Scheduler> mainSchedulerProvider, Provider<Scheduler> fileSchedulerProvider,
      Provider<FingerprintVerifier> fingerprintVerifierProvider,
      Provider<ClientSettingsCache> clientSettingsCacheProvider,
      Provider<Resources> resourcesProvider) {
    this.connectServiceProvider = connectServiceProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.fileSchedulerProvider = fileSchedulerProvider;
    this.fingerprintVerifierProvider = fingerprintVerifierProvider;
    this.clientSettingsCacheProvider = clientSettingsCacheProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ClientSettingsValidator get() {
    // Argument order must match the constructor. The two Scheduler providers share a type, so
    // swapping mainSchedulerProvider and fileSchedulerProvider would still compile but would run
    // caching and validation on the other threads.
    return newInstance(connectServiceProvider.get(), mainSchedulerProvider.get(), fileSchedulerProvider.get(), fingerprintVerifierProvider.get(), clientSettingsCacheProvider.get(), resourcesProvider.get());
  }

  /**
   * Stores the providers without calling them; none is queried until get() runs.
   */
  public static ClientSettingsValidator_Factory create(
      Provider<ConnectService> connectServiceProvider, Provider<Scheduler> mainSchedulerProvider,
      Provider<Scheduler> fileSchedulerProvider,
      Provider<FingerprintVerifier> fingerprintVerifierProvider,
      Provider<ClientSettingsCache> clientSettingsCacheProvider,
      Provider<Resources> resourcesProvider) {
    return new ClientSettingsValidator_Factory(connectServiceProvider, mainSchedulerProvider, fileSchedulerProvider, fingerprintVerifierProvider, clientSettingsCacheProvider, resourcesProvider);
  }

  /**
   * Constructs a validator from dependencies that are already resolved; get() routes through here
   * after resolving its providers.
   */
  public static ClientSettingsValidator newInstance(ConnectService connectService,
      Scheduler mainScheduler, Scheduler fileScheduler,
      FingerprintVerifier fingerprintVerifier, ClientSettingsCache clientSettingsCache,
      Resources resources) {
    return new ClientSettingsValidator(connectService, mainScheduler, fileScheduler, fingerprintVerifier, clientSettingsCache, resources);
  }
}
