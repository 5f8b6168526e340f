/*
 * Builds ConsentBannerTutorialWorkflow instances from three providers: the banner workflow, the
 * tutorial core and the consent-request analytics. get resolves each provider and hands the values
 * to newInstance, which calls the constructor directly. create is a static shorthand for the
 * constructor.
 */
package com.squareup.consent.tutorial;

import com.squareup.consent.ConsentBannerWorkflow;
import com.squareup.consent.internalanalytics.ConsentRequestsAnalytics;
import com.squareup.tutorialv2.TutorialCore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsentBannerTutorialWorkflow_Factory
    implements Factory<ConsentBannerTutorialWorkflow> {
  private final Provider<ConsentBannerWorkflow> consentBannerWorkflowProvider;

  private final Provider<TutorialCore> tutorialCoreProvider;

  private final Provider<ConsentRequestsAnalytics> consentRequestsAnalyticsProvider;

  public ConsentBannerTutorialWorkflow_Factory(
      Provider<ConsentBannerWorkflow> consentBannerWorkflowProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<ConsentRequestsAnalytics> consentRequestsAnalyticsProvider) {
    this.consentBannerWorkflowProvider = consentBannerWorkflowProvider;
    this.tutorialCoreProvider = tutorialCoreProvider;
    this.consentRequestsAnalyticsProvider = consentRequestsAnalyticsProvider;
  }

  @Override
  public ConsentBannerTutorialWorkflow get() {
    // Resolves all three providers on every call and builds a fresh workflow each time. Any
    // sharing of instances depends on the providers, not on this factory.
    return newInstance(
        consentBannerWorkflowProvider.get(),
        tutorialCoreProvider.get(),
        consentRequestsAnalyticsProvider.get());
  }

  public static ConsentBannerTutorialWorkflow_Factory create(
      Provider<ConsentBannerWorkflow> consentBannerWorkflowProvider,
      Provider<TutorialCore> tutorialCoreProvider,
      Provider<ConsentRequestsAnalytics> consentRequestsAnalyticsProvider) {
    return new ConsentBannerTutorialWorkflow_Factory(
        consentBannerWorkflowProvider, tutorialCoreProvider, consentRequestsAnalyticsProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a workflow without going through
   * providers. The arguments keep the constructor's order.
   */
  public static ConsentBannerTutorialWorkflow newInstance(
      ConsentBannerWorkflow consentBannerWorkflow,
      TutorialCore tutorialCore,
      ConsentRequestsAnalytics consentRequestsAnalytics) {
    return new ConsentBannerTutorialWorkflow(
        consentBannerWorkflow, tutorialCore, consentRequestsAnalytics);
  }
}
