/*
 * Builds MainOnboardingStarter objects from six injected providers. The constructor and create
 * only store the providers. Each get fetches four values at once and wraps the two workflow-runner
 * providers with DoubleCheck.lazy, so those runners are not obtained until the starter asks for
 * them, and then once per Lazy. Both get and direct callers go through newInstance, so every route
 * reaches the MainOnboardingStarter constructor with its arguments in the same order.
 */
package com.squareup.ui.onboarding;

import com.squareup.balance.asdefault.StoredBalanceAsDefaultRecorder;
import com.squareup.onboarding.OnboardingActivityStarter;
import com.squareup.onboarding.OnboardingType;
import com.squareup.onboarding.OnboardingWorkflowRunner;
import com.squareup.onboardingv2.OnboardingV2WorkflowRunner;
import com.squareup.settings.server.AccountStatusSettings;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This factory keeps no cached instance, so every get returns a new MainOnboardingStarter; sharing
 * one starter depends on how whoever holds this factory uses it.
 */
public final class MainOnboardingStarter_Factory implements Factory<MainOnboardingStarter> {
  private final Provider<OnboardingType> onboardingTypeProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<OnboardingWorkflowRunner> onboardingWorkflowRunnerProvider;

  private final Provider<OnboardingActivityStarter> onboardingActivityStarterProvider;

  private final Provider<OnboardingV2WorkflowRunner> onboardingV2WorkflowRunnerProvider;

  private final Provider<StoredBalanceAsDefaultRecorder> storedBalanceAsDefaultRecorderProvider;

  /**
   * Only stores the providers; none of them is called here, so nothing they supply is created
   * until get runs.
   */
  public MainOnboardingStarter_Factory(
      Provider<OnboardingType> onboardingTypeProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<OnboardingWorkflowRunner> onboardingWorkflowRunnerProvider,
      Provider<OnboardingActivityStarter> onboardingActivityStarterProvider,
      Provider<OnboardingV2WorkflowRunner> onboardingV2WorkflowRunnerProvider,
      Provider<StoredBalanceAsDefaultRecorder> storedBalanceAsDefaultRecorderProvider) {
    this.onboardingTypeProvider = onboardingTypeProvider;
    this.settingsProvider = settingsProvider;
    this.onboardingWorkflowRunnerProvider = onboardingWorkflowRunnerProvider;
    this.onboardingActivityStarterProvider = onboardingActivityStarterProvider;
    this.onboardingV2WorkflowRunnerProvider = onboardingV2WorkflowRunnerProvider;
    this.storedBalanceAsDefaultRecorderProvider = storedBalanceAsDefaultRecorderProvider;
  }

  @Override
  public MainOnboardingStarter get() {
    // The argument order must match newInstance: the two runners go third and fifth as Lazy
    // wrappers. The type, settings, activity starter and recorder are fetched from their providers
    // on every get.
    return newInstance(
        onboardingTypeProvider.get(),
        settingsProvider.get(),
        DoubleCheck.lazy(onboardingWorkflowRunnerProvider),
        onboardingActivityStarterProvider.get(),
        DoubleCheck.lazy(onboardingV2WorkflowRunnerProvider),
        storedBalanceAsDefaultRecorderProvider.get());
  }

  public static MainOnboardingStarter_Factory create(
      Provider<OnboardingType> onboardingTypeProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<OnboardingWorkflowRunner> onboardingWorkflowRunnerProvider,
      Provider<OnboardingActivityStarter> onboardingActivityStarterProvider,
      Provider<OnboardingV2WorkflowRunner> onboardingV2WorkflowRunnerProvider,
      Provider<StoredBalanceAsDefaultRecorder> storedBalanceAsDefaultRecorderProvider) {
    return new MainOnboardingStarter_Factory(
        onboardingTypeProvider,
        settingsProvider,
        onboardingWorkflowRunnerProvider,
        onboardingActivityStarterProvider,
        onboardingV2WorkflowRunnerProvider,
        storedBalanceAsDefaultRecorderProvider);
  }

  /**
   * Lets callers that already hold the six values skip the providers; the values pass straight to
   * the constructor, so the Lazy arguments are not forced here.
   */
  public static MainOnboardingStarter newInstance(
      OnboardingType onboardingType,
      AccountStatusSettings settings,
      Lazy<OnboardingWorkflowRunner> lazyOnboardingWorkflowRunner,
      OnboardingActivityStarter onboardingActivityStarter,
      Lazy<OnboardingV2WorkflowRunner> lazyOnboardingV2WorkflowRunner,
      StoredBalanceAsDefaultRecorder storedBalanceAsDefaultRecorder) {
    return new MainOnboardingStarter(
        onboardingType,
        settings,
        lazyOnboardingWorkflowRunner,
        onboardingActivityStarter,
        lazyOnboardingV2WorkflowRunner,
        storedBalanceAsDefaultRecorder);
  }
}
