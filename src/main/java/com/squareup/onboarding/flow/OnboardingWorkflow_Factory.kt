/*
 * Dagger-style factory for OnboardingWorkflow that holds one provider per constructor dependency.
 * create only stores the providers. get resolves them at call time and hands the values to
 * newInstance, which calls the constructor with the arguments in the same order. The locale is the
 * exception: its provider is passed through unresolved, so the workflow receives a
 * Provider<Locale> rather than one fixed Locale.
 */
package com.squareup.onboarding.flow

import com.squareup.analytics.Analytics
import com.squareup.onboarding.flow.workers.OnboardingWorkers
import com.squareup.secure.SecureScopeManager
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.Unique
import dagger.internal.Factory
import java.util.Locale
import javax.inject.Provider

class OnboardingWorkflow_Factory(
  private val settings: Provider<AccountStatusSettings>,
  private val analytics: Provider<Analytics>,
  private val localeProvider: Provider<Locale>,
  private val panelVerifier: Provider<PanelVerifier>,
  private val unique: Provider<Unique>,
  private val secureScopeManager: Provider<SecureScopeManager>,
  private val workers: Provider<OnboardingWorkers>
) : Factory<OnboardingWorkflow> {
  /**
   * Each call resolves six providers afresh, so any scoping or reuse comes from those providers
   * and not from this factory; localeProvider stays a provider to match the constructor parameter.
   */
  override fun get(): OnboardingWorkflow =
      newInstance(settings.get(), analytics.get(), localeProvider, panelVerifier.get(), unique.get(),
      secureScopeManager.get(), workers.get())

  companion object {
    @JvmStatic
    fun create(
      settings: Provider<AccountStatusSettings>,
      analytics: Provider<Analytics>,
      localeProvider: Provider<Locale>,
      panelVerifier: Provider<PanelVerifier>,
      unique: Provider<Unique>,
      secureScopeManager: Provider<SecureScopeManager>,
      workers: Provider<OnboardingWorkers>
    ): OnboardingWorkflow_Factory = OnboardingWorkflow_Factory(settings, analytics, localeProvider,
        panelVerifier, unique, secureScopeManager, workers)

    // The parameter order here must match the OnboardingWorkflow constructor, because the
    // arguments are passed positionally.
    @JvmStatic
    fun newInstance(
      settings: AccountStatusSettings,
      analytics: Analytics,
      localeProvider: Provider<Locale>,
      panelVerifier: PanelVerifier,
      unique: Unique,
      secureScopeManager: SecureScopeManager,
      workers: OnboardingWorkers
    ): OnboardingWorkflow = OnboardingWorkflow(settings, analytics, localeProvider, panelVerifier,
        unique, secureScopeManager, workers)
  }
}
