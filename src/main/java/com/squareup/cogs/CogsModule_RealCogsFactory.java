/*
 * Builds a Cogs instance for Dagger by holding seventeen providers and resolving them only when
 * get() is called. get() pulls one value from each provider, in the fixed order of the realCogs
 * parameters, and hands them to the static realCogs. realCogs forwards them to CogsModule.realCogs
 * and rejects a null result. Neither create nor the constructor calls any provider, so no
 * dependency is built before the first get().
 */
package com.squareup.cogs;

import android.app.Application;

import com.squareup.FileThreadEnforcer;
import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadEventSink;
import com.squareup.persistent.PersistentFactory;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.server.catalog.CatalogConnectV2Service;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.CogsMigrationFlags;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.util.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import java.io.File;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CogsModule_RealCogsFactory implements Factory<Cogs> {
  /**
   * Each field keeps a provider unresolved, and get() is the only place their values are pulled.
   * Whether repeated get() calls share dependencies therefore depends on each provider's own
   * scoping.
   */
  private final Provider<CogsService> cogsServiceProvider;

  private final Provider<CatalogConnectV2Service> connectV2ServiceProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  /**
   * Its value reaches CogsModule.realCogs as the parameter named mainIoScheduler.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Passed on as the PersistentFactory parameter named factory.
   */
  private final Provider<PersistentFactory> persistentProvider;

  /**
   * The file-thread enforcer is passed as enforcer and is kept apart from the main-thread
   * ThreadEnforcer held further down.
   */
  private final Provider<FileThreadEnforcer> fileThreadEnforcerProvider;

  /**
   * Its File is passed to realCogs as userDirectory.
   */
  private final Provider<File> userDirProvider;

  /**
   * Passed as the Executor parameter named executor.
   */
  private final Provider<Executor> fileThreadExecutorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Application> applicationContextProvider;

  private final Provider<BadEventSink> eventSinkProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<RootContainerConfiguration> containerConfigProvider;

  /**
   * The main-thread enforcer, passed as mainThreadEnforcer and distinct from the
   * FileThreadEnforcer above.
   */
  private final Provider<ThreadEnforcer> mainThreadEnforcerProvider;

  private final Provider<CogsMigrationFlags> cogsMigrationFlagsProvider;

  /**
   * Only stores the providers and calls no get() here, so constructing the factory builds none of
   * the dependencies.
   */
  public CogsModule_RealCogsFactory(
      Provider<CogsService> cogsServiceProvider,
      Provider<CatalogConnectV2Service> connectV2ServiceProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<PersistentFactory> persistentProvider,
      Provider<FileThreadEnforcer> fileThreadEnforcerProvider,
      Provider<File> userDirProvider,
      Provider<Executor> fileThreadExecutorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider,
      Provider<Application> applicationContextProvider,
      Provider<BadEventSink> eventSinkProvider,
      Provider<Features> featuresProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<CogsMigrationFlags> cogsMigrationFlagsProvider) {
    this.cogsServiceProvider = cogsServiceProvider;
    this.connectV2ServiceProvider = connectV2ServiceProvider;
    this.settingsProvider = settingsProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.persistentProvider = persistentProvider;
    this.fileThreadEnforcerProvider = fileThreadEnforcerProvider;
    this.userDirProvider = userDirProvider;
    this.fileThreadExecutorProvider = fileThreadExecutorProvider;
    this.analyticsProvider = analyticsProvider;
    this.clockProvider = clockProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.eventSinkProvider = eventSinkProvider;
    this.featuresProvider = featuresProvider;
    this.containerConfigProvider = containerConfigProvider;
    this.mainThreadEnforcerProvider = mainThreadEnforcerProvider;
    this.cogsMigrationFlagsProvider = cogsMigrationFlagsProvider;
  }

  @Override
  public Cogs get() {
    // Resolves every provider anew on each call and returns whatever realCogs builds. This factory
    // caches nothing, so any sharing of one Cogs must come from whatever wraps it.
    return realCogs(cogsServiceProvider.get(), connectV2ServiceProvider.get(), settingsProvider.get(), mainSchedulerProvider.get(), mainThreadProvider.get(), persistentProvider.get(), fileThreadEnforcerProvider.get(), userDirProvider.get(), fileThreadExecutorProvider.get(), analyticsProvider.get(), clockProvider.get(), applicationContextProvider.get(), eventSinkProvider.get(), featuresProvider.get(), containerConfigProvider.get(), mainThreadEnforcerProvider.get(), cogsMigrationFlagsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static CogsModule_RealCogsFactory create(
      Provider<CogsService> cogsServiceProvider,
      Provider<CatalogConnectV2Service> connectV2ServiceProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<PersistentFactory> persistentProvider,
      Provider<FileThreadEnforcer> fileThreadEnforcerProvider,
      Provider<File> userDirProvider,
      Provider<Executor> fileThreadExecutorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Clock> clockProvider,
      Provider<Application> applicationContextProvider,
      Provider<BadEventSink> eventSinkProvider,
      Provider<Features> featuresProvider,
      Provider<RootContainerConfiguration> containerConfigProvider,
      Provider<ThreadEnforcer> mainThreadEnforcerProvider,
      Provider<CogsMigrationFlags> cogsMigrationFlagsProvider) {
    return new CogsModule_RealCogsFactory(cogsServiceProvider, connectV2ServiceProvider, settingsProvider, mainSchedulerProvider, mainThreadProvider, persistentProvider, fileThreadEnforcerProvider, userDirProvider, fileThreadExecutorProvider, analyticsProvider, clockProvider, applicationContextProvider, eventSinkProvider, featuresProvider, containerConfigProvider, mainThreadEnforcerProvider, cogsMigrationFlagsProvider);
  }

  /**
   * Lets callers pass already resolved values without providers. checkNotNullFromProvides throws
   * NullPointerException if CogsModule.realCogs returns null, so a Cogs returned from here is
   * never null.
   */
  public static Cogs realCogs(CogsService cogsService,
      CatalogConnectV2Service connectV2Service, AccountStatusSettings settings,
      Scheduler mainIoScheduler, MainThread mainThread, PersistentFactory factory,
      FileThreadEnforcer enforcer, File userDirectory, Executor executor, Analytics analytics,
      Clock clock, Application applicationContext, BadEventSink badEventSink, Features features,
      RootContainerConfiguration containerConfig, ThreadEnforcer mainThreadEnforcer,
      CogsMigrationFlags cogsMigrationFlags) {
    return Preconditions.checkNotNullFromProvides(CogsModule.realCogs(cogsService, connectV2Service, settings, mainIoScheduler, mainThread, factory, enforcer, userDirectory, executor, analytics, clock, applicationContext, badEventSink, features, containerConfig, mainThreadEnforcer, cogsMigrationFlags));
  }
}
