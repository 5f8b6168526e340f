/*
 * Supplies an ExperimentsConfig by pulling one value from each of ten injected providers and
 * passing them, in order, to ExperimentsConfigCommonModule.provideExperimentsConfig. The class
 * keeps only the providers and caches no result, so any scoping comes from whatever holds this
 * factory. The companion's create builds a factory from providers. Its static
 * provideExperimentsConfig lets callers that already hold the ten values call the module directly,
 * with the same null check.
 */
package com.squareup.experiments.config

import android.app.Application
import com.squareup.experiments.CustomerTypeStatusNotifier
import com.squareup.experiments.DeviceAttributes
import com.squareup.experiments.Experiment
import com.squareup.experiments.ExperimentsConfig
import com.squareup.experiments.ExperimentsConsent
import com.squareup.http.Server
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.io.File
import okhttp3.OkHttpClient

/**
 * Each field supplies one argument of the module method, and get() reads them in the same order
 * the module expects.
 */
public class ExperimentsConfigCommonModule_Companion_ProvideExperimentsConfigFactory(
  private val experiments: javax.inject.Provider<@JvmSuppressWildcards Set<Experiment>>,
  private val customerTypeStatusNotifier: javax.inject.Provider<CustomerTypeStatusNotifier>,
  private val server: javax.inject.Provider<Server>,
  private val installationId: javax.inject.Provider<String>,
  private val httpClient: javax.inject.Provider<OkHttpClient>,
  private val deviceAttributes: javax.inject.Provider<@JvmSuppressWildcards DeviceAttributes>,
  private val appDirectory: javax.inject.Provider<File>,
  private val application: javax.inject.Provider<Application>,
  private val refreshPolicyProvider: javax.inject.Provider<FixedIntervalExperimentsRefreshPolicyProvider>,
  private val experimentsConsent: javax.inject.Provider<ExperimentsConsent>
) : Factory<ExperimentsConfig> {
  /**
   * Every call asks all ten providers again and builds the config anew, so nothing from an earlier
   * call is reused.
   */
  override fun get(): ExperimentsConfig =
      provideExperimentsConfig(experiments.get(), customerTypeStatusNotifier.get(), server.get(),
      installationId.get(), httpClient.get(), deviceAttributes.get(), appDirectory.get(),
      application.get(), refreshPolicyProvider.get(), experimentsConsent.get())

  public companion object {
    // Only stores the providers; none of them is read until get() is called on the returned
    // factory.
    @JvmStatic
    public fun create(experiments: javax.inject.Provider<@JvmSuppressWildcards Set<Experiment>>,
        customerTypeStatusNotifier: javax.inject.Provider<CustomerTypeStatusNotifier>,
        server: javax.inject.Provider<Server>, installationId: javax.inject.Provider<String>,
        httpClient: javax.inject.Provider<OkHttpClient>, deviceAttributes:
            javax.inject.Provider<@JvmSuppressWildcards DeviceAttributes>, appDirectory:
            javax.inject.Provider<File>, application: javax.inject.Provider<Application>,
        refreshPolicyProvider: javax.inject.Provider<FixedIntervalExperimentsRefreshPolicyProvider>,
        experimentsConsent: javax.inject.Provider<ExperimentsConsent>):
        ExperimentsConfigCommonModule_Companion_ProvideExperimentsConfigFactory =
        ExperimentsConfigCommonModule_Companion_ProvideExperimentsConfigFactory(experiments,
        customerTypeStatusNotifier, server, installationId, httpClient, deviceAttributes,
        appDirectory, application, refreshPolicyProvider, experimentsConsent)

    // Calls the module and throws with the given message if it returns null, so the non-null
    // return type also holds for Java callers.
    @JvmStatic
    public fun provideExperimentsConfig(experiments: Set<@JvmSuppressWildcards Experiment>,
        customerTypeStatusNotifier: CustomerTypeStatusNotifier, server: Server,
        installationId: String, httpClient: OkHttpClient, deviceAttributes:
        @JvmSuppressWildcards DeviceAttributes, appDirectory: File, application: Application,
        refreshPolicyProvider: FixedIntervalExperimentsRefreshPolicyProvider, experimentsConsent:
        ExperimentsConsent): ExperimentsConfig =
        Preconditions.checkNotNull(ExperimentsConfigCommonModule.provideExperimentsConfig(experiments,
        customerTypeStatusNotifier, server, installationId, httpClient, deviceAttributes,
        appDirectory, application, refreshPolicyProvider, experimentsConsent),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
