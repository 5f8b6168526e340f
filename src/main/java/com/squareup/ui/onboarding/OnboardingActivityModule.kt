/*
 * Builds the onboarding scope's Dagger graph by pulling in six other modules, binding interfaces
 * to concrete classes, and collecting Scoped services under the ForOnboarding qualifier.
 * RealOnboardingActivityRunner backs both the runner and the exiter bindings. The model comes from
 * ModelHolder, and the launch mode is then read from that model. Flow comes from the container and
 * can only be injected once the container has created it.
 */
package com.squareup.ui.onboarding

import com.google.gson.Gson
import com.squareup.BundleKey
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.banklinking.BankLinkingStarterModule
import com.squareup.container.ContainerBackgroundsProvider
import com.squareup.dagger.SingleIn
import com.squareup.depositschedule.DepositScheduleModule
import com.squareup.gson.SimpleGson
import com.squareup.instantdeposit.InstantDepositModule
import com.squareup.onboarding.ActivationResourcesService
import com.squareup.onboarding.ForOnboarding
import com.squareup.onboarding.OnboardingExiter
import com.squareup.onboarding.OnboardingScope
import com.squareup.onboarding.OnboardingStarter
import com.squareup.payment.ledger.TransactionLedgerModule
import com.squareup.referrals.ReferralListener
import com.squareup.ui.ActivityDelegate
import com.squareup.ui.main.PosBackgroundsProvider
import com.squareup.util.BrowserLauncher
import com.squareup.util.PosBrowserLauncher
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoSet
import dagger.multibindings.Multibinds
import flow.Flow
import mortar.Scoped

@Module(
  includes = [
    ActivityProviderOnboardingModule::class,
    BankLinkingStarterModule::class,
    DepositScheduleModule::class,
    InstantDepositModule::class,
    SessionExpiredDialogOnboardingModule::class,
    TransactionLedgerModule.LoggedInUi::class
  ]
)
@ContributesTo(OnboardingScope::class)
abstract class OnboardingActivityModule {
  /**
   * Both this binding and the OnboardingExiter binding below resolve to
   * RealOnboardingActivityRunner.
   */
  @Binds
  abstract fun bindOnboardingActivityRunner(
    runner: RealOnboardingActivityRunner
  ): OnboardingActivityRunner

  @Binds abstract fun bindOnboardingExiter(
    runner: RealOnboardingActivityRunner
  ): OnboardingExiter

  @Binds abstract fun bindReferralListener(runner: OnboardingReferralListener): ReferralListener

  @Binds abstract fun bindOnboardingContainer(
    container: WorkflowOnboardingContainer
  ): OnboardingContainer

  /**
   * Multibinds declares the ForOnboarding Scoped set so it can be injected even if nothing is
   * contributed; the two bindings below add ActivationResourcesService and FreeReaderStatus to it.
   */
  @Multibinds
  @ForOnboarding
  abstract fun bindOnboardingServices(): Set<Scoped>

  @Binds
  @IntoSet
  @ForOnboarding
  internal abstract fun bindActivationResourcesServiceAsScoped(
    activationResourcesService: ActivationResourcesService
  ): Scoped

  @Binds
  @IntoSet
  @ForOnboarding
  internal abstract fun bindFreeReaderStatusAsScoped(freeReaderStatus: FreeReaderStatus): Scoped

  /**
   * SingleIn(OnboardingScope) makes every injection within one onboarding scope share a single
   * PosBrowserLauncher.
   */
  @Binds
  @SingleIn(OnboardingScope::class)
  abstract fun bindBrowserLauncher(launcher: PosBrowserLauncher): BrowserLauncher

  companion object {
    @Provides
    fun provideModel(holder: ModelHolder): OnboardingModel = holder.model

    @Provides
    fun provideActivationLaunchMode(model: OnboardingModel): OnboardingStarter.ActivationLaunchMode {
      return model.activationLaunchMode
    }

    /**
     * Contributing an empty set through ElementsIntoSet declares the ForOnboarding
     * ActivityDelegate set without adding members, so injecting it works with zero delegates.
     */
    @Provides @ForOnboarding @ElementsIntoSet
    fun primeEmptyActivityDelegates(): Set<ActivityDelegate> = setOf()

    @Provides
    fun provideOnboardingModelBundleKey(
      @SimpleGson gson: Gson
    ): @JvmSuppressWildcards BundleKey<OnboardingModel> {
      // Ties the name "onboarding", the OnboardingModel class and the SimpleGson instance into one
      // key, so code that saves and code that restores the model agree on the name and serializer.
      return BundleKey.json(gson, "onboarding", OnboardingModel::class.java)
    }

    @Provides
    fun provideBackgroundsProvider(): ContainerBackgroundsProvider = PosBackgroundsProvider

    /**
     * container.flow stays null until the container sets it up, and error() then throws
     * IllegalStateException; injecting Lazy<Flow> defers this lookup to first use.
     */
    @Provides
    fun provideFlow(
      container: OnboardingContainer
    ): Flow = container.flow ?: error(
      "Cannot inject flow before ${container.javaClass.name} loads, try injecting Lazy<Flow>."
    )
  }
}
