/*
 * Constructs AppFeedbackScopeRunner for Dagger from the seven objects it depends on: the Flow, an
 * AppFeedbackSubmitter, a FailureMessageFactory, a FeedbackNavigationHandler, the confirmation
 * ScreenData factory, an IntentAvailabilityManager and a PlayStoreIntentCreator. Each is held
 * behind its own provider; get() resolves all seven and passes them to newInstance, which calls
 * the runner's constructor. The ScreenData factory input is the type produced by
 * AppFeedbackConfirmationScreen_ScreenData_Factory_Factory, so that factory can feed this one.
 */
package com.squareup.feedback;

import com.squareup.intents.IntentAvailabilityManager;
import com.squareup.intents.PlayStoreIntentCreator;
import com.squareup.receiving.FailureMessageFactory;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class AppFeedbackScopeRunner_Factory implements Factory<AppFeedbackScopeRunner> {
  private final Provider<Flow> flowProvider;

  /**
   * Declared with the AppFeedbackSubmitter type, so which implementation arrives is decided by the
   * binding behind this provider, not here.
   */
  private final Provider<AppFeedbackSubmitter> appFeedbackSubmitterProvider;

  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  /**
   * Also declared by type only, leaving the concrete navigation handler to the component's
   * bindings.
   */
  private final Provider<FeedbackNavigationHandler> feedbackNavigationHandlerProvider;

  /**
   * Holds a provider of a factory, so the runner receives a ScreenData.Factory rather than
   * finished ScreenData.
   */
  private final Provider<AppFeedbackConfirmationScreen.ScreenData.Factory> confirmationScreenDataFactoryProvider;

  private final Provider<IntentAvailabilityManager> intentAvailabilityManagerProvider;

  private final Provider<PlayStoreIntentCreator> playStoreIntentCreatorProvider;

  public AppFeedbackScopeRunner_Factory(Provider<Flow> flowProvider,
      Provider<AppFeedbackSubmitter> appFeedbackSubmitterProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<FeedbackNavigationHandler> feedbackNavigationHandlerProvider,
      Provider<AppFeedbackConfirmationScreen.ScreenData.Factory> confirmationScreenDataFactoryProvider,
      Provider<IntentAvailabilityManager> intentAvailabilityManagerProvider,
      Provider<PlayStoreIntentCreator> playStoreIntentCreatorProvider) {
    this.flowProvider = flowProvider;
    this.appFeedbackSubmitterProvider = appFeedbackSubmitterProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
    this.feedbackNavigationHandlerProvider = feedbackNavigationHandlerProvider;
    this.confirmationScreenDataFactoryProvider = confirmationScreenDataFactoryProvider;
    this.intentAvailabilityManagerProvider = intentAvailabilityManagerProvider;
    this.playStoreIntentCreatorProvider = playStoreIntentCreatorProvider;
  }

  @Override
  public AppFeedbackScopeRunner get() {
    // Resolves the seven providers left to right in constructor order on every call and returns a
    // new runner each time; if any provider throws, no runner is built.
    return newInstance(flowProvider.get(), appFeedbackSubmitterProvider.get(), failureMessageFactoryProvider.get(), feedbackNavigationHandlerProvider.get(), confirmationScreenDataFactoryProvider.get(), intentAvailabilityManagerProvider.get(), playStoreIntentCreatorProvider.get());
  }

  public static AppFeedbackScopeRunner_Factory create(Provider<Flow> flowProvider,
      Provider<AppFeedbackSubmitter> appFeedbackSubmitterProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<FeedbackNavigationHandler> feedbackNavigationHandlerProvider,
      Provider<AppFeedbackConfirmationScreen.ScreenData.Factory> confirmationScreenDataFactoryProvider,
      Provider<IntentAvailabilityManager> intentAvailabilityManagerProvider,
      Provider<PlayStoreIntentCreator> playStoreIntentCreatorProvider) {
    return new AppFeedbackScopeRunner_Factory(flowProvider, appFeedbackSubmitterProvider, failureMessageFactoryProvider, feedbackNavigationHandlerProvider, confirmationScreenDataFactoryProvider, intentAvailabilityManagerProvider, playStoreIntentCreatorProvider);
  }

  /**
   * Callers that already hold all seven dependencies can build the runner here without providers.
   * Adding a dependency means updating the fields, the constructor, create, get and this method
   * together, in the same order.
   */
  public static AppFeedbackScopeRunner newInstance(Flow flow,
      AppFeedbackSubmitter appFeedbackSubmitter, FailureMessageFactory failureMessageFactory,
      FeedbackNavigationHandler feedbackNavigationHandler,
      AppFeedbackConfirmationScreen.ScreenData.Factory confirmationScreenDataFactory,
      IntentAvailabilityManager intentAvailabilityManager,
      PlayStoreIntentCreator playStoreIntentCreator) {
    return new AppFeedbackScopeRunner(flow, appFeedbackSubmitter, failureMessageFactory, feedbackNavigationHandler, confirmationScreenDataFactory, intentAvailabilityManager, playStoreIntentCreator);
  }
}
