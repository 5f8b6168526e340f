/*
 * Builds ConfirmMagstripeAddressScreen.Presenter objects for Dagger from one Provider per
 * presenter constructor argument. A caller gets a factory through create or the constructor. Each
 * call to get then pulls one value from every provider and passes them to newInstance, which calls
 * the presenter constructor directly. The factory keeps no presenter of its own, so every get
 * builds a new one. The only state is the twelve providers, fixed at construction.
 */
package com.squareup.ui.onboarding.contactless;

import com.squareup.analytics.Analytics;
import com.squareup.queue.retrofit.RetrofitQueue;
import com.squareup.receiving.FailureMessageFactory;
import com.squareup.server.activation.ActivationService;
import com.squareup.server.shipping.ShippingAddressService;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.ui.onboarding.OnboardingActivityRunner;
import com.squareup.ui.onboarding.OnboardingModel;
import com.squareup.util.Res;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the graph can ask for a presenter without knowing the twelve
 * dependencies it needs.
 */
public final class ConfirmMagstripeAddressScreen_Presenter_Factory
    implements Factory<ConfirmMagstripeAddressScreen.Presenter> {
  /**
   * Each provider field is final and set once in the constructor. None is called until get runs,
   * so no dependency is resolved while the factory is merely held.
   */
  private final Provider<OnboardingActivityRunner> runnerProvider;

  private final Provider<ActivationService> activationServiceProvider;

  /**
   * Supplies the RxJava Scheduler passed as the presenter's third constructor argument.
   */
  private final Provider<Scheduler> mainSchedulerProvider;

  private final Provider<OnboardingModel> modelProvider;

  private final Provider<RetrofitQueue> taskQueueProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Res> resProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ShippingAddressService> shippingAddressServiceProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<FailureMessageFactory> messageFactoryProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  /**
   * Only stores the providers. Their order here matches the order get reads them and the order
   * newInstance passes them on.
   */
  public ConfirmMagstripeAddressScreen_Presenter_Factory(
      Provider<OnboardingActivityRunner> runnerProvider,
      Provider<ActivationService> activationServiceProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<OnboardingModel> modelProvider,
      Provider<RetrofitQueue> taskQueueProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ShippingAddressService> shippingAddressServiceProvider,
      Provider<Features> featuresProvider,
      Provider<FailureMessageFactory> messageFactoryProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.runnerProvider = runnerProvider;
    this.activationServiceProvider = activationServiceProvider;
    this.mainSchedulerProvider = mainSchedulerProvider;
    this.modelProvider = modelProvider;
    this.taskQueueProvider = taskQueueProvider;
    this.settingsProvider = settingsProvider;
    this.resProvider = resProvider;
    this.analyticsProvider = analyticsProvider;
    this.shippingAddressServiceProvider = shippingAddressServiceProvider;
    this.featuresProvider = featuresProvider;
    this.messageFactoryProvider = messageFactoryProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public ConfirmMagstripeAddressScreen.Presenter get() {
    // Calls every provider exactly once per presenter, left to right. If any provider throws, the
    // exception leaves get and no presenter is built. Two calls to get give two separate
    // presenters, each with whatever its providers return at that moment.
    return newInstance(runnerProvider.get(), activationServiceProvider.get(), mainSchedulerProvider.get(), modelProvider.get(), taskQueueProvider.get(), settingsProvider.get(), resProvider.get(), analyticsProvider.get(), shippingAddressServiceProvider.get(), featuresProvider.get(), messageFactoryProvider.get(), threadEnforcerProvider.get());
  }

  /**
   * Static equivalent of the constructor. It returns a new factory on each call and shares nothing
   * between factories built from the same providers.
   */
  public static ConfirmMagstripeAddressScreen_Presenter_Factory create(
      Provider<OnboardingActivityRunner> runnerProvider,
      Provider<ActivationService> activationServiceProvider,
      Provider<Scheduler> mainSchedulerProvider,
      Provider<OnboardingModel> modelProvider,
      Provider<RetrofitQueue> taskQueueProvider,
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Res> resProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ShippingAddressService> shippingAddressServiceProvider,
      Provider<Features> featuresProvider,
      Provider<FailureMessageFactory> messageFactoryProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new ConfirmMagstripeAddressScreen_Presenter_Factory(runnerProvider, activationServiceProvider, mainSchedulerProvider, modelProvider, taskQueueProvider, settingsProvider, resProvider, analyticsProvider, shippingAddressServiceProvider, featuresProvider, messageFactoryProvider, threadEnforcerProvider);
  }

  /**
   * Lets a caller that already holds the twelve dependencies build a presenter without wrapping
   * each one in a Provider. It does the same thing get does, minus the provider lookups.
   */
  public static ConfirmMagstripeAddressScreen.Presenter newInstance(
      OnboardingActivityRunner runner, ActivationService activationService,
      Scheduler mainScheduler, OnboardingModel model, RetrofitQueue taskQueue,
      AccountStatusSettings settings, Res res, Analytics analytics,
      ShippingAddressService shippingAddressService, Features features,
      FailureMessageFactory messageFactory, ThreadEnforcer threadEnforcer) {
    return new ConfirmMagstripeAddressScreen.Presenter(runner, activationService, mainScheduler, model, taskQueue, settings, res, analytics, shippingAddressService, features, messageFactory, threadEnforcer);
  }
}
