/*
 * Supplies RealDetailSearchableListWorkflow objects through Dagger's Factory interface from four
 * providers: a modification-handler factory, a behavior factory, TutorialCore and
 * SubscriptionIntegrationController. The constructor and create only keep the providers. get
 * resolves each provider once per call and forwards the four values to newInstance, which invokes
 * the workflow's constructor.
 */
package com.squareup.ui.items;

import com.squareup.subscription.SubscriptionIntegrationController;
import com.squareup.tutorialv2.TutorialCore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealDetailSearchableListWorkflow_Factory implements Factory<RealDetailSearchableListWorkflow> {
  private final Provider<DetailSearchableListModificationHandlerFactory> modificationHandlerFactoryProvider;

  private final Provider<DetailSearchableListBehaviorFactory> behaviorFactoryProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<SubscriptionIntegrationController> subscriptionIntegrationControllerProvider;

  /**
   * Keeps the providers unresolved, so constructing this factory builds none of the four
   * dependencies.
   */
  public RealDetailSearchableListWorkflow_Factory(
      Provider<DetailSearchableListModificationHandlerFactory> modificationHandlerFactoryProvider,
      Provider<DetailSearchableListBehaviorFactory> behaviorFactoryProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<SubscriptionIntegrationController> subscriptionIntegrationControllerProvider) {
    this.modificationHandlerFactoryProvider = modificationHandlerFactoryProvider;
    this.behaviorFactoryProvider = behaviorFactoryProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.subscriptionIntegrationControllerProvider = subscriptionIntegrationControllerProvider;
  }

  /**
   * Resolves the four providers in field order on every call. Because newInstance uses new, two
   * calls give two distinct workflow objects.
   */
  @Override
  public RealDetailSearchableListWorkflow get() {
    return newInstance(modificationHandlerFactoryProvider.get(), behaviorFactoryProvider.get(), tutorialCoreProvider.get(), subscriptionIntegrationControllerProvider.get());
  }

  public static RealDetailSearchableListWorkflow_Factory create(
      Provider<DetailSearchableListModificationHandlerFactory> modificationHandlerFactoryProvider,
      Provider<DetailSearchableListBehaviorFactory> behaviorFactoryProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<SubscriptionIntegrationController> subscriptionIntegrationControllerProvider) {
    return new RealDetailSearchableListWorkflow_Factory(modificationHandlerFactoryProvider, behaviorFactoryProvider, tutorialCoreProvider, subscriptionIntegrationControllerProvider);
  }

  /**
   * Usable directly when the four collaborators are already at hand. The argument order mirrors
   * the workflow constructor's.
   */
  public static RealDetailSearchableListWorkflow newInstance(
      DetailSearchableListModificationHandlerFactory modificationHandlerFactory,
      DetailSearchableListBehaviorFactory behaviorFactory, TutorialCore tutorialCore,
      SubscriptionIntegrationController subscriptionIntegrationController) {
    return new RealDetailSearchableListWorkflow(modificationHandlerFactory, behaviorFactory, tutorialCore, subscriptionIntegrationController);
  }
}
