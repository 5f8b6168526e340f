/*
 * Dagger factory for ConfirmIdentityPresenter. Each get call resolves the five providers once and
 * forwards the values to newInstance, which calls the package-private constructor, and create
 * wraps the providers in a new factory. Every get therefore builds a new presenter with its own
 * warning popup presenter, unless an enclosing scope caches the result.
 */
package com.squareup.ui.onboarding;

import com.squareup.analytics.Analytics;
import com.squareup.onboarding.ShareableReceivedResponse;
import com.squareup.server.SimpleResponse;
import com.squareup.server.activation.AnswersBody;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmIdentityPresenter_Factory implements Factory<ConfirmIdentityPresenter> {
  /**
   * Supplies the constructor's Res parameter.
   */
  private final Provider<Res> resourcesProvider;

  private final Provider<OnboardingModel> modelProvider;

  private final Provider<ActivationStatusPresenter<AnswersBody>> updateCallPresenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ShareableReceivedResponse<AnswersBody, SimpleResponse>> updateReceivedResponseProvider;

  public ConfirmIdentityPresenter_Factory(Provider<Res> resourcesProvider,
      Provider<OnboardingModel> modelProvider,
      Provider<ActivationStatusPresenter<AnswersBody>> updateCallPresenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ShareableReceivedResponse<AnswersBody, SimpleResponse>> updateReceivedResponseProvider) {
    this.resourcesProvider = resourcesProvider;
    this.modelProvider = modelProvider;
    this.updateCallPresenterProvider = updateCallPresenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.updateReceivedResponseProvider = updateReceivedResponseProvider;
  }

  @Override public ConfirmIdentityPresenter get() {
    // Arguments follow the constructor order: res, model, updateCallPresenter, analytics,
    // updateReceivedResponse. All five parameter types differ, so an out-of-order argument fails
    // to compile and cannot inject the wrong value.
    return newInstance(resourcesProvider.get(), modelProvider.get(), updateCallPresenterProvider.get(), analyticsProvider.get(), updateReceivedResponseProvider.get());
  }

  public static ConfirmIdentityPresenter_Factory create(Provider<Res> resourcesProvider,
      Provider<OnboardingModel> modelProvider,
      Provider<ActivationStatusPresenter<AnswersBody>> updateCallPresenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ShareableReceivedResponse<AnswersBody, SimpleResponse>> updateReceivedResponseProvider) {
    return new ConfirmIdentityPresenter_Factory(resourcesProvider, modelProvider, updateCallPresenterProvider, analyticsProvider, updateReceivedResponseProvider);
  }

  public static ConfirmIdentityPresenter newInstance(Res res, OnboardingModel model,
      ActivationStatusPresenter<AnswersBody> updateCallPresenter, Analytics analytics,
      ShareableReceivedResponse<AnswersBody, SimpleResponse> updateReceivedResponse) {
    return new ConfirmIdentityPresenter(res, model, updateCallPresenter, analytics, updateReceivedResponse);
  }
}
