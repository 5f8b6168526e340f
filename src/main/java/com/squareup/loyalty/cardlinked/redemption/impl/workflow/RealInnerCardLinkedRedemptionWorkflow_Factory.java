package com.squareup.loyalty.cardlinked.redemption.impl.workflow;

import com.squareup.loyalty.LoyaltyEventPublisher;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.loyalty.analytics.LoyaltyCardLinkedAnalytics;
import com.squareup.loyalty.cardlinked.redemption.domain.LoyaltyCardLinkedRedemption;
import com.squareup.util.ResFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RealInnerCardLinkedRedemptionWorkflow from five collaborators: card-linked analytics, the
 * card-linked redemption domain object, a loyalty event publisher, a points-terms formatter and a
 * ResFactory. Providers are captured at construction and resolved only inside get(). get()
 * forwards the five resolved objects positionally through newInstance to the workflow constructor.
 * The redemption dependency is requested by the LoyaltyCardLinkedRedemption type, so whichever
 * binding supplies that type decides which implementation the workflow receives.
 */
public final class RealInnerCardLinkedRedemptionWorkflow_Factory
    implements Factory<RealInnerCardLinkedRedemptionWorkflow> {
  private final Provider<LoyaltyCardLinkedAnalytics> loyaltyCardLinkedAnalyticsProvider;

  /**
   * Typed as LoyaltyCardLinkedRedemption rather than a concrete class, so the implementation is
   * chosen by the binding behind this provider.
   */
  private final Provider<LoyaltyCardLinkedRedemption> loyaltyCardLinkedRedemptionProvider;

  private final Provider<LoyaltyEventPublisher> loyaltyEventPublisherProvider;

  private final Provider<PointsTermsFormatter> pointsTermsFormatterProvider;

  private final Provider<ResFactory> resFactoryProvider;

  /**
   * Stores the five providers without calling any of them, so creating the factory builds none of
   * the workflow's dependencies.
   */
  public RealInnerCardLinkedRedemptionWorkflow_Factory(
      Provider<LoyaltyCardLinkedAnalytics> loyaltyCardLinkedAnalyticsProvider,
      Provider<LoyaltyCardLinkedRedemption> loyaltyCardLinkedRedemptionProvider,
      Provider<LoyaltyEventPublisher> loyaltyEventPublisherProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider,
      Provider<ResFactory> resFactoryProvider) {
    this.loyaltyCardLinkedAnalyticsProvider = loyaltyCardLinkedAnalyticsProvider;
    this.loyaltyCardLinkedRedemptionProvider = loyaltyCardLinkedRedemptionProvider;
    this.loyaltyEventPublisherProvider = loyaltyEventPublisherProvider;
    this.pointsTermsFormatterProvider = pointsTermsFormatterProvider;
    this.resFactoryProvider = resFactoryProvider;
  }

  @Override
  public RealInnerCardLinkedRedemptionWorkflow get() {
    // Resolution follows the argument order, left to right. A provider that throws stops
    // construction before the later providers are queried and before any workflow exists. Each
    // successful call returns a new workflow.
    return newInstance(
        loyaltyCardLinkedAnalyticsProvider.get(),
        loyaltyCardLinkedRedemptionProvider.get(),
        loyaltyEventPublisherProvider.get(),
        pointsTermsFormatterProvider.get(),
        resFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor. It wraps the same five providers unresolved and returns
   * a new factory each time.
   */
  public static RealInnerCardLinkedRedemptionWorkflow_Factory create(
      Provider<LoyaltyCardLinkedAnalytics> loyaltyCardLinkedAnalyticsProvider,
      Provider<LoyaltyCardLinkedRedemption> loyaltyCardLinkedRedemptionProvider,
      Provider<LoyaltyEventPublisher> loyaltyEventPublisherProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider,
      Provider<ResFactory> resFactoryProvider) {
    return new RealInnerCardLinkedRedemptionWorkflow_Factory(
        loyaltyCardLinkedAnalyticsProvider,
        loyaltyCardLinkedRedemptionProvider,
        loyaltyEventPublisherProvider,
        pointsTermsFormatterProvider,
        resFactoryProvider);
  }

  /**
   * The parameter order mirrors the workflow constructor. Callers that already hold all five
   * dependencies can use this directly and bypass the providers.
   */
  public static RealInnerCardLinkedRedemptionWorkflow newInstance(
      LoyaltyCardLinkedAnalytics loyaltyCardLinkedAnalytics,
      LoyaltyCardLinkedRedemption loyaltyCardLinkedRedemption,
      LoyaltyEventPublisher loyaltyEventPublisher,
      PointsTermsFormatter pointsTermsFormatter,
      ResFactory resFactory) {
    return new RealInnerCardLinkedRedemptionWorkflow(
        loyaltyCardLinkedAnalytics,
        loyaltyCardLinkedRedemption,
        loyaltyEventPublisher,
        pointsTermsFormatter,
        resFactory);
  }
}
