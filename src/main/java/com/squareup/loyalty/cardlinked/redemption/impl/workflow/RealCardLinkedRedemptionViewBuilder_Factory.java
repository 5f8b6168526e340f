package com.squareup.loyalty.cardlinked.redemption.impl.workflow;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles RealCardLinkedRedemptionViewBuilder from four layout-runner factories: select-reward,
 * loading, success and failure. The constructor stores the providers without resolving them. get()
 * resolves all four and passes them positionally through newInstance to the builder's constructor.
 * create() wraps the providers the same way, and newInstance serves callers that already hold the
 * four factories.
 */
public final class RealCardLinkedRedemptionViewBuilder_Factory
    implements Factory<RealCardLinkedRedemptionViewBuilder> {
  private final Provider<SelectRewardLayoutRunner.Factory> selectRewardLayoutRunnerFactoryProvider;

  private final Provider<CardLinkedLoadingLayoutRunner.Factory>
      cardLinkedLoadingLayoutRunnerFactoryProvider;

  private final Provider<CardLinkedSuccessLayoutRunner.Factory>
      cardLinkedSuccessLayoutRunnerFactoryProvider;

  /**
   * Supplies a CardLinkedFailureLayoutRunner.Factory despite the shorter field name. The same name
   * is used for the matching parameter in the constructor, create() and newInstance.
   */
  private final Provider<CardLinkedFailureLayoutRunner.Factory>
      cardLinkedFailureLayoutRunnerProvider;

  /**
   * Keeps the providers only, so none of the runner factories is obtained until get() runs.
   */
  public RealCardLinkedRedemptionViewBuilder_Factory(
      Provider<SelectRewardLayoutRunner.Factory> selectRewardLayoutRunnerFactoryProvider,
      Provider<CardLinkedLoadingLayoutRunner.Factory> cardLinkedLoadingLayoutRunnerFactoryProvider,
      Provider<CardLinkedSuccessLayoutRunner.Factory> cardLinkedSuccessLayoutRunnerFactoryProvider,
      Provider<CardLinkedFailureLayoutRunner.Factory> cardLinkedFailureLayoutRunnerProvider) {
    this.selectRewardLayoutRunnerFactoryProvider = selectRewardLayoutRunnerFactoryProvider;
    this.cardLinkedLoadingLayoutRunnerFactoryProvider = cardLinkedLoadingLayoutRunnerFactoryProvider;
    this.cardLinkedSuccessLayoutRunnerFactoryProvider = cardLinkedSuccessLayoutRunnerFactoryProvider;
    this.cardLinkedFailureLayoutRunnerProvider = cardLinkedFailureLayoutRunnerProvider;
  }

  @Override
  public RealCardLinkedRedemptionViewBuilder get() {
    // Providers are queried left to right, in the order select-reward, loading, success, failure.
    // Every call builds a new view builder. Whether the runner factories inside it are shared
    // between builders depends on what the providers return.
    return newInstance(
        selectRewardLayoutRunnerFactoryProvider.get(),
        cardLinkedLoadingLayoutRunnerFactoryProvider.get(),
        cardLinkedSuccessLayoutRunnerFactoryProvider.get(),
        cardLinkedFailureLayoutRunnerProvider.get());
  }

  public static RealCardLinkedRedemptionViewBuilder_Factory create(
      Provider<SelectRewardLayoutRunner.Factory> selectRewardLayoutRunnerFactoryProvider,
      Provider<CardLinkedLoadingLayoutRunner.Factory> cardLinkedLoadingLayoutRunnerFactoryProvider,
      Provider<CardLinkedSuccessLayoutRunner.Factory> cardLinkedSuccessLayoutRunnerFactoryProvider,
      Provider<CardLinkedFailureLayoutRunner.Factory> cardLinkedFailureLayoutRunnerProvider) {
    return new RealCardLinkedRedemptionViewBuilder_Factory(
        selectRewardLayoutRunnerFactoryProvider,
        cardLinkedLoadingLayoutRunnerFactoryProvider,
        cardLinkedSuccessLayoutRunnerFactoryProvider,
        cardLinkedFailureLayoutRunnerProvider);
  }

  /**
   * Arguments are passed positionally, so this order must stay aligned with the
   * RealCardLinkedRedemptionViewBuilder constructor whenever either side changes.
   */
  public static RealCardLinkedRedemptionViewBuilder newInstance(
      SelectRewardLayoutRunner.Factory selectRewardLayoutRunnerFactory,
      CardLinkedLoadingLayoutRunner.Factory cardLinkedLoadingLayoutRunnerFactory,
      CardLinkedSuccessLayoutRunner.Factory cardLinkedSuccessLayoutRunnerFactory,
      CardLinkedFailureLayoutRunner.Factory cardLinkedFailureLayoutRunner) {
    return new RealCardLinkedRedemptionViewBuilder(
        selectRewardLayoutRunnerFactory,
        cardLinkedLoadingLayoutRunnerFactory,
        cardLinkedSuccessLayoutRunnerFactory,
        cardLinkedFailureLayoutRunner);
  }
}
