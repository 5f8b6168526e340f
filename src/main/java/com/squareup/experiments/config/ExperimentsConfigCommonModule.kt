/*
 * Declares the app-scope Dagger bindings for the experiments client. ExperimentsClientManager is
 * exposed as the initializer, waiter and inspector interfaces, and RealCustomerTypeStatusProvider
 * backs CustomerTypeStatusProvider. The controller and the crash metadata client are added to
 * multibound sets. The companion builds DeviceAttributes from the current Locale, then assembles
 * ExperimentsConfig from the experiment set, the server, the installation id, the HTTP client, the
 * directories and the consent.
 */
package com.squareup.experiments.config

import android.app.Application
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.crash.CrashMetadata
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.experiments.CustomerTypeStatusNotifier
import com.squareup.experiments.DeviceAttributes
import com.squareup.experiments.Environment
import com.squareup.experiments.Experiment
import com.squareup.experiments.ExperimentWaiter
import com.squareup.experiments.ExperimentsClientInitializer
import com.squareup.experiments.ExperimentsClientManager
import com.squareup.experiments.ExperimentsConfig
import com.squareup.experiments.ExperimentsConsent
import com.squareup.experiments.ExperimentsInspector
import com.squareup.http.Server
import com.squareup.http.UnauthenticatedClient
import com.squareup.settings.InstallationId
import com.squareup.util.Data
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import dagger.multibindings.Multibinds
import java.io.File
import java.util.Locale
import javax.inject.Provider
import mortar.Scoped
import okhttp3.OkHttpClient

@Module
@ContributesTo(AppScope::class)
abstract class ExperimentsConfigCommonModule {
  /**
   * Declares the experiment set, so it resolves to an empty set when no module contributes an
   * Experiment.
   */
  @Multibinds
  abstract fun provideExperimentAsSet(): Set<Experiment>

  @Binds
  abstract fun bindExperimentsClientInitializer(
    experimentsClientManager: ExperimentsClientManager
  ): ExperimentsClientInitializer

  /**
   * The same ExperimentsClientManager type also serves ExperimentWaiter and ExperimentsInspector;
   * whether they share one instance depends on how that class is scoped.
   */
  @Binds
  abstract fun bindExperimentsWaiter(
    overridableExperimentsClientManager: ExperimentsClientManager
  ): ExperimentWaiter

  @Binds
  abstract fun bindExperimentsClientInspector(
    overridableExperimentsClientManager: ExperimentsClientManager
  ): ExperimentsInspector

  @Binds
  abstract fun bindCustomerTypeStatusProvider(
    realCustomerTypeStatusProvider: RealCustomerTypeStatusProvider
  ): CustomerTypeStatusProvider

  @Binds
  @IntoSet
  abstract fun bindExperimentsCrashMetadataClient(
    client: ExperimentsCrashMetadataClient
  ): CrashMetadata.Client

  /**
   * Contributes the controller to the Scoped set qualified with AppScope, alongside any other
   * app-scope Scoped services.
   */
  @Binds
  @IntoSet
  @ForScope(AppScope::class)
  abstract fun bindExperimentsClientController(
    experimentsClientController: ExperimentsClientController
  ): Scoped

  companion object {

    @Provides
    fun provideDeviceAttributes(localeProvider: Provider<Locale>): DeviceAttributes {
      // The country code is the locale's country and the locale string is its toString form, so
      // Locale.US gives "US" and "en_US"; the provider is read once for each field.
      return DeviceAttributes(
        countryCode = localeProvider.get().country,
        locale = localeProvider.get().toString()
      )
    }

    @Provides
    fun provideExperimentsConfig(
      experiments: Set<@JvmSuppressWildcards Experiment>,
      customerTypeStatusNotifier: CustomerTypeStatusNotifier,
      server: Server,
      @InstallationId installationId: String,
      @UnauthenticatedClient httpClient: OkHttpClient,
      deviceAttributes: DeviceAttributes,
      @Data appDirectory: File,
      application: Application,
      refreshPolicyProvider: FixedIntervalExperimentsRefreshPolicyProvider,
      experimentsConsent: ExperimentsConsent,
    ): ExperimentsConfig {
      // The environment is Production only when server.isProduction is true, otherwise Staging;
      // the unauthenticated OkHttpClient serves as the call factory.
      return ExperimentsConfig(
        experiments = experiments,
        customerTypeStatusNotifier = customerTypeStatusNotifier,
        environment = if (server.isProduction) Environment.Production else Environment.Staging,
        installationId = installationId,
        deviceAttributes = deviceAttributes,
        appDirectory = appDirectory,
        application = application,
        okhttpCallFactory = httpClient,
        periodicRefreshPolicyProvider = refreshPolicyProvider,
        consent = experimentsConsent
      )
    }
  }
}
